/*
 * Holds one shipper order as plain public String fields plus one boolean, each readable directly
 * or through a matching getter. Nothing is parsed here, so prices, distance, score and times stay
 * in the text form the backend sent. OrderList extends this class, so every field here is also on
 * the driver's home-list rows.
 */
package com.example.jgs.driverlogistics.model;

/**
 * A shipper's open order as the search lists return it. The sd_s ... epy figures are the matching
 * details shown in data mode.
 */
public class Order {
    /**
     * Identifiers of the order, its user and its quote, kept as strings, so compare them with
     * equals, not ==.
     */
    public String orderid;
    public String userid;
    public String quoteid;
    /**
     * Price figures arrive as text; a caller that does arithmetic must parse them and handle null
     * or empty values itself.
     */
    public String quoteprice;
    public String quoteextprice;
    public String cartype;
    public String distance;
    public String score;
    public String usecartime;
    public String usecartype;
    public String staabbreviation;
    public String endabbreviation;
    public String startaddress;
    public String endaddress;
    public String description;
    public String goodsnum;
    public String textremark;
    public boolean isbaojia;//是否已报价
    /**
     * Twelve strings declared together; each has its own getter below, and none is checked or
     * converted here.
     */
    public String sd_s, st_s, ed_s, et_s, sd, st, ed, et, spx, spy, epx, epy;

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

    public String getCartype() {
        return cartype;
    }

    public String getDistance() {
        return distance;
    }

    public String getScore() {
        return score;
    }

    public String getUsecartime() {
        return usecartime;
    }

    public String getUsecartype() {
        return usecartype;
    }

    public String getStaabbreviation() {
        return staabbreviation;
    }

    public String getEndabbreviation() {
        return endabbreviation;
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

    public String getTextremark() {
        return textremark;
    }

    /**
     * Getter for the boolean flag; it returns false when the field was never set, since that is a
     * boolean's default.
     */
    public boolean isbaojia() {
        return isbaojia;
    }

    public String getSd_s() {
        return sd_s;
    }

    public String getSt_s() {
        return st_s;
    }

    public String getEd_s() {
        return ed_s;
    }

    public String getEt_s() {
        return et_s;
    }

    public String getSd() {
        return sd;
    }

    public String getSt() {
        return st;
    }

    public String getEd() {
        return ed;
    }

    public String getEt() {
        return et;
    }

    public String getSpx() {
        return spx;
    }

    public String getSpy() {
        return spy;
    }

    public String getEpx() {
        return epx;
    }

    public String getEpy() {
        return epy;
    }
}
