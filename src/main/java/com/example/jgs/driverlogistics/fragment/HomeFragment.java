/*
 * Shows the driver's paged order list and lets the driver act on each order. getOrder sends page,
 * rows and type to StartAction.Order_Action, and initListView either replaces the list or appends
 * a page to it. Two tabs change type, header and footer pulls reload or page forward, and moreflag
 * and flushflag record which pull a reply belongs to. The adapter calls click for row buttons,
 * which change driver status, cancel a quote through a dialog, or open OfferActivity; each success
 * reloads the list.
 */
package com.example.jgs.driverlogistics.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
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
import com.example.jgs.driverlogistics.OfferActivity;
import com.example.jgs.driverlogistics.R;
import com.example.jgs.driverlogistics.adapter.HmOrderListAdapter;
import com.example.jgs.driverlogistics.core.ActionCallbackListener;
import com.example.jgs.driverlogistics.core.dao.StartAction;
import com.example.jgs.driverlogistics.core.impl.StartActionImpl;
import com.example.jgs.driverlogistics.model.AppConstant;
import com.example.jgs.driverlogistics.model.ISOrder;
import com.example.jgs.driverlogistics.util.ActivityUtils;
import com.example.jgs.driverlogistics.util.CustomProgressDialog;
import com.example.jgs.driverlogistics.util.PullToRefreshView;
import com.example.jgs.driverlogistics.util.TitleBarView;

/**
 * Implementing HmOrderListAdapter.CallBack is what lets the adapter created with this fragment
 * send row-button clicks to click.
 */
public class HomeFragment extends Fragment implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener, HmOrderListAdapter.CallBack {
    @Bind(R.id.tsy)
    TextView statusText;
    @Bind(R.id.hd)
    ImageView unreadIcon;
    @Bind(R.id.bj)
    TextView quotationText;
    @Bind(R.id.bjx)
    TextView quotationIndicator;
    @Bind(R.id.dw)
    TextView pendingText;
    @Bind(R.id.dwx)
    TextView pendingIndicator;
    @Bind(R.id.quotation)
    RelativeLayout quotation;
    @Bind(R.id.wzd)
    RelativeLayout emptyView;
    @Bind(R.id.tbd)
    RelativeLayout pendingTab;
    @Bind(R.id.list)
    ListView list;

    private View homeView;
    HmOrderListAdapter adapter;
    private PullToRefreshView mPullToRefreshView;
    /**
     * Set by onHeaderRefresh; cleared when the load ends so the header spinner stops only for that
     * pull.
     */
    private boolean flushflag;
    /**
     * Set by onFooterRefresh; while true, getOrder keeps the incremented page and initListView
     * appends instead of replacing.
     */
    private boolean moreflag;
    private CustomProgressDialog dialog;
    /**
     * Zero-based page index. rows starts at 20 and changes to 10 after the first tab click.
     */
    public int page = 0;
    public int rows = 20;
    private StartAction startAction;
    /**
     * List filter sent to Order_Action: "" for the tbd tab and "0" for the quotation tab.
     */
    String type = "";
    @Bind(R.id.tv_one)
    TextView tv_one;
    ISOrder mOrder;
    AlertDialog dialog1;
    private TitleBarView mTitleBarView;
    MediaPlayer mMediaPlayer;
    MediaPlayer mMediaPlayer1;
    /**
     * Row index taken from the clicked button's tag; UpDateQuoteStatus reads it later, after the
     * cancel dialog is confirmed.
     */
    int position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must come before list.setAdapter because list is assigned by binding.
        // The dialog must exist before getOrder, which shows it.
        homeView = inflater.inflate(R.layout.fmainone_main, container, false);
        startAction = new StartActionImpl(this.getActivity());
        ButterKnife.bind(this, homeView);
        mPullToRefreshView = (PullToRefreshView) homeView.findViewById(R.id.pull_refresh_view);
        dialog = new CustomProgressDialog(this.getActivity(), "正在加载中...", R.anim.frame);
        adapter = new HmOrderListAdapter(this.getActivity(), this);
        list.setAdapter(adapter);
        initListeners();
        // The first display loads twice, because onResume, which the framework calls after
        // onCreateView, also calls getOrder.
        getOrder();
        initTitleView();
        return homeView;
    }

    private void initTitleView() {
        // getUPOrder plays these two players after a status change. They are created here, so they
        // exist before any row click.
        mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.daodafahuo);
        mMediaPlayer1 = MediaPlayer.create(getActivity(), R.raw.qrzc);
        mTitleBarView = (TitleBarView) homeView.findViewById(R.id.title_bar);
        mTitleBarView.setCommonTitle(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        mTitleBarView.setTitleText(R.string.home);
        mTitleBarView.setTitleSize(18);
        mTitleBarView.setTitleColoer();
        ImageView ivback = (ImageView) mTitleBarView.findViewById(R.id.iv_back);
        ivback.setVisibility(View.GONE);
    }

    private void initListeners() {
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
    }

    @OnClick({R.id.tbd,  R.id.quotation})
    public void sayHi(View view) {
        // The switch runs only when isFastClick returns false.
        if (!ActivityUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.tbd:
                    pendingText.setTextColor(Color.parseColor("#007BEA"));
                    pendingIndicator.setVisibility(View.VISIBLE);
                    quotationText.setTextColor(Color.parseColor("#999999"));
                    quotationIndicator.setVisibility(View.GONE);
                    // Both tabs reset to page 0 with 10 rows. The old items are cleared so that
                    // the next reply, with moreflag false, fills the list through setItems.
                    type = "";
                    page = 0;
                    rows = 10;
                    adapter.clearItems();
                    getOrder();
                    // Redraws the list with the cleared items.
                    adapter.notifyDataSetChanged();
                    break;
                case R.id.quotation:
                    pendingText.setTextColor(Color.parseColor("#999999"));
                    pendingIndicator.setVisibility(View.GONE);
                    quotationText.setTextColor(Color.parseColor("#007BEA"));
                    quotationIndicator.setVisibility(View.VISIBLE);
                    type = "0";
                    page = 0;
                    rows = 10;
                    adapter.clearItems();
                    getOrder();
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    //获取指令
    public void getOrder() {
        // Dismissed in initListView on success or in onFailure. Every load path must reach one of
        // them. Any load but a footer pull starts again from the first page.
        if (!moreflag) {
            page = 0;
        }
        dialog.show();
        startAction.Order_Action(String.valueOf(page), String.valueOf(rows), type, new ActionCallbackListener<ISOrder>() {
            @Override
            public void onSuccess(ISOrder result) {
                mOrder = result;
                // Only "1" shows the unread icon; any other value hides it.
                if (mOrder.getIsview().equals("1")) {
                    unreadIcon.setVisibility(View.VISIBLE);
                } else {
                    unreadIcon.setVisibility(View.GONE);
                }
                initListView();
            }

            @Override
            public void onFailure(String resultCode, String errorMessage) {
                dialog.dismiss();
                // A failed pull ends its spinner, and a failed extra page is asked for again next time.
                if (moreflag) {
                    moreflag = false;
                    page--;
                    mPullToRefreshView.onFooterRefreshComplete();
                }
                if (flushflag) {
                    flushflag = false;
                    mPullToRefreshView.onHeaderRefreshComplete();
                }
                // resultCode "99" goes through breakLogin and the alert dialog instead of a toast.
                if (resultCode.equals("99")) {
                    ActivityUtils.breakLogin(getActivity());
                    ActivityUtils.showAlertDialog(getActivity());
                } else {
                    ActivityUtils.toast(getActivity(), errorMessage);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the static MainActivity.xianshi flag again on every resume.
        if (MainActivity.xianshi) {
            tv_one.setVisibility(View.VISIBLE);
        } else {
            tv_one.setVisibility(View.GONE);
        }
        // Reloads on every resume; unless a footer pull is still pending, getOrder resets to page
        // 0.
        getOrder();
    }

    //加载数据
    private void initListView() {
        if (moreflag) {
            emptyView.setVisibility(View.GONE);
            moreflag = false;
            // Footer branch: a non-empty page is appended with addItems(…, false). An empty page
            // steps page back, so the next footer pull asks for it again. For example, after page
            // 2 is shown, a pull asks for page 3; if it is empty, page returns to 2.
            if (mOrder.getList() != null && mOrder.getList().size() != 0) {
                adapter.notifyDataSetChanged();
                adapter.addItems(mOrder.getList(), false);
            } else {
                page--;
                adapter.notifyDataSetChanged();
                ActivityUtils.toast(getActivity(), "已全部加载");
            }
            mPullToRefreshView.onFooterRefreshComplete();
        } else {
            // Replace branch, used for a tab switch, a resume or a header pull: items are swapped
            // for the reply, or cleared with the empty view shown.
            if (mOrder.getList() != null && mOrder.getList().size() != 0) {
                emptyView.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                adapter.setItems(mOrder.getList());
            } else {
                adapter.notifyDataSetChanged();
                adapter.clearItems();
                emptyView.setVisibility(View.VISIBLE);
            }
            if (flushflag) {
                flushflag = false;
                mPullToRefreshView.onHeaderRefreshComplete();
            }
        }
        dialog.dismiss();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // page is raised before getOrder, which keeps it because moreflag is true.
        moreflag = true;
        page++;
        getOrder();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        flushflag = true;
        // flushflag makes initListView or onFailure end the header spinner.
        page = 0;
        getOrder();
    }

    @Override
    public void click(View view) {
        if (!ActivityUtils.isFastClick()) {
            switch (view.getId()) {
                // The next status is chosen from the current one: "3" sends "4", "4" sends "100",
                // "2" sends "3", and any other value sends "2".
                case R.id.confirm:          //确认
                    position = (Integer) view.getTag();
                    if (adapter.getItem(position).getOrderstatus().equals("3")) {
                        getUPOrder(adapter.getItem(position).getOrderid(), "4");
                    } else if (adapter.getItem(position).getOrderstatus().equals("4")) {
                        getUPOrder(adapter.getItem(position).getOrderid(), "100");
                    } else if (adapter.getItem(position).getOrderstatus().equals("2")) {
                        getUPOrder(adapter.getItem(position).getOrderid(), "3");
                    } else {
                        getUPOrder(adapter.getItem(position).getOrderid(), "2");
                    }
                    break;
                case R.id.cancel:          //取消
                    // position must be set before the dialog opens, because the confirm button
                    // only calls UpDateQuoteStatus, which reads it.
                    position = (Integer) view.getTag();
                    showAlertDialog1();
                    break;
                case R.id.upconfirm:
                    position = (Integer) view.getTag();
                    // Opens OfferActivity with the row's user, quote and order strings as extras.
                    Intent intent = new Intent(getActivity(), OfferActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("userid", adapter.getItem(position).getUserid());
                    bundle.putString("quoteid", adapter.getItem(position).getQuoteid());
                    bundle.putString("quoteprice", adapter.getItem(position).getQuoteprice());
                    bundle.putString("quoteextprice", adapter.getItem(position).getQuoteextprice());
                    bundle.putString("orderid", adapter.getItem(position).getOrderid());
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }

    //取消对话框
    private void showAlertDialog1() {
        // The window's content is replaced after show(). The buttons are looked up only after
        // that, so they come from the layout now on screen.
        dialog1 = new AlertDialog.Builder(getActivity()).create();
        dialog1.setView(LayoutInflater.from(getActivity()).inflate(R.layout.canceldialog, null));
        dialog1.show();
        dialog1.getWindow().setContentView(R.layout.canceldialog);
        TextView fq = (TextView) dialog1.findViewById(R.id.fq);
        TextView qd = (TextView) dialog1.findViewById(R.id.xjq);
        fq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpDateQuoteStatus();
            }
        });
    }

    //取消报价
    public void UpDateQuoteStatus() {
        // Sends "1" for the quote of the row stored in position. On success the list reloads and
        // the dialog closes.
        startAction.UpDateQuoteStatus_Action(adapter.getItem(position).getQuoteid(), "1", new ActionCallbackListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                getOrder();
                ActivityUtils.toast(getActivity(), "取消报价成功");
                dialog1.dismiss();
            }

            @Override
            public void onFailure(String resultCode, String errorMessage) {
                dialog1.dismiss();
                if (resultCode.equals("99")) {
                    ActivityUtils.breakLogin(getActivity());
                    ActivityUtils.showAlertDialog(getActivity());
                } else {
                    ActivityUtils.toast(getActivity(), errorMessage);
                }
            }
        });

    }

    //更新司机业务状态
    public void getUPOrder(String id, final String type) {
        startAction.UpDateDriverStatus_Action(id, type, new ActionCallbackListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                getOrder();
                // A sound plays for "2" and "3" only when the current user's isvoice is "1". "4"
                // only shows a toast, and "100" shows nothing.
                if (type.equals("2")) {
                    if (AppConstant.currAppAccount.getCurrAppUser().getIsvoice().equals("1")) {
                        mMediaPlayer.start();
                    }
                    ActivityUtils.toast(getActivity(), "已经完成装车");
                } else if (type.equals("4")) {
                    ActivityUtils.toast(getActivity(), "待发货方确认");
                } else if (type.equals("3")) {
                    if (AppConstant.currAppAccount.getCurrAppUser().getIsvoice().equals("1")) {
                        mMediaPlayer1.start();
                    }
                    ActivityUtils.toast(getActivity(), "已完成送货");
                }
            }

            @Override
            public void onFailure(String resultCode, String errorMessage) {
                // On failure every resultCode, including "99", ends in the same toast.
                ActivityUtils.toast(getActivity(), errorMessage);
            }
        });

    }
}
