/*
 * Extends the year-month-day dialog with an hour wheel (0 to 23) and a minute wheel (0 to 59),
 * both preset to the current time. On confirm, the chosen hour and minute go to the inherited
 * getDate, and the result is passed to the listener together with the raw values.
 */
package com.ellavik.neiquan.spirit.customview;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * The year-month-day dialog with hour and minute wheels added; it starts at the current time and
 * hands the picked moment, hour and minute to its listener.
 */
public class AllNumberPickerDialogOnlyTimeMinYMD extends AllDateTimeDialogOnlyYMD {

    private final MyOnDateSetListener mListener;
    private final NumberPicker hourPicker, minutePicker;

    public AllNumberPickerDialogOnlyTimeMinYMD(Context context, MyOnDateSetListener listener, boolean isDateVisible, boolean isHourVisible, boolean isMinuteVisible) {
        // The parent gets a null listener; results reach mListener only through the onConfirm
        // override below.
        super(context, null, isDateVisible, isDateVisible, isDateVisible);
        mListener = listener;
        hourPicker = addPicker(isHourVisible);
        hourPicker.setMaxValue(23);
        minutePicker = addPicker(isMinuteVisible);
        minutePicker.setMaxValue(59);
        // Called only after both wheels exist, because the override reads hourPicker and
        // minutePicker.
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        Calendar now = Calendar.getInstance();
        hourPicker.setValue(now.get(Calendar.HOUR_OF_DAY));
        minutePicker.setValue(now.get(Calendar.MINUTE));
    }

    @Override
    protected void onConfirm() {
        int hour = hourPicker.getValue();
        int minute = minutePicker.getValue();
        // Values are read at confirm time, so wheels at 9 and 5 give getDate(9, 5), 9 and 5.
        mListener.onDateSet(getDate(hour, minute), hour, minute);
    }

    public interface MyOnDateSetListener {
        void onDateSet(Date selectDateTime, int iHour, int iMinute);
    }
}
