/*
 * Shows a paged list of messages of two types, switched by two tab rows, with pull-down refresh
 * and pull-up loading of further pages. onCreateView inflates the layout, creates the StartAction,
 * binds the views and then calls initTitleView, which sets up the title bar, adapter and pull
 * listeners and makes the first request. Every load goes through getMessag, which sends the
 * current type and page. Its success callback updates the count badges and hands the response to
 * initListView, which appends or replaces rows. The moreflag and flushflag fields record which
 * pull started a request, so only that pull's spinner is stopped and page is stepped back when
 * nothing comes.
 */
package com.example.jgs.driverlogistics.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jgs.driverlogistics.MainActivity;
import com.example.jgs.driverlogistics.R;
import com.example.jgs.driverlogistics.adapter.MessageListAdapter;
import com.example.jgs.driverlogistics.core.ActionCallbackListener;
import com.example.jgs.driverlogistics.core.dao.StartAction;
import com.example.jgs.driverlogistics.core.impl.StartActionImpl;
import com.example.jgs.driverlogistics.model.message;
import com.example.jgs.driverlogistics.util.ActivityUtils;
import com.example.jgs.driverlogistics.util.CustomProgressDialog;
import com.example.jgs.driverlogistics.util.PullToRefreshView;
import com.example.jgs.driverlogistics.util.TitleBarView;

public class MessageFragment extends Fragment implements PullToRefreshView.OnFooterRefreshListener,
        PullToRefreshView.OnHeaderRefreshListener {
    private View homeView;
    @Bind(R.id.list)
    ListView list;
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
    @Bind(R.id.wzd)
    RelativeLayout wzd;
    @Bind(R.id.tv_two)
    TextView tv_two;
    /**
     * Zero-based; only a footer pull raises it, and every other load puts it back to 0.
     */
    public int page = 0;//当前分页加载到第几页
    public int rows = 20;
    /**
     * Response of the last successful request, read by initListView.
     */
    message messages;
    /**
     * Message type sent with each request: "1" at start and after a tap on tbd, "2" after a tap on
     * quotation.
     */
    String type = "1";
    MessageListAdapter adapter;
    private PullToRefreshView mPullToRefreshView;
    private CustomProgressDialog dialog;
    private StartAction startAction;
    /**
     * flushflag is true from a header pull until its request ends, and moreflag the same for a
     * footer pull; while moreflag is set, getMessag keeps the raised page instead of resetting it.
     */
    private boolean flushflag, moreflag;
    private TitleBarView mTitleBarView;
    ImageView ivback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        homeView = inflater.inflate(R.layout.news_main, container, false);
        // Must be set before initTitleView runs, because initTitleView already calls getMessag,
        // which uses startAction.
        startAction=new StartActionImpl(getActivity());
        // Binding has to come before initTitleView, which sets the adapter on list and uses the
        // other bound views.
        ButterKnife.bind(this, homeView);
        initTitleView();

        return homeView;
    }
    @Override
    public void onResume() {
        super.onResume();
        // MainActivity.xianshi is a static flag read on each resume, so tv_two follows whatever it
        // was last set to.
        if (MainActivity.xianshi){
            tv_two.setVisibility(View.VISIBLE);
        }else {
            tv_two.setVisibility(View.GONE);
        }
    }

    private void initListeners() {
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
    }

    /**
     * 切换消息类型并重新加载
     */
    @OnClick({R.id.tbd, R.id.quotation})
    public void sayHi(View v) {
        // When ActivityUtils.isFastClick returns true the tap is ignored, on top of the listener's
        // own debouncing.
        if (!ActivityUtils.isFastClick()) {
            switch (v.getId()) {
                case R.id.tbd:
                    // The tapped tab's pair is highlighted and the other pair greyed out: tbd
                    // marks dw and shows dwx, quotation marks bj and shows bjx.
                    dw.setTextColor(getResources().getColor(R.color.lan));
                    dwx.setVisibility(View.VISIBLE);

                    bj.setTextColor(Color.parseColor("#999999"));
                    bjx.setVisibility(View.GONE);

                    type = "1";
                    page = 0;
                    // page is set to 0 before the call, so the new type loads from its first page
                    // even if moreflag is still set.
                    getMessag();
                    break;
                case R.id.quotation:
                    dw.setTextColor(Color.parseColor("#999999"));
                    dwx.setVisibility(View.GONE);

                    bj.setTextColor(getResources().getColor(R.color.lan));
                    bjx.setVisibility(View.VISIBLE);

                    type = "2";
                    page = 0;
                    getMessag();
                    break;

                default:
                    break;
            }
        }
    }
    /**
     * 初始化标题
     */
    private void initTitleView() {
        mPullToRefreshView = (PullToRefreshView) homeView
                .findViewById(R.id.pull_refresh_view);
        mTitleBarView = (TitleBarView) homeView.findViewById(R.id.title_bar);
        mTitleBarView.setCommonTitle(View.GONE, View.VISIBLE, View.GONE,
                View.GONE, View.GONE);
        mTitleBarView.setTitleText(R.string.news);
        mTitleBarView.setTitleSize(18);
        mTitleBarView.setTitleColoer();
        ivback = (ImageView) mTitleBarView.findViewById(R.id.iv_back);
        ivback.setVisibility(View.GONE);

        adapter = new MessageListAdapter(getActivity());
        list.setAdapter(adapter);
        initListeners();
        getMessag();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Every time the fragment is shown again, it builds a new StartAction for the current
        // activity and fetches the current type from its first page.
        if (!hidden) {
            startAction = new StartActionImpl(getActivity());
            getMessag();
        }
    }

    private void initListView() {
        // On a footer pull an empty page means there is nothing further, so page is stepped back.
        // For example, a pull from page 1 asks for page 2, gets no rows, and page returns to 1, so
        // the next pull asks for 2 again. A page with rows is appended to those already shown.
        if (moreflag) {
            wzd.setVisibility(View.GONE);
            moreflag = false;
            if (messages == null || messages.getList() == null || messages.getList().size() == 0) {
                page--;
                adapter.notifyDataSetChanged();
                ActivityUtils.toast(getActivity(), "已全部加载");
            } else {
                adapter.notifyDataSetChanged();
                adapter.addItems(messages.getList(), false);
            }
            mPullToRefreshView.onFooterRefreshComplete();
        } else {
            // Any other load replaces the whole list; an empty result clears the rows and shows
            // the wzd view instead.
            if (messages == null || messages.getList() == null || messages.getList().size() == 0) {
                adapter.notifyDataSetChanged();
                adapter.clearItems();
                wzd.setVisibility(View.VISIBLE);
            } else {
                wzd.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                adapter.setItems(messages.getList());
            }
            // Only a header pull has a spinner to stop here; a tab tap or onHiddenChanged load
            // leaves flushflag false.
            if (flushflag) {
                flushflag = false;
                mPullToRefreshView.onHeaderRefreshComplete();
            }
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        moreflag = true;
        // Example: after the first load page is 0, so this pull requests "1".
        page++;
        getMessag();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        flushflag = true;
        page = 0;
        getMessag();
    }

    /**
     * 获取消息列表
     */
    void getMessag() {
        // Page goes as text, so page 0 is sent as "0". Any load but a footer pull starts again
        // from the first page.
        if (!moreflag) {
            page = 0;
        }
        // On success the count badge depends on type. Type "1" shows the count in news1, any other
        // type shows it in news, and a count of "0" hides both. wzd is hidden when a count is
        // present and shown when the response is null. initListView then runs for any response,
        // null included.
        startAction.getMessag_Action(type,String.valueOf(page), new ActionCallbackListener<message>() {
            @Override
            public void onSuccess(message user) {
                messages = user;
                if (messages != null) {
                    if(messages.getCount() != null) {
                        if (type.equals("1")) {
                            if (messages.getCount().equals("0")) {
                                news.setVisibility(View.GONE);
                                news1.setVisibility(View.GONE);
                            } else {
                                news1.setText( messages.getCount() + "");
                                news1.setVisibility(View.VISIBLE);
                                news.setVisibility(View.GONE);
                            }
                        } else {
                            if (messages.getCount().equals("0")) {
                                news.setVisibility(View.GONE);
                                news1.setVisibility(View.GONE);
                            } else {
                                news.setText( messages.getCount() + "");
                                news.setVisibility(View.VISIBLE);
                                news1.setVisibility(View.GONE);
                            }
                        }
                        wzd.setVisibility(View.GONE);
                    }
                } else {
                    wzd.setVisibility(View.VISIBLE);
                }
                initListView();
            }

            @Override
            public void onFailure(String errorMessage, String destString) {
                // Code "99" goes to ActivityUtils.breakLogin and then an alert dialog. Any other code
                // only toasts destString. On failure initListView does not run, so the list keeps
                // its rows; a failed pull ends its spinner, and a failed extra page is asked for
                // again next time.
                if (moreflag) {
                    // Undoes the page++ of onFooterRefresh, e.g. page 2 goes back to 1.
                    moreflag = false;
                    page--;
                    mPullToRefreshView.onFooterRefreshComplete();
                }
                if (flushflag) {
                    flushflag = false;
                    mPullToRefreshView.onHeaderRefreshComplete();
                }
                if (errorMessage.equals("99")) {
                    ActivityUtils.breakLogin(getActivity());
                    ActivityUtils.showAlertDialog(getActivity());
                } else {
                    ActivityUtils.toast(getActivity(),destString);
                }
            }
        });
    }
}
