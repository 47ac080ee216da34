package com.example.jgs.driverlogistics.model;

/**
 * A row of the driver's own orders (home list). orderstatus "0" is a quote still open, "1" to
 * "4" the carrying steps.
 */
public class OrderList {
    public String orderid;
    public String userid;
    public String quoteid;
    public String quoteprice;
    public String quoteextprice;
    public String orderstatus;
    public String usecartime;
    public String staabbreviation;
    public String endabbreviation;
    public String distance;
    public String startaddress;
    public String endaddress;

    public String getOrderid() {
        return orderid;
    }

    public String getUserid() {
        return userid;
    }

    public String getQuoteid() {
        return quoteid;
    }

    public String getQuoteprice() {
        return quoteprice;
    }

    public String getQuoteextprice() {
        return quoteextprice;
    }

    public String getOrderstatus() {
        return orderstatus;
    }

    public String getUsecartime() {
        return usecartime;
    }

    public String getStaabbreviation() {
        return staabbreviation;
    }

    public String getEndabbreviation() {
        return endabbreviation;
    }

    public String getDistance() {
        return distance;
    }

    public String getStartaddress() {
        return startaddress;
    }

    public String getEndaddress() {
        return endaddress;
    }
}
