/*
 * Lists the orders returned by a search for a chosen day and position, and opens a detail screen
 * for a tapped order. Creation, a pull-down, any EventUtil event, returning from a detail screen
 * and the twelfth title tap all go through initPam, which takes one location fix and then calls
 * getOrder. The day tabs skip the fix and call getOrder with the saved position or the last fix.
 * The fields carry the shared state: time holds the day as yyyy-MM-dd, sx/sy the search point,
 * SX/SY the last fix, and the static reload flag carries a refresh request across a visit to a
 * detail screen. The loading dialog and the pull-down header are closed in each branch of the
 * location and search callbacks.
 */
package com.example.jgs.driverlogistics.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.example.jgs.driverlogistics.AccurateActivity;
import com.example.jgs.driverlogistics.AttendanceViewMap;
import com.example.jgs.driverlogistics.DetailsActivity;
import com.example.jgs.driverlogistics.MainActivity;
import com.example.jgs.driverlogistics.OffDetailsActivity;
import com.example.jgs.driverlogistics.R;
import com.example.jgs.driverlogistics.adapter.SOrderListAdapter;
import com.example.jgs.driverlogistics.core.ActionCallbackListener;
import com.example.jgs.driverlogistics.core.dao.StartAction;
import com.example.jgs.driverlogistics.core.impl.StartActionImpl;
import com.example.jgs.driverlogistics.model.AppConstant;
import com.example.jgs.driverlogistics.model.EventUtil;
import com.example.jgs.driverlogistics.model.Order;
import com.example.jgs.driverlogistics.util.ActivityUtils;
import com.example.jgs.driverlogistics.util.CustomProgressDialog;
import com.example.jgs.driverlogistics.util.PullToRefreshView2;
import com.example.jgs.driverlogistics.util.TitleBarView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the adapter's callback and as both refresh listeners of the pull view; only the header
 * listener has a body.
 */
public class SearchFragment extends Fragment implements SOrderListAdapter.CallBack, PullToRefreshView2.OnFooterRefreshListener, PullToRefreshView2.OnHeaderRefreshListener {
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.accurate)
    TextView accurate;
    @Bind(R.id.Today)
    RelativeLayout Today;
    @Bind(R.id.Tomorrow)
    RelativeLayout Tomorrow;
    SOrderListAdapter adapter;
    @Bind(R.id.aftertomorrow)
    RelativeLayout aftertomorrow;
    private View homeView;
    private StartAction startAction;
    @Bind(R.id.wzd)
    RelativeLayout wzd;
    /**
     * Today's date, written in onCreateView and by the Today tab. time is copied from it.
     */
    String dateString;
    @Bind(R.id.j)
    TextView j;
    @Bind(R.id.m)
    TextView m;
    @Bind(R.id.h)
    TextView h;
    @Bind(R.id.jx)
    TextView jx;
    @Bind(R.id.mx)
    TextView mx;
    @Bind(R.id.hx)
    TextView hx;
    @Bind(R.id.Trip)
    TextView Trip;
    @Bind(R.id.dzts)
    RelativeLayout dzts;
    @Bind(R.id.rela)
    RelativeLayout rela;
    @Bind(R.id.tv_four)
    TextView tv_four;

    /**
     * The last successful fix, converted to strings by appending to "". These stay null until the
     * first fix arrives, and the day tabs fall back to them when a saved coordinate is empty.
     */
    String SX, SY;
    /**
     * The search origin sent to search_Action. initPam sets it to the fix, and the day tabs set it
     * to the saved position where one exists.
     */
    String sx, sy;
    /**
     * Re-read from the saved position on every getOrder call and sent alongside sx/sy. An empty
     * saved value stays empty here instead of falling back to the fix.
     */
    String sx2, sy2;
    /**
     * The last search result. Item clicks index into it by list position, so it has to line up
     * with the adapter's rows.
     */
    List<Order> mOrder;
    /**
     * The day being searched. It starts as today and changes only through the day tabs.
     */
    String time;
    private PullToRefreshView2 mPullToRefreshView;

    private CustomProgressDialog dialog;

    /**
     * Static, so it is shared by every instance. Both item-click branches set it, and onResume
     * consumes it once.
     */
    public static boolean reload = false;

    private TitleBarView mTitleBarView;

    int titleClickCount=0;
    /**
     * Static flag switched on by the twelfth title tap; nothing in this class reads it.
     */
    public static boolean dataMode = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        homeView = inflater.inflate(R.layout.fmaintwo_main, container, false);
        startAction = new StartActionImpl(getActivity());
        // Has to run before list.setAdapter, because list is null until the binder fills it.
        ButterKnife.bind(this, homeView);

        // Paired with the unregister in onDestroy, which lets onEvent trigger a reload.
        EventBus.getDefault().register(this);

        // Created before initPam, which shows it straight away.
        dialog = new CustomProgressDialog(getActivity(), "正在加载中...", R.anim.frame);


        // Looked up before initPam, because the location and search callbacks complete this view's
        // header refresh.
        mPullToRefreshView = (PullToRefreshView2) homeView.findViewById(R.id.pull_refresh_view2);
        adapter = new SOrderListAdapter(getActivity(), this);
        list.setAdapter(adapter);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        dateString = formatter.format(curDate);
        time = dateString;

        // dzts is shown only when the user's commonposition is empty. onResume repeats this check
        // so the view follows any change made while the fragment was hidden.
        if (!"".equals(AppConstant.currAppAccount.getCurrAppUser().getCommonposition())) {
            dzts.setVisibility(View.GONE);

        } else {
            dzts.setVisibility(View.VISIBLE);

        }
        // Starts the first location fix and, through its callback, the first search.
        initPam();

        dzts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intnet = new Intent(getActivity()
                        , AttendanceViewMap.class);
                startActivity(intnet);
            }
        });

        //点击跳转到订单详情
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // isbaojia selects the screen. True opens DetailsActivity with the order id; false
                // opens OffDetailsActivity with the id plus the match score.
                if(mOrder.get(position).isbaojia()){

                    Intent intnet = new Intent(getActivity(),DetailsActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("orderid", mOrder.get(position).getOrderid());
                    intnet.putExtras(bundle);
                    // Makes onResume run a fresh location fix and search when the user comes back
                    // from the detail screen.
                    reload = true;
                    startActivity(intnet);
                }else {
                    Intent intnet = new Intent(getActivity(),OffDetailsActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("orderid", mOrder.get(position).getOrderid());
                    bundle.putString("matchscore", mOrder.get(position).getScore());
                    intnet.putExtras(bundle);
                    reload = true;
                    startActivity(intnet);
                }
            }
        });

        initTitleView();
        // Registers this fragment for pull-down and pull-up, so pulling down reruns initPam.
        initListeners();
        return homeView;

    }

    /**
     * Shows the loading dialog and starts one location request, ending the one before it. On
     * success the fix fills SX/SY, kept as a fallback, and sx/sy, the search point, which replaces
     * any saved position a day tab chose; getOrder then runs. On failure a toast appears, the
     * loading ends and no search is made.
     */
    void initPam() {
        dialog.show();
        if (locationClient != null) {
            locationClient.onDestroy();
        }

        //创建定位客户端
        locationClient = new AMapLocationClient(getActivity());
        //设置定位参数
        locationClient.setLocationOption(getDefaultOption());
        // 设置定位监听
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation loc) {
                if (null != loc) {
                    // An error code of 0 is the only case that searches. The latitude goes into
                    // the x fields and the longitude into the y fields, the order in which
                    // search_Action takes them.
                    if (loc.getErrorCode() == 0) {

                        SX = loc.getLatitude() + "";
                        SY = loc.getLongitude() + "";
                        sx = SX;
                        sy = SY;
                        getOrder();


                    } else {
                        ActivityUtils.toast(getActivity(), "未获取当前坐标");
                        Log.e("errorInfo", loc.getErrorInfo());
                        mPullToRefreshView.onHeaderRefreshComplete();
                        dialog.dismiss();
                    }
                } else {
                    ActivityUtils.toast(getActivity(), "未获取当前坐标");
                    mPullToRefreshView.onHeaderRefreshComplete();
                    dialog.dismiss();
                }
            }
        });
        // 启动定位
        locationClient.startLocation();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaves the bus so no further EventUtil reaches this fragment.
        EventBus.getDefault().unregister(this);
        // Releases the last client created by initPam.
        if (locationClient != null) {
            locationClient.onDestroy();
        }

    }


    /**
     * Runs on the main thread for any EventUtil, whatever it contains: clears the rows and reruns
     * location and search.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventUtil event) {

        adapter.clearItems();
        initPam();

    }

    private void initTitleView() {
        /** 初始化标题栏 */
        mTitleBarView = (TitleBarView) homeView.findViewById(R.id.title_bar);
        mTitleBarView.setCommonTitle(View.GONE, View.VISIBLE,
                View.GONE, View.GONE, View.VISIBLE);
        mTitleBarView.setTitleText(R.string.findlist);
        mTitleBarView.setTitleSize(18);
        mTitleBarView.setTitleColoer();
        mTitleBarView.setImageRight(R.drawable.jzsd);
        // The right title image opens AccurateActivity, the same screen the accurate text opens.
        mTitleBarView.setImageRightOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intnet = new Intent(getActivity()
                        , AccurateActivity.class);
                startActivity(intnet);

            }
        });
        ImageView ivback = (ImageView) mTitleBarView.findViewById(R.id.iv_back);
        ivback.setVisibility(View.GONE);

        mTitleBarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                titleClickCount++;
                // Exactly 12 sets dataMode and reloads. Nine only shows the toast.
                if(titleClickCount==12) {
                    // Static, so data mode also stays on for any other instance.
                    dataMode = true;
                    adapter.clearItems();
                    initPam();
                }else if(titleClickCount==9){
                    ActivityUtils.toast(getActivity(), "再点击两次进入数据模式");
                }

            }
        });

    }

    private void initListeners() {

        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
    }


    //监听
    @OnClick({R.id.Today, R.id.Tomorrow, R.id.aftertomorrow, R.id.rela,R.id.wzd})
    public void sayHi(View view) {

        // When isFastClick reports a rapid repeat the tap is ignored, in addition to the binder's
        // own debounce.
        if (!ActivityUtils.isFastClick()) {
            // rela and wzd are also routed here, but they reach default and do nothing.
            switch (view.getId()) {
                // Each tab colours its own text and the texts before it #666666, colours later
                // texts #999999, and shows only its own marker. For example, Tomorrow turns j and
                // m #666666, turns h #999999 and leaves only mx visible.
                case R.id.Today:
                    //切换选中状态
                    j.setTextColor(Color.parseColor("#666666"));
                    jx.setVisibility(View.VISIBLE);
                    m.setTextColor(Color.parseColor("#999999"));
                    mx.setVisibility(View.GONE);
                    h.setTextColor(Color.parseColor("#999999"));
                    hx.setVisibility(View.GONE);

                    // The saved position takes priority over the last fix, and each coordinate is
                    // chosen on its own. A saved latitude with an empty saved longitude therefore
                    // pairs the saved latitude with the fix's longitude.
                    if (!"".equals(AppConstant.currAppAccount.getCurrAppUser().getLatitude())) {
                        sx = AppConstant.currAppAccount.getCurrAppUser().getLatitude();
                    } else {
                        sx = SX;
                    }
                    if (!"".equals(AppConstant.currAppAccount.getCurrAppUser().getLongitude())) {
                        sy = AppConstant.currAppAccount.getCurrAppUser().getLongitude();
                    } else {
                        sy = SY;
                    }
                    // The date is recomputed instead of reusing dateString, so a screen left open
                    // past midnight searches the new day.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                    dateString = formatter.format(curDate);
                    time = dateString;
                    // Rows are cleared before the search so the previous day's orders don't stay
                    // on screen while the request is pending.
                    adapter.clearItems();
                    adapter.notifyDataSetChanged();
                    getOrder();


                    break;
                case R.id.Tomorrow:
                    j.setTextColor(Color.parseColor("#666666"));
                    jx.setVisibility(View.GONE);
                    m.setTextColor(Color.parseColor("#666666"));
                    mx.setVisibility(View.VISIBLE);
                    h.setTextColor(Color.parseColor("#999999"));
                    hx.setVisibility(View.GONE);

                    // getOldDate(1) returns the next calendar day as yyyy-MM-dd.
                    time = getOldDate(1);
                    if (!"".equals(AppConstant.currAppAccount.getCurrAppUser().getLatitude())) {
                        sx = AppConstant.currAppAccount.getCurrAppUser().getLatitude();
                    } else {
                        sx = SX;
                    }
                    if (!"".equals(AppConstant.currAppAccount.getCurrAppUser().getLongitude())) {
                        sy = AppConstant.currAppAccount.getCurrAppUser().getLongitude();
                    } else {
                        sy = SY;
                    }
                    adapter.clearItems();
                    adapter.notifyDataSetChanged();
                    getOrder();
                    break;
                case R.id.aftertomorrow:
                    j.setTextColor(Color.parseColor("#666666"));
                    jx.setVisibility(View.GONE);
                    m.setTextColor(Color.parseColor("#666666"));
                    mx.setVisibility(View.GONE);
                    h.setTextColor(Color.parseColor("#666666"));
                    hx.setVisibility(View.VISIBLE);

                    // Two days ahead, via the same helper.
                    time = getOldDate(2);
                    if (!"".equals(AppConstant.currAppAccount.getCurrAppUser().getLatitude())) {
                        sx = AppConstant.currAppAccount.getCurrAppUser().getLatitude();
                    } else {
                        sx = SX;
                    }
                    if (!"".equals(AppConstant.currAppAccount.getCurrAppUser().getLongitude())) {
                        sy = AppConstant.currAppAccount.getCurrAppUser().getLongitude();
                    } else {
                        sy = SY;
                    }
                    adapter.clearItems();
                    adapter.notifyDataSetChanged();
                    getOrder();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void click(View view) {

    }


    /**
     * Opens the same screen as the right title image.
     */
    @OnClick(R.id.accurate)
    public void onClick1() {
        Intent intnet = new Intent(getActivity()
                , AccurateActivity.class);
        startActivity(intnet);
    }


    //    行程查询
    public void getOrder() {

        if (!"".equals(AppConstant.currAppAccount.getCurrAppUser().getLatitude())) {
            sx2 = AppConstant.currAppAccount.getCurrAppUser().getLatitude();
        } else {
            sx2 = "";
        }
        if (!"".equals(AppConstant.currAppAccount.getCurrAppUser().getLongitude())) {
            sy2 = AppConstant.currAppAccount.getCurrAppUser().getLongitude();
        } else {
            sy2 = "";
        }

        // Arguments go in this order: the day, the search point, then the saved point.
        startAction.search_Action(time, sx, sy, sx2, sy2, new ActionCallbackListener<List<Order>>() {
            @Override
            public void onSuccess(List<Order> result) {
                mOrder = result;
                // For a null result the wzd view is shown, the count reads 0 and the adapter keeps
                // its rows. A non-null result, even an empty one, hides wzd and replaces the rows.
                if (mOrder != null) {
                    wzd.setVisibility(View.GONE);
                    // The rows are cleared first, so the new result never sits on top of rows from
                    // an earlier call, whatever setItems does with existing items.
                    adapter.clearItems();
                    adapter.setItems(mOrder);
                    Trip.setText(mOrder.size() + "条行程");
                } else {
                    wzd.setVisibility(View.VISIBLE);
                    Trip.setText(0 + "条行程");
                }
                // Both branches end the pull-down and the loading dialog.
                mPullToRefreshView.onHeaderRefreshComplete();
                dialog.dismiss();

            }

            @Override
            public void onFailure(String resultCode, String errorMessage) {
                // Loading ends before the branch, so the dialog is already gone when the alert or
                // toast appears.
                mPullToRefreshView.onHeaderRefreshComplete();
                dialog.dismiss();
                // Code 99 goes through breakLogin and showAlertDialog instead of the plain toast.
                if (resultCode.equals("99")) {
                    ActivityUtils.breakLogin(getActivity());
                    ActivityUtils.showAlertDialog(getActivity());

                } else {
                    ActivityUtils.toast(getActivity(), errorMessage);

                }
            }
        });

    }

    //返回距今天distanceDay天的日期
    public static String getOldDate(int distanceDay) {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate = new Date();
        Calendar date = Calendar.getInstance();
        date.setTime(beginDate);
        // The Calendar is lenient, so an overflow rolls forward. On day 31 of a month, adding 1
        // gives day 32, which becomes day 1 of the next month.
        date.set(Calendar.DATE, date.get(Calendar.DATE) + distanceDay);
        Date endDate = null;
        try {
            // Formatting and parsing the date drops the time of day. The returned string is the
            // same formatted day.
            endDate = dft.parse(dft.format(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dft.format(endDate);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the creation-time check so the dzts view follows any change to commonposition.
        if (!"".equals(AppConstant.currAppAccount.getCurrAppUser().getCommonposition())) {
            dzts.setVisibility(View.GONE);
        } else {
            dzts.setVisibility(View.VISIBLE);

        }
        // initPam only starts the request, so the flag is cleared before the result arrives.
        if(reload){
            initPam();
            reload=false;
        }

        // Reads MainActivity's static xianshi flag on every resume to show or hide tv_four.
        if(MainActivity.xianshi){
            tv_four.setVisibility(View.VISIBLE);
        }else{
            tv_four.setVisibility(View.GONE);
        }

    }

    //高德定位声明
    private AMapLocationClient locationClient = null;
    //设置定位参数
    private AMapLocationClientOption mLocationOption = null;
    //定位回调监听器
    private LocationSource.OnLocationChangedListener mListener = null;
    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置gps不优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(1000000);//设置定位间隔
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        // Single-fix mode is why every refresh goes through initPam, which builds and starts a new
        // client each time.
        mOption.setOnceLocation(true);//设置单次定位
        mOption.setOnceLocationLatest(true);//设置等待wifi刷新
        // This setter is static, so the protocol applies to every location client in the process,
        // not just the option object returned here.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        mOption.setSensorEnable(true);//设置使用传感器
        mOption.setWifiScan(true); //设置开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置使用缓存定位
        return mOption;
    }


    /**
     * Pulling up has no effect, since this handler has no body.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView2 view) {
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView2 view) {
        // The rows are cleared before the fix, so the list stays empty until getOrder refills it.
        // The header is completed in initPam's failure branches or in getOrder's callbacks.
        adapter.clearItems();
        initPam();

    }

}
