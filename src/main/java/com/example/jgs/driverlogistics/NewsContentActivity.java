/*
 * Shows one message's web page. initView reads the "web" extra and builds an H5 URL that carries
 * the driver id, token and that extra. It installs a client that reroutes gs.cn links through
 * initData, then loads the URL. initTitleView then sets the title and a back button that finishes
 * the activity.
 */
package com.example.jgs.driverlogistics;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.example.jgs.driverlogistics.http.HttpUrls;
import com.example.jgs.driverlogistics.model.AppConstant;
import com.example.jgs.driverlogistics.util.ProgressWebView;
import com.example.jgs.driverlogistics.util.TitleBarView;

/**
 * 消息内容
 */
public class NewsContentActivity extends BaseActivity {


    private ProgressWebView web;
    private TitleBarView mTitleBarView;
    ImageView ivback;
    String url;
    String fxurl;
    private String productid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_xwbconactivity);
        initView();
        initTitleView();

    }

    private void initTitleView() {
        mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
        mTitleBarView.setCommonTitle(View.GONE, View.VISIBLE, View.GONE, View.GONE,
                View.GONE);
        mTitleBarView.setTitleText(R.string.newsc);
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    private void initView() {
        // The launching intent must carry extras with a "web" string, because getExtras returns
        // null when there are none.
        productid = getIntent().getExtras().getString("web");
        web = (ProgressWebView) findViewById(R.id.web);
        web.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        web.getSettings().setJavaScriptEnabled(true);
        web.setHorizontalScrollBarEnabled(false);// 水平
        web.setVerticalScrollBarEnabled(false);// 垂直

        // AppConstant.currAppAccount must already hold a current user. For example, driver id
        // "12", token "ab" and extra "7" give "12,ab,7", which is appended after "#/offerFail/" in
        // the URL fragment.
        String prmt = AppConstant.currAppAccount.getCurrAppUser().getDriverid() + "," + AppConstant.currAppAccount.getCurrAppUser().getToken() + "," + productid;
        url = HttpUrls.H5 + "/index.html#/offerFail/" + prmt;

        // Exposes this activity to the page's JavaScript under the name "android".
        web.addJavascriptInterface(this, "android");
        // A navigation whose URL contains "gs.cn" becomes url and is loaded here, and counts as
        // handled. Any other URL returns false, so the WebView loads it itself.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String act) {
                boolean handled = false;
                if (act.contains("gs.cn")) {
                    url = act;
                    initData();
                    handled = true;
                }
                return handled;
            }

            // Applies the same gs.cn rule as the string overload, but reads the address from
            // request.getUrl().
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                boolean handled = false;
                // The SDK check keeps request.getUrl from being read below Lollipop, where it
                // returns false and the WebView handles the load.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (request.getUrl().toString().contains("gs.cn")) {
                        url = request.getUrl().toString();
                        initData();
                        handled = true;
                    }
                }

                return handled;
            }
        });
        // The first load happens here, once url has been built and the client is installed.
        initData();
    }


    /**
     * url is set in initView before the first call here, and by the URL filter before its load.
     */
    private void initData() {
        if (url != null)
            web.loadUrl(url);
    }

    /**
     * Both lifecycle overrides only forward to the superclass and add no behaviour of their own.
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
