/*
 * Shows a three-second fade-in splash, starts the location service, then sends the user on
 * according to the saved login token. When the animation ends, an empty stored token opens
 * LoginActivity; otherwise Loginstonk logs in again with that token. It copies the returned user
 * into MyPreference and the static AppConstant.currAppAccount, then picks the next screen from the
 * certification value. Before opening WrzActivity it writes LoginActivity.type, which WrzActivity
 * reads in onCreate to choose its view. Every path ends with finish(), so the splash does not stay
 * on the back stack.
 */
package com.example.jgs.driverlogistics;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.example.jgs.driverlogistics.core.ActionCallbackListener;
import com.example.jgs.driverlogistics.model.AppAccount;
import com.example.jgs.driverlogistics.model.AppConstant;
import com.example.jgs.driverlogistics.model.AppUser;
import com.example.jgs.driverlogistics.receiver.LocationService;
import com.example.jgs.driverlogistics.util.ActivityUtils;
import com.example.jgs.driverlogistics.util.MyPreference;
import com.example.jgs.driverlogistics.widget.BaseActivity1;
import com.umeng.message.PushAgent;

public class SplashActivity extends BaseActivity1 {

    String SX;
    String SY;

    private RelativeLayout rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash);
        super.onCreate(savedInstanceState);
        initView();
        goEffect();
        // 启动定位Service
        Intent intent = new Intent(SplashActivity.this, LocationService.class);
        // The service is started on every launch, before and apart from the login check.
        startService(intent);
    }

    private void initView() {
        rootLayout = (RelativeLayout) findViewById(R.id.splash_root);
    }

    private void goEffect() {
        // Opacity goes from 0.3 to 1.0 over 3000 ms; the routing waits for onAnimationEnd, so
        // navigation happens about three seconds after launch.
        final AlphaAnimation anim = new AlphaAnimation(0.3f, 1.0f);
        anim.setDuration(3000);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //如果之前有登陆当前进入首页否则当前跳转到登陆界面
                if (!(MyPreference.getInstance(context).getToken().isEmpty())) {
                    Loginstonk();
                } else {
                    Intent intnet = new Intent(context, LoginActivity.class);
                    startActivity(intnet);
                    finish();
                }
            }
        });
        // The listener's onAnimationEnd is the only place that navigates, so dropping either the
        // attach or the start call leaves the user on the splash.
        rootLayout.setAnimation(anim);
        anim.start();
    }

    /**
     * Logs in again with the stored token. On success the PushAgent registration id replaces the
     * user's drivertonk before it is saved, so the stored value is this device's id rather than
     * the server's.
     */
    public void Loginstonk() {
        final PushAgent mPushAgent = PushAgent.getInstance(this);
        startAction.LoginByAppTonk_Action(MyPreference.getInstance(context).getToken(), new ActionCallbackListener<AppUser>() {
            @Override
            public void onSuccess(AppUser data) {
                ActivityUtils.toast(context,"登录成功");
                data.setDrivertonk(mPushAgent.getRegistrationId());
                // A new AppAccount replaces any earlier static account, so other screens reading
                // AppConstant.currAppAccount see only this login's user.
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
                // "1", "3" and "4" all open WrzActivity and differ only in the LoginActivity.type
                // they set, which decides WrzActivity's first view. "2" opens MainActivity and
                // leaves type as it was. Any other value starts no screen, yet finish() still
                // runs.
                if (data.getIscertification().equals("1")) {
                    LoginActivity.type=1;
                    Intent intnet = new Intent(context, WrzActivity.class);
                    startActivity(intnet);
                } else if (data.getIscertification().equals("2")) {
                    Intent intnet = new Intent(context, MainActivity.class);
                    startActivity(intnet);
                }else if (data.getIscertification().equals("4")) {
                    LoginActivity.type=4;
                    Intent intnet = new Intent(context, WrzActivity.class);
                    startActivity(intnet);
                }else if (data.getIscertification().equals("3")) {
                    LoginActivity.type=3;
                    Intent intnet = new Intent(context, WrzActivity.class);
                    startActivity(intnet);
                }
                finish();
            }

            @Override
            public void onFailure(String errorEvent, String message) {
                // Any failure, whatever the error code, falls back to the login screen.
                Intent intnet = new Intent(context, LoginActivity.class);
                startActivity(intnet);
                finish();
            }
        });
    }
}
