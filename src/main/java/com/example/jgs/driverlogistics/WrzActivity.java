/*
 * Screen for a driver who is not yet fully certified; it chooses its content from the static
 * LoginActivity.type set by SplashActivity or the login flow. Type 1 shows the order area with at
 * most two orders, plus an alert when iShow is set and the stored status is "1". Types 3 and 4 log
 * in again with the saved token through Loginstonk, which refreshes MyPreference and
 * AppConstant.currAppAccount. It then shows the not-passed view or the under-review view, or opens
 * MainActivity. The refresh and contact controls drive the same flows, and the back key sends the
 * app to the home screen instead of closing this activity.
 */
package com.example.jgs.driverlogistics;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.LocationSource;
import com.example.jgs.driverlogistics.adapter.OrderListAdapter;
import com.example.jgs.driverlogistics.core.ActionCallbackListener;
import com.example.jgs.driverlogistics.model.AppAccount;
import com.example.jgs.driverlogistics.model.AppConstant;
import com.example.jgs.driverlogistics.model.AppUser;
import com.example.jgs.driverlogistics.model.Order;
import com.example.jgs.driverlogistics.util.ActivityUtils;
import com.example.jgs.driverlogistics.util.CustomProgressDialog;
import com.example.jgs.driverlogistics.util.MyListView;
import com.example.jgs.driverlogistics.util.MyPreference;
import com.umeng.message.PushAgent;

import java.util.List;

public class WrzActivity extends BaseActivity implements View.OnClickListener {
    /**
     *绑定布局中的组件ID，这样省去每次都要用findviewbyid，
     */
    @Bind(R.id.lxkf)
    TextView                            lxkf;
    @Bind(R.id.rl_two)
    RelativeLayout                      rl_two;    //停留界面布局
    @Bind(R.id.rl_one)
    RelativeLayout                      rl_one;    //停留界面布局
    @Bind(R.id.tvaAuthentication)
    TextView                            tvaAuthentication;

    OrderListAdapter           adapter;
    private CustomProgressDialog       dialog;
    @Bind(R.id.list)
    MyListView list;
    /**
     * Holds the full list from the last successful order fetch; the adapter may show only part of
     * it.
     */
    List<Order> mOrder;
    //未认证时提醒刷新
    @Bind(R.id.refresh)
    TextView                            refresh;
    //未认证时司机名字
    @Bind(R.id.name)
    TextView                            name;
    //未认证时司机手机号
    @Bind(R.id.phone)
    TextView                            phone;
    //未认证时联系客服
    @Bind(R.id.rl_phone)
    RelativeLayout                      rl_phone;
    @Bind(R.id.reason)
    TextView                      reason;
    @Bind(R.id.tvtg)
    TextView                      tvtg;

    @Bind(R.id.rlbj_one)
    RelativeLayout                      rlbj_one;

    @Bind(R.id.scbj)
    ScrollView                      scbj;
    @Bind(R.id.iv_fail)
    ImageView                       iv_fail;

    /**
     * Filled by Loginstonk from the server's reason just before nApplication copies it into the
     * reason view.
     */
    private String reasons;
    String sx;
    String sy;

    String time;
    //是否弹出认证通过提醒
    public static boolean iShow=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在oncreat初始化上下文和布局
        setContentView(R.layout.nrz_layout);
        //activity在oncreate里面  ButterKnife.bind(this); this表示当前activity
        ButterKnife.bind(this);
        TApplication.addActivity(this);

        /***设置控件的事件监听***********************************************/
        refresh.setOnClickListener(this);
        rl_phone.setOnClickListener(this);

        //判断是否认证跳转不同的View或者http请求
        if(LoginActivity.type==1){
            rlbj_one.setVisibility(View.GONE);
            scbj.setVisibility(View.VISIBLE);
            if(iShow){
                if(MyPreference.getInstance(context).getStatus().equals("1")){
                    showAlertDialog();
                }
            }
            getOrder();
        } else if(LoginActivity.type==3){
            Loginstonk();
        } else if(LoginActivity.type==4){
            Loginstonk();
        }
        dialog=new CustomProgressDialog(context, "正在加载中", R.anim.frame);
        //处理订单必须配合自定义Adapter实现
        adapter = new OrderListAdapter(context);
        list.setAdapter(adapter);
    }

    //返回键回到桌面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for back consumes the key, so this activity is not finished; the home
        // intent sends the app to the background. Other keys keep the default handling.
        boolean bRet = true;
        // 判断是否按下了返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 回到桌面
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        } else {
            bRet = super.onKeyDown(keyCode, event);
        }
        return bRet;
    }


    /**
     * 我的客服跳转客服拨打电话号码
     */
    @OnClick(R.id.lxkf)
    public void onClick1() {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:13000000000"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * 未认证，拨打电话或者提醒去认证
     */
    @OnClick(R.id.tvaAuthentication)
    public void onClick() {
        // login_p is a static flag on LoginActivity: when true the button dials customer service,
        // otherwise it opens the first certification step.
        if (LoginActivity.login_p) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:13000000000"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            Intent intnet = new Intent(context, CertificationOneActivity.class);
            startActivity(intnet);
        }
    }

    /**
     * 加载订单
     */
    public void getOrder() {
        startAction.Order1_Action(new ActionCallbackListener<List<Order>>() {
            @Override
            public void onSuccess(List<Order> data) {

                mOrder=data;
                if(mOrder!=null){
                    // Only the first two orders are shown: with 5 orders, subList(0,2) passes
                    // indices 0 and 1 as a view backed by mOrder; with 2 or fewer the whole list
                    // is used. A null list leaves the adapter as it was, and a failure is ignored.
                    if(mOrder.size()>2){
                        adapter.setItems(mOrder.subList(0,2));
                    }else{
                        adapter.setItems(mOrder);
                    }
                }
            }
            @Override
            public void onFailure(String errorEvent, String message) {

            }
        });

    }

    /*************************************定位**********************************************/
    private AMapLocationClient         locationClient = null;
    private LocationSource.OnLocationChangedListener mListener = null;
    private AMapLocationClientOption   mLocationOption = null;

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); // 设置定位模式为高精度
        mOption.setGpsFirst(false); // 不设置gps优先
        mOption.setHttpTimeOut(30000); // 设置网络请求超时时间为30秒
        mOption.setInterval(2000); // 设置定位间隔为2秒
        mOption.setNeedAddress(true); // 返回逆地理地址信息
        mOption.setOnceLocation(true); // 单次定位
        mOption.setOnceLocationLatest(false); // 不等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP); // 网络请求协议使用HTTP
        mOption.setSensorEnable(false); // 不使用传感器
        mOption.setWifiScan(true); // 开启wifi扫描
        mOption.setLocationCacheEnable(true); // 使用缓存定位
        return mOption;
    }

    /**
     *认证通过提醒dialog
     */
    AlertDialog dialog1;
    /**
     * The layout is set twice, by setView before show and as the window content after it. iv_jr is
     * looked up on the dialog after show, so the listener lands on the view now in the window;
     * tapping it dismisses the dialog.
     */
    private void showAlertDialog(){
        //先设置dialog样式
        dialog1 = new AlertDialog.Builder(context, R.style.AlertDialogStyle).create();
        View v =LayoutInflater.from(this).inflate(R.layout.n_jrdialog, null);
        dialog1.setView(v);
        dialog1.show();
        dialog1.getWindow().setContentView(R.layout.n_jrdialog);
        ImageView iv=(ImageView) dialog1.findViewById(R.id.iv_jr);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
    }

    /**
     * 点击联系客服或刷新状态
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_phone:
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:13000000000"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            // Refresh logs in again while under review (type 4) and opens the certification form
            // after rejection (type 3); for type 1 it does nothing.
            case R.id.refresh:
                if(LoginActivity.type==4){
                    Loginstonk();
                }else if(LoginActivity.type==3){
                    Intent intnet = new Intent(context,CertificationOneActivity.class);
                    startActivity(intnet);
                }
                break;

            default:
                break;
        }
    }

    /**
     * 用保存的token重新登录以刷新认证状态
     */
    public void Loginstonk() {
        // Same token login as SplashActivity's, except that for "3" and "4" it stays on this
        // screen and redraws it, and it keeps the server's reason for nApplication.
        final PushAgent mPushAgent = PushAgent.getInstance(this);
        startAction.LoginByAppTonk_Action(MyPreference.getInstance(context).getToken(), new ActionCallbackListener<AppUser>() {
            @Override
            public void onSuccess(AppUser data) {
                data.setDrivertonk(mPushAgent.getRegistrationId());
                reasons = data.getReason();
                AppConstant.currAppAccount = new AppAccount();
                AppConstant.currAppAccount.setCurrAppUser(data);
                MyPreference.getInstance(context).SetCartype(data.getCartype());
                MyPreference.getInstance(context).SetDrivertonk(data.getDrivertonk());
                MyPreference.getInstance(context).SetArea(data.getArea());
                MyPreference.getInstance(context).SetBindbankno(data.getBindbankno());
                MyPreference.getInstance(context).SetBindtoken(data.getBindtoken());
                MyPreference.getInstance(context).SetCommonposition(data.getCommonposition());
                MyPreference.getInstance(context).SetDriverid(data.getDriverid());
                MyPreference.getInstance(context).SetDrivername(data.getDrivername());
                MyPreference.getInstance(context).SetHeaderurl(data.getHeaderurl());
                MyPreference.getInstance(context).SetIsvoice(data.getIsvoice());
                MyPreference.getInstance(context).SetLatitude(data.getLatitude());
                MyPreference.getInstance(context).SetLongitude(data.getLongitude());
                MyPreference.getInstance(context).SetPhone(data.getPhone());
                MyPreference.getInstance(context).SetIscertification(data.getIscertification());
                MyPreference.getInstance(context).SetToken(data.getToken());
                MyPreference.getInstance(context).setStatus(data.getStatus());

                // "2" shows the finish dialog and opens MainActivity. "3" and "4" update
                // LoginActivity.type so a later refresh click takes the matching branch, then
                // redraw. Other values change nothing on screen.
                if (data.getIscertification().equals("2")) {
                    showAlertDialogFinish();
                } else if (data.getIscertification().equals("3")) {
                    LoginActivity.type=3;
                   nApplication();
                    ActivityUtils.toast(context, "认证失败");
                } else if (data.getIscertification().equals("4")) {
                    LoginActivity.type=4;
                    applicationIng();
                    ActivityUtils.toast(context, "认证中");
                }
            }

            @Override
            public void onFailure(String errorEvent, String message) {
                // Error code "99" takes ActivityUtils' breakLogin-and-alert path; any other
                // failure only shows the server message as a toast.
                if (errorEvent.equals("99")) {
                    ActivityUtils.breakLogin(context);
                    ActivityUtils.showAlertDialog(context);
                } else {
                    ActivityUtils.toast(context, message);
                }
            }
        });
    }
    AlertDialog dialog2;
    /**
     * Shows the completion dialog over this activity and at once starts MainActivity. This
     * activity is not finished here, so it stays on the back stack.
     */
    private void showAlertDialogFinish(){
        //先设置dialog样式
        dialog2 = new AlertDialog.Builder(context, R.style.AlertDialogStyle).create();
        View v =LayoutInflater.from(this).inflate(R.layout.application_finish, null);
        dialog2.setView(v);
        dialog2.show();
        dialog2.getWindow().setContentView(R.layout.application_finish);
        Intent intnet = new Intent(context, MainActivity.class);
        startActivity(intnet);
    }



    /**
     * 认证中的界面
     */
    public void applicationIng(){
        // Under-review form of the status panel: rl_two instead of rl_one and no failure icon.
        // Name and phone are read back from MyPreference, which Loginstonk has just updated.
        rlbj_one.setVisibility(View.VISIBLE);
        scbj.setVisibility(View.GONE);
        rl_one.setVisibility(View.GONE);
        rl_two.setVisibility(View.VISIBLE);
        iv_fail.setVisibility(View.GONE);
        name.setText(MyPreference.getInstance(context).getDrivername());
        phone.setText(MyPreference.getInstance(context).getPhone());
        tvtg.setText("认证审核中,请耐心等待");
        refresh.setText("刷新状态");
    }

    /**
     * 认证未通过的界面
     */
    public void nApplication(){
        // Rejected form of the same panel: rl_one and the failure icon are shown. The reason text
        // comes from reasons, which Loginstonk sets before calling this.
        rlbj_one.setVisibility(View.VISIBLE);
        scbj.setVisibility(View.GONE);
        rl_one.setVisibility(View.VISIBLE);
        rl_two.setVisibility(View.GONE);
        iv_fail.setVisibility(View.VISIBLE);
        name.setText(MyPreference.getInstance(context).getDrivername());
        phone.setText(MyPreference.getInstance(context).getPhone());
        tvtg.setText("审核未通过");
        refresh.setText("修改资料,再次申请");
        reason.setText(reasons);
    }

}
