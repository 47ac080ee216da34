/*
 * Stand-in for AMap's location result (the AMap location SDK is a positioning device and a keyed
 * cloud service that is not to be had here). A fix from Android's LocationManager, with AMap's
 * error code: 0 for a fix, non-zero when no position is to be had.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final int errorCode;
    private final String errorInfo;

    AMapLocation(Location fix) {
        super(fix);
        errorCode = 0;
        errorInfo = "success";
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("amap");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
