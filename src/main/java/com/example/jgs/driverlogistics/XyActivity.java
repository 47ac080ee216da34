/*
 * Shows a web page in a ProgressWebView, chosen by the "type" extra. Type "1" and type "2" each
 * pick their own title and H5 route, and type "2" also shows a share icon. Tapping that icon opens
 * the Umeng share board with four platforms; picking one shares the current url as a web link with
 * a fixed title, description and thumbnail. Results of the share flow return through
 * onActivityResult to UMShareAPI, and errors are reported by the static CustomShareListener.
 */
package com.example.jgs.driverlogistics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.jgs.driverlogistics.http.HttpUrls;
import com.example.jgs.driverlogistics.util.ProgressWebView;
import com.example.jgs.driverlogistics.util.TitleBarView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.lang.ref.WeakReference;

public class XyActivity extends BaseActivity{
    private TitleBarView mTitleBarView;
    private ProgressWebView web;
    ImageView ivback;
    /**
     * url stays null for any type other than "1" or "2", and initData then loads nothing.
     */
    String url;
    ImageView imageRight;
    private ShareAction mShareAction;
    private UMShareListener mShareListener;
    private String productid;
    private String type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_xwbconactivity);
        // type is read first because initView and initTitleView both call type.equals, so the
        // launching Intent must supply a "type" extra.
        type=getIntent().getStringExtra("type");
        initView();
        initTitleView();
        setShare();
    }
    private void initTitleView() {

        mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
        //获取分享按钮的控件
        imageRight = (ImageView) findViewById(R.id.title_image_right);
        mTitleBarView.setCommonTitle(View.GONE, View.VISIBLE, View.GONE, View.GONE,
                View.GONE);
        // Type "2" repeats setCommonTitle with only the last argument changed to VISIBLE and gives
        // imageRight the share drawable. Type "1" leaves the first call as it is.
        if(type.equals("1")){
            mTitleBarView.setTitleText(R.string.xy);
        }else if(type.equals("2")){
            mTitleBarView.setTitleText(R.string.yq);
            imageRight.setBackgroundResource(R.drawable.fx);
            mTitleBarView.setCommonTitle(View.GONE, View.VISIBLE, View.GONE, View.GONE,
                    View.VISIBLE);
        }
        mTitleBarView.setTitleSize(18);
        mTitleBarView.setTitleColoer();
        ivback = (ImageView) mTitleBarView.findViewById(R.id.iv_back);
        ivback.setBackgroundResource(R.drawable.left);
        ivback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                XyActivity.this.finish();
            }
        });
        // mShareAction is created in setShare after this listener is attached, but it is read only
        // when the icon is tapped, so onCreate's order is enough.
        imageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareBoardConfig config = new ShareBoardConfig();
                config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
                mShareAction.open(config);
            }
        });

    }
    private void initView() {
        web=(ProgressWebView) findViewById(R.id.web);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web.setHorizontalScrollBarEnabled(false);// 水平不显示
        web.setVerticalScrollBarEnabled(false); // 垂直不显示
        // The route is appended to HttpUrls.H5, so both pages share one base address.
        if(type.equals("1")){
            url=HttpUrls.H5 + "/index.html#/driverUsepro";
        }else if(type.equals("2")){
            url=HttpUrls.H5 + "/index.html#/invitingAwards";
        }
        // Page script sees this activity as "android". On newer Android versions, only methods
        // annotated with @JavascriptInterface are callable from the page.
        web.addJavascriptInterface(XyActivity.this, "android");
        initData();
    }
    private void initData() {
        if(url!=null){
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
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    void setShare() {
        mShareListener=new CustomShareListener(this);
        // The board lists the four SHARE_MEDIA platforms given here. The click callback receives
        // both the board entry and its platform.
        mShareAction = new ShareAction(this).setDisplayList(
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE
        ).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                // Entries are told apart by their label text. The two copy entries only show a
                // toast; any other entry builds and sends the share.
                if(snsPlatform.mShowWord.equals("复制文本")){
                    Toast.makeText(context, "复制文本按钮", Toast.LENGTH_LONG).show();

                }
                else if(snsPlatform.mShowWord.equals("复制链接")){
                    Toast.makeText(context, "复制链接按钮", Toast.LENGTH_LONG).show();

                }
                else {
                    // This local web is the UMWeb link and shadows the WebView field. It uses url
                    // as it stands when the entry is clicked.
                    UMWeb web = new UMWeb(url);
                    web.setTitle("示例物流邀请司机加入拿现金奖励");//标题
                    web.setDescription("让司机伙伴们一起来接单，多赚外快还能拿奖励");//描述
                    // The thumbnail is loaded from HttpUrls.PIC_URL plus a fixed file name, not
                    // from the page.
                    UMImage thumb =  new UMImage(XyActivity.this, HttpUrls.PIC_URL + "driverlogo.png");
                    web.setThumb(thumb);  //缩略图
                    new ShareAction(XyActivity.this).withMedia(web)
                            .setPlatform(share_media)
                            .setCallback(mShareListener).share();

                }
            }

        });

    }

    /**
     * A static nested class holding only a WeakReference keeps the SDK's callback from keeping the
     * activity alive after it finishes.
     */
    private static class CustomShareListener implements UMShareListener {
        private WeakReference<XyActivity> mActivity;

        private CustomShareListener(XyActivity activity) {
            mActivity = new WeakReference(activity);
        }
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (platform.name().equals("WEIXIN_FAVORITE") || platform == SHARE_MEDIA.MORE
                    || platform == SHARE_MEDIA.SMS
                    || platform == SHARE_MEDIA.EMAIL
                    || platform == SHARE_MEDIA.FLICKR
                    || platform == SHARE_MEDIA.FOURSQUARE
                    || platform == SHARE_MEDIA.TUMBLR
                    || platform == SHARE_MEDIA.POCKET
                    || platform == SHARE_MEDIA.PINTEREST
                    || platform == SHARE_MEDIA.INSTAGRAM
                    || platform == SHARE_MEDIA.GOOGLEPLUS
                    || platform == SHARE_MEDIA.YNOTE
                    || platform == SHARE_MEDIA.EVERNOTE) {
            }
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Failures are toasted only for platforms outside this list, with the platform's name
            // placed before the message.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                // mActivity.get() returns null once the activity has been collected, and that null
                // is what Toast.makeText receives as its context.
                Toast.makeText(mActivity.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    }
}
