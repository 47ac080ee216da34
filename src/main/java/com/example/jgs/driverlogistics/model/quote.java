package com.example.jgs.driverlogistics.model;

/**
 * A quote as the backend returns it.
 */
public class quote {
    public String quoteid;
    public String orderid;
    public String quoteprice;
    public String quoteextprice;
    public String quotestatus;
}
