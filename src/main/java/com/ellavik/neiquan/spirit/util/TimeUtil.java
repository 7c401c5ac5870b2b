/*
 * Static date and time helpers built on SimpleDateFormat and Calendar in the default time zone and
 * locale. They format epoch milliseconds or the current clock into fixed patterns, parse pattern
 * strings back into Date values, and compute relative labels, day counts and duration strings.
 * Each formatter and Calendar is created inside the call that uses it, so no state is shared
 * between calls. Most parsing helpers catch ParseException, print it and return null, 0 or an
 * empty string, while the Conver... methods and getMonthBetween let it reach the caller.
 * getThisMonthWeekDate chains getFirstDayOfMonth, getFirstDayOfFirstWeekOfMonth, getEndDayofWeek,
 * getFirstDayofWeek and getMonthEnd to lay out Monday-first week rows of the current month as
 * TeamInfo.TeamTarget entries.
 */
package com.ellavik.neiquan.spirit.util;

import android.util.Log;

import com.ellavik.neiquan.spirit.info.TeamInfo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeUtil {
    /**
     * 时间单位常量(毫秒)
     */
    private static final long minute = 60 * 1000;// 1分钟
    private static final long hour = 60 * minute;// 1小时
    private static final long day = 24 * hour;// 1天
    /**
     * Fixed at 31 days whatever the calendar month, so the year constant below is 12 × 31 = 372
     * days (32,140,800,000 ms); month and year are used only by getTimeFormatText.
     */
    private static final long month = 31 * day;// 月
    private static final long year = 12 * month;// 年

    /**
     * 时间转换
     *
     * @param date Date类型时间
     * @return 指定格式的时间差
     */
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return null;
        }
        // The checks run from the largest unit down, and each uses a strict >, so a gap of exactly
        // one unit falls to the next smaller label: exactly 60,000 ms gives "刚刚". E.g. 90 minutes
        // is 5,400,000 ms, which is over an hour but not a day, so 5,400,000 / 3,600,000 = 1 gives
        // "1个小时前". A date in the future makes diff negative and also ends at "刚刚".
        long diff = new Date().getTime() - date.getTime();
        long r = 0;
        if (diff > year) {
            r = (diff / year);
            return r + "年前";
        }
        if (diff > month) {
            r = (diff / month);
            return r + "个月前";
        }
        if (diff > day) {
            r = (diff / day);
            return r + "天前";
        }
        if (diff > hour) {
            r = (diff / hour);
            return r + "个小时前";
        }
        if (diff > minute) {
            r = (diff / minute);
            return r + "分钟前";
        }
        return "刚刚";
    }

    /**
     * 计算两个日期之间相差的天数
     *
     * @param date1 Date
     * @param date2 Date
     */
    public static int getIntervalDays(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return 0;
        }
        // Whole days come from integer division of the millisecond gap, so 47 hours counts as 1.
        // The day is a fixed 24 hours rather than a count of calendar midnights, and date2 earlier
        // than date1 gives 0 instead of a negative value.
        long l1 = date2.getTime() - date1.getTime();
        if (l1 < 0) {
            return 0;
        }
        return (int) (l1 / day);
    }

    /**
     * 获得 年-月-日 周 时:分
     */
    public static String getTimeByymdHM(long time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd E HH:mm");
        // The E field writes the weekday name in the default locale. format(Object) accepts the
        // long because it is boxed to a Long and treated as epoch milliseconds.
        String timeStr = dateFormat.format(time);

        return timeStr;

    }

    public static String getTimeByymM(long time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd");
        String timeStr = dateFormat.format(time);

        return timeStr;

    }


    /**
     * str转date带小时分钟
     */
    public static Date str2Date(String strDate) {
        // When ValidatorUtil.isEmptyIgnoreBlank reports the input as empty, null is returned
        // before any parsing. A ParseException is only printed and also leaves null.
        if (ValidatorUtil.isEmptyIgnoreBlank(strDate)) {
            return null;
        }
        Date date = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        try {
            date = sdf.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Uses the same pattern as str2Date, but a failed parse propagates to the caller instead of
     * returning null.
     */
    public static Date ConverToDateYMDHM(String value) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.parse(value);
    }

    /**
     * Parses yyyy-MM-dd to midnight of that day in the default time zone. Empty input or a parse
     * failure gives null, as in str2Date.
     */
    public static Date str2DateByDate(String strDate) {
        if (ValidatorUtil.isEmptyIgnoreBlank(strDate)) {
            return null;
        }
        Date date = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        try {
            date = sdf.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Reformats a yyyy-MM-dd string as the same date followed by the locale's weekday name. da
     * stays null when the input is empty or does not parse.
     */
    public static String strToStringEm(String strDate) {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd E");
        if (ValidatorUtil.isEmptyIgnoreBlank(strDate)) {
            return null;
        }
        Date date = null;
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        String da = null;
        try {

            date = sdf1.parse(strDate);
            da = sdf.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return da;
    }

    public static Date str2DateByYYYYMMDD(String strDate) {
        if (ValidatorUtil.isEmptyIgnoreBlank(strDate)) {
            return null;
        }
        Date date = null;
        // This is the compact eight-digit form with no separators, parsed to midnight. It gives
        // null on empty input or a parse failure.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

        try {
            date = sdf.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * getTimeYear, getTimeMonth and getTimeDay each format one field of the current clock; month
     * and day are zero-padded to two digits.
     */
    public static String getTimeYear() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        String timeStr = dateFormat.format(new java.util.Date(System
                .currentTimeMillis()));
        return timeStr;

    }

    public static String getTimeMonth() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM");
        String timeStr = dateFormat.format(new java.util.Date(System
                .currentTimeMillis()));
        return timeStr;

    }

    public static String getTimeDay() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd");
        String timeStr = dateFormat.format(new java.util.Date(System
                .currentTimeMillis()));
        return timeStr;

    }

    /**
     * Uses the same pattern as getTimeByymdHM, so both give identical text for the same
     * millisecond value.
     */
    public static String getTimeByMMEDD(long time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd E HH:mm");
        String timeStr = dateFormat.format(time);


        return timeStr;

    }

    /**
     * 获取当前时间:(年-月-日 时:分)
     */
    public static Date currentDate() {
        // Formatting to minutes and parsing back through str2Date drops the seconds and
        // milliseconds, so the returned Date sits at the start of the current minute.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        String timeStr = dateFormat.format(new java.util.Date());
        Date date = str2Date(timeStr);

        return date;

    }

    public static String getTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String timeStr = dateFormat.format(new java.util.Date(System
                .currentTimeMillis()));
        return timeStr;

    }

    /*日期带月份中文*/
    public static String getYearMonthTime() {
        // The 年 and 月 characters in the pattern are literal text placed after the four-digit year
        // and the two-digit month.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月");
        String timeStr = dateFormat.format(new java.util.Date(System
                .currentTimeMillis()));
        return timeStr;
    }

    public static String getMonthYearTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月yyyy年");
        String timeStr = dateFormat.format(new java.util.Date(System
                .currentTimeMillis()));
        return timeStr;
    }

    /**
     * Formats the given epoch milliseconds the same way as the no-argument version formats the
     * current time.
     */
    public static String getMonthYearTime(Long time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月yyyy年");
        String timeStr = dateFormat.format(new java.util.Date(time));
        return timeStr;
    }

    /**
     * Takes a yyyy-MM-dd string and returns it as MM月yyyy年. It returns null on empty input or when
     * the string does not parse.
     */
    public static String getMonthYearTime(String date) {
        if (ValidatorUtil.isEmptyIgnoreBlank(date)) {
            return null;
        }
        Date date2 = null;
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd");
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月yyyy年");

        String format = null;
        try {
            date2 = sdf.parse(date);
            format = dateFormat.format(date2);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return format;
    }


    /**
     * Gives the hour and minute of the epoch value as read in the default time zone.
     */
    public static String getTimeByMillHHSecond(long time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "HH:mm");
        String timeStr = dateFormat.format(time);
        return timeStr;
    }

    /**
     * Parses a bare HH:mm, so the result is the instant of that clock time on the epoch's first
     * day in the default time zone. It equals minutes since midnight in milliseconds only when
     * that zone's offset is zero, and it is 0 after a parse failure.
     */
    public static long toTimeByMillHHSecond(String time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "HH:mm");
        long a = 0;
        try {


            a = dateFormat.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return a;
    }


    /**
     * Reads a full yyyy-MM-dd HH:mm:ss timestamp and keeps only the month and day as MM月dd日. A
     * parse failure returns the initial empty string rather than null.
     */
    public static String toTimeByMillYYMMDDSecond(String time) {

        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "MM月dd日");
        String a = "";
        try {
            Date ly_date = sdf.parse(time);
            Long atime = ly_date.getTime();
            a = dateFormat.format(atime);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return a;
    }


    /**
     * Round-tripping today's yyyy-MM-dd text through str2DateByDate yields today at midnight in
     * the default time zone.
     */
    public static Date currentDateByDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd");
        String timeStr = dateFormat.format(new java.util.Date());
        Date date = str2DateByDate(timeStr);

        return date;

    }

    public static String currentDateStrByMinute() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        String timeStr = dateFormat.format(new java.util.Date());

        return timeStr;

    }

    /**
     * The pattern puts the weekday first, then four spaces, the date and a trailing space, and all
     * of these spaces appear in the output.
     */
    public static String getTimeByMMEDDNOyhm(long time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "E    yyyy-MM-dd ");
        String timeStr = dateFormat.format(time);


        return timeStr;

    }

    public static String getTimeByMMEDDNOyhms(long time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        String timeStr = dateFormat.format(time);


        return timeStr;

    }

    /**
     * Gives only the weekday name of the epoch value, in the default locale.
     */
    public static String getTimeByWeek(long time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "E");
        String timeStr = dateFormat.format(time);
        return timeStr;

    }

    public static String currentDateStrByDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String timeStr = dateFormat.format(new java.util.Date());

        return timeStr;

    }

    public static String currentDateStrByDate(long time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String timeStr = dateFormat.format(time);
        return timeStr;

    }

    /**
     * Returns the same text as currentDateStrByDate().
     */
    public static String currentDateStrByDateThisDay() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String timeStr = dateFormat.format(new java.util.Date());

        return timeStr;
    }

    public static String currentYesDayDateStrByDateThisDay() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Subtracts a fixed 24 hours (86,400,000 ms) from the current instant before formatting
        // the date.
        String timeStr = dateFormat.format(new java.util.Date().getTime() - (24 * 60 * 60 * 1000));

        return timeStr;
    }

    public static String currentDateStrByDateYM() {
        // Builds a six-digit year-month key: a four-digit year followed by a two-digit month, with
        // no separator.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
        return format.format(new Date());
    }

    /**
     * Builds the same yyyyMM key, but for the given date instead of the current one.
     */
    public static String currentDateStrByDateYM(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMM");

        return format.format(date);
    }

    public static String getTimeByMMDD(long time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "MM.dd");
        String timeStr = dateFormat.format(time);


        return timeStr;

    }

    public static String getTimeByMD(long time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "MM月dd日");
        String timeStr = dateFormat.format(time);


        return timeStr;

    }

    /**
     * In SimpleDateFormat, MM is the month, so the pattern yields hour, month and day.
     * substring(3) then drops the first three characters, leaving month:day. E.g. hour 09, month
     * 03 and day 14 give "09:03:14" and then "03:14".
     */
    public static String getTimeByMMDDmaohao(long time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "HH:MM:dd");
        String timeStr = dateFormat.format(time).substring(3, dateFormat.format(time).length());


        return timeStr;

    }

    /**
     * Formats only the minutes and seconds of the value, so hours are dropped. E.g. 3,725,000 ms
     * shows as "02:05" in zones with whole-hour offsets.
     */
    public static String getTimeByMillSecond(long time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "mm:ss");
        String timeStr = dateFormat.format(time);
        return timeStr;

    }

    /**
     * The value returned is in seconds. "1h02:03" gives 1·3600 + 2·60 + 3 = 3723, "2:30" gives 150
     * and "5/30" gives 330. The h form needs a colon after the h. A string with none of h, : or /
     * returns 0, and non-numeric parts throw NumberFormatException.
     */
    public static long getMillSecondTimeBy(String time) {

        long timeL = 0;
        if (time.contains("h")) {
            String hou = time.substring(0, time.indexOf("h"));
            String min = time.substring(time.indexOf("h") + 1, time.indexOf(":"));
            String miao = time.substring(time.indexOf(":") + 1);
            timeL = Integer.parseInt(hou) * 60 * 60 + Integer.parseInt(min) * 60 + Integer.parseInt(miao);

        } else if (time.contains(":")) {
            String min = time.substring(0, time.indexOf(":"));
            String miao = time.substring(time.indexOf(":") + 1);
            timeL = Integer.parseInt(min) * 60 + Integer.parseInt(miao);

        } else if (time.contains("/")) {
            String min = time.substring(0, time.indexOf("/"));
            String miao = time.substring(time.indexOf("/") + 1);
            timeL = Integer.parseInt(min) * 60 + Integer.parseInt(miao);
        }


        return timeL;
    }

    public static String getTimeByYMD(long time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy.MM.dd");
        String timeStr = dateFormat.format(time);


        return timeStr;

    }

    public static String getTimeByMillSecondYYYY(long time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy年MM月dd日");
        String timeStr = dateFormat.format(time);
        return timeStr;
    }

    /**
     * Builds up to six week rows for the current month, with weeks running Monday to Sunday. Each
     * row has name "第n周" and start/stop dates as yyyy-MM-dd. The first row may start in the
     * previous month. The loop stops early at the week that spans the month's last day.
     */
    public static List<TeamInfo.TeamTarget> getThisMonthWeekDate() {
        int i = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<TeamInfo.TeamTarget> list = new ArrayList<TeamInfo.TeamTarget>();

        // monthFirstDay is the 1st of the current month at 00:00:00, and firstMonday is the first
        // Monday on or after it. Both helpers read the current clock.
        Date monthFirstDay = getFirstDayOfMonth();
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);

        calendar.setTime(monthFirstDay);

        Date firstMonday = getFirstDayOfFirstWeekOfMonth();
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setFirstDayOfWeek(Calendar.MONDAY);
        calendar1.setTime(firstMonday);


        Calendar calendar3 = Calendar.getInstance();
        Calendar calendar4 = Calendar.getInstance();
        calendar3.setFirstDayOfWeek(Calendar.MONDAY);
        calendar4.setFirstDayOfWeek(Calendar.MONDAY);
        Date mothBeginDate;
        // 月初是周六、周日或周一时从月初算起，否则从月初所在周的周一算起
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayOfWeek == 6 || dayOfWeek == 0 || dayOfWeek == 1) {
            mothBeginDate = monthFirstDay;
        } else {
            calendar1.add(Calendar.DATE, -7);
            mothBeginDate = calendar1.getTime();
        }

        calendar3.setTime(mothBeginDate);
        calendar4.setTime(mothBeginDate);


        calendar4.getTime();
        // Adding 34 days makes calendar4 span 35 days from the start. It feeds only the printed
        // summary line and does not bound the loop.
        calendar4.add(Calendar.DATE, 7 * 5 - 1);

        Date endday2 = calendar4.getTime();

        System.out.println(" 本月统计起止时间是：" + sdf.format(mothBeginDate) + " 到 " + sdf.format(endday2));
        System.out.println("-------------------------------------------------------------------------------");


        // The loop makes at most six rows. Each pass writes the row from mothBeginDate to
        // calendar2, then advances mothBeginDate by a week through calendar3.
        for (i = 0; i < 6; i++) {

            TeamInfo.TeamTarget teamTarget = new TeamInfo.TeamTarget();


            Calendar calendar2 = null;
            // The first row ends on the Sunday of the week holding the 1st, which getEndDayofWeek
            // finds even when the 1st is itself a Sunday; in that case the row is just the 1st.
            // Setting 23:59:59 makes the end cover that whole day in the comparisons below.
            if (i == 0) {
                try {
                    calendar2 = getEndDayofWeek(monthFirstDay);
                    calendar2.set(Calendar.HOUR_OF_DAY, 23);
                    calendar2.set(Calendar.MINUTE, 59);
                    calendar2.set(Calendar.SECOND, 59);
                    calendar3.setTime(mothBeginDate);
                } catch (ParseException e) {
                    e.printStackTrace();

                }

            } else {
                // Later rows begin on a Monday, so each row's end is six days later at 23:59:59.
                calendar2 = Calendar.getInstance();
                calendar2.setFirstDayOfWeek(Calendar.MONDAY);
                calendar2.setTime(mothBeginDate);
                calendar2.set(Calendar.HOUR_OF_DAY, 23);
                calendar2.set(Calendar.MINUTE, 59);
                calendar2.set(Calendar.SECOND, 59);
                calendar2.add(Calendar.DATE, 6);


            }

            teamTarget.name = "第" + (i + 1) + "周";
            teamTarget.start = "" + new SimpleDateFormat("yyyy-MM-dd").format(mothBeginDate);
            teamTarget.stop = "" + new SimpleDateFormat("yyyy-MM-dd").format(calendar2.getTime());


            Date date1 = new Date();

            Calendar b = Calendar.getInstance();
            b.set(Calendar.DAY_OF_MONTH,
                    b.getActualMaximum(Calendar.DAY_OF_MONTH));


            // id becomes "1" only for a row whose span strictly contains the current instant.
            // Other rows leave id untouched.
            if (mothBeginDate.getTime() < date1.getTime() && calendar2.getTime().getTime() > date1.getTime()) {
                teamTarget.id = "1";
            }


            // getMonthEnd is the month's last day at the current time of day, so this test finds
            // the row that spans it. That row's stop is clipped to the month's last date, and the
            // row is added inside this branch. The break then skips the add below, so the row is
            // not added twice. E.g. a 31-day month starting on a Wednesday gives rows ending on
            // the 5th, 12th, 19th and 26th, plus a fifth row from the 27th clipped to the 31st.
            if (mothBeginDate.getTime() < getMonthEnd().getTime() && calendar2.getTime().getTime() > getMonthEnd().getTime()) {
                teamTarget.stop = "" + new SimpleDateFormat("yyyy-MM-dd").format(getMonthEnd());

                System.out.println(" 本月第" + (i + 1) + "周起止时间是：" + sdf.format(mothBeginDate) + " 到 " + sdf.format(getMonthEnd()));
                list.add(teamTarget);
                break;

            } else {
                System.out.println(" 本月第" + (i + 1) + "周起止时间是：" + sdf.format(mothBeginDate) + " 到 " + sdf.format(calendar2.getTime()));
            }

            list.add(teamTarget);


            // After the first row, the next start is taken from the Monday of the 1st's week plus
            // 7, not from mothBeginDate. When the 1st is a Saturday or Sunday, the first row
            // started on the 1st itself rather than on a Monday, so adding 7 to it would not land
            // on a Monday.
            if (i == 0) {

                try {
                    calendar3.setTime(getFirstDayofWeek(monthFirstDay).getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                calendar3.add(Calendar.DATE, 7);
            } else {
                calendar3.add(Calendar.DATE, 7);
            }


            // mothBeginDate is re-read from calendar3 each pass, and it carries the 00:00:00 time
            // taken from monthFirstDay.
            mothBeginDate = calendar3.getTime();


        }


        return list;
    }

    /**
     * Finds the Monday of argDate's week as getFirstDayofWeek does, then adds 6 days to reach that
     * week's Sunday, keeping argDate's time of day. E.g. a Thursday has DAY_OF_WEEK 5, moves 2 − 5
     * = −3 days to Monday, then +6 to Sunday.
     */
    public static Calendar getEndDayofWeek(Date argDate) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(argDate);
        System.out.println("要计算日期为:" + sdf.format(c.getTime())); // 输出要计算日期
        // 判断要计算的日期是否是周日，如果是则减一天计算周六的，否则会出问题，计算到下一周去了
        int dayWeek = c.get(Calendar.DAY_OF_WEEK);// 获得当前日期是一个星期的第几天
        if (1 == dayWeek) {
            c.add(Calendar.DAY_OF_MONTH, -1);
        }
        // 设置一个星期的第一天，按中国的习惯一个星期的第一天是星期一
        c.setFirstDayOfWeek(Calendar.MONDAY);
        // 获得当前日期是一个星期的第几天
        int day = c.get(Calendar.DAY_OF_WEEK);
        // 根据日历的规则，给当前日期减去星期几与一个星期第一天的差值
        c.add(Calendar.DATE, c.getFirstDayOfWeek() - day);
        System.out.println("所在周星期一的日期：" + sdf.format(c.getTime()));
        System.out.println(c.getFirstDayOfWeek() + "-" + day + "+6="
                + ((c.getFirstDayOfWeek() - day) + 6));
        c.add(Calendar.DATE, 6);
        System.out.println("所在周星期日的日期：" + sdf.format(c.getTime()));
        return c;
    }

    /**
     * Returns a Calendar at the Monday of argDate's Monday-first week, keeping argDate's time of
     * day. getThisWeekMonday repeats the same steps but returns a Date.
     */
    public static Calendar getFirstDayofWeek(Date argDate)
            throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(argDate);
        System.out.println("要计算日期为:" + sdf.format(c.getTime())); // 输出要计算日期
        // 判断要计算的日期是否是周日，如果是则减一天计算周六的，否则会出问题，计算到下一周去了
        int dayWeek = c.get(Calendar.DAY_OF_WEEK);// 获得当前日期是一个星期的第几天
        if (1 == dayWeek) {
            c.add(Calendar.DAY_OF_MONTH, -1);
        }
        // 设置一个星期的第一天，按中国的习惯一个星期的第一天是星期一
        c.setFirstDayOfWeek(Calendar.MONDAY);
        // 获得当前日期是一个星期的第几天
        int day = c.get(Calendar.DAY_OF_WEEK);
        // 根据日历的规则，给当前日期减去星期几与一个星期第一天的差值
        c.add(Calendar.DATE, c.getFirstDayOfWeek() - day);
        System.out.println("所在周星期一的日期：" + sdf.format(c.getTime()));
        return c;
    }

    //取得月第一天
    public static Date getFirstDayOfMonth() {
        // Hour, minute and second are zeroed, while the millisecond field is not touched.
        Calendar cale = Calendar.getInstance();
        //获取当月的第一天
        cale.set(Calendar.DAY_OF_MONTH, cale.getActualMinimum(Calendar.DAY_OF_MONTH));

        cale.set(Calendar.HOUR_OF_DAY, 0);
        cale.set(Calendar.MINUTE, 0);
        cale.set(Calendar.SECOND, 0);


        return cale.getTime();
    }

    /**
     * Steps back a whole number of fixed 24-hour days from statrtTime and formats the result.
     * Because days is a long, days × 86,400,000 is computed in long arithmetic; e.g. days = 7
     * moves back 604,800,000 ms.
     */
    public static String getFirstDayOfMonth(long days, long statrtTime) {

        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
        return date.format(statrtTime - 24 * 60 * 60 * days * 1000);
    }


    public static Date getFirstDayOfFirstWeekOfMonth() {

        Calendar cal = Calendar.getInstance();

        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.setTime(getFirstDayOfMonth());
        // The first pass re-sets the 1st, which changes nothing, and each later pass sets day i.
        // The loop stops at the first Monday, which lies within the first seven days, and it does
        // not run at all when the 1st is a Monday.
        int i = 1;
        while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            cal.set(Calendar.DAY_OF_MONTH, i);
            i++;
        }
        Date data = cal.getTime();
        Log.e("tag", "date====" + data);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String str = sdf.format(data);
        System.out.println("-------------------------------------------------------------------------------");
        System.out.println(" 本月第一周第一天是：" + str);
        System.out.println("-------------------------------------------------------------------------------");

        return cal.getTime();


    }


    /**
     * Moves to the 1st and then to the last day of the current month, leaving the time of day at
     * the current clock. getThisMonthWeekDate compares its rows against this instant.
     */
    public static Date getMonthEnd() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Date date = calendar.getTime();

        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        String str = sdf.format(calendar.getTime());

        return calendar.getTime();
    }


    /**
     * Lists every yyyy-MM month from minDate to maxDate inclusive as TeamTarget entries with only
     * name set. min is pinned to day 1 and max to day 2 of its month, so the last month still
     * passes before(max). E.g. a minDate three months before maxDate gives four entries, and a
     * minDate after maxDate gives none. Unparseable input throws.
     */
    public static List<TeamInfo.TeamTarget> getMonthBetween(String minDate, String maxDate) throws Exception {
        ArrayList<TeamInfo.TeamTarget> result = new ArrayList<TeamInfo.TeamTarget>();
        ArrayList<String> monthlist = new ArrayList<String>();


        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Calendar min = Calendar.getInstance();
        Calendar max = Calendar.getInstance();

        min.setTime(sdf.parse(minDate));
        min.set(min.get(Calendar.YEAR), min.get(Calendar.MONTH), 1);

        max.setTime(sdf.parse(maxDate));
        max.set(max.get(Calendar.YEAR), max.get(Calendar.MONTH), 2);

        // curr refers to the same Calendar as min, so adding months advances min itself.
        Calendar curr = min;
        while (curr.before(max)) {
            monthlist.add(sdf.format(curr.getTime()));
            curr.add(Calendar.MONTH, 1);
        }

        for (int i = 0; i < monthlist.size(); i++) {
            TeamInfo.TeamTarget targetDataE = new TeamInfo.TeamTarget();
            targetDataE.name = monthlist.get(i);

            result.add(targetDataE);

        }

        return result;
    }

    /**
     * Setting 00:00:00.000 and day-of-year 1 gives the start of the current year in the default
     * time zone, returned as epoch milliseconds.
     */
    public static long getTimeOfYearStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return calendar.getTimeInMillis();
    }

    /**
     * 获取date所基于的一周第一天的日期
     *
     * @param date 某个日期，为null时取当前时间
     * @return 日期， 时分秒被置为0
     */
    public static Date getFirstDayOfWeek(Date date, int firstDay) {
        Calendar cal = Calendar.getInstance();
        if (date != null) {
            cal.setTime(date);
        }
        // setFirstDayOfWeek comes before set(DAY_OF_WEEK, firstDay), so the day is resolved within
        // the week that begins on firstDay. firstDay takes one of the Calendar.SUNDAY..SATURDAY
        // values.
        cal.setFirstDayOfWeek(firstDay);
        cal.set(Calendar.DAY_OF_WEEK, firstDay);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    public static Date ConverToDate(String value) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.parse(value);
    }

    /**
     * The round trip goes through the default lenient parser, so a one-digit month or day comes
     * back zero-padded and out-of-range fields roll over. A failed parse throws.
     */
    public static String ConverToDateString(String value) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(format.parse(value));
    }

    public static String ConverToDateLongYMD(Long value) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(value);
    }


    public static String ConverToDateLong(Long value) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(value);
    }


    /*获取一周的第一天*/
    public static Date getThisWeekMonday(Date date) {
        // Unlike getFirstDayOfWeek, this keeps date's time of day and treats Sunday as the last
        // day of the Monday-first week.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // 判断要计算的日期是否是周日，如果是则减一天计算周六的，否则会出问题，计算到下一周去了
        int dayWeek = cal.get(Calendar.DAY_OF_WEEK);// 获得当前日期是一个星期的第几天
        if (1 == dayWeek) {
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }
        // 设置一个星期的第一天，按中国的习惯一个星期的第一天是星期一
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        // 获得当前日期是一个星期的第几天
        int day = cal.get(Calendar.DAY_OF_WEEK);
        // 根据日历的规则，给当前日期减去星期几与一个星期第一天的差值
        cal.add(Calendar.DATE, cal.getFirstDayOfWeek() - day);

        return cal.getTime();
    }

    public static Date getThisWeekEnd(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.setTime(date);
        // setFirstDayOfWeek runs before setTime and before the DAY_OF_WEEK set, so the
        // Monday-first week is the one used. The time of day of date is kept.
        cal.set(cal.DAY_OF_WEEK, cal.getFirstDayOfWeek() + 6);// 加6天

        return cal.getTime();
    }


    /*支持的开始时间*/
    public static String getSupportBeginDayofMonth(Date date) {
        //设置起始时间
        Long start = date.getTime();
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(date);

        calendar.set(Calendar.DATE, 1);//把日期设置为当月第一天
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // While the millisecond string has 13 digits, cutting it to its first ten characters
        // equals dividing by 1000, which gives the month's first instant in whole epoch seconds.
        String start1 = calendar.getTime().getTime() + "";
        start1 = start1.substring(0, 10);


        return start1;
    }

    /*支持的开始时间*/
    public static String getSupportBeginDayofMonthF(Date date) {
        //设置起始时间
        Long start = date.getTime();
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sperate_start = new SimpleDateFormat("yyyy-MM-dd");
        calendar.setTime(date);
        calendar.set(Calendar.DATE, 1);//把日期设置为当月第一天
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // Subtracts one fixed week (604,800,000 ms, which fits in int) from midnight of the 1st
        // and formats that day. The range therefore opens seven days before the month begins.
        String format = sperate_start.format(calendar.getTime().getTime() - 1000 * 60 * 60 * 24 * 7);
        return format;
    }

    /*支持的结束时间*/
    public static String getSupportEndDayofMonth(Date date) {

        //设置起始时间
        Long start = date.getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DATE, calendar
                .getActualMaximum(Calendar.DAY_OF_MONTH));//把日期设置为当月最后一天
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        // The last day at 23:59:59.999, cut to ten digits as in getSupportBeginDayofMonth, gives
        // the month's final whole epoch second.
        String start1 = calendar.getTime().getTime() + "";
        start1 = start1.substring(0, 10);
        return start1;
    }


    /*支持的结束时间*/
    public static String getSupportEndDayofMonthF(Date date) {

        //设置起始时间
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Long start = date.getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DATE, calendar
                .getActualMaximum(Calendar.DAY_OF_MONTH));//把日期设置为当月最后一天
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        // Adds one week (604,800,000 ms) past the month's last instant, so the date returned is
        // seven days after the last day.
        String stop = simpleDateFormat.format(calendar.getTime().getTime() + 1000 * 60 * 60 * 24 * 7);
        return stop;
    }


    /**
     * time is in milliseconds. Minutes and seconds wrap within the hour and the minute, but hours
     * do not wrap. E.g. 3,725,000 ms → 3725 s → "01h02m05s", and 125,000 ms → "02m05s".
     */
    public static String generateTime(long time) {
        int totalSeconds = (int) (time / 1000);
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds / 60) % 60;
        int seconds = totalSeconds % 60;
        return hours > 0 ? String.format("%02dh%02dm%02ds", hours, minutes,
                seconds) : String.format("%02dm%02ds", minutes, seconds);
    }

    /**
     * Here time is already in seconds: 125 gives "02:05", and 3725 switches to the h/m/s form
     * "01h02m05s". m and s are padded by hand, and only the short form uses them.
     */
    public static String generateFenTime(long time) {
        int totalSeconds = (int) time;
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds / 60) % 60;
        int seconds = totalSeconds % 60;
        String m = "";
        String s = "";
        if (seconds < 10) {
            s = "0" + seconds;
        } else {
            s = "" + seconds;
        }

        if (minutes < 10) {
            m = "0" + minutes;
        } else {
            m = "" + minutes;
        }
        return hours > 0 ? String.format("%02dh%02dm%02ds", hours, minutes,
                seconds) : m + ":" + s;
    }

    /**
     * 计算星期
     */

    public static String getDayofWeek(String time) {
        // Calendar.getInstance already holds the current instant, so both "" and null yield
        // today's weekday. Any other value is read as epoch milliseconds and must be numeric, or
        // Long.valueOf throws NumberFormatException.
        Calendar calendar = Calendar.getInstance();
        String a = "";
        if ("".equals(time)) {
            calendar.setTime(new java.util.Date(System
                    .currentTimeMillis()));
        } else if (time != null) {
            calendar.setTime(new java.util.Date(Long.valueOf(time)));
        }

        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek == 1) {
            a = "周日";

        } else if (dayOfWeek == 2) {
            a = "周一";

        } else if (dayOfWeek == 3) {
            a = "周二";

        } else if (dayOfWeek == 4) {
            a = "周三";

        } else if (dayOfWeek == 5) {
            a = "周四";

        } else if (dayOfWeek == 6) {
            a = "周五";

        } else if (dayOfWeek == 7) {
            a = "周六";

        }
        return a;

    }

    /**
     * 获得指定年月的上个月第一天
     */
    public static Date getSupportBeginDayofMonth(int year, int month) {
        // month is zero-based, as Calendar.MONTH expects. The 1st of that month minus one day
        // lands in the previous month, and setting DATE to 1 then gives that month's first day.
        // E.g. month 0 (January) gives the 1st of December of the year before, with add handling
        // the year rollover.
        Calendar cal = Calendar.getInstance();

        // 年
        cal.set(Calendar.YEAR, year);
        // 月，Calendar里的月是从0开始
        cal.set(Calendar.MONTH, month);
        // 日，设为一号
        cal.set(Calendar.DATE, 1);
        // 时分秒
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);

        // 退到上个月最后一天
        cal.add(Calendar.DATE, -1);
        cal.getTime();
        cal.set(Calendar.DATE, 1);

        return cal.getTime();
    }
}
