/*
 * Bill summary holding id, payment status, total price, creation time and order count as strings,
 * with plain getters and setters and no defaults.
 */
package com.example.jgs.driverlogistics.model;

public class bill {
    public String paystatus;
    public String billid;
    public  String totalprice;

    public String getBillid() {
        return billid;
    }

    public void setBillid(String billid) {
        this.billid = billid;
    }

    /**
     * Declared after the first accessors, but they are ordinary fields like those above; field
     * order has no effect on how they are read or written.
     */
    public String createtime;
    public String ordercount;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getOrdercount() {
        return ordercount;
    }

    public void setOrdercount(String ordercount) {
        this.ordercount = ordercount;
    }


    public String getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public String getPaystatus() {
        return paystatus;
    }

    public void setPaystatus(String paystatus) {
        this.paystatus = paystatus;
    }
}
