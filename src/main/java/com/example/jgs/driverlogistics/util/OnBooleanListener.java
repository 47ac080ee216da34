/*
 * Single-method callback that passes one boolean result to its implementer.
 */
package com.example.jgs.driverlogistics.util;

public interface OnBooleanListener {

    void onClick(boolean isaddess);
}
