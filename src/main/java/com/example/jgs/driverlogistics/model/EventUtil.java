/*
 * Immutable carrier of a single message string, set once in the constructor.
 */
package com.example.jgs.driverlogistics.model;

public class EventUtil {
private String msg;

    public EventUtil(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
