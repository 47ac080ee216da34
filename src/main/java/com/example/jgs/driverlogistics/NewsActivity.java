/*
 * Shows a message list with two tabs, tbd and quotation. onCreate sets the layout, binds the
 * views, then initTitleView sets up the title bar, attaches the adapter and fetches messages for
 * type "1". A tab tap restyles the tab labels, stores the tab's type and fetches again.
 * getMessag's callback reads the shared type field to drop stale answers, pick which count badge
 * to show and fill or clear the adapter.
 */
package com.example.jgs.driverlogistics;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jgs.driverlogistics.adapter.MessageListAdapter;
import com.example.jgs.driverlogistics.core.ActionCallbackListener;
import com.example.jgs.driverlogistics.model.message;
import com.example.jgs.driverlogistics.util.ActivityUtils;
import com.example.jgs.driverlogistics.util.TitleBarView;

/**
 * 消息
 */
public class NewsActivity extends BaseActivity {


    @Bind(R.id.list)
    ListView list;
    private TitleBarView mTitleBarView;
    ImageView ivback;
    @Bind(R.id.tbd)
    RelativeLayout tbd;
    @Bind(R.id.quotation)
    RelativeLayout quotation;
    @Bind(R.id.bj)
    TextView bj;
    @Bind(R.id.bjx)
    TextView bjx;
    @Bind(R.id.dw)
    TextView dw;
    @Bind(R.id.dwx)
    TextView dwx;
    @Bind(R.id.news)
    TextView news;
    @Bind(R.id.news1)
    TextView news1;
    MessageListAdapter adapter;
    /**
     * Starts as "1" to match the tbd tab, so the first fetch in initTitleView asks for that tab.
     * sayHi only ever assigns "1" or "2".
     */
    String type = "1";
    message messages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_main);
        // Binding must follow setContentView, or the required views are not found. initTitleView
        // runs after it because it uses list.
        ButterKnife.bind(this);
        initTitleView();

    }


    @OnClick({R.id.tbd, R.id.quotation})
    public void sayHi(View view) {
        // A tap is ignored when ActivityUtils.isFastClick returns true, so no restyle or fetch
        // happens.
        if (!ActivityUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.tbd:
                    // For tbd, dw turns darker (#666666) and dwx is shown, while bj turns lighter
                    // (#999999) and bjx is hidden. The quotation case mirrors this.
                    dw.setTextColor(Color.parseColor("#666666"));
                    dwx.setVisibility(View.VISIBLE);
                    bj.setTextColor(Color.parseColor("#999999"));
                    bjx.setVisibility(View.GONE);
                    // type is set before getMessag so the request and its stale-answer check both
                    // see the new tab.
                    type = "1";
                    getMessag();
                    break;
                case R.id.quotation:
                    dw.setTextColor(Color.parseColor("#999999"));
                    dwx.setVisibility(View.GONE);
                    bj.setTextColor(Color.parseColor("#666666"));
                    bjx.setVisibility(View.VISIBLE);
                    type = "2";
                    getMessag();
                    break;


            }
        }
    }

    private void initTitleView() {
        mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
        mTitleBarView.setCommonTitle(View.GONE, View.VISIBLE, View.GONE, View.GONE,
                View.GONE);
        mTitleBarView.setTitleText(R.string.news);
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
        // The adapter must exist before getMessag, since the callback calls setItems or clearItems
        // on it.
        adapter=new MessageListAdapter(context);
        list.setAdapter(adapter);
        getMessag();
    }
/**
 * Fetches messages of the current type, passing "0" as the second argument. An answer for a type
 * that is no longer shown is dropped.
 */
void getMessag(){
    // For example, tap tbd and then quotation quickly. The first answer arrives with asked "1"
    // while type is already "2", so it returns before touching the badges or the list.
    final String asked = type;
    startAction.getMessag_Action(type, "0", new ActionCallbackListener<message>() {
        @Override
        public void onSuccess(message data) {
            if (!asked.equals(type)) {
                return;
            }
            messages=data;
            if (messages!=null){
                if(type.equals("1")){
                    // A count of "0" leaves both badges as they were. Otherwise type "1" shows the
                    // count in news1 and hides news, and type "2" does the reverse.
                    if (!messages.getCount().equals("0")){
                        news1.setText(""+ messages.getCount());
                        news1.setVisibility(View.VISIBLE);
                        news.setVisibility(View.GONE);
                    }
                }else {
                    if (!messages.getCount().equals("0")){
                        news.setText(""+ messages.getCount());
                        news.setVisibility(View.VISIBLE);
                        news1.setVisibility(View.GONE);
                    }
                }
                // The list is replaced even when the count is "0".
                adapter.setItems(messages.getList());
            }else {
                // A null answer empties the list but leaves the badges unchanged.
                adapter.clearItems();
            }
        }

        @Override
        public void onFailure(String errorEvent, String message) {
            // Error code "99" calls breakLogin and shows the alert dialog. Any other code only shows
            // the server message as a toast.
            if(errorEvent.equals("99")){
                ActivityUtils.breakLogin(context);
                ActivityUtils.showAlertDialog(NewsActivity.this.context);
            }else {
                ActivityUtils.toast(context, message);
            }
        }
    });

}

}
