/*
 * Integer codes for locating, success and failure; the three values are distinct.
 */
package com.example.jgs.driverlogistics.model;

public class LocateState {
    //定位中
    public static final int LOCATING = 111;
    //定位成功
    public static final int SUCCESS = 888;
    //定位失败
    public static final int FAILED = 666;
}
