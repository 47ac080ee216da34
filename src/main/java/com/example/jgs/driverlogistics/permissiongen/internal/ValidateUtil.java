/*
 * Reports whether a set of permission grant results is entirely granted.
 */
package com.example.jgs.driverlogistics.permissiongen.internal;

import android.content.pm.PackageManager;

public class ValidateUtil {

    public static boolean verifyGrants(int... grantResults) {
        // Starts as true, so an empty argument list counts as granted. The loop stops at the first
        // result that is not PERMISSION_GRANTED; for example, {GRANTED, DENIED, GRANTED} returns
        // false after the second entry.
        boolean verify = true;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                verify = false;
                break;
            }
        }
        return verify;
    }
}
