/*
 * Shows one month's income records in a pull-to-refresh list, fetched 20 rows per page. The month
 * comes from the ordertime extra, where "1" means today, or from the date picker behind xz.
 * getReceip sends page, rows and a "yyyy-MM" month string through
 * startAction.GetOrderrecord_Action. moreflag and flushflag record whether a request came from a
 * footer pull or a header pull. initListView and onFailure use them to decide whether to append,
 * replace or roll back the page, and which spinner to stop. A progress dialog is shown for each
 * request and dismissed on either outcome.
 */
package com.example.jgs.driverlogistics;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.example.jgs.driverlogistics.adapter.ReceiptListAdapter;
import com.example.jgs.driverlogistics.core.ActionCallbackListener;
import com.example.jgs.driverlogistics.model.orderrecord;
import com.example.jgs.driverlogistics.util.ActivityUtils;
import com.example.jgs.driverlogistics.util.CustomProgressDialog;
import com.example.jgs.driverlogistics.util.PullToRefreshView;
import com.example.jgs.driverlogistics.util.TitleBarView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

//收入记录
public class ReceiptActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener,PullToRefreshView.OnHeaderRefreshListener {

    private TitleBarView mTitleBarView;//设置标题
    ImageView ivback;
    @Bind(R.id.ordertime) TextView ordertime;//时间
    @Bind(R.id.list) ListView list;
    private PullToRefreshView mPullToRefreshView;//下拉刷新
    public ReceiptListAdapter adapter;//收入记录适配器
    /**
     * Set by onFooterRefresh and cleared once that request's reply is handled, whether it succeeds
     * or fails; it tells initListView to append instead of replace.
     */
    private boolean moreflag;
    private boolean flushflag;//刷新标记
    public List<orderrecord> morderrecord;//收入记录
    /**
     * Zero-based page sent with rows. Footer pulls raise it, while header pulls and a newly picked
     * month reset it to 0. An empty or failed extra page lowers it back.
     */
    public int page = 0;                       //查询条件 页码
    public int rows = 20;                      //查询条件 每页数量
    /**
     * Holds either "yyyy年MM月dd日" or "yyyy-MM". Both keep the year at indices 0-3 and the month at
     * 5-6, and the substrings in initView and getReceip rely on that.
     */
    String Mordertime;
    private CustomProgressDialog dialog;//进度条

    @Bind(R.id.xz) RelativeLayout xz;//选择框布局
    @Bind(R.id.wzd) RelativeLayout wzd;//无内容布局
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.receipt_main);
        ButterKnife.bind(this);
        initTitleView();
        initView();
    }

    void initView(){
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.pull_refresh_view);
        dialog = new CustomProgressDialog(context, "正在加载中...", R.anim.frame);
        Mordertime=getIntent().getExtras().getString("ordertime");
        // The value "1" stands for today: the full date is kept in Mordertime, and substring(0,8)
        // shows just "yyyy年MM月" in the label.
        if(Mordertime.equals("1")){
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            Mordertime = formatter.format(curDate);
            ordertime.setText(formatter.format(curDate).substring(0,8));
        }else{
            // Any other extra must already have the year at 0-3 and the month at 5-6, with one
            // separator between them.
            ordertime.setText(Mordertime.substring(0,4)+"年"+Mordertime.substring(5,7)+"月");
        }
       adapter=new ReceiptListAdapter(context);
        list.setAdapter(adapter);
        initListeners();
        // Listeners are set before the first load. This initial request has neither flag set, so
        // its reply replaces the list.
        getReceip();
    }
    /**
     * 监听下拉刷新
     */
    private void initListeners() {
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
    }

    /**
     * 设置标题
     */
    private void initTitleView() {
        mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
        mTitleBarView.setCommonTitle(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        mTitleBarView.setTitleText(R.string.recipt);
        mTitleBarView.setTitleSize(18);
        mTitleBarView.setTitleColoer();
        ivback=(ImageView)mTitleBarView.findViewById(R.id.iv_back);
        ivback.setBackgroundResource(R.drawable.left);
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
    /**
     * 收入记录查询接口
     */
    public void getReceip() {
        dialog.show();
        // The month argument is built from characters 0-3 and 5-6, so "yyyy年MM月dd日" becomes
        // "yyyy-MM".
        startAction.GetOrderrecord_Action(String.valueOf(page), String.valueOf(rows), Mordertime.substring(0,4)+"-"+Mordertime.substring(5,7)
                  , new ActionCallbackListener<List<orderrecord>>() {
            @Override
            public void onSuccess(List<orderrecord> data) {
                morderrecord = data;
                initListView();

            }

            @Override
            public void onFailure(String errorCode, String message) {
                //token过期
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
                if(errorCode.equals("99")){
                    ActivityUtils.breakLogin(context);
                    ActivityUtils.showAlertDialog(context);
                }else{
                    ActivityUtils.toast(context, message);
                }
            }

        });
    }

    /**
     * 显示收入记录列表视图
     */
    private void initListView() {
        if (moreflag) {
            wzd.setVisibility(View.GONE);
            moreflag = false;
            // An empty extra page means there are no more records. The page counter goes back so
            // the next footer pull asks for the same page again, and no items are added.
            if (morderrecord == null || morderrecord.size() == 0) {
                page--;
                adapter.notifyDataSetChanged();
                ActivityUtils.toast(context, "已全部加载");

            } else {
                adapter.notifyDataSetChanged();
                adapter.addItems(morderrecord, false);
            }
            mPullToRefreshView.onFooterRefreshComplete();
        } else {
            // A first load or header refresh with no rows clears the adapter and shows the wzd
            // empty-state layout; otherwise the new rows replace the old ones.
            if (morderrecord == null || morderrecord.size() == 0) {
                adapter.notifyDataSetChanged();
                adapter.clearItems();
              wzd.setVisibility(View.VISIBLE);
            } else {
                wzd.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                adapter.setItems(morderrecord);
            }
            if (flushflag) {
                flushflag = false;
                mPullToRefreshView.onHeaderRefreshComplete();
            }
        }
        // Dismissed on both branches, matching the show at the start of getReceip.
        dialog.dismiss();
    }
    /**
     * 上拉加载更多
     *
     * @param view 视图
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        moreflag = true;
        page++;
        getReceip();
    }

    /**
     * 下拉刷新当前数据
     *
     * @param view 视图
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Restarts from page 0; the reply goes through the replace branch of initListView and
        // stops the header spinner.
        flushflag = true;
        page = 0;
        getReceip();
    }

    /**
     * 选择时间框
     */
    @OnClick(R.id.xz)
    public void onClick() {
        final DatePickDialog dialog = new DatePickDialog(this);
        dialog.setYearLimt(5);
        dialog.setTitle("选择日期");
        dialog.setType(DateType.TYPE_YMD);
        dialog.setMessageFormat("");
        dialog.setOnChangeLisener(null);
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // Only the year and month of the chosen date are kept. The "yyyy-MM" string feeds
                // getReceip, and the label turns "-" into "年" and appends "月".
                SimpleDateFormat dateFormater= new SimpleDateFormat("yyyy-MM");
                Mordertime=""+dateFormater.format(date);
                ordertime.setText(Mordertime.replace("-","年")+"月");
                // A newly picked month restarts from page 0 without setting either flag, so its
                // reply replaces the list.
                page = 0;
                getReceip();
            }
        });
        dialog.show();
    }
}
