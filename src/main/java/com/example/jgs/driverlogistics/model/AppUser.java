/*
 * Driver profile held in public String fields. Gson fills fields of such a class by reflection
 * without calling setters, so the getter defaults below apply only when values are read through
 * the getters. HttpClientManager.getBuilder reads drivertonk, driverid and token for its DeviceID,
 * UserID and Tonken headers.
 */
package com.example.jgs.driverlogistics.model;

public class AppUser {
    public String drivername;//用户名
    public String cartype;//车类型
    public String driverid;//用户id
    public String phone;//手机
    public String token;//登陆信息
    public String area;//司机常驻地
    public String headerurl;//头像
    public String drivertonk;//机器唯一标识
    public String iscertification;//0:审核失败   1:待认证  2:已认证  3：认证中
    public String bindtoken;//与支付宝关联
    public String commonposition;//司机常驻地对应经纬度
    public String bindbankno;//绑定银行卡
    public String isvoice;
    public String reason;//认证失败原因
    public String status;//用户状态  0：冻结  1：待审核  2：通过审核

    /**
     * Coordinates are kept as strings like every other field; nothing here checks that they parse
     * as numbers.
     */
    public String latitude,longitude;


    public String getCartype() {
        // Null becomes "" and is written back, so the public field also reads "" after the first
        // call.
        if (cartype==null)cartype="";
        return cartype;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Accepts null; the next getCartype call turns it back into "".
     */
    public void setCartype(String cartype) {
        this.cartype = cartype;
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * Sent as the DeviceID header by HttpClientManager.getBuilder.
     */
    public String getDrivertonk() {
        return drivertonk;
    }

    public void setDrivertonk(String drivertonk) {
        this.drivertonk = drivertonk;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getCommonposition() {
        return commonposition;
    }

    public void setCommonposition(String commonposition) {
        this.commonposition = commonposition;
    }

    public String getBindbankno() {
        return bindbankno;
    }

    public void setBindbankno(String bindbankno) {
        this.bindbankno = bindbankno;
    }

    public String getIsvoice() {
        return isvoice;
    }

    public void setIsvoice(String isvoice) {
        this.isvoice = isvoice;
    }

    public String getHeaderurl() {
        return headerurl;
    }

    public void setHeaderurl(String headerurl) {
        this.headerurl = headerurl;
    }

    public String getBindtoken() {
        return bindtoken;
    }

    public void setBindtoken(String bindtoken) {
        this.bindtoken = bindtoken;
    }

    /**
     * Sent as the UserID header.
     */
    public String getDriverid() {
        return driverid;
    }

    public void setDriverid(String driverid) {
        this.driverid = driverid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDrivername() {
        return drivername;
    }

    public void setDrivername(String drivername) {
        this.drivername = drivername;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getIscertification() {
        // A missing value becomes "1" and is stored back, so a profile without iscertification
        // reads as "1". "0", "2", "3" or any other string passes through unchanged.
        if (iscertification==null)iscertification="1";
        return iscertification;
    }

    /**
     * Accepts null; getIscertification then defaults it to "1" again.
     */
    public void setIscertification(String iscertification) {
        this.iscertification = iscertification;
    }

    /**
     * Sent as the Tonken header on every request built while an account is set.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
