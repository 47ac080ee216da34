/*
 * Stand-in for codbking's date picker (see DatePickDialog): the picked date on OK.
 */
package com.codbking.widget;

import java.util.Date;

public interface OnSureLisener {
    void onSure(Date date);
}
