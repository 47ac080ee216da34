package com.example.jgs.driverlogistics.core.dao;

import com.example.jgs.driverlogistics.core.ActionCallbackListener;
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
 * Business-layer contract used by screens. Every method takes a listener and returns without a
 * result; the outcome arrives later through onSuccess or onFailure. All parameters are strings,
 * including coordinates, prices, scores and page values, so the compiler cannot catch a value put
 * in the wrong slot.
 */
public interface StartAction {
    /**
     * 地址推荐下拉框
     */
    void ADDRESS_Action(String cityname, ActionCallbackListener<address> listener);
    /**
     * 驾驶员发送经纬度
     */

    void DriverLocation_Action(String driverLocation, ActionCallbackListener<Object> listener);
    /**
     * 获取消息数目
     */
    void getMessagnum_Action(ActionCallbackListener<String> listener);
    /**
     * 获取消息
     */
    void getMessag_Action(String pushtype, String pageindex, ActionCallbackListener<message> listener);
    /**
     * 获取报价详情
     */
    void getQuote_Action(String orderid, ActionCallbackListener<quote> listener);

    /**
     * 获取报价范围
     */
    void SUGGEST_Action(String distance, String cartype, String score, ActionCallbackListener<String> listener);
    /**
     * 账单查询
     */
    void getBill_Action(ActionCallbackListener<List<bill>> listener);
    /**
     * 订车记录查询
     */
    void GetOrderrecord_Action(String pageindex, String pagesize, String ordertime, ActionCallbackListener<List<orderrecord>> listener);
    /**
     * 驾驶员认证
     */
    void drivercertiFication_Action(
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
            String carimg2, ActionCallbackListener<Object> listener
    );
    /**
     * Implements method of loginByAppTonk
     */
    void LoginByAppTonk_Action(String token,  ActionCallbackListener<AppUser> listener);
    //首页刷新
    /**
     * 获取刷新返回码
     */
    void search_Action(String searchdate, String SPX, String SPY, String SPX2, String SPY2,
                              ActionCallbackListener<List<Order>> listener);

    /**
     * Implements method of getCode
     */
    void getCode_Action(String telephone, String imgcode, String checkid, String signkey, ActionCallbackListener<Object> listener);


    /**
     * Implements method of LoginByApp  登录方法
     */
    void LoginByApp_Action(String telephone, String code, String refereephone,  ActionCallbackListener<AppUser> listener);

    /**
     * 获取刷新 oder 头部订单
     */
    void Order1_Action(ActionCallbackListener<List<Order>> listener);

    /**
     * 获取刷新 oder
     */
    void Order_Action(String pageindex, String pagesize, String orderstatus,  ActionCallbackListener<ISOrder> listener);
    /**
     * 获取订单详情
     */
    void OrderDetails_Action( String Orderid,String Matchscore,  ActionCallbackListener<OrderDetails> listener);
    /**
     * 获取订单详情
     */
    void OrderDetailsby_Action(String Orderid, String Matchscore,ActionCallbackListener<OrderDetails> listener);
    /**
     * 上传声音
     */
    void UpDatevoice_Action( String voice,ActionCallbackListener<Object> listener);
    /**
     * 更新司机信息（定位、银行账户）
     */
    void UpDateDriverInfo_Action( String Latitude,String Longitude,String commonposition,String bankno,
                                     String bank,String accountuser,ActionCallbackListener<Object> listener);

    /**
     * 个人信息获取
     */
    void DriverInfo_Action(ActionCallbackListener<driver> listener);

    /**
     * 获取版本号
     */

    void Checkversion_Action(String version, ActionCallbackListener<checkversion> listener);


    /**
     * 更新订单状态
     */
    void UpDateDriverStatus_Action(String orderid,String driverstatus,ActionCallbackListener<Object> listener);
    /**
     * 抢单 ，拒绝等1
     */
    void SaveQuote_Action( String QuoteID,String QuotePrice,String QuoteExtPrice,String Userid,String  orderid,ActionCallbackListener<Object> listener);
    /**
     * 拒绝等2
     */
    void UpDateQuoteStatus_Action( String quoteid,String quotestatus,ActionCallbackListener<Object> listener);
    /**
     * 单选照片上传
     */
    void SavesingLecodeing_Action(String orderid,String img1,String img2,ActionCallbackListener<Object> listener);


}
