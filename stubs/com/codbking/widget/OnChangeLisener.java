/*
 * Stand-in for codbking's date picker (see DatePickDialog): the date as it is changed.
 */
package com.codbking.widget;

import java.util.Date;

public interface OnChangeLisener {
    void onChanged(Date date);
}
