package com.example.jgs.driverlogistics.model;

/**
 * A row of the driver's own orders (home list): an order with this driver's state on it.
 * orderstatus "0" is a quote still open, "1" to "4" the carrying steps.
 */
public class OrderList extends Order {
    public String orderstatus;

    public String getOrderstatus() {
        return orderstatus;
    }
}
