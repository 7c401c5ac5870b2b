package com.ellavik.neiquan.spirit.info;

/**
 * One day of a week strip: its formatted date, its weekday label and whether it is today, plus
 * the day's epoch milliseconds and its yyyy-MM-dd text.
 */
public class DayBean {
    private String day;
    private String week;
    private boolean isToday;
    private String dayTimeMi;
    private String timenyr;

    public DayBean(String day, String week, boolean isToday) {
        this.day = day;
        this.week = week;
        this.isToday = isToday;
    }

    public void setDayTimeMi(String dayTimeMi) {
        this.dayTimeMi = dayTimeMi;
    }

    public void setTimenyr(String timenyr) {
        this.timenyr = timenyr;
    }
}
