/*
 * Runs as a started, unbound service that gathers location fixes from the AMap client and posts
 * them in batches through StartAction. onCreate builds the action object, the batch list and the
 * client, then starts locating. The listener turns each fix with error code 0 into a RealAddres
 * and appends it to the batch. onStartCommand starts a timer whose task sends the batch. onDestroy
 * stops the client and the timer.
 */
package com.example.jgs.driverlogistics.receiver;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.jgs.driverlogistics.core.ActionCallbackListener;
import com.example.jgs.driverlogistics.core.dao.StartAction;
import com.example.jgs.driverlogistics.core.impl.StartActionImpl;
import com.example.jgs.driverlogistics.model.RealAddres;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Collects location fixes in mArrays and uploads them as one JSON string every 30 s. The points
 * sent leave the list only after a successful upload, so after a failure they stay for the next
 * run, and points that arrive during an upload stay too. mArrays is shared with the timer's
 * thread, so it is used under its own lock.
 */
public class LocationService extends Service {
    // 声明AMapLocationClient类对象，定位发起端
    private AMapLocationClient locationClient = null;
    // 声明AMapLocationClientOption对象，定位参数
    private AMapLocationClientOption locationOption = null;
    private StartAction startAction;
    private Timer timer;
    private TimerTask task;
    /**
     * Holds the values of the latest successful fix. The listener overwrites these on every fix
     * and copies them into a new RealAddres, so each queued point keeps its own values.
     */
    private float speed;
    private float angle;
    private long time;
    private double latitude ;
    private double longitude ;
    /**
     * Holds the pending points. It is created in initLocation, which runs in onCreate, so it
     * exists before the first listener callback or timer run. Copies, appends and removals happen
     * under synchronized(mArrays).
     */
    private JSONArray mArrays;
    @Override
    public void onCreate() {
        super.onCreate();
        initLocation();
    }
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command replaces the timer, so repeated startService calls keep a single
        // upload loop. cancel stops the old timer's future runs.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                Log.e("fdsfasf","上传成功===111111");
                // Skips the network call entirely when no point is pending.
                if(mArrays.size()>0){
                    final int sent;
                    final String points;
                    synchronized (mArrays) {
                        // The count and the JSON are taken under the same lock, so they describe
                        // exactly the same points, and the later removal matches what was sent.
                        sent = mArrays.size();
                        points = mArrays.toJSONString();
                    }
                    startAction.DriverLocation_Action(points, new ActionCallbackListener<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            Log.e("fdsfasf","上传成功==="+points);
                            synchronized (mArrays) {
                                // Removes only the first sent entries. For example, if 5 points
                                // were sent and 2 arrived during the call, subList(0, 5).clear()
                                // leaves just the 2 new ones.
                                mArrays.subList(0, sent).clear();
                            }
                        }

                        @Override
                        public void onFailure(String errorCode, String errorMessage) {
                            Log.e("fdsfasf","上传失败");
                        }

                    });
                }
            }
        };
         // Delay 0 makes the first upload attempt run at once. After that it repeats every 30000
         // ms.
         timer.schedule(task, 0,   30000);
        return super.onStartCommand(intent, flags, startId);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location updates before cancelling the timer, so no new points are queued and no
        // new uploads are scheduled.
        destroyLocation();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }
    /**
     * 定位监听
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
                if (location.getErrorCode() == 0) {
                    speed =location.getSpeed();
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    // Takes the device clock when the callback runs, not a timestamp read from the
                    // fix.
                    time =System.currentTimeMillis();
                    angle =location.getBearing();
                    // The text is only built for logging. The same values go into the RealAddres
                    // below.
                    sb.append(speed+ "===" +latitude + "===" + longitude + "===" + time + "===" + angle);
                    RealAddres real =new RealAddres();
                    real.setSpeed(speed);
                    real.setLatitude(latitude);
                    real.setLongitude(longitude);
                    real.setTime(time);
                    real.setAngle(angle);
                    // Locks because the timer thread may be copying or clearing the list at the
                    // same moment.
                    synchronized (mArrays) {
                        mArrays.add(real);
                    }
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                }
                String result = sb.toString();
                Log.e("sdfs", "run: ==="+result );
            }
        }
    };

    /**
     * 初始化定位
     */
    private void initLocation() {
        // Creates startAction and mArrays before startLocation, so neither the listener nor the
        // later timer task finds them null.
        startAction = new StartActionImpl(getApplicationContext());
        mArrays = new JSONArray();
        //初始化client
        locationClient = new AMapLocationClient(this.getApplicationContext());
        // 获取默认定位参数
        locationOption = getDefaultOption();
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        // 开始定位
        locationClient.startLocation();
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setGpsFirst(false);// 可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setHttpTimeOut(30000);// 可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        // With a fix every 3000 ms and an upload every 30000 ms, a batch holds about 10 points
        // when uploads keep succeeding.
        mOption.setInterval(3000);// 可选，设置定位间隔。默认为2秒
        mOption.setNeedAddress(true);// 可选，设置是否返回逆地理地址信息。默认是true
        mOption.setOnceLocation(false);// 可选，设置是否单次定位。默认是false
        mOption.setOnceLocationLatest(false);// 可选，設置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        mOption.setSensorEnable(false);// 可选，设置是否使用传感器。默认是false
        mOption.setWifiScan(true); // 可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.setLocationCacheEnable(true); // 可选，设置是否使用缓存定位，默认为true
        return mOption;
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // The null check and the reset to null make a second call do nothing.
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Service实例化的，
             * 在Service的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }
}
