/*
 * Runs the driver sign-up screen. The user enters an 11-character phone number, requests a
 * verification code, types it in, optionally adds a referrer phone, and submits. A code request
 * sends a ToolDES-encrypted, timestamped token; if the server answers with result code "2", a
 * dialog shows a picture code, and the typed answer goes out with a new request that carries the
 * same imagetime stamp as the image URL. An accepted request starts a 60-second countdown, which
 * runnable drives through handler. On registration success the returned user is stored globally
 * and in preferences, and its certification status picks the next screen.
 */
package com.example.jgs.driverlogistics;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.example.jgs.driverlogistics.core.ActionCallbackListener;
import com.example.jgs.driverlogistics.http.HttpUrls;
import com.example.jgs.driverlogistics.model.AppAccount;
import com.example.jgs.driverlogistics.model.AppConstant;
import com.example.jgs.driverlogistics.model.AppUser;
import com.example.jgs.driverlogistics.util.ActivityUtils;
import com.example.jgs.driverlogistics.util.ContainsEmojiEditText;
import com.example.jgs.driverlogistics.util.MyPreference;
import com.example.jgs.driverlogistics.util.TitleBarView;
import com.example.jgs.driverlogistics.util.ToolDES;
import com.example.jgs.driverlogistics.widget.BaseActivity1;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.message.PushAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RegisterActivity extends BaseActivity1 {

    private TitleBarView mTitleBarView;
    /**
     * Timestamp in getTime type 1 form; it is appended to the picture-code image URL and also sent
     * by getCode, so both refer to the same image.
     */
    private String imagetime;
    private AlertDialog dialog;
    @Bind(R.id.login)
    TextView login;
    @Bind(R.id.phone)
    ContainsEmojiEditText phone;
    @Bind(R.id.edcode)
    ContainsEmojiEditText edcode;
    @Bind(R.id.tjphone)
    ContainsEmojiEditText tjphone;

    /**
     * Hex text of the encrypted "time,phone" string built in getCode; if encryption throws, the
     * previous value stays in place.
     */
    private String signkey;
    private Handler handler;
    /**
     * Seconds left in the resend countdown; runnable counts it down, and every reset path puts it
     * back to 60.
     */
    private int count = 60;
    @Bind(R.id.tvcode)
    TextView tvcode;
    @Bind(R.id.tvcode1)
    TextView tvcode1;

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    private LocationSource.OnLocationChangedListener mListener = null;
    /**
     * SX holds latitude and SY longitude, as decimal text from the last fix that reported error
     * code 0.
     */
    String SX;
    String SY;
    @Bind(R.id.txlxr)
    ImageView txlxr;
    @Bind(R.id.tjr)
    RelativeLayout tjr;
    @Bind(R.id.hqcode)
    RelativeLayout hqcode;
    TextView loginzc;
    ImageView ivback;
    int its = 0;
    /**
     * Picture code typed in the dialog; empty until the dialog's confirm button reads it, then
     * sent with every later code request.
     */
    String piccode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_login);
        ButterKnife.bind(this);
        initTitleView();
        // Stamped here so that even the first getCode call has an imagetime, whether or not the
        // picture dialog ever opens.
        imagetime = getTime(1, new Date());
        locationClient = new AMapLocationClient(context);
        locationClient.setLocationOption(getDefaultOption());
        //设置定位监听
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation loc) {
                if (null != loc) {
                    //解析定位结果
                    if (loc.getErrorCode() == 0) {
                        SX = loc.getLatitude() + "";
                        SY = loc.getLongitude() + "";
                    } else {
                        Log.e("errorInfo", loc.getErrorInfo());
                    }
                }
            }
        });
        // With getDefaultOption's settings, fixes keep arriving every 2000 ms until onDestroy
        // calls locationClient.onDestroy.
        locationClient.startLocation();

    }

    private void initTitleView() {
        mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
        mTitleBarView.setCommonTitle(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        mTitleBarView.setTitleText(R.string.register);
        mTitleBarView.setTitleSize(18);
        mTitleBarView.setTitleColoer();
        ivback = (ImageView) mTitleBarView.findViewById(R.id.iv_back);
        ivback.setBackgroundResource(R.drawable.left);
        // The back arrow only finishes this screen; nothing entered here is kept.
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Sends the phone, the entered code and the referrer phone (empty unless the referrer row was
     * opened and filled) to LoginByApp_Action.
     */
    public void Logins() {
        // Fetched before the request so the success callback can read this device's push
        // registration id.
        final PushAgent mPushAgent = PushAgent.getInstance(this);
        startAction.LoginByApp_Action(phone.getText().toString(), edcode.getText().toString(), tjphone.getText().toString(), new ActionCallbackListener<AppUser>() {
            @Override
            public void onSuccess(AppUser result) {
                // TApplication.finishActivity() runs first; this screen itself finishes at the end
                // of the callback, after the next screen is started.
                TApplication.finishActivity();
                ActivityUtils.toast(RegisterActivity.this.context, "注册成功");
                // The server's driver token is replaced by the push registration id before being
                // stored in preferences below.
                result.setDrivertonk(mPushAgent.getRegistrationId());
                // A new AppAccount replaces any previous global account, so the current user
                // becomes the one just registered.
                AppConstant.currAppAccount = new AppAccount();
                AppConstant.currAppAccount.setCurrAppUser(result);
                MyPreference.getInstance(RegisterActivity.this.context).SetDrivertonk(result.getDrivertonk());
                MyPreference.getInstance(RegisterActivity.this.context).SetArea(result.getArea());
                MyPreference.getInstance(RegisterActivity.this.context).SetBindbankno(result.getBindbankno());
                MyPreference.getInstance(RegisterActivity.this.context).SetBindtoken(result.getBindtoken());
                MyPreference.getInstance(RegisterActivity.this.context).SetCommonposition(result.getCommonposition());
                MyPreference.getInstance(RegisterActivity.this.context).SetDriverid(result.getDriverid());
                MyPreference.getInstance(RegisterActivity.this.context).SetDrivername(result.getDrivername());
                MyPreference.getInstance(RegisterActivity.this.context).SetHeaderurl(result.getHeaderurl());
                MyPreference.getInstance(RegisterActivity.this.context).SetIsvoice(result.getIsvoice());
                MyPreference.getInstance(RegisterActivity.this.context).SetLatitude(result.getLatitude());
                MyPreference.getInstance(RegisterActivity.this.context).SetLongitude(result.getLongitude());
                MyPreference.getInstance(RegisterActivity.this.context).SetPhone(result.getPhone());
                MyPreference.getInstance(RegisterActivity.this.context).SetIscertification(result.getIscertification());
                MyPreference.getInstance(RegisterActivity.this.context).SetToken(result.getToken());
                MyPreference.getInstance(RegisterActivity.this.context).setStatus(result.getStatus());
                login.setBackgroundResource(R.drawable.login_logv);
                // Routing by certification status: "1", "3" and "4" open WrzActivity with
                // LoginActivity.type set to that number ("4" also sets login_p), and "2" opens
                // MainActivity. Any other value starts nothing, but the screen still finishes.
                if (result.getIscertification().equals("1")) {
                    Intent intnet = new Intent(context, WrzActivity.class);
                    startActivity(intnet);
                    LoginActivity.type = 1;
                } else if (result.getIscertification().equals("2")) {
                    Intent intnet = new Intent(context, MainActivity.class);
                    startActivity(intnet);
                } else if (result.getIscertification().equals("4")) {
                    Intent intnet = new Intent(context, WrzActivity.class);
                    LoginActivity.login_p = true;
                    startActivity(intnet);
                    LoginActivity.type = 4;
                } else if (result.getIscertification().equals("3")) {
                    Intent intnet = new Intent(context, WrzActivity.class);
                    startActivity(intnet);
                    LoginActivity.type = 3;
                }
                finish();
            }

            @Override
            public void onFailure(String resultCode, String errorMessage) {
                // On failure only a toast is shown; the typed fields stay in place for a retry.
                ActivityUtils.toast(context, errorMessage);
            }
        });
    }
    //获取验证码

    public void getCode() {
        // Gives the same 14-digit yyyyMMddHHmmss form as getTime type 1.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        String key = "YOUR_DES_KEY";
        try {
            ToolDES.encrypt(("20180412163816" + "," + phone.getText().toString()).getBytes(), key.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The token is the hex form of the encrypted text "<now>,<phone>"; for example, at
            // 2020-01-02 03:04:05 with phone 12345678901, the plaintext is
            // "20200102030405,12345678901".
            signkey = ToolDES.byteToHexString(ToolDES.encrypt((df.format(new Date()) + "," + phone.getText().toString()).getBytes(), key.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // piccode stays empty until the picture dialog is confirmed, and imagetime is the stamp of
        // the last image loaded, so the request carries the stamp of the image the code was read
        // from.
        startAction.getCode_Action(phone.getText().toString(), piccode, imagetime, signkey, new ActionCallbackListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                // The countdown starts only once the server accepts the request; tvcode1 is
                // already showing because sayHi switched it in.
                setSeconds();
                ActivityUtils.toast(RegisterActivity.this.context, "获取验证码成功");
            }

            @Override
            public void onFailure(String resultCode, String errorMessage) {
                // Any result code other than "2" brings back the get-code button with resend text.
                // Code "2" asks for a picture code instead, and confirming that dialog calls
                // getCode again.
                if (!resultCode.equals("2")) {
                    tvcode1.setVisibility(View.GONE);
                    tvcode.setVisibility(View.VISIBLE);
                    count = 60;
                    tvcode.setText("重新获取");
                    ActivityUtils.toast(context, errorMessage);
                } else {
                    count = 60;
                    showAlertDialog();
                }
            }
        });
    }

    private void setSeconds() {
        // The pending callback is removed from the old handler first, so only one countdown runs;
        // two chains would each decrement count, making it fall two per second.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        handler = new Handler();
        handler.postDelayed(runnable, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown and the location updates end with the screen.
        if (handler != null) {
            // Without this removal, a queued run could post again and update views of a destroyed
            // screen.
            handler.removeCallbacks(runnable);
        }
        locationClient.onDestroy();
    }

    @OnClick({R.id.hqcode, R.id.txlxr, R.id.login})
    public void sayHi(View view) {
        // A fast repeat click is dropped entirely; otherwise the clicked view's id picks the
        // action.
        if (ActivityUtils.isFastClick()) {
        } else {
            switch (view.getId()) {
                // Only the length of 11 is checked. tvcode1 replaces tvcode at once, before the
                // server answers, and the failure branch of getCode swaps them back.
                case R.id.hqcode:
                    //倒计时
                    if (phone.getText().toString().length() == 11) {
                        tvcode1.setVisibility(View.VISIBLE);
                        tvcode.setVisibility(View.GONE);
                        getCode();
                    } else {
                        ActivityUtils.toast(this.context, "请输入正确的手机号");
                    }
                    break;
                case R.id.txlxr:
                    // Tapping the referrer icon reveals the referrer row; nothing in this class
                    // hides it again.
                    txlxr.setVisibility(View.GONE);
                    tjr.setVisibility(View.VISIBLE);
                    break;
                case R.id.login:
                    // Registration needs an 11-character phone and a non-empty code; the referrer
                    // phone may be empty.
                    if (phone.getText().toString().length() == 11) {
                        if (edcode.getText().toString().length() > 0) {
                            Logins();
                        } else {
                            ActivityUtils.toast(this.context, "验证码不能空");
                        }
                    } else {
                        ActivityUtils.toast(this.context, "请输入正确的手机号");
                    }
                    break;
            }
        }
    }

        /**
         * Each run comes one second after the last. From 60 it shows 59秒, 58秒 … 0秒, and the run
         * after 0 restores the resend button and resets count to 60, so a full cycle takes 61
         * seconds.
         */
        Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Same test as count == 0, done on the decimal text of the int.
            if (String.valueOf(count).equals("0")) {
                tvcode.setText("重新获取");
                tvcode1.setVisibility(View.GONE);
                tvcode.setVisibility(View.VISIBLE);
                count = 60;
                // This branch posts nothing new, so the chain ends here; the removal only clears
                // anything still queued.
                handler.removeCallbacks(runnable);
            } else {
                count--;
                tvcode1.setText(count + "秒");
                handler.postDelayed(this, 1000);
            }

        }
    };
    /**
     * Builds the location settings: high-accuracy mode without GPS priority, a fix every 2000 ms
     * rather than a single one, a 30-second network timeout, and address lookup, sensors, Wi-Fi
     * scanning and cached results enabled.
     */
    private AMapLocationClientOption getDefaultOption()
    {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式为高精度模式
        mOption.setGpsFirst(false);//可选，设置是否gps优先
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间
        mOption.setInterval(2000);//可选，设置定位间隔
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//可选，设置是否单次定位
        mOption.setOnceLocationLatest(true);
        // This is a static call, so the protocol is set on the option class as a whole rather than
        // stored in mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议
        mOption.setSensorEnable(true);//可选，设置是否使用传感器
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位
        return mOption;
    }
    private void showAlertDialog() {
        // Each dialog gets a fresh stamp, so the image loaded below is tied to this new imagetime.
        imagetime = getTime(1, new Date());
        dialog = new AlertDialog.Builder(RegisterActivity.this).create();
        dialog.setView(LayoutInflater.from(this).inflate(R.layout.lon_cxdialog, null));
        dialog.show();
        // The layout is set again as the window content after show(), and the findViewById calls
        // below look up their views in that window content.
        dialog.getWindow().setContentView(R.layout.lon_cxdialog);
        dialog.setCanceledOnTouchOutside(false);
        final ImageView codepic = (ImageView) dialog.findViewById(R.id.codepic);
        final ContainsEmojiEditText piccode1 = (ContainsEmojiEditText) dialog.findViewById(R.id.piccode);
        // Read right after the dialog is built, this resets piccode to the new field's text before
        // anything is typed.
        piccode = piccode1.getText().toString();
        TextView edit_query = (TextView) dialog.findViewById(R.id.edit_query);

        its = its + 1;
        ImageLoader.getInstance().displayImage(HttpUrls.GETVCODEIMG_URL + imagetime, codepic, ActivityUtils.getImageOptionsgy());
        // Tapping the image clears ImageLoader's disk and memory caches and reloads it with a new
        // stamp, so a new image is fetched and imagetime follows it.
        codepic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageLoader.getInstance().clearDiscCache();
                ImageLoader.getInstance().clearMemoryCache();
                its = its + 1;
                imagetime = getTime(1, new Date());
                ImageLoader.getInstance().displayImage(HttpUrls.GETVCODEIMG_URL + imagetime, codepic, ActivityUtils.getImageOptionsgy());
            }
        });
        edit_query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                piccode = piccode1.getText().toString();
                // An empty entry keeps the dialog open with a toast. A filled one is sent through
                // getCode with the current imagetime, and then the dialog closes.
                if (piccode == null || piccode.isEmpty()) {
                    ActivityUtils.toast(RegisterActivity.this.context, "图形验证码不可为空");
                } else {
                    piccode = piccode1.getText().toString();
                    getCode();
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Formats date by type, using the default locale and time zone. Type 3 drops the seconds and
     * appends a fixed ":00", type 4 keeps only the minutes (16:07:45 gives "07"), and any type
     * other than 1 to 4 returns null.
     */
    public static String getTime(int type, Date date) {
        /***
         * 1 返回时间格式20170219163317
         * 2 返回时间格式2017-02-19 16:34:38
         * 3 返回时间格式 2017-02-21 17:18:00
         * 4 mm
         */
        String times = null;
        if (type == 1) {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            times = format.format(date);
        } else if (type == 2) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            times = format.format(date);
        } else if (type == 3) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            times = format.format(date) + ":00";
        } else if (type == 4) {
            SimpleDateFormat format = new SimpleDateFormat("mm");
            times = format.format(date);
        }

        return times;
    }

}
