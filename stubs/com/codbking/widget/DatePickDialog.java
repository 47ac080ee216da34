/*
 * Stand-in for codbking's date picker dialog (not served here), on Android's DatePickerDialog,
 * followed by a TimePickerDialog for the hour with TYPE_YMDH.
 */
package com.codbking.widget;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.codbking.widget.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The library shows its own picker dialog. This stub instead chains Android's DatePickerDialog
 * and, for TYPE_YMDH only, a TimePickerDialog whose minute is always set to 0. The message format
 * only retitles the platform dialog as the date changes.
 */
public class DatePickDialog {
    private final Context context;
    private final Calendar picked = Calendar.getInstance();
    private int yearLimit = 10;
    private String title;
    private DateType type = DateType.TYPE_YMD;
    private String messageFormat;
    private OnChangeLisener changeLisener;
    private OnSureLisener sureLisener;

    public DatePickDialog(Context context) {
        this.context = context;
    }

    public void setYearLimt(int yearLimit) {
        this.yearLimit = yearLimit;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(DateType type) {
        this.type = type;
    }

    public void setMessageFormat(String messageFormat) {
        this.messageFormat = messageFormat;
    }

    public void setOnChangeLisener(OnChangeLisener changeLisener) {
        this.changeLisener = changeLisener;
    }

    public void setOnSureLisener(OnSureLisener sureLisener) {
        this.sureLisener = sureLisener;
    }

    public void show() {
        final DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                picked.set(year, month, day);
                if (type == DateType.TYPE_YMDH) {
                    pickHour();
                } else {
                    sure();
                }
            }
        }, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
        Calendar min = Calendar.getInstance();
        min.add(Calendar.YEAR, -yearLimit);
        Calendar max = Calendar.getInstance();
        max.add(Calendar.YEAR, yearLimit);
        dialog.getDatePicker().setMinDate(min.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(max.getTimeInMillis());
        dialog.setTitle(title);
        dialog.getDatePicker().setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int month, int day) {
                Calendar changed = Calendar.getInstance();
                changed.set(year, month, day);
                if (messageFormat != null && !messageFormat.isEmpty()) {
                    dialog.setTitle(new SimpleDateFormat(messageFormat).format(changed.getTime()));
                }
                if (changeLisener != null) {
                    changeLisener.onChanged(changed.getTime());
                }
            }
        });
        dialog.show();
    }

    private void pickHour() {
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {
                picked.set(Calendar.HOUR_OF_DAY, hour);
                picked.set(Calendar.MINUTE, 0);
                sure();
            }
        }, picked.get(Calendar.HOUR_OF_DAY), 0, true).show();
    }

    private void sure() {
        if (sureLisener != null) {
            sureLisener.onSure(picked.getTime());
        }
    }
}
