/*
 * Shows the service description page in a ProgressWebView. onCreate inflates the layout, then
 * initView configures the web view with default caching and JavaScript enabled, and exposes this
 * activity to page scripts under the name "android". It then builds the address from HttpUrls.H5
 * and calls initData to load it. initTitleView afterwards sets the title and a back button that
 * finishes the activity.
 */
package com.example.jgs.driverlogistics;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;

import com.example.jgs.driverlogistics.http.HttpUrls;
import com.example.jgs.driverlogistics.util.ProgressWebView;
import com.example.jgs.driverlogistics.util.TitleBarView;

public class FwActivity extends BaseActivity {
    private TitleBarView mTitleBarView;
    private ProgressWebView web;

    String url;
    private String productid;

    ImageView ivback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_xwbconactivity);
        initView();
        initTitleView();
    }
    private void initTitleView() {
        mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
        mTitleBarView.setCommonTitle(View.GONE, 0, View.GONE,View.GONE,
                View.GONE);
        mTitleBarView.setTitleText(R.string.fw);
        mTitleBarView.setTitleSize(18);
        mTitleBarView.setTitleColoer();
        ivback = (ImageView) mTitleBarView.findViewById(R.id.iv_back);
        ivback.setBackgroundResource(R.drawable.left);
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }

    private void initView() {
        web = (ProgressWebView) findViewById(R.id.web);
        // LOAD_DEFAULT lets the web view use its cache according to the HTTP caching headers.
        web.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        web.getSettings().setJavaScriptEnabled(true);
        //设置水平不能滚动
        web.setHorizontalScrollBarEnabled(false);
        //设置垂直不能滚动
        web.setVerticalScrollBarEnabled(false);

        //服务说明页面地址
        url=HttpUrls.H5 + "/index.html#/serviceDes";

        // Page scripts reach this activity through the name "android". From API 17 on, only
        // methods annotated @JavascriptInterface are callable this way.
        web.addJavascriptInterface(this, "android");

        // Must run after url is assigned, because initData loads whatever url holds and skips
        // loading if it is null.
        initData();
    }

    private void initData() {
        if (url != null) {

            web.loadUrl(url);
        }
    }
    /**
     * onPause and onResume only call through to the superclass.
     */
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

}
