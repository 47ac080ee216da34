/*
 * Stores driver, login, vehicle, bank and location values as strings in one private
 * SharedPreferences file and reads them back. The file name is the package name plus a fixed
 * suffix. Each getter returns an empty string when its key was never written. Each setter opens an
 * editor, puts one key and commits, so the value is written before the call returns. getInstance
 * hands out one lazily created shared object, while the public constructor still lets callers make
 * more objects over the same file.
 */
package com.example.jgs.driverlogistics.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreference 管理类
 */
public class MyPreference {
    /**
     * These constants are the stored key names. Changing one value makes data already saved under
     * the old key unreachable.
     */
    private static final String LATITUDE = "latitude";//纬度
    private static final String LONGITUDE = "longitude";//经度

    private static final String AREA = "area";

    private static final String COMMONPOSITION = "commonposition";//返回5条经纬度

    /*车信息*/
    private static final String CARTYPE = "cartype";//车辆信息

    //银行卡
    private static final String BINDBANKNO = "bindbankno";//银行卡卡号
    private static final String BINDTOKEN = "bindtoken";//绑卡类型 1有绑卡 无绑卡


    /*个人信息*/
    private static final String DRIVERTONK = "drivertonk";//司机登陆的token
    private static final String ISVOICE = "isvoice";//是否开启语音

    private static final String HEADERURL = "headerurl";//个人头像
    private static final String TOKEN = "token";
    private static final String DRIVERID = "driverid";//司机ID；
    private static final String DRIVERNAME = "drivername";//司机姓名；
    private static final String PHONE = "phone";//司机电话；
    private static final String ISCERTIFICATION = "iscertification";//是否实名认证；


    private static final String STATUS = "status";//状态

    /**
     * Despite its name, this holds the preferences file name, which is the package name with a
     * suffix appended.
     */
    private String packageName = "";
    private SharedPreferences sharedPreference;
    private static MyPreference preference = null;

    /**
     * Every instance opens the same file name. Within one process, the platform returns the same
     * SharedPreferences object for that name.
     */
    public MyPreference(Context context) {
        this.packageName = context.getPackageName() + "zhangsan";

        // MODE_PRIVATE limits the file to this app.
        this.sharedPreference = context.getSharedPreferences(packageName, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two threads cannot each create an instance. Only the first call's context is
     * used, and later calls get the same object whatever context they pass. The context is not
     * stored.
     */
    public static synchronized MyPreference getInstance(Context context) {
        if (preference == null)
            preference = new MyPreference(context);
        return preference;
    }

    /*车型*/
    public String getCartype() {
        return sharedPreference.getString(CARTYPE, "");
    }

    public void SetCartype(String cartype) {
        // commit blocks the calling thread until the write finishes. It returns a success flag,
        // which all of these setters ignore.
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(CARTYPE, cartype);
        editor.commit();
    }

    //司机登陆后的token
    public String getDrivertonk() {
        return sharedPreference.getString(DRIVERTONK, "");
    }

    public void SetDrivertonk(String drivertonk) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(DRIVERTONK, drivertonk);
        editor.commit();
    }

    //纬度
    public String getLatitude() {
        return sharedPreference.getString(LATITUDE, "");
    }

    /**
     * Coordinates are saved as text, so callers must convert them to and from numbers themselves.
     */
    public void SetLatitude(String latitude) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(LATITUDE, latitude);
        editor.commit();
    }

    //经度
    public String getLongitude() {
        return sharedPreference.getString(LONGITUDE, "");
    }

    public void SetLongitude(String longitude) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(LONGITUDE, longitude);
        editor.commit();
    }


    public String getCommonposition() {
        return sharedPreference.getString(COMMONPOSITION, "");
    }

    /**
     * Saves the given string as one value under a single key, with no parsing or splitting.
     */
    public void SetCommonposition(String commonposition) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(COMMONPOSITION, commonposition);
        editor.commit();
    }


    public String getBindbankno() {
        return sharedPreference.getString(BINDBANKNO, "");
    }

    public void SetBindbankno(String bindbankno) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(BINDBANKNO, bindbankno);
        editor.commit();
    }

    public String getIsvoice() {
        return sharedPreference.getString(ISVOICE, "");
    }

    public void SetIsvoice(String isvoice) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(ISVOICE, isvoice);
        editor.commit();
    }



    public String getBindtoken() {
        return sharedPreference.getString(BINDTOKEN, "");
    }

    public void SetBindtoken(String bindtoken) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(BINDTOKEN, bindtoken);
        editor.commit();
    }


    //个人头像
    public String getHeaderurl() {
        return sharedPreference.getString(HEADERURL, "");
    }

    public void SetHeaderurl(String headerurl) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(HEADERURL, headerurl);
        editor.commit();
    }

    //登陆成功后接口返回的token
    public String getToken() {
        return sharedPreference.getString(TOKEN, "");
    }

    public void SetToken(String token) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(TOKEN, token);
        editor.commit();
    }

    //司机ID
    public String getDriverid() {
        return sharedPreference.getString(DRIVERID, "");
    }

    public void SetDriverid(String driverid) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(DRIVERID, driverid);
        editor.commit();
    }

    //司机姓名
    public String getDrivername() {
        return sharedPreference.getString(DRIVERNAME, "");
    }

    public void SetDrivername(String drivername) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(DRIVERNAME, drivername);
        editor.commit();
    }

    //司机电话
    public String getPhone() {
        return sharedPreference.getString(PHONE, "");
    }

    public void SetPhone(String phone) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(PHONE, phone);
        editor.commit();
    }

    //司机所在的区域/
    public String getArea() {
        return sharedPreference.getString(AREA, "");
    }

    public void SetArea(String area) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(AREA, area);
        editor.commit();
    }


    //是否实名认证；
    public String getIscertification() {
        return sharedPreference.getString(ISCERTIFICATION, "");
    }

    public void SetIscertification(String iscertification) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(ISCERTIFICATION, iscertification);
        editor.commit();
    }


    /**
     * Works like the Set* methods, with one put and a synchronous commit, but its name starts with
     * lowercase set.
     */
    public void setStatus(String status) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(STATUS, status);
        editor.commit();

    }

    public String getStatus() {
        return sharedPreference.getString(STATUS, "");
    }


}
