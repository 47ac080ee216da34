/*
 * Order record held in public String fields covering contacts, addresses, prices, status and
 * remarks. Gson fills such fields by reflection and bypasses the setters. Most accessors just read
 * or write their field, but six getters substitute a value for a missing one. getAdvise,
 * getUserid, getQuoteprice and getQuoteextprice write their default back into the field.
 * getDescription and getGoodsnum return placeholder text without changing the field. Every value,
 * prices and times included, stays a string, so no numeric or date checks happen here.
 */
package com.example.jgs.driverlogistics.model;

import com.example.jgs.driverlogistics.util.ActivityUtils;

public class OrderDetails {
    public String paymentstatus;
    public String sendusername;//始发联系人
    public String receiveusername;//目的联系人
    /**
     * Prices are kept as text. Only getQuoteprice and getQuoteextprice default a blank;
     * finalprice, serviceprice, driverendprice and referenceprice are returned as stored.
     */
    public String finalprice;
    public String serviceprice;
    public String driverendprice;
    public String cartype;
    public String advise;
    public String userid;
    /**
     * Two separate image fields, each returned as stored with no default.
     */
    public String singlecodeimg1;
    public String singlecodeimg2;
    public String usecartime;
    public String quoteid;
    public String ordercode;
    public String nickname;
    public  String headerimg;
    public String userphone;
    public String sendphone;
    public String receivephone;
    public  String orderstatus;
    public String distance;
    public String postion;//0,1,2
    public String quoteprice;
    public String quoteextprice;
    public String startaddress;
    public String endaddress;
    public String sendaddress;
    public String receiveaddress;
    public String referenceprice;
    public String staabbreviation;//始发位置简称
    public String endabbreviation;//目的位置简称
    public String description;
    public String goodsnum;
    public String labelremark;
    public String textremark;
    public String usecartype;
    public String orderid;
    public String ordertime;

    public String getPaymentstatus() {
        return paymentstatus;
    }

    public void setPaymentstatus(String paymentstatus) {
        this.paymentstatus = paymentstatus;
    }

    public String getSendusername() {
        return sendusername;
    }

    public void setSendusername(String sendusername) {
        this.sendusername = sendusername;
    }

    public String getReceiveusername() {
        return receiveusername;
    }

    public void setReceiveusername(String receiveusername) {
        this.receiveusername = receiveusername;
    }

    public String getFinalprice() {
        return finalprice;
    }

    public void setFinalprice(String finalprice) {
        this.finalprice = finalprice;
    }

    public String getServiceprice() {
        return serviceprice;
    }

    public void setServiceprice(String serviceprice) {
        this.serviceprice = serviceprice;
    }

    public String getDriverendprice() {
        return driverendprice;
    }

    public void setDriverendprice(String driverendprice) {
        this.driverendprice = driverendprice;
    }

    public String getCartype() {
        return cartype;
    }

    public void setCartype(String cartype) {
        this.cartype = cartype;
    }

    public String getAdvise() {
        // Null becomes "0" and is stored back. An empty string passes through, unlike the quote
        // price getters, which also replace "".
        if (advise==null)advise="0";
        return advise;
    }

    public void setAdvise(String advise) {
        // Setting null is allowed; getAdvise turns it back into "0" on the next read.
        this.advise = advise;
    }

    public String getUserid() {
        // Null becomes "" and is stored, so a record without userid reads "" here and in the field
        // from then on.
        if (userid==null)userid="";
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getSinglecodeimg1() {
        return singlecodeimg1;
    }

    public void setSinglecodeimg1(String singlecodeimg1) {
        this.singlecodeimg1 = singlecodeimg1;
    }

    public String getSinglecodeimg2() {
        return singlecodeimg2;
    }

    public void setSinglecodeimg2(String singlecodeimg2) {
        this.singlecodeimg2 = singlecodeimg2;
    }

    public String getUsecartime() {
        return usecartime;
    }

    public void setUsecartime(String usecartime) {
        this.usecartime = usecartime;
    }

    public String getQuoteid() {
        return quoteid;
    }

    public void setQuoteid(String quoteid) {
        this.quoteid = quoteid;
    }

    public String getOrdercode() {
        return ordercode;
    }

    public void setOrdercode(String ordercode) {
        this.ordercode = ordercode;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeaderimg() {
        return headerimg;
    }

    public void setHeaderimg(String headerimg) {
        this.headerimg = headerimg;
    }

    public String getUserphone() {
        return userphone;
    }

    public void setUserphone(String userphone) {
        this.userphone = userphone;
    }

    public String getOrderstatus() {
        return orderstatus;
    }

    public void setOrderstatus(String orderstatus) {
        this.orderstatus = orderstatus;
    }

    public String getSendphone() {
        return sendphone;
    }

    public void setSendphone(String sendphone) {
        this.sendphone = sendphone;
    }

    public String getReceivephone() {
        return receivephone;
    }

    public void setReceivephone(String receivephone) {
        this.receivephone = receivephone;
    }

    public String getPostion() {
        return postion;
    }

    public void setPostion(String postion) {
        this.postion = postion;
    }

    public String getQuoteprice() {
        // Both null and "" become "0" and are stored. For example, "" reads "0", while a string of
        // spaces passes through unchanged.
        if (quoteprice==null||quoteprice.equals(""))quoteprice="0";
        return quoteprice;
    }

    /**
     * Null or "" may be set here; the next getQuoteprice call turns it back into "0".
     */
    public void setQuoteprice(String quoteprice) {
        this.quoteprice = quoteprice;
    }

    public String getQuoteextprice() {
        // Same rule as getQuoteprice: null or "" becomes "0" and the field keeps it.
        if (quoteextprice==null||quoteextprice.equals(""))quoteextprice="0";
        return quoteextprice;
    }

    public void setQuoteextprice(String quoteextprice) {
        // Null or "" set here reads back as "0" through the getter.
        this.quoteextprice = quoteextprice;
    }

    public String getSendaddress() {
        return sendaddress;
    }

    public void setSendaddress(String sendaddress) {
        this.sendaddress = sendaddress;
    }

    public String getReceiveaddress() {
        return receiveaddress;
    }

    public void setReceiveaddress(String receiveaddress) {
        this.receiveaddress = receiveaddress;
    }

    public String getReferenceprice() {
        return referenceprice;
    }

    public void setReferenceprice(String referenceprice) {
        this.referenceprice = referenceprice;
    }

    public String getDescription() {
        // Returns placeholder text when ActivityUtils.isEmpty reports the field empty, without
        // writing it back. The field keeps its original value, so a later setDescription shows
        // through.
        return ActivityUtils.isEmpty(description)?"未填写":description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGoodsnum() {
        // Same placeholder rule as getDescription, again leaving the field unchanged.
        return ActivityUtils.isEmpty(goodsnum)?"未填写":goodsnum;
    }

    public void setGoodsnum(String goodsnum) {
        this.goodsnum = goodsnum;
    }

    public String getLabelremark() {
        return labelremark;
    }

    public void setLabelremark(String labelremark) {
        this.labelremark = labelremark;
    }

    public String getTextremark() {
        return textremark;
    }

    public void setTextremark(String textremark) {
        this.textremark = textremark;
    }

    public String getUsecartype() {
        return usecartype;
    }

    public void setUsecartype(String usecartype) {
        this.usecartype = usecartype;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getOrdertime() {
        // Returned as the raw string; no date parsing or formatting happens here.
        return ordertime;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public String getStaabbreviation() {
        return staabbreviation;
    }

    public void setStaabbreviation(String staabbreviation) {
        this.staabbreviation = staabbreviation;
    }

    public String getEndabbreviation() {
        return endabbreviation;
    }

    public void setEndabbreviation(String endabbreviation) {
        this.endabbreviation = endabbreviation;
    }

    public String getDistance() {
        // Returned as stored, with no unit or rounding added.
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getStartaddress() {
        // startaddress and endaddress are separate fields from sendaddress and receiveaddress, and
        // no getter falls back from one pair to the other.
        return startaddress;
    }

    public void setStartaddress(String startaddress) {
        this.startaddress = startaddress;
    }

    public String getEndaddress() {
        return endaddress;
    }

    public void setEndaddress(String endaddress) {
        this.endaddress = endaddress;
    }
}
