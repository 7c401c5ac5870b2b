package com.ellavik.neiquan.spirit.calendar.lvcalendar;

/**
 * Only its log tag is used (by ReportRecordsFrigment).
 */
public class DayPickerView {
    public static final String TAG = "DayPickerView";
}
