/*
 * Holds one income record as String fields with getters; price and payment state are left as the
 * backend's text.
 */
package com.example.jgs.driverlogistics.model;

/**
 * An income record: one finished order of the driver.
 */
public class orderrecord {
    public String orderid;
    /**
     * ordertime is not parsed here, so its format is whatever the backend returns.
     */
    public String ordertime;
    public String startaddress;
    public String endaddress;
    public String description;
    public String goodsnum;
    /**
     * referenceprice is text; summing incomes means parsing each value and deciding how to treat
     * null or empty ones.
     */
    public String referenceprice;
    public String paymentstatus;//0:未付款

    public String getOrderid() {
        return orderid;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public String getStartaddress() {
        return startaddress;
    }

    public String getEndaddress() {
        return endaddress;
    }

    public String getDescription() {
        return description;
    }

    public String getGoodsnum() {
        return goodsnum;
    }

    public String getReferenceprice() {
        return referenceprice;
    }

    public String getPaymentstatus() {
        return paymentstatus;
    }
}
