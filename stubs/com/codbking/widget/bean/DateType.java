/*
 * Stand-in for codbking's date picker (not served here; see DatePickDialog): what is picked.
 */
package com.codbking.widget.bean;

public enum DateType {
    TYPE_YMD, TYPE_YMDH
}
