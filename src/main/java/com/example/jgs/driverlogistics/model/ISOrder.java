package com.example.jgs.driverlogistics.model;

import java.util.List;

/**
 * One page of the driver's own orders; isview "1" means some of them are unread.
 */
public class ISOrder {
    public String isview;
    public List<OrderList> list;

    public String getIsview() {
        return isview;
    }

    public List<OrderList> getList() {
        return list;
    }
}
