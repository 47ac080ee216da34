/*
 * Wraps each driver-side server call in one method that packs its arguments into a JSON body,
 * posts it to a fixed endpoint from HttpUrls through the shared HttpClientManager instance, and
 * returns the reply typed as an ApiResponse of the expected payload. Every method repeats the same
 * steps: fill a JSONObject or send an empty body, capture the generic result type with a Gson
 * TypeToken, and return what doPost gives. Methods keep no state of their own between calls; the
 * search call also reads the logged-in user from AppConstant, so it needs a current user first. A
 * few values are fixed here rather than passed in: os, usertype and a message page size.
 */
package com.example.jgs.driverlogistics.api.impl;

import android.content.Context;

import com.example.jgs.driverlogistics.api.dao.StartApi;
import com.example.jgs.driverlogistics.http.HttpClientManager;
import com.example.jgs.driverlogistics.http.HttpUrls;
import com.example.jgs.driverlogistics.model.ApiResponse;
import com.example.jgs.driverlogistics.model.AppConstant;
import com.example.jgs.driverlogistics.model.AppUser;
import com.example.jgs.driverlogistics.model.ISOrder;
import com.example.jgs.driverlogistics.model.Order;
import com.example.jgs.driverlogistics.model.OrderDetails;
import com.example.jgs.driverlogistics.model.address;
import com.example.jgs.driverlogistics.model.bill;
import com.example.jgs.driverlogistics.model.checkversion;
import com.example.jgs.driverlogistics.model.driver;
import com.example.jgs.driverlogistics.model.message;
import com.example.jgs.driverlogistics.model.orderrecord;
import com.example.jgs.driverlogistics.model.quote;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StartApiImpl implements StartApi {
    private Context context;
    private StartApi api;

    /**
     * Only stores the context; no request is made until one of the API methods is called, and each
     * of those builds its own body from scratch, so one instance can serve any number of calls in
     * any order.
     */
    public StartApiImpl(Context context) {
        this.context = context;
    }

    /**
     * 获取验证码 接口
     * @param
     * @return
     * @Code    验证码
     * @CheckId    验证Id
     * @SignKey    短信签名 可为空
     */
    @Override
    public ApiResponse<Object> getCode_API(String telephone, String imgcode, String checkid, String signkey) {
        // Keys are sent exactly as put here and every value stays a string, so a code like 1234
        // travels as "1234"; if an argument is null, JSONObject.put removes that key, so the
        // server sees the field missing rather than null.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("telephone", telephone);
            jsonObject.put("imgcode", imgcode);
            jsonObject.put("checkid", checkid);
            jsonObject.put("signkey", signkey);

        } catch (JSONException e) {
            // The catch only prints the trace and the method carries on, so the body is posted
            // with whatever keys were added before the failure; with string keys and string values
            // put does not normally throw.
            e.printStackTrace();
        }
        // The empty anonymous subclass is what keeps the full generic type ApiResponse<Object> at
        // runtime; a plain class literal would lose the type argument to erasure. The same pattern
        // in every method makes the type handed to doPost name the exact payload, such as a
        // List<Order> in the search call.
        Type returnType = new TypeToken<ApiResponse<Object>>() {
        }.getType();

        // The URL constant chooses the endpoint and the body is the JSON text of the object built
        // above; the doPost result is returned unchanged, with no check of its status here, so
        // callers inspect the ApiResponse themselves.
        return HttpClientManager.getInstance().doPost(HttpUrls.Code_URL, jsonObject.toString(), returnType);
    }

    /**
     *
     * 登录
     * 驾驶员登录
     * @return
     * @Mobile    手机号
     * @Code    验证码
     */
    @Override
    public ApiResponse<AppUser> loginByApp_API(String dianhua, String code, String tuijianphone) {
        // The arguments are mapped onto server keys that differ from the parameter names: the
        // first goes under phone and the third under refereephone, and os is added as a fixed
        // value on every call.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("phone", dianhua);
            jsonObject.put("code", code);
            jsonObject.put("refereephone", tuijianphone);
            jsonObject.put("os", "0");//android 0  ios1
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type returnType = new TypeToken<ApiResponse<AppUser>>() {
        }.getType();

        return HttpClientManager.getInstance().doPost(HttpUrls.LOGIN_URL, jsonObject.toString(), returnType);
    }

    /**
     *快速 登录接口
     *
     * @return
     * @token    登录令牌
     *
     *
     */
    @Override
    public ApiResponse<AppUser> loginByAppTonk_API(String token ) {
        // Quick login sends only the token, under the key tokenid, and parses the reply as the
        // same AppUser payload as the code-based login above, so callers receive the same user
        // type from either path.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("tokenid", token);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type returnType = new TypeToken<ApiResponse<AppUser>>() {
        }.getType();

        return HttpClientManager.getInstance().doPost(HttpUrls.LOGINTONK_URL, jsonObject.toString(), returnType);
    }

    /**
     *司机认证接口
     *
     * @return
     */
    @Override
    public ApiResponse<Object>drivercertiFication_API( String headerimg,  String drivername, String cardno, String cardimg1,
                                           String cardimg2,  String driverlicencedate, String drivinglicencedate,String licenseplate,
                                           String caruser,  String load,String carlength, String yunyingimg,  String carimg1,
                                            String carimg2) {
        // Fourteen values go out under keys equal to their parameter names; image arguments are
        // posted as plain strings in whatever form the caller prepared them, and any null argument
        // drops its key from the body.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("headerimg", headerimg);
            jsonObject.put("drivername", drivername);
            jsonObject.put("cardno", cardno);
            jsonObject.put("cardimg1", cardimg1);
            jsonObject.put("cardimg2", cardimg2);

            jsonObject.put("driverlicencedate", driverlicencedate);
            jsonObject.put("drivinglicencedate", drivinglicencedate);
            jsonObject.put("licenseplate", licenseplate);
            jsonObject.put("caruser", caruser);
            jsonObject.put("load", load);
            jsonObject.put("carlength", carlength);
            jsonObject.put("yunyingimg", yunyingimg);
            jsonObject.put("carimg1", carimg1);
            jsonObject.put("carimg2", carimg2);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type returnType = new TypeToken<ApiResponse<Object>>() {
        }.getType();

        return HttpClientManager.getInstance().doPost(HttpUrls.DRIVERCERTIFICATION_URL, jsonObject.toString(), returnType);
    }
    /**
     * 货源搜索接口
     * @param
     * @return
     */
    @Override
    public ApiResponse<List<Order>> search_API(String searchdate,String SPX,String SPY,String SPX2,String SPY2) {
        JSONObject jsonObject = new JSONObject();

        try {
            // The vehicle type is not an argument but is read from the current user held in
            // AppConstant, so this call needs a logged-in user; a null account or user here throws
            // a NullPointerException, which the JSONException catch below does not handle.
            // Appending "" turns the value into its text, so 3 becomes "3".
            jsonObject.put("car_type", AppConstant.currAppAccount.getCurrAppUser().getCartype()+"");
            jsonObject.put("searchdate", searchdate);
            jsonObject.put("SPX", SPX);
            jsonObject.put("SPY", SPY);
            jsonObject.put("SPX2", SPX2);

            jsonObject.put("SPY2", SPY2);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type returnType = new TypeToken<ApiResponse<List<Order>>>() {
        }.getType();

        return HttpClientManager.getInstance().doPost(HttpUrls.SEARCH_URL, jsonObject.toString(), returnType);
    }

    /**
     * 最新订单接口
     * @param
     * @return
     */
    @Override
    public ApiResponse<List<Order>> Order1_API() {
        JSONObject jsonObject = new JSONObject();

        Type returnType = new TypeToken<ApiResponse<List<Order>>>() {
        }.getType();

        // Posts an empty string rather than "{}", so this request carries no parameters at all;
        // the reply is parsed as a list of Order items.
        return HttpClientManager.getInstance().doPost(HttpUrls.ORDER_URL1, "", returnType);
    }

    /**
     * 订单接口
     * @param
     * @return
     */
    @Override
    public ApiResponse<ISOrder> Order_API(String pageindex,String pagesize,String orderstatus) {
        // Paging values are strings too, so pageindex 2 with pagesize 20 is sent as
        // "pageindex":"2","pagesize":"20"; whether pages count from zero or one is decided by the
        // server, not here.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("pageindex", pageindex);
            jsonObject.put("pagesize", pagesize);
            jsonObject.put("orderstatus", orderstatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type returnType = new TypeToken<ApiResponse<ISOrder>>() {
        }.getType();

        return HttpClientManager.getInstance().doPost(HttpUrls.ORDER_URL, jsonObject.toString(), returnType);
    }

    /**
     * 订单详情
     * @param id
     * @return
     */
    @Override
    public ApiResponse<OrderDetails> OrderDetails_API(String id,String matchscore) {
        // The id argument is sent under orderid, together with matchscore; this body is identical
        // to the one in OrderDetailsby_API, and the two calls differ only in the endpoint they
        // post to.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("orderid", id);
            jsonObject.put("matchscore", matchscore);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type returnType = new TypeToken<ApiResponse<OrderDetails>>() {
        }.getType();

        return HttpClientManager.getInstance().doPost(HttpUrls.ORDERDETAILS_URL, jsonObject.toString(), returnType);
    }

    /**
     * 订单订单详情 抢单竞价
     * @param id
     * @return
     */
    @Override
    public ApiResponse<OrderDetails> OrderDetailsby_API(String id,String matchscore) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("orderid", id);
            jsonObject.put("matchscore", matchscore);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type returnType = new TypeToken<ApiResponse<OrderDetails>>() {
        }.getType();

        // Same request as OrderDetails_API, routed to ORDERDETAILSBY_URL, with the reply parsed as
        // the same OrderDetails type.
        return HttpClientManager.getInstance().doPost(HttpUrls.ORDERDETAILSBY_URL, jsonObject.toString(), returnType);
    }
    /**
     * 是否接受语音
     * @param isvoice
     * @return
     *
     */
    @Override
    public ApiResponse<Object> UpDatevoice_API(String isvoice) {
        // The flag is passed through as a string, so how yes or no is encoded is left to the
        // caller.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("isvoice", isvoice);//是否接受
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type returnType = new TypeToken<ApiResponse<Object>>() {
        }.getType();

        return HttpClientManager.getInstance().doPost(HttpUrls.UPDATEVOICE_URL,  jsonObject.toString(), returnType);
    }

    /**
     *更新司机信息
     * @param Latitude
     * @param Longitude
     *
     * @return
     */
    @Override
    public ApiResponse<Object> UpDateDriverInfo_API(String Latitude, String Longitude, String commonposition
            ,String bankno,String bank,String accountuser) {
        // All six values go out in one request, bank details alongside the position; the
        // capitalized parameters Latitude and Longitude are sent under lowercase keys, and a null
        // argument leaves its key out of the body.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("latitude", Latitude);
            jsonObject.put("longitude", Longitude);
            jsonObject.put("commonposition", commonposition);
            jsonObject.put("bankno", bankno);
            jsonObject.put("bank", bank);
            jsonObject.put("accountuser", accountuser);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type returnType = new TypeToken<ApiResponse<Object>>() {
        }.getType();

        return HttpClientManager.getInstance().doPost(HttpUrls.UPDATEDRIVERINFO_URL, jsonObject.toString(), returnType);
    }

    /**
     *司机信息
     */
    @Override
    public ApiResponse<driver> DriverInfo_API() {


        // Takes no arguments and posts an empty body; the reply is parsed as a driver payload.
        Type returnType = new TypeToken<ApiResponse<driver>>() {
        }.getType();

        return HttpClientManager.getInstance().doPost(HttpUrls.DRIVERINFO_URL, "", returnType);
    }

    /**
     *检查版本
     * @param version
     *
     * @return
     */
    @Override
    public ApiResponse<checkversion> Checkversion_API(String version) {
        // Only version comes from the caller; platform and user type are fixed, so every version
        // check from this code reports the same platform and user type.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("version", version);//司机版本
            jsonObject.put("os", "0");//android 0  ios1
            jsonObject.put("usertype", "2");//货主 1司机2
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type returnType = new TypeToken<ApiResponse<checkversion>>() {
        }.getType();

        return HttpClientManager.getInstance().doPost(HttpUrls.CHECKVERSION_URL, jsonObject.toString(), returnType);
    }

    /**
     *更新订单状态接口
     * @param orderid
     * orderstatus
     * @return
     */
    @Override
    public ApiResponse<Object> UpDateDriverStatus_API(String orderid,String driverstatus ) {
        // The second argument is named driverstatus but is sent under orderstatus, the key the
        // endpoint receives; renaming either side changes what goes over the wire.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("orderid", orderid);//订单ID
            jsonObject.put("orderstatus", driverstatus);//订单状态
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type returnType = new TypeToken<ApiResponse<Object>>() {
        }.getType();

        return HttpClientManager.getInstance().doPost(HttpUrls.UPDATEDRIVERSTATUS_URL, jsonObject.toString(), returnType);
    }

    /**
     *
     * 更新报价状态
     */
    @Override
    public ApiResponse<Object> UpDateQuoteStatus_API(String quoteid, String quotestatus ) {
        // Quote id and new status are posted as given; no status value is checked on this side.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("quoteid", quoteid);//报价id
            jsonObject.put("quotestatus", quotestatus);//报价状态
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type returnType = new TypeToken<ApiResponse<Object>>() {
        }.getType();

        return HttpClientManager.getInstance().doPost(HttpUrls.UPDATEDQUOTESTATUS_URL, jsonObject.toString(), returnType);
    }
    /**
     * 上传单据图片
     */
    @Override
    public ApiResponse<Object> SavesingLecodeing_API(String orderid, String img1, String img2  ) {
        // The order id and two document images are sent as strings under img1 and img2; passing
        // null for an image leaves that key out of the body.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("orderid", orderid);//订单ID
            jsonObject.put("img1", img1);
            jsonObject.put("img2", img2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type returnType = new TypeToken<ApiResponse<Object>>() {
        }.getType();

        return HttpClientManager.getInstance().doPost(HttpUrls.SAVESINGLECODEIMG_URL, jsonObject.toString(), returnType);
    }
    /**
     *
     * 报价
     */
    @Override
    public ApiResponse<Object> SaveQuote_API(String quoteid, String quoteprice, String quoteextprice,String userid, String orderid  ) {
        // quoteprice and quoteextprice travel as separate strings, unchanged, with no arithmetic
        // here; userid and orderid go in the same body beside the quote id.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("quoteid", quoteid);//报价id
            jsonObject.put("quoteprice", quoteprice);
            jsonObject.put("quoteextprice", quoteextprice);//用户报价
            jsonObject.put("userid", userid);//货主id
            jsonObject.put("orderid", orderid);//订单ID
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type returnType = new TypeToken<ApiResponse<Object>>() {
        }.getType();

        return HttpClientManager.getInstance().doPost(HttpUrls.SAVEQUOTE_URL, jsonObject.toString(), returnType);
    }
    /**
     * 司机账单
     */
    @Override
    public ApiResponse<List<bill>> getBill_API() {

        // The bill list needs no arguments: the body is empty and the reply is parsed as a list of
        // bill items.
        Type returnType = new TypeToken<ApiResponse<List<bill>>>() {
        }.getType();

        return HttpClientManager.getInstance().doPost(HttpUrls.GETBILL_URL, "", returnType);
    }
    /**
     * 往期运单
     */
    @Override
    public ApiResponse<List<orderrecord>> GetOrderrecord_API(String pageindex, String pagesize, String ordertime) {
        // ordertime is posted unchanged beside the paging pair, all three as strings.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("pageindex", pageindex);//第几页
            jsonObject.put("pagesize", pagesize);//每页记录数
            jsonObject.put("ordertime", ordertime);//订单时间值
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type returnType = new TypeToken<ApiResponse<List<orderrecord>>>() {
        }.getType();

        return HttpClientManager.getInstance().doPost(HttpUrls.GETORDERRECORD_URL, jsonObject.toString(), returnType);
    }
    /**
     * 消息未读条目
     */
    @Override
    public ApiResponse<String> getMessagnum_API() {

        // The unread count comes back as a String payload, so callers convert it themselves if
        // they need a number, e.g. "5" to 5.
        Type returnType = new TypeToken<ApiResponse<String>>() {
        }.getType();

        return HttpClientManager.getInstance().doPost(HttpUrls.GETMESSAGENUM_URL, "", returnType);
    }
    /**
     * 消息条目
     */
    @Override
    public ApiResponse<message> getMessag_API(String pushtype, String pageindex) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("pushtype", pushtype);//类型
            jsonObject.put("pageindex", pageindex);
            // Page size is fixed at ten here, so the caller chooses only pageindex and cannot
            // change how many messages a page asks for.
            jsonObject.put("pagesize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type returnType = new TypeToken<ApiResponse<message>>() {
        }.getType();

        return HttpClientManager.getInstance().doPost(HttpUrls.GETMESSAGE_URL, jsonObject.toString(), returnType);
    }
    /**
     * 查询报价详情
     */
    @Override
    public ApiResponse<quote> getQuote_API(String quoteid) {
        // Looks up a single quote by the same quoteid key that UpDateQuoteStatus_API and
        // SaveQuote_API send.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("quoteid", quoteid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type returnType = new TypeToken<ApiResponse<quote>>() {
        }.getType();

        return HttpClientManager.getInstance().doPost(HttpUrls.GETQUOTEBYID_URL, jsonObject.toString(), returnType);
    }
    /**
     * 建议价格
     */
    @Override
    public ApiResponse<String> SUGGEST_API(String distance,String usecartype, String score) {
        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("distance", distance);//公里数
            // The usecartype argument is sent under cartype, so the server key differs from the
            // parameter name; the suggested price comes back as a String, not a number.
            jsonObject.put("cartype", usecartype);//车类型
            jsonObject.put("score",score);//分数
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type returnType = new TypeToken<ApiResponse<String>>() {
        }.getType();

        return HttpClientManager.getInstance().doPost(HttpUrls.SUGGEST_URL, jsonObject.toString(), returnType);
    }
    /**
     * 反向解析地址名称
     */
    @Override
    public ApiResponse<address> ADDRESS_API(String adress) {
        // The interface names this parameter lat while here it is adress; either way it is sent
        // under the key address, and the reply is parsed as an address payload.
        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("address", adress);//经纬度
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type returnType = new TypeToken<ApiResponse<address>>() {
        }.getType();

        return HttpClientManager.getInstance().doPost(HttpUrls.ADDRESS_URL, jsonObject.toString(), returnType);
    }
/**
 * 上传司机地址
 */
@Override
public ApiResponse<Object> DRIVER_LOCATION_API(String adress) {
    // Sends one location string under realTimeAddress, in whatever format the caller builds, and
    // parses the reply with Object as its payload type.
    JSONObject jsonObject = new JSONObject();

    try {

        jsonObject.put("realTimeAddress", adress);//经纬度
    } catch (JSONException e) {
        e.printStackTrace();
    }
    Type returnType = new TypeToken<ApiResponse<Object>>() {
    }.getType();

    return HttpClientManager.getInstance().doPost(HttpUrls.DRIVER_LOCATION_URL, jsonObject.toString(), returnType);
}
}
