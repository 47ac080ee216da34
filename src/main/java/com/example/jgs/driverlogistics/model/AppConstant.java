/*
 * Process-wide mutable statics: product filters, paging defaults (page 0, 20 rows) and the
 * logged-in account.
 */
package com.example.jgs.driverlogistics.model;

public class AppConstant {
    public static  String proSeriesID="All";
    public static String proName="";
    public static String proSpecification="";
    public static String proWidth="";
    public static int page=0,rows=20;
    public static AppAccount currAppAccount;//登陆账号实体

}
