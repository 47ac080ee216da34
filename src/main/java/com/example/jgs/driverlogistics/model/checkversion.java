package com.example.jgs.driverlogistics.model;

/**
 * Version check answer: islastversion "0" means a newer app is at appurl; content holds its notes,
 * separated by commas.
 */
public class checkversion {
    public String islastversion;
    public String appurl;
    public String content;

    public String getIslastversion() {
        return islastversion;
    }

    public String getAppurl() {
        return appurl;
    }

    public String getContent() {
        return content;
    }
}
