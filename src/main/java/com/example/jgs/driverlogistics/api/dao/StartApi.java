package com.example.jgs.driverlogistics.api.dao;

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

/**启动api
 */
public   interface  StartApi {



    /**
     * 获取验证码
     * @param
     * @return
     */
    ApiResponse<Object> getCode_API(String telephone, String imgcode, String checkid, String signkey);

    /**
     * 登录
     * @param dianhua
     *            手机号
     * @return
     *
     */

    ApiResponse<AppUser> loginByApp_API(String dianhua, String code,String tuijianphone);
    /**
     * 快速登录
     * @param token
     *            token
     * @return
     *
     */

    ApiResponse<AppUser> loginByAppTonk_API(String token);
    /**
     * 司机认证
     * @return
     *
     */

    ApiResponse<Object> drivercertiFication_API(String headerimg, String drivername,String cardno,String cardimg1,
                                        String cardimg2, String driverlicencedate,String drivinglicencedate,String licenseplate,
                                        String caruser, String load,String carlength,String yunyingimg,
                                        String carimg1, String carimg2);

    /**
     * 搜索车源接口
     * @param
     *
     * @return
     */

    ApiResponse<List<Order>> search_API(String searchdate,String SPX,String SPY,String SPX2,String SPY2);
    /**
     * 最新订单接口
     * @param
     *
     * @return
     */

    ApiResponse<List<Order>> Order1_API(  );

    /**
     * 车源接口
     * @param
     *
     * @return
     */

    ApiResponse<ISOrder> Order_API(String pageindex,String pagesize,String orderstatus);

    /**
     * 车源详情
     * @param
     *
     * @return
     */

    ApiResponse<OrderDetails> OrderDetails_API(String id,String matchscore);

    /**
     * 竞价  抢单 车源详情
     * @param
     *
     * @return
     */

    ApiResponse<OrderDetails> OrderDetailsby_API(String id,String matchscore);
    /**
     * 是否接受语音
     * @param  isvoice 是否接受 语音
     *
     * @return
     */

    ApiResponse<Object> UpDatevoice_API(String isvoice  );

    /**
     * 更新司机信息
     * @param Latitude
     * @param Longitude
     *
     * @return
     */

    ApiResponse<Object> UpDateDriverInfo_API(String Latitude, String Longitude, String commonposition
            ,String bankno,String bank,String accountuser );

    /**
     * 司机信息
     *
     *
     * @return
     */

    ApiResponse<driver> DriverInfo_API();
    /**
     *
     *   检查版本
     * @return
     */

    ApiResponse<checkversion> Checkversion_API(String version  );
    /**
     *
     *   更新订单状态
     * @return
     *
     */

    ApiResponse<Object> UpDateDriverStatus_API(String orderid, String driverstatus  );
    /**
     *
     *   更新报价状态 接口
     * @return
     *
     */

    ApiResponse<Object> UpDateQuoteStatus_API(String quoteid, String quotestatus  );
    /**
     *
     *   装车货转车
     * @return
     *
     */

    ApiResponse<Object> SavesingLecodeing_API(String orderid, String img1, String img2  );
    /**
     *
     *   报价
     * @return
     *
     */

    ApiResponse<Object> SaveQuote_API(String quoteid, String quoteprice, String quoteextprice,String userid, String orderid  );

    /**
     *
     *   司机账单
     * @return
     *
     */

    ApiResponse<List<bill>> getBill_API(  );

    /**
     *
     *   往期运单
     * @return
     *
     */

    ApiResponse<List<orderrecord>> GetOrderrecord_API(String pageindex, String pagesize, String ordertime  );
    /**
     *
     *   消息未读条目
     * @return
     *
     */

    ApiResponse<String> getMessagnum_API(  );/**
     *
     *   消息条目
     * @return
     *
     */

    ApiResponse<message> getMessag_API(String pushtype, String pageindex );/**
     *
     *   查询报价详情
     * @return
     *
     */

    ApiResponse<quote> getQuote_API(String quoteid );/**
     *
     *   建议价格
     * @return
     *
     */

    ApiResponse<String> SUGGEST_API(String distance,String usecartype,String score );/**
     *
     *   反向解析地址名称
     * @return
     *
     */

    ApiResponse<address> ADDRESS_API(String lat );
    /**
     *
     *   上传司机地址
     * @return
     *
     */

    ApiResponse<Object> DRIVER_LOCATION_API(String adress );


}
