/*
 * Lists orders returned by startAction.search_Action for a date string and a latitude/longitude
 * pair, with a drawer for changing those filters. onCreate starts a one-shot AMap location
 * request. A successful fix stores the coordinates in sx/sy, keeps a copy in czsx/czsy, and makes
 * the first getOrder call. The drawer controls change time or sx/sy: the region picker calls
 * getAddress to geocode a place name, cancel/cz/clenadree restore today's date or the stored fix,
 * and wc reloads through getOrder. Pulling down the header also calls getOrder. Tapping a row
 * opens one of two detail screens, depending on the order's isbaojia flag.
 */
package com.example.jgs.driverlogistics;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.example.jgs.driverlogistics.adapter.OrdersListAdapter;
import com.example.jgs.driverlogistics.core.ActionCallbackListener;
import com.example.jgs.driverlogistics.model.AddressBean;
import com.example.jgs.driverlogistics.model.Order;
import com.example.jgs.driverlogistics.model.address;
import com.example.jgs.driverlogistics.util.ActivityUtils;
import com.example.jgs.driverlogistics.util.CustomProgressDialog;
import com.example.jgs.driverlogistics.util.DataHelper;
import com.example.jgs.driverlogistics.util.PullToRefreshView2;
import com.example.jgs.driverlogistics.util.TitleBarView;
import com.example.jgs.driverlogistics.util.view.PickAddressInterface;
import com.example.jgs.driverlogistics.util.view.PickAddressView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 精准接单界面
 */
public class AccurateActivity  extends BaseActivity implements PullToRefreshView2.OnFooterRefreshListener,
        PullToRefreshView2.OnHeaderRefreshListener {
    /**
     * Looked up in initTitleView, which also registers this activity as its header and footer
     * listener.
     */
    private PullToRefreshView2 mPullToRefreshView;
    private TitleBarView mTitleBarView;
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.cancel)
    ImageView cancel;
    @Bind(R.id.clenadree)
    ImageView clenadree;
    @Bind(R.id.time)
    TextView times;
    @Bind(R.id.sadrees)
    TextView sadrees;
    @Bind(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @Bind(R.id.fragment_container)
    FrameLayout fragment_container;
    @Bind(R.id.choicetime)
    TextView choicetime;
    @Bind(R.id.daadree)
    TextView daadree;
    @Bind(R.id.cz)
    TextView cz;
    @Bind(R.id.wc)
    TextView wc;
    @Bind(R.id.wzd)
    RelativeLayout wdz;
    //顶标bar
    ImageView ivback;
    /**
     * Latitude text passed to search_Action. It is null until the first location fix arrives, and
     * getAddress replaces it.
     */
    String sx;
    String sy;
    /**
     * Date in yyyy-MM-dd form, sent as the first argument of search_Action. It starts as today and
     * is changed by the date picker and the reset handlers.
     */
    String time;
    //当前位置
    String czsx;
    String czsy;
    OrdersListAdapter adapter;
    private CustomProgressDialog dialog;
    /**
     * The list from the last successful search. The item click listener reads rows from it by
     * position, so it must match what the adapter shows.
     */
    List<Order> mOrder;
    private PickAddressView fourPicker;
    private AlertDialog dialog1;
    private List<AddressBean.CityChildsBean.CountyChildsBean.StreetChildsBean> streetChildsBeans = new ArrayList<>();
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    private LocationSource.OnLocationChangedListener mListener = null;
    /**
     * Reloaded from DataHelper each time the region picker opens.
     */
    List<AddressBean> addressBeanList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accurate_main);
        ButterKnife.bind(this);
        initTitleView();
        adapter=new OrdersListAdapter(context);
        list.setAdapter(adapter);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        time = formatter.format(curDate);

        // sx has not been assigned yet when onCreate runs, so the location client is created here.
        if(sx==null){
            locationClient = new AMapLocationClient(context);
            locationClient.setLocationOption(getDefaultOption());
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation loc) {
                    if (null != loc) {
                        // Only a fix with error code 0 is used. A fix with any other code is
                        // dropped without a log, which leaves sx null, so onClick5 shows its
                        // toast.
                        if(loc.getErrorCode() == 0) {
                            sx=loc.getLatitude()+"";
                            sy = loc.getLongitude()+"";
                            czsx=sx;
                            czsy=sy;
                            // The order list is first loaded here, only after a usable fix. Until
                            // then the list stays empty.
                            getOrder();
                            Log.e("errorInfo", loc.getErrorInfo());
                        }
                    } else {
                        Log.e("no", "定位失败");
                    }
                }
            });
            locationClient.startLocation();
        }

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Quoted orders open DetailsActivity with the order id. All other orders open
                // OffDetailsActivity, which also receives the order's score under the key
                // "matchscore".
                if(mOrder.get(position).isbaojia()) {
                    Intent intnet = new Intent(context, DetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderid", mOrder.get(position).getOrderid());
                    intnet.putExtras(bundle);
                    startActivity(intnet);
                }else{
                    Intent intnet = new Intent(context, OffDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderid", mOrder.get(position).getOrderid());
                    bundle.putString("matchscore", mOrder.get(position).getScore());
                    intnet.putExtras(bundle);
                    startActivity(intnet);
                }
            }
        });
        // Locking the drawer closed stops swipes from opening it, so it opens only through the
        // title bar's right image, which calls openDrawer.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // The list is disabled while the drawer is open so that taps cannot reach the
                // orders behind it.
                list.setEnabled(false);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                list.setEnabled(true);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

    }

    private void initTitleView() {
        // The progress dialog is created here. getOrder shows it, so initTitleView must run before
        // any getOrder call.
        dialog = new CustomProgressDialog(context, "正在加载中...", R.anim.frame);
        mPullToRefreshView=(PullToRefreshView2)findViewById(R.id.pull_refresh_view2);
        mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
        mTitleBarView.setCommonTitle(View.GONE, View.VISIBLE,View.GONE, View.GONE, View.VISIBLE);
        mTitleBarView.setTitleText(R.string.binmorey1);
        mTitleBarView.setTitleSize(18);
        mTitleBarView.setTitleColoer();
        // The back icon is looked up inside the title bar, and tapping it finishes the activity.
        ivback=(ImageView)mTitleBarView.findViewById(R.id.iv_back);
        ivback.setBackgroundResource(R.drawable.left);
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBarView.setImageRight(R.drawable.sxz);
        mTitleBarView.setImageRightOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fragment_container is the drawer's content view. Passing it tells DrawerLayout
                // which drawer to open.
                mDrawerLayout.openDrawer(fragment_container);
            }
        });
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        time = formatter.format(curDate);
        times.setText(time);
        initListeners();
    }
    private void initListeners() {
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
    }

    /**
     * 无筛选条件接口请求
     */
    public void getOrder() {
        // Shows the progress dialog, then searches with time, sx, sy and two empty filter
        // arguments. Both callbacks end the header refresh and dismiss the dialog, so neither one
        // stays visible after a reply.
        dialog.show();
        startAction.search_Action(time,sx,sy,"","",new ActionCallbackListener<List<Order>>() {
            @Override
            public void onSuccess(List<Order> result) {
                // The adapter is cleared before the null check, so a null result leaves an empty
                // list with the wdz view shown over it.
                adapter.clearItems();
                mOrder=result;
                if(mOrder!=null) {
                    wdz.setVisibility(View.GONE);
                    adapter.setItems(mOrder);
                }else
                {
                    wdz.setVisibility(View.VISIBLE);
                }
                mPullToRefreshView.onHeaderRefreshComplete();
                dialog.dismiss();
            }
            @Override
            public void onFailure(String resultCode, String errorMessage) {
                mPullToRefreshView.onHeaderRefreshComplete();
                dialog.dismiss();
                // Code "99" runs breakLogin and shows the alert dialog; every other code only shows a
                // toast with the message.
                if (resultCode.equals("99")){
                    ActivityUtils.breakLogin(context);
                    ActivityUtils.showAlertDialog(context);
                } else {
                    ActivityUtils.toast(context, errorMessage);
                }

            }
        });
    }
    @Override
    public void onFooterRefresh(PullToRefreshView2 view) {

    }

    @Override
    public void onHeaderRefresh(PullToRefreshView2 view) {
        // Pulling down reloads the whole list with the current filters.
        getOrder();
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption(){
        // Builds the location settings used in onCreate. Because setOnceLocation is true, the
        // client delivers a single fix instead of repeating.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式为高精度模式
        mOption.setGpsFirst(false);//可选，设置是否gps优先
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间
        mOption.setInterval(1000000);//可选，设置定位间隔
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
        mOption.setOnceLocation(true);//可选，设置是否单次定位
        mOption.setOnceLocationLatest(true);//可选，设置是否等待wifi刷新
        // setLocationProtocol is called on the class, not on mOption, so the setting is not stored
        // in this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议
        mOption.setSensorEnable(true);//可选，设置是否使用传感器
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位
        return mOption;
    }
    @OnClick(R.id.choicetime)
    public void onClick() {
        // This local dialog hides the dialog field inside this method, so the progress dialog is
        // not touched here.
        DatePickDialog dialog = new DatePickDialog(this);
        //设置上下年分限制
        dialog.setYearLimt(5);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(DateType.TYPE_YMDH);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy-MM-dd HH:mm");
        //设置选择回调
        dialog.setOnChangeLisener(null);
        //设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");
                // Only the day part is kept, so the hour the picker offers is dropped. The list is
                // not reloaded until wc is tapped.
                time=dateFormater.format(date);
                times.setText(time);
            }
        });
        dialog.show();
    }
    @OnClick(R.id.cancel)
    public void onClick1() {
        // Resets only the date to today. The coordinates are left as they are.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        time = formatter.format(curDate);
        times.setText(time);
    }
    @OnClick(R.id.sadrees)
    public void onClick2() {
        // When ActivityUtils.isFastClick() returns true, only a toast is shown and the picker does
        // not open.
        if (ActivityUtils.isFastClick()) {
            Toast.makeText(context, "正在加载地区选择器...", Toast.LENGTH_LONG).show();
            return;
        }
       showPopwindow();
    }
    @OnClick(R.id.clenadree)
    public void onClick3() {
        // Restores the location label and the coordinates from the first fix. The date is left as
        // it is.
        daadree.setText("当前位置");
        sx=czsx;
        sy=czsy;
    }

    @OnClick(R.id.cz)
    public void onClick4() {
        // Resets both filters: the label and coordinates go back to the first fix and the date
        // goes back to today.
        daadree.setText("当前位置");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        time = formatter.format(curDate);
        times.setText(time);
        sx=czsx;
        sy=czsy;
    }

    @OnClick(R.id.drawer_layout)
    public void onClick6() {

    }

    /**
     * 筛选完成
     */
    @OnClick(R.id.wc)
    public void onClick5() {
        // sx is null only when no location fix has arrived. getAddress sets it to "" until its
        // reply arrives, and "" passes this check.
        if(sx!=null){
            adapter.clearItems();
            getOrder();
            mDrawerLayout.closeDrawers();
        }else
        {
            ActivityUtils.toast(context,"坐标获取失败，请重新获取");
        }
    }
    private void showPopwindow() {
        // 当前Activity内容视图的根布局
        final View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        View popView = View.inflate(this, R.layout.n_gxdialog4, null);
        fourPicker = (PickAddressView) popView.findViewById(R.id.fourPicker);
        // 创建PopupWindow对象
        int  width = this.getResources().getDisplayMetrics().widthPixels;
        int height = this.getResources().getDisplayMetrics().heightPixels;
        final PopupWindow popWindow = new PopupWindow(popView, width, height);
        popWindow.setFocusable(true); // 获取焦点
        popWindow.setOutsideTouchable(false);// 点击外部不消失
        popWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The address data is loaded again on every open and handed to the picker.
        addressBeanList = DataHelper.getAddress(context);
      fourPicker.setData(addressBeanList);
        fourPicker.setOnTopClicklistener(new PickAddressInterface() {
            @Override
            public void onOkClick(String name, List<AddressBean.CityChildsBean.CountyChildsBean.StreetChildsBean> beans) {
                popWindow.dismiss();
                // The picker returns a comma-separated name. For "A,B" the label shows "B", and
                // getAddress is sent "AB" with no separator.
                daadree.setText(name.split(",")[1]);
                getAddress(name.split(",")[0]+name.split(",")[1]);
            }
            @Override
            public void onCancelClick() {
                popWindow.dismiss();
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationClient stays null only if the branch in onCreate was skipped.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }
    /**
     * Blanks sx/sy, then fills them with the geocoded latitude and longitude. If the request
     * fails, they stay "" and a toast shows the error message.
     */
    void getAddress(final String addressName
    ){
        sy="";
        sx="";
        startAction.ADDRESS_Action(addressName,new ActionCallbackListener<address>() {
            @Override
            public void onSuccess(address result) {
            sx=result.getLatitude();
                sy=result.getLongitude();
            }
            @Override
            public void onFailure(String resultCode, String errorMessage) {
                ActivityUtils.toast(context, errorMessage);
            }
        });
    }
}
