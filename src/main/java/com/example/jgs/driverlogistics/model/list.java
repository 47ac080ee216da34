package com.example.jgs.driverlogistics.model;

/**
 * One push message. status "4" points at an order (shareid), "2" at a page by id (shareid), "6"
 * at a link (pictureurl).
 */
public class list {
    public String pushdate;
    public String title;
    public String content;
    public String shareid;
    public String pictureurl;
    public String status;

    public String getPushdate() {
        return pushdate;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getShareid() {
        return shareid;
    }

    public String getPictureurl() {
        return pictureurl;
    }

    public String getStatus() {
        return status;
    }
}
