/*
 * Holds string error codes that StartActionImpl can pass to onFailure.
 */
package com.example.jgs.driverlogistics.core;

public class ErrorEvent {

    public static final String PARAM_NULL = "PARAM_NULL";

    public static final String PARAM_ILLEGAL = "PARAM_ILLEGAL";

}
