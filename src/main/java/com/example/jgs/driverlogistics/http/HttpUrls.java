package com.example.jgs.driverlogistics.http;

/**
 * Every endpoint is an absolute URL built on HOST, so changing HOST moves every request at once.
 * The system property driverlogistics.host sets HOST (runs and tests point it at this machine).
 */
public class HttpUrls {
    public static final String HOST = System.getProperty("driverlogistics.host", "https://logistics.example");
    public static final String H5 = HOST+"/appweb";
    /**
     * Ends with a slash, so callers append a bare file path.
     */
    public static final String PIC_URL=HOST+"/files/";
    public final static String Code_URL=HOST+"/user/sendsms";//验证手机

    public final static String LOGIN_URL=HOST+"/driver/login";//登录
    public final static String LOGINTONK_URL=HOST+"/driver/getdriverbytoken";//登录

    public final static String UPDATEVOICE_URL=HOST+"/driver/updatevoice";//是否打开听单
    public final static String UPDATEDRIVERSTATUS_URL=HOST+"/driver/updatedriverstatus";//更新司机状态
    public final static String DRIVER_LOCATION_URL=HOST+"/realtimeaddress/saveUploadAddress";//司机上传经纬度
    public static final String DRIVERCERTIFICATION_URL=HOST+"/driver/drivercertification";//司机认证
    public final static String DRIVERINFO_URL=HOST+"/driver/getdriverbyid";//获取用户详细信息
    public final static String UPDATEDRIVERINFO_URL=HOST+"/driver/updatedriverinfo";//更新用户详细信息

    public final static String GETORDERRECORD_URL=HOST+"/driver/getorderrecord";//获取接单记录
    public final static String GETBILL_URL=HOST+"/driver/getbill";//获取账单

    public final static String  ORDERDETAILS_URL=HOST+"/driver/getorderbyid";//订单详情
    /**
     * Shares the SEARCH_URL prefix but is a separate endpoint from ORDERDETAILS_URL.
     */
    public final static String  ORDERDETAILSBY_URL=HOST+"/driver/search_order/getorderbyid";//抢单订单详情
    public final static String SAVEQUOTE_URL=HOST+"/driver/savequote";//提交报价

    public final static String GETQUOTEBYID_URL=HOST+"/driver/getquotebyid";//获取报价详情
    public final static String ORDER_URL=HOST+"/driver/getorder";//抢单大厅订单接口
    public final static String ORDER_URL1=HOST+"/driver/getorderbynew";//新订单
    public final static String CHECKVERSION_URL=HOST+"/user/checkversion";//版本检测
    public final static String UPDATEDQUOTESTATUS_URL=HOST+"/driver/updatequotestatus";//更新报价状态
    public final static String GETMESSAGENUM_URL=HOST+"/pushmessage/getmessagenum";//推送消息（新订单、派单）条数
    public final static String GETMESSAGE_URL=HOST+"/pushmessage/getmessage";//获取最新推送消息
    public final static String ADDRESS_URL=HOST+"/driver/getaddress";//根据定位获取地址
    public final static String SAVESINGLECODEIMG_URL=HOST+"/driver/savesinglecodeimg";//增加单号识别
                                                   //司机上传单号图片
    public final static String SUGGEST_URL=HOST+"/driver/search_order/suggest_price";//推荐价格

    public final static String SEARCH_URL=HOST+"/driver/search_order";//司机主动抢单列表

    /**
     * Ends with an open query parameter. The caller appends the check id, which goes straight into
     * the query string.
     */
    public final static String GETVCODEIMG_URL=HOST+"/user/getvcodeimg?checkid=";//生成验证码
}
