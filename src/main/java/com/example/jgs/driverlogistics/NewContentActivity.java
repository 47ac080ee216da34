/*
 * Shows a web page in a ProgressWebView under a title bar whose back icon closes the screen. The
 * first address comes from the "web" string extra of the launching intent, and initData loads
 * whatever url holds. Links whose address contains "gs.cn" are caught by the WebViewClient: url is
 * replaced and loaded through initData. Any other link is left to the WebView. JavaScript is
 * enabled, and the activity itself is exposed to page scripts as "android".
 */
package com.example.jgs.driverlogistics;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.example.jgs.driverlogistics.util.ProgressWebView;
import com.example.jgs.driverlogistics.util.TitleBarView;

public class NewContentActivity extends BaseActivity {
	private ProgressWebView web;
	private String productid;
    /**
     * The address that initData loads. The WebViewClient updates it when an intercepted link is
     * followed.
     */
    String url;
	String fxurl;
	ImageView ivback;//返回
	private TitleBarView mTitleBarView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.n_xwbconactivity);
		initView();
		initTitleView();
	}
	private void initTitleView() {
		mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
		mTitleBarView.setCommonTitle(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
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

		// Back closes the screen rather than stepping back through the page history. super already
		// finishes the activity, so the second finish changes nothing.
		super.onBackPressed();

		finish();
	}

	private void initView() {

		// getExtras() must return a bundle, so the activity has to be started with extras. A
		// missing "web" key leaves url null, and nothing is loaded.
		productid=getIntent().getExtras().getString("web");
		web = (ProgressWebView) findViewById(R.id.web);
		web.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		web.getSettings().setJavaScriptEnabled(true);
		web.setHorizontalScrollBarEnabled(false);
		web.setVerticalScrollBarEnabled(false);
		url=productid;
		//js交互
		web.addJavascriptInterface(this, "android");
		//H5页面内部处理 版本兼容
		web.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				// Returning true stops the WebView's own navigation, and the link is loaded
				// through initData instead.
				if (url.contains("gs.cn")) {
				// The qualified name is needed because the url parameter hides the field.
				NewContentActivity.this.url = url;
				initData();  //加载自己的链接
					return true;
				}

				return false;
			}
			// WebResourceRequest exists only from Lollipop, which the version check guards. No
			// parameter named url is in scope here, so the plain assignment sets the field.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

				if(android.os.Build.VERSION.SDK_INT >=Build.VERSION_CODES.LOLLIPOP) {
					if (request.getUrl().toString().contains("gs.cn")) {
						url = request.getUrl().toString();
						initData();  //加载自己的链接
						return true;
					}
				}
				return false;
			}
		});
		// The first load happens after the client is installed, so links on the first page already
		// go through the checks above.
		initData();
	}
	private void initData() {
		// A null url is skipped, so a missing extra leaves the page blank instead of failing.
		if (url != null) {
			web.loadUrl(url);
		}


	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
