/*
 * Implements StartAction by running each server request off the main thread with an AsyncTask and
 * reporting the outcome through the caller's listener. Every request that gets sent takes the same
 * path: a new task calls the matching StartApi method in doInBackground, then onPostExecute checks
 * the ApiResponse and calls onSuccess with its result or onFailure with its result code and error
 * message. One StartApi instance, built from the Context given to the constructor, serves all
 * calls. Only getCode_Action checks an argument locally. A null listener or a null response means
 * no callback is made.
 */
package com.example.jgs.driverlogistics.core.impl;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.example.jgs.driverlogistics.api.dao.StartApi;
import com.example.jgs.driverlogistics.api.impl.StartApiImpl;
import com.example.jgs.driverlogistics.core.ActionCallbackListener;
import com.example.jgs.driverlogistics.core.ErrorEvent;
import com.example.jgs.driverlogistics.core.dao.StartAction;
import com.example.jgs.driverlogistics.model.ApiResponse;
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

import java.util.List;

/**
 * 业务层实现类
 */

public class StartActionImpl implements StartAction {
    /**
     * 直接地址查询
     */
    @Override
    public void ADDRESS_Action(String address,  final ActionCallbackListener<address> listener){

        // A new anonymous task is built on every call because an AsyncTask instance can be
        // executed only once; execute() queues it on AsyncTask's default executor, which runs
        // tasks one at a time, so a slow request here delays tasks started by any other method of
        // this class.
        new AsyncTask<Void, Void, ApiResponse<address>>() {

            @Override
            protected ApiResponse<address> doInBackground(Void... voids) {
                // The parameter named address shares its name with the model type address; Java
                // keeps them apart because the type name appears only in type positions and the
                // parameter only as a value, so renaming either one is harmless.
                return api.ADDRESS_API(address);
            }

            @Override
            protected void onPostExecute(ApiResponse<address> responseSingle) {
                // Both checks must pass before any callback: with a null listener the request is
                // still sent but its outcome is dropped, and a null response from the API produces
                // neither onSuccess nor onFailure, so the caller waits with no answer.
                if (listener != null && responseSingle != null) {
                    // isSuccess alone picks the branch; the result is handed to onSuccess without
                    // any null check of its own.
                    if (responseSingle.isSuccess()) {
                        listener.onSuccess(responseSingle.getResult());
                    } else {
                        // The code and message come from the server response, not from ErrorEvent,
                        // so callers must be ready for codes other than PARAM_NULL or
                        // PARAM_ILLEGAL.
                        listener.onFailure(responseSingle.getResultCode(), responseSingle.getErrorMessage());
                    }
                }
            }
        }.execute();

    }

    /**
     * 驾驶员发送经纬度
     */

    @Override
    public void DriverLocation_Action(String driverLocation,final ActionCallbackListener<Object> listener){

        // Because the null-listener check happens only after the request, passing null here still
        // sends the location and simply ignores the reply.
        new AsyncTask<Void, Void, ApiResponse<Object>>() {

            @Override
            protected ApiResponse<Object> doInBackground(Void... voids) {
                // The whole location travels as one string; any joining of latitude and longitude
                // has to be done by the caller before this point.
                return api.DRIVER_LOCATION_API(driverLocation);
            }

            @Override
            protected void onPostExecute(ApiResponse<Object> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        // The Object result is passed through untyped, so a listener has to cast
                        // it to whatever the API returned.
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }

        }.execute();

    }
    /**
     * 获取消息数目
     */
    public void getMessagnum_Action( final ActionCallbackListener<String> listener){

        // Takes no input; the message count reaches onSuccess as a String, so a caller that needs
        // a number must parse it.
        new AsyncTask<Void, Void, ApiResponse<String>>() {

            @Override
            protected ApiResponse<String> doInBackground(Void... voids) {
                return api.getMessagnum_API();
            }

            @Override
            protected void onPostExecute(ApiResponse<String> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }

        }.execute();

    }
    /**
     * 获取消息
     */
    public void getMessag_Action(String pushtype,String  pageindex, final ActionCallbackListener<message> listener){

        new AsyncTask<Void, Void, ApiResponse<message>>() {

            @Override
            protected ApiResponse<message> doInBackground(Void... voids) {
                // pushtype and pageindex are forwarded in this order; both are strings, so
                // swapping them at the call site still compiles but sends the wrong values.
                return api.getMessag_API(pushtype,pageindex);
            }

            @Override
            protected void onPostExecute(ApiResponse<message> response) {
                // onPostExecute runs on the main thread, so the listener may update views directly
                // from either callback.
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }

        }.execute();

    }
    /**
     * 获取报价详情
     */
    public void getQuote_Action(String orderid, final ActionCallbackListener<quote> listener){

        new AsyncTask<Void, Void, ApiResponse<quote>>() {

            @Override
            protected ApiResponse<quote> doInBackground(Void... voids) {
                // The order id is passed through with no emptiness check; an empty id goes to the
                // API and any rejection comes back through onFailure.
                return api.getQuote_API(orderid);
            }

            @Override
            protected void onPostExecute(ApiResponse<quote> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }

        }.execute();

    }
    /**
     * 获取报价范围
     */
    public void SUGGEST_Action(String distance,String cartype,String score, final ActionCallbackListener<String> listener){

        new AsyncTask<Void, Void, ApiResponse<String>>() {

            @Override
            protected ApiResponse<String> doInBackground(Void... voids) {
                // distance, cartype and score keep the same order as the API signature; since all
                // three are strings, the compiler cannot catch a swap such as passing score as
                // distance.
                return api.SUGGEST_API(distance,cartype,score);
            }

            @Override
            protected void onPostExecute(ApiResponse<String> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        // The suggested range is delivered as a raw String, not split into low and
                        // high values here.
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }

        }.execute();

    }
    /**
     * 账单查询
     */
    public void getBill_Action( final ActionCallbackListener<List<bill>> listener){

        new AsyncTask<Void, Void, ApiResponse<List<bill>>>() {

            @Override
            protected ApiResponse<List<bill>> doInBackground(Void... voids) {
                // No arguments are sent, so the API must identify the driver from state held
                // inside StartApiImpl rather than from this call.
                return api.getBill_API();
            }

            @Override
            protected void onPostExecute(ApiResponse<List<bill>> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        // The list is handed over as returned by the API; an empty list still
                        // counts as success and arrives through onSuccess.
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }

        }.execute();

    }
    /**
     * 订车记录查询
     */
    public void GetOrderrecord_Action(String pageindex, String  pagesize, String ordertime, final ActionCallbackListener<List<orderrecord>> listener){

        new AsyncTask<Void, Void, ApiResponse<List<orderrecord>>>() {

            @Override
            protected ApiResponse<List<orderrecord>> doInBackground(Void... voids) {
                // Paging values travel as strings in the order pageindex, pagesize, ordertime; for
                // example a call with "1", "20" and a date string asks the API for the first page
                // of twenty records from that time.
                return api.GetOrderrecord_API(pageindex,pagesize,ordertime);
            }

            @Override
            protected void onPostExecute(ApiResponse<List<orderrecord>> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }

        }.execute();

    }
    /**
     * 驾驶员认证
     */
    public void drivercertiFication_Action(
            String headerimg,
            String drivername,
            String cardno,
            String cardimg1,
            String cardimg2,
            String driverlicencedate,
            String drivinglicencedate,
            String licenseplate,
            String caruser,
            String load,
            String carlength,
            String yunyingimg,
            String carimg1,
            String carimg2, final ActionCallbackListener<Object> listener){

        // All fourteen certification fields are captured by the anonymous task; Java allows this
        // without final because none of the parameters is reassigned in the method.
        new AsyncTask<Void, Void, ApiResponse<Object>>() {

            @Override
            protected ApiResponse<Object> doInBackground(Void... voids) {
                // The fourteen strings are passed in exactly the order of the parameter list; any
                // field added or moved must be changed here, in StartAction and in StartApi
                // together, since a misplaced string still compiles.
                return api.drivercertiFication_API(headerimg,drivername,cardno,cardimg1,cardimg2,
             driverlicencedate,drivinglicencedate,licenseplate,caruser,load,carlength,yunyingimg,carimg1,carimg2);
            }

            @Override
            protected void onPostExecute(ApiResponse<Object> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }

        }.execute();

    }
    /**
     * Implements method of loginByAppTonk
     */
    @Override
    public void LoginByAppTonk_Action(String token,  final ActionCallbackListener<AppUser> listener){

        // Token login follows the same task pattern as the phone login below and returns the same
        // AppUser type to its listener.
        new AsyncTask<Void, Void, ApiResponse<AppUser>>() {

            @Override
            protected ApiResponse<AppUser> doInBackground(Void... voids) {
                // No local check on the token; an empty value goes to the server.
                return api.loginByAppTonk_API(token);
            }

            @Override
            protected void onPostExecute(ApiResponse<AppUser> responseSingle) {
                // A failed token login reaches onFailure with the server's code, letting the
                // caller fall back to another login path.
                if (listener != null && responseSingle != null) {
                    if (responseSingle.isSuccess()) {
                        listener.onSuccess(responseSingle.getResult());
                    } else {
                        listener.onFailure(responseSingle.getResultCode(), responseSingle.getErrorMessage());
                    }
                }
            }
        }.execute();

    }

    /**
     * 获取刷新返回码
     */
    public void search_Action(String searchdate,
                               String SPX,
                               String SPY,
                               String SPX2,
                               String SPY2,  final ActionCallbackListener<List<Order>> listener){

        new AsyncTask<Void, Void, ApiResponse<List<Order>>>() {

            @Override
            protected ApiResponse<List<Order>> doInBackground(Void... voids) {
                // The two coordinate pairs are passed as SPX, SPY then SPX2, SPY2; keeping each X
                // beside its Y matters, because a swapped pair still compiles as five strings.
                return api.search_API(searchdate,SPX,SPY,SPX2,SPY2);
            }

            @Override
            protected void onPostExecute(ApiResponse<List<Order>> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }

        }.execute();

    }


    /**
     * 获取刷新 oder 头部订单
     */
    public void Order1_Action(final ActionCallbackListener<List<Order>> listener){

        new AsyncTask<Void, Void, ApiResponse<List<Order>>>() {

            @Override
            protected ApiResponse<List<Order>> doInBackground(Void... voids) {
                // Takes no paging arguments, unlike Order_Action, and returns a plain list of
                // orders rather than an ISOrder wrapper.
                return api.Order1_API();
            }

            @Override
            protected void onPostExecute(ApiResponse<List<Order>> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }

        }.execute();

    }

    /**
     * 获取刷新 oder
     */
    public void Order_Action(String pageindex,
                              String pagesize,
                            String orderstatus,
                             final ActionCallbackListener<ISOrder> listener){

        new AsyncTask<Void, Void, ApiResponse<ISOrder>>() {

            @Override
            protected ApiResponse<ISOrder> doInBackground(Void... voids) {
                // pageindex, pagesize and orderstatus are forwarded unchanged; the result arrives
                // as one ISOrder object, not as a list.
                return api.Order_API(pageindex,pagesize,orderstatus);
            }

            @Override
            protected void onPostExecute(ApiResponse<ISOrder> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }

        }.execute();

    }

    /**
     * 获取订单详情
     */
    public void OrderDetails_Action(String orderid,String score,final ActionCallbackListener<OrderDetails> listener){

        new AsyncTask<Void, Void, ApiResponse<OrderDetails>>() {

            @Override
            protected ApiResponse<OrderDetails> doInBackground(Void... voids) {
                // Differs from OrderDetailsby_Action only in the API method called; both send
                // orderid then score and deliver an OrderDetails.
                return api.OrderDetails_API(orderid,score);
            }

            @Override
            protected void onPostExecute(ApiResponse<OrderDetails> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }

        }.execute();

    }

    /**
     * 获取订单详情
     */
    public void OrderDetailsby_Action(String orderid, String score, final ActionCallbackListener<OrderDetails> listener){

        new AsyncTask<Void, Void, ApiResponse<OrderDetails>>() {

            @Override
            protected ApiResponse<OrderDetails> doInBackground(Void... voids) {
                // Same arguments and result type as OrderDetails_Action, but routed to
                // OrderDetailsby_API, so the two must not be swapped when changing a caller.
                return api.OrderDetailsby_API(orderid,score);
            }

            @Override
            protected void onPostExecute(ApiResponse<OrderDetails> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }

        }.execute();

    }
    /**
     * 上传声音
     */
    public void UpDatevoice_Action( String voice,final ActionCallbackListener<Object> listener){

        new AsyncTask<Void, Void, ApiResponse<Object>>() {

            @Override
            protected ApiResponse<Object> doInBackground(Void... voids) {
                // The voice data travels as a single string; any encoding of the recording must
                // happen before this call.
                return api.UpDatevoice_API(voice);
            }

            @Override
            protected void onPostExecute(ApiResponse<Object> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }

        }.execute();

    }

    /**
     * 更新司机信息（定位、银行账户）
     */
    public void UpDateDriverInfo_Action(String Latitude,String Longitude,String commonposition,String bankno,
                                        String bank, String accountuser,final ActionCallbackListener<Object> listener){

        new AsyncTask<Void, Void, ApiResponse<Object>>() {

            @Override
            protected ApiResponse<Object> doInBackground(Void... voids) {
                // Latitude comes before Longitude here and in the API call; the bank fields follow
                // in the order bankno, bank, accountuser.
                return api.UpDateDriverInfo_API(Latitude,Longitude,commonposition,bankno,
                bank, accountuser);
            }

            @Override
            protected void onPostExecute(ApiResponse<Object> response) {
                if (listener != null && response != null) {
                    // A single call updates both position and bank data, so one onFailure covers
                    // the whole update with no report of which part was rejected.
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }

        }.execute();

    }
    /**
     * 个人信息获取
     */
    public void DriverInfo_Action( final ActionCallbackListener<driver> listener){

        new AsyncTask<Void, Void, ApiResponse<driver>>() {

            @Override
            protected ApiResponse<driver> doInBackground(Void... voids) {
                // Takes no argument, like getBill_Action, and the profile returned by the API is
                // passed to onSuccess as a driver object.
                return api.DriverInfo_API();
            }

            @Override
            protected void onPostExecute(ApiResponse<driver> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }

        }.execute();

    }
    /**
     * Checkversion_Action
     */
    public void Checkversion_Action( String ver,final ActionCallbackListener<checkversion> listener){

        new AsyncTask<Void, Void, ApiResponse<checkversion>>() {

            @Override
            protected ApiResponse<checkversion> doInBackground(Void... voids) {
                // The version string goes to the server as given; any comparison with the newest
                // version is left to the API and the checkversion result.
                return api.Checkversion_API(ver);
            }

            @Override
            protected void onPostExecute(ApiResponse<checkversion> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }

        }.execute();

    }
    /**
     * 更新司机状态
     */

    @Override
    public void UpDateDriverStatus_Action(String orderid,String driverstatus,final ActionCallbackListener<Object> listener){

        new AsyncTask<Void, Void, ApiResponse<Object>>() {

            @Override
            protected ApiResponse<Object> doInBackground(Void... voids) {
                // The status value is a plain string with no local check against known states; the
                // server alone decides whether it is accepted.
                return api.UpDateDriverStatus_API(orderid,driverstatus);
            }

            @Override
            protected void onPostExecute(ApiResponse<Object> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }

        }.execute();

    }
    /**
     * 更新报价状态
     */

    @Override
    public void UpDateQuoteStatus_Action(String quoteid,String quotestatus,final ActionCallbackListener<Object> listener){

        new AsyncTask<Void, Void, ApiResponse<Object>>() {

            @Override
            protected ApiResponse<Object> doInBackground(Void... voids) {
                // quoteid and quotestatus are sent in this order; as with the other update
                // methods, a rejected status comes back only through onFailure.
                return api.UpDateQuoteStatus_API(quoteid,quotestatus);
            }

            @Override
            protected void onPostExecute(ApiResponse<Object> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }

        }.execute();

    }
    /**
     * 单选照片上传
     */
    @Override
    public void SavesingLecodeing_Action(String orderid,String img1,String img2,final ActionCallbackListener<Object> listener){

        new AsyncTask<Void, Void, ApiResponse<Object>>() {

            @Override
            protected ApiResponse<Object> doInBackground(Void... voids) {
                // Order id and images are sent unchecked; an empty or null value reaches the
                // API as-is.
                return api.SavesingLecodeing_API(orderid,img1,img2);
            }

            @Override
            protected void onPostExecute(ApiResponse<Object> response) {
                // This callback dispatch is the same as in every other method, so a change to
                // failure handling has to be repeated in each of them.
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }

        }.execute();

    }
    /**
     * 抢单 ，拒绝等1
     */
    public void SaveQuote_Action( String QuoteID,String QuotePrice,String QuoteExtPrice,String Userid,String  orderid,final ActionCallbackListener<Object> listener){

        new AsyncTask<Void, Void, ApiResponse<Object>>() {

            @Override
            protected ApiResponse<Object> doInBackground(Void... voids) {
                // Five strings go out in the order QuoteID, QuotePrice, QuoteExtPrice, Userid,
                // orderid; prices are not parsed or range-checked here.
                return api.SaveQuote_API(QuoteID,QuotePrice,QuoteExtPrice,Userid,orderid);
            }

            @Override
            protected void onPostExecute(ApiResponse<Object> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }

        }.execute();

    }
    /**
     * Implements method of getCode
     */
    public void getCode_Action(String telephone, String imgcode, String checkid, String signkey, final ActionCallbackListener<Object> listener){

        // TextUtils.isEmpty is true for both null and "", so either one stops the request here.
        // Only the phone number is checked; imgcode, checkid and signkey are not.
        if (TextUtils.isEmpty(telephone)) {
            // This failure is reported synchronously, on the caller's thread and before the method
            // returns, unlike every other callback in this class, which arrives later through
            // onPostExecute.
            if (listener != null) {
                // For example, a call with telephone "" reaches this line, calls onFailure with
                // PARAM_NULL and the prompt message, and starts no network request.
                listener.onFailure(ErrorEvent.PARAM_NULL, "请输入手机号码");
            }
            // Returning here means no AsyncTask is created, so nothing is queued on the executor
            // for an empty phone number.
            return;
        }


        // Only reached when the phone number is non-empty, so the API always receives a telephone
        // value from this method.
        new AsyncTask<Void, Void, ApiResponse<Object>>() {

            @Override
            protected ApiResponse<Object> doInBackground(Void... voids) {
                // imgcode, checkid and signkey reach the API without validation, whatever their value.
                return api.getCode_API(telephone, imgcode, checkid, signkey);
            }

            @Override
            protected void onPostExecute(ApiResponse<Object> responseSingle) {
                // From here the handling matches the other methods: a null response gives no
                // callback even though the local check passed.
                if (listener != null && responseSingle != null) {
                    if (responseSingle.isSuccess()) {
                        listener.onSuccess(responseSingle.getResult());
                    } else {
                        listener.onFailure(responseSingle.getResultCode(), responseSingle.getErrorMessage());
                    }
                }
            }
        }.execute();

    }

    /**
     * Implements method of LoginByApp  登录方法
     */
    public void LoginByApp_Action(String telephone, String code, String refereephone, final ActionCallbackListener<AppUser> listener){

        new AsyncTask<Void, Void, ApiResponse<AppUser>>() {

            @Override
            protected ApiResponse<AppUser> doInBackground(Void... voids) {
                // telephone, code and refereephone are sent without local checks; an empty referee
                // phone goes to the API as it is.
                return api.loginByApp_API(telephone, code, refereephone);
            }

            @Override
            protected void onPostExecute(ApiResponse<AppUser> responseSingle) {
                if (listener != null && responseSingle != null) {
                    if (responseSingle.isSuccess()) {
                        // The AppUser from a successful login is passed straight to the listener;
                        // nothing here stores it for later calls.
                        listener.onSuccess(responseSingle.getResult());
                    } else {
                        listener.onFailure(responseSingle.getResultCode(), responseSingle.getErrorMessage());
                    }
                }
            }
        }.execute();

    }

    /**
     * Assigned once in the constructor and read by every doInBackground on the background thread,
     * so all requests from one StartActionImpl share this single StartApi.
     */
    private StartApi api;

    /**
     * Kept only to build the StartApi; no other method of this class reads it.
     */
    private Context context;

    /**
     * A StartActionImpl needs a Context at construction; each new instance builds its own
     * StartApiImpl rather than sharing one across instances.
     */
    public StartActionImpl(Context context){
        this.context = context;
        // The API object exists only after this line, so no action method may be called before
        // construction finishes.
        api = new StartApiImpl(this.context);
    }


}
