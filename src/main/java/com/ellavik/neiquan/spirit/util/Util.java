/*
 * Static helpers for an Android app that turn bitmaps, streams and files into byte arrays and
 * decode downsampled images from file paths or content/file URIs. They also build current-week
 * date lists as DayBean rows, convert dp/sp/px units, rewrite service URLs between two host sets,
 * and snapshot views into bitmaps. decodeUri runs readBitmapScale and then readBitmapData with the
 * same Options object, so bounds measured in the first pass size the second. getHtmlByteArray
 * hands its connection stream to inputStreamToByte, and the week builders label days through
 * getWeekDay. The only mutable shared state is lastClickTime, which both click-interval checks
 * read and overwrite.
 */
package com.ellavik.neiquan.spirit.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Proxy;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.info.DayBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Util {

    private static final String TAG = "SDK_Sample.Util";
    /**
     * Timestamp of the most recent isFastClick or isFastClick2 call; both methods share it, so a
     * call to one also resets the interval measured by the other.
     */
    private static long lastClickTime;
    private final static int MIN_CLICK_DELAY_TIME = 1000;
    private final static int MIN_CLICK_DELAY_TIME2 = 500;
    /**
     * Pixel-count threshold (2,764,800) that extractThumbNail compares against outHeight *
     * outWidth / inSampleSize while raising the sample size.
     */
    private static final int MAX_DECODE_PICTURE_SIZE = 1920 * 1440;

    /**
     * Bitmap转byte[]
     *
     * @param bmp
     * @param needRecycle
     * @return
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        // Encodes as PNG, which is lossless, so the quality value 100 has no effect; the returned
        // array is independent of the bitmap, which is why recycling it here is allowed.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 根据数字返回中文
     * @param num
     * @return
     */
    public static String retrunNum(String num) {
        // Maps the strings "0" through "18" to Chinese numerals; any other string is returned
        // unchanged, and a null argument throws NullPointerException because Java switches on
        // strings call hashCode.
        switch (num) {
            case "0":
                num = "零";
                break;
            case "1":
                num = "一";
                break;
            case "2":
                num = "二";
                break;
            case "3":
                num = "三";
                break;
            case "4":
                num = "四";
                break;
            case "5":
                num = "五";
                break;
            case "6":
                num = "六";
                break;
            case "7":
                num = "七";
                break;
            case "8":
                num = "八";
                break;
            case "9":
                num = "九";
                break;
            case "10":
                num = "十";
                break;
            case "11":
                num = "十一";
                break;
            case "12":
                num = "十二";
                break;
            case "13":
                num = "十三";
                break;
            case "14":
                num = "十四";
                break;
            case "15":
                num = "十五";
                break;
            case "16":
                num = "十六";
                break;
            case "17":
                num = "十七";
                break;
            case "18":
                num = "十八";
                break;
        }
        return num;
    }
    /**
     * Returns true when at least 1000 ms have passed since the previous call to either click
     * check, and false otherwise; the timestamp is updated on every call, so repeated taps inside
     * the window keep returning false. Example: calls at 0, 600 and 1700 ms return true (first
     * call, measured from 0), false and true.
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = currentTime;
        return flag;
    }
    /**
     * Same check as isFastClick with a 500 ms window, sharing the same lastClickTime.
     */
    public static boolean isFastClick2() {
        boolean flag = false;
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME2) {
            flag = true;
        }
        lastClickTime = currentTime;
        return flag;
    }
    /**
     * Does a blocking HTTP GET, so on Android it must run off the main thread. A non-200 status or
     * a failed connection leaves inStream null, and inputStreamToByte then returns null, which
     * becomes this method's result.
     */
    public static byte[] getHtmlByteArray(final String url) {
        URL htmlUrl = null;
        InputStream inStream = null;
        HttpURLConnection connection = null;
        try {
            htmlUrl = new URL(url);
            connection = (HttpURLConnection) htmlUrl.openConnection();
            if (connection.getResponseCode() == 200) {
                inStream = connection.getInputStream();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        byte[] result = inputStreamToByte(inStream);
        if (inStream != null) {
            try {
                inStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (connection != null) {
            connection.disconnect();
        }
        return result;
    }

    /**
     * Resolves the activity that answers ACTION_MAIN with CATEGORY_HOME; this is an instance
     * method, so callers need a Util object.
     */
    public String getLauncherPackageName(Context context) {
        // 通过调用系统方法查询默认设备Home应用
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 0);
        if (resolveInfo.activityInfo == null) {
            return null;
        } else {//默认应用存在
            // When no default home app is chosen, the resolver reports the system chooser, whose
            // package name is "android", so that case is mapped to null.
            if (resolveInfo.activityInfo.packageName.equals("android")) {//"android"代表没有默认应用
                return null;
            } else {
                return resolveInfo.activityInfo.packageName;
            }
        }

    }
    /**
     * 输入流转byte[]
     */
    public static byte[] inputStreamToByte(InputStream is) {
        // Copies one byte at a time until end of stream; the caller keeps ownership of the input
        // stream and closes it. Any exception, including a null stream, is printed and gives null.
        try {
            ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
            int ch;
            while ((ch = is.read()) != -1) {
                bytestream.write(ch);
            }
            byte imgdata[] = bytestream.toByteArray();
            bytestream.close();
            return imgdata;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads len bytes starting at offset; len == -1 means read to the end of the file. Example: a
     * 100-byte file with offset 10 and len -1 gives len 90.
     */
    public static byte[] readFromFile(String fileName, int offset, int len) {
        if (fileName == null) {
            return null;
        }

        File file = new File(fileName);
        if (!file.exists()) {
            return null;
        }

        if (len == -1) {
            // Computed before the range checks, so an offset past the end yields a non-positive
            // len and a null result.
            len = (int) file.length() - offset;
        }

        if (offset < 0) {
            return null;
        }
        if (len <= 0) {
            return null;
        }
        // Rejects ranges that run past the end; file.length() is cast to int, so the checks assume
        // files smaller than 2 GB.
        if (offset + len > (int) file.length()) {
            return null;
        }

        byte[] b = null;
        try {
            RandomAccessFile in = new RandomAccessFile(fileName, "r");
            b = new byte[len]; // 创建合适文件大小的数组
            in.seek(offset);
            in.readFully(b);
            in.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Note the parameter order is height then width. With crop false the image is scaled to fit
     * inside height x width keeping its aspect ratio; with crop true it is scaled to cover the box
     * and then center-cropped to exactly width x height. Returns null if decoding fails or memory
     * runs out.
     */
    public static Bitmap extractThumbNail(final String path, final int height, final int width, final boolean crop) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        double beWidth = 0.0;
        double beHeight = 0.0;
        int beWidth2 = 1;
        try {
            // Bounds-only decode: fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap != null) {
                bitmap.recycle();
            }
            beHeight = options.outHeight * 1.0 / height;

            beWidth = options.outWidth * 1.0 / width;

            // Crop uses the smaller of the two ratios so the scaled image still covers both target
            // sides; fit uses the larger so both sides stay inside. Example: a 4000x3000 source
            // for 200x200 gives beWidth 20 and beHeight 15, so fit picks 20 and crop picks 15.
            beWidth2 = (int) (((crop) ? (beHeight > beWidth) : (beHeight < beWidth)) ? beWidth : beHeight);
            options.inSampleSize = beWidth2;
            if (options.inSampleSize <= 1) {
                options.inSampleSize = 1;
            }

            // Raises the sample size one step at a time while the pixel count divided by
            // inSampleSize exceeds MAX_DECODE_PICTURE_SIZE.
            while ((options.outHeight * options.outWidth / options.inSampleSize) > MAX_DECODE_PICTURE_SIZE) {
                options.inSampleSize++;
            }
        } catch (OutOfMemoryError ex) {
            return null;
        }
        int newHeight;
        int newWidth;
        if (crop) {
            if (beHeight > beWidth) {
                // Width is the limiting side, so height follows the source aspect ratio. Example:
                // 4000x3000 fitted to 200x200 gives newWidth 200 and newHeight 150.
                newHeight = (int) ((width * 1.0 * options.outHeight) / options.outWidth);
                newWidth = width;
            } else {
                newHeight = height;
                // Height is the limiting side. Example: 4000x3000 cropped to 200x200 gives
                // newHeight 200 and newWidth 266.
                newWidth = (int) ((height * 1.0 * options.outWidth) / options.outHeight);
            }
        } else {
            if (beHeight < beWidth) {
                newHeight = (int) ((width * 1.0 * options.outHeight) / options.outWidth);
                newWidth = width;
            } else {
                newHeight = height;
                newWidth = (int) ((height * 1.0 * options.outWidth) / options.outHeight);
            }
        }

        Bitmap bm = null;
        try {
            options.inJustDecodeBounds = false;
            bm = BitmapFactory.decodeFile(path, options);
            if (bm == null) {
                return null;
            }

            Bitmap bm1 = Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
            if (bm1 != null) {
                bm.recycle();
                bm = bm1;
            }

            if (crop) {
                // Center crop: the offsets are half the surplus on each axis, so 266 wide cut to
                // 200 starts at x = 33.
                Bitmap bm2 = Bitmap.createBitmap(bm, (bm.getWidth() - width) >> 1, (bm.getHeight() - height) >> 1, width,
                        height);
                if (bm2 == null || bm2 == bm) {
                    return bm;
                }

                bm.recycle();
                bm = bm2;
            }
        } catch (OutOfMemoryError ex) {
            return null;
        }

        return bm;
    }

    /**
     * 判断今天是几号 日一二三四五
     *
     * @return
     */
    public static List<DayBean> getWeekData() {
        List<DayBean> data = new ArrayList<>();
        String dateformat1 = "yyyy-MM-dd";
        //声明SimpleDateFormat对象
        SimpleDateFormat sdf;
        sdf = new SimpleDateFormat(dateformat1);

        Calendar cd = Calendar.getInstance();
        int today = cd.get(Calendar.DAY_OF_WEEK);

        for (int i = 0; i < today; i++) {
            cd.add(Calendar.DAY_OF_MONTH, -1);
        }
        for (int i = 0; i < 7; i++) {
            cd.add(Calendar.DAY_OF_MONTH, 1);
            data.add(new DayBean(sdf.format(cd.getTime()), getWeekDay(cd.get(Calendar.DAY_OF_WEEK), today)
                    , cd.get(Calendar.DAY_OF_WEEK) == today
            ));
        }
        return data;
    }
    /**
     * Same Sunday-to-Saturday walk as getWeekData(), but each date string also carries the current
     * time of day in 24-hour form.
     */
    public static List<DayBean> getWeekDataHHMMSS() {
        List<DayBean> data = new ArrayList<>();
        String dateformat1 = "yyyy-MM-dd HH:mm:ss";
        //声明SimpleDateFormat对象
        SimpleDateFormat sdf;
        sdf = new SimpleDateFormat(dateformat1);

        Calendar cd = Calendar.getInstance();
        int today = cd.get(Calendar.DAY_OF_WEEK);

        for (int i = 0; i < today; i++) {
            cd.add(Calendar.DAY_OF_MONTH, -1);
        }
        for (int i = 0; i < 7; i++) {
            cd.add(Calendar.DAY_OF_MONTH, 1);
            data.add(new DayBean(sdf.format(cd.getTime()), getWeekDay(cd.get(Calendar.DAY_OF_WEEK), today)
                    , cd.get(Calendar.DAY_OF_WEEK) == today
            ));
        }
        return data;
    }
    /**
     * 判断今天是几号 日一二三四五
     *
     * @return
     */
    public static List<DayBean> getWeekData(SimpleDateFormat sdf) {
        // 周日 周一 周二 周日  第一天 是从周日开始。。
        List<DayBean> data = new ArrayList<>();

        Calendar cd = Calendar.getInstance();
        int today = cd.get(Calendar.DAY_OF_WEEK);
        // Sunday (1) would otherwise step back only one day and start the list on today; stepping
        // back eight days makes the walk start on the previous Monday's eve so that today ends up
        // last.
        for (int i = 0; i < (today == Calendar.SUNDAY ? 8 : today); i++) {
            cd.add(Calendar.DAY_OF_MONTH, -1);
        }
        for (int i = 0; i < 7; i++) {
            cd.add(Calendar.DAY_OF_MONTH, 1);
            data.add(new DayBean(sdf.format(cd.getTime()), getWeekDay(cd.get(Calendar.DAY_OF_WEEK), today)
                    , cd.get(Calendar.DAY_OF_WEEK) == today
            ));
            data.get(i).setDayTimeMi("" + cd.getTimeInMillis());
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
            data.get(i).setTimenyr("" + sdf2.format(cd.getTime()));
        }
        //建立最后一天
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());
        Calendar cc = Calendar.getInstance();
        // Converts DAY_OF_WEEK to Monday = 1 through Sunday = 7, so adding 7 - i lands on the
        // Sunday that ends the Monday-based week. Example: on Wednesday i = 3 and the calendar
        // moves forward 4 days.
        int i = cc.get(Calendar.DAY_OF_WEEK) - 1;
        if (i == 0) {
            i = 7;
        }
        cc.add(Calendar.DAY_OF_MONTH, -i + 7);
        data.add(new DayBean(sdf.format(cc.getTime()), getWeekDay(cc.get(Calendar.DAY_OF_WEEK), today)
                , cc.get(Calendar.DAY_OF_WEEK) == today
        ));
        // Index 7 is the row just appended after the seven loop rows.
        data.get(7).setDayTimeMi("" + cc.getTimeInMillis());
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        data.get(7).setTimenyr("" + sdf2.format(cc.getTime()));
        //加了最后一天
        data.remove(0);
        return data;
    }

    /**
     * 判断今天是几号 日一二三四五
     *
     * @return
     */
    public static List<DayBean> getWeekDataNum(SimpleDateFormat sdf, Date thisDate) {
        List<DayBean> data = new ArrayList<>();
        Calendar cd = Calendar.getInstance();
        if (thisDate != null) {
            cd.setTime(thisDate);
        }
        int today = cd.get(Calendar.DAY_OF_WEEK);
        for (int i = 0; i < (today == Calendar.SUNDAY ? 8 : today); i++) {
            cd.add(Calendar.DAY_OF_MONTH, -1);
        }
        for (int i = 0; i < 7; i++) {
            cd.add(Calendar.DAY_OF_MONTH, 1);
            data.add(new DayBean(sdf.format(cd.getTime()), getWeekDay(cd.get(Calendar.DAY_OF_WEEK), today)
                    , cd.get(Calendar.DAY_OF_WEEK) == today
            ));
            data.get(i).setDayTimeMi("" + cd.getTimeInMillis());
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
            data.get(i).setTimenyr("" + sdf2.format(cd.getTime()));
        }
        //建立最后一天
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());
        // Here the final Sunday is computed from cd after the loop, which is already on the
        // Saturday before it, so i is 6 and the step is +1. On a Sunday start the loop ends on D-1
        // and the step also reaches D.
        int i = cd.get(Calendar.DAY_OF_WEEK) - 1;
        if (i == 0) {
            i = 7;
        }
        cd.add(Calendar.DAY_OF_MONTH, -i + 7);
        data.add(new DayBean(sdf.format(cd.getTime()), getWeekDay(cd.get(Calendar.DAY_OF_WEEK), today)
                , cd.get(Calendar.DAY_OF_WEEK) == today
        ));
        data.get(7).setDayTimeMi("" + cd.getTimeInMillis());
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        data.get(7).setTimenyr("" + sdf2.format(cd.getTime()));
        //加了最后一天
        data.remove(0);
        return data;
    }

    /**
     * Maps Calendar DAY_OF_WEEK values 1 (Sunday) to 7 (Saturday) to their Chinese weekday
     * characters; any other value gives null.
     */
    private static String getWeekDay(int weekDayNumber, int today) {
        String date = null;
        switch (weekDayNumber) {
            case 1:
                date = "日";
                break;
            case 2:
                date = "一";
                break;
            case 3:
                date = "二";
                break;
            case 4:
                date = "三";
                break;
            case 5:
                date = "四";
                break;
            case 6:
                date = "五";
                break;
            case 7:
                date = "六";
                break;
        }
        return date;
    }

    /**
     * Builds "year/month/day", five spaces, a morning or afternoon marker, then hour:minute. Hours
     * above 12 have 12 subtracted, so 12 and 0 stay as they are, and minutes are not zero-padded.
     * Example: 14:05 on a date gives the afternoon marker followed by "2:5".
     */
    public static String getThisTime() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        String currentYear = year + "/" + month + "/" + day;

        long currentTime = System.currentTimeMillis();
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(currentTime);
        String amPmValue = mCalendar.get(Calendar.AM_PM) == 0
                ? "上午"
                : "下午";
        int currentHour = hour;  //获取小时
        if (currentHour > 12) {
            currentHour = currentHour - 12;
        }

        String currentTime2 = currentHour + ":" + minute;
        return currentYear + "     " + amPmValue + currentTime2;
    }

    /**
     * When the application's isCs flag is set, known production host:port prefixes are rewritten
     * to their test counterparts; otherwise test prefixes are rewritten to production ones, with
     * one extra mapping. Prefixes are tried in order and only the first one found is replaced.
     * URLs matching none are returned unchanged.
     */
    public static String getUrl(String urlTo) {
        if (MyApplication.getIntance().isCs) {
            if (urlTo.contains("http://prod-a.example:8088")) {
                urlTo = urlTo.replace("http://prod-a.example:8088", "http://staging-a.example:8088");
            } else {
                if (urlTo.contains("http://prod-a.example:9001")) {
                    urlTo = urlTo.replace("http://prod-a.example:9001", "http://staging-a.example:9001");
                } else {
                    //算法服务器
                    if (urlTo.contains("http://text-service.example:8000")) {
                        urlTo = urlTo.replace("http://text-service.example:8000", "http://text-service.example:8001");
                    }
                }
            }
        } else {
            if (urlTo.contains("http://staging-a.example:8088")) {
                urlTo = urlTo.replace("http://staging-a.example:8088", "http://prod-a.example:8088");
            } else {
                if (urlTo.contains("http://staging-a.example:9001")) {
                    urlTo = urlTo.replace("http://staging-a.example:9001", "http://prod-a.example:9001");
                } else {
                    if (urlTo.contains("http://legacy-service.example:8080")) {
                        urlTo = urlTo.replace("http://legacy-service.example:8080", "http://text-service.example:8080");
                    } else {
                        if (urlTo.contains("http://text-service.example:8001")) {
                            urlTo = urlTo.replace("http://text-service.example:8001", "http://text-service.example:8000");
                        }
                    }
                }
            }
        }
        return urlTo;
    }

    /**
     * Wraps every distinct code made of two capital letters followed by three digits in a red HTML
     * anchor whose target ends with that code. Each match is exactly five characters long, so the
     * substring keeps all of it.
     */
    public static String getZz(String str) {
        // A set makes each code be replaced once; String.replace already changes every occurrence,
        // and a second pass would also hit the copies inside the inserted anchor.
        Set<String> repList = new HashSet<String>();
        String pattern_str = "[A-Z]{2}[0-9]{3}";//正则表达式
        Pattern pattern = Pattern.compile(pattern_str);
        Matcher matcher = pattern.matcher(str);
        while (matcher.find()) {
            repList.add(matcher.group(0).substring(0, 5));
        }
        for (String str1 : repList) {
            str = str.replace(str1, "<a href='http://links.example:16243/telephone-operator@@@" + str1 + "' style='color:red'>" + str1 + "</a>");
        }
        return str;
    }

    /**
     * 设置红点  华为
     *
     * @param context
     * @param count
     */
    private void setHUAWEIIconBadgeNum(Context context, int count) throws Exception {
    }

    /**
     * dip转像素
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncation rounds positive results to the nearest pixel. Example: 16
        // dp at density 3.0 gives 48.5, truncated to 48.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 像素转dip
     */
    public static int px2dip(Context context, float pxValue) {
        // Inverse of dip2px with the same rounding. Example: 100 px at density 2.75 gives 36.36 +
        // 0.5, truncated to 36.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
     */
    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font-size setting, so the result changes when that
        // setting changes.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public boolean isMainThread() {
        // True only when called on the thread that owns the main Looper; this is an instance
        // method.
        return (Looper.getMainLooper().getThread() == Thread.currentThread());
    }

    /**
     * 日期格式字符串转换成时间戳
     *
     * @param date_str 字符串日期
     * @param format   未使用，固定按 yyyy-MM-dd HH:mm:ss 解析
     * @return
     */
    public static Long date2TimeStamp(String date_str, String format) {
        try {
            // "HH" is the 0-23 hour field. Returns null when date_str is null or does not match
            // the pattern.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The result is epoch milliseconds, with the text interpreted in the device's default
            // time zone.
            return sdf.parse(date_str).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Reports whether a global HTTP proxy is configured. It is not specific to Wi-Fi: it is true
     * only when a host is set and the port is not -1.
     */
    public static final boolean isWifiProxy(final Context context) {
        final boolean IS_ICS_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        final String proxyAddress;
        final int proxyPort;
        if (IS_ICS_OR_LATER) {
            proxyAddress = System.getProperty("http.proxyHost");
            final String portStr = System.getProperty("http.proxyPort");
            // A missing port property becomes -1, which makes the method return false.
            proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
        } else {
            proxyAddress = android.net.Proxy.getHost(context);
            proxyPort = android.net.Proxy.getPort(context);
        }
        return (!TextUtils.isEmpty(proxyAddress)) && (proxyPort != -1);
    }
    /**
     * Two-pass decode: it reads the image bounds first, then picks an integer sample size and
     * decodes the pixels.
     */
    public static Bitmap decodeUri(Context context, Uri selectedImage, int width_higth,
                                   int reqheight) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // 将Options.inJustDecodeBounds设置为true,这样Decode的时候就不会申请内存，就不会出现OOM了
        options.inJustDecodeBounds = true;

        // 只读取图片尺寸
        Util.readBitmapScale(context, selectedImage, options);

        // Calculate inSampleSize
        int scale = 1;
        // Raises scale until neither side, divided by scale, exceeds 1.4 times its target.
        // Example: 4000x3000 with targets 1080x1920 stops at scale 3 (4000/3 = 1333, below 1512).
        for (int i = 0; i < Integer.MAX_VALUE; i++) {
            if((options.outWidth / scale > width_higth && options.outWidth / scale > width_higth * 1.4) ||
                    (options.outHeight / scale > reqheight && options.outHeight / scale > reqheight * 1.4)){
                scale++;
            } else {
                break;
            }
        }

        // Decode bitmap with inSampleSize set
        options.inSampleSize = scale;
        options.inJustDecodeBounds = false;
        // RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha channel.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap b = null;
        try {
            b = Util.readBitmapData(context, selectedImage, options);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return b;
    }
    /**
     * Fills only outWidth and outHeight in options, because the caller has set inJustDecodeBounds.
     * URIs that are null or have a scheme other than content or file leave options untouched.
     */
    private static void readBitmapScale(Context context, Uri imageURI,
                                        BitmapFactory.Options options) {
        if (imageURI == null) {
            return;
        }
        String scheme = imageURI.getScheme();
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)
                && !ContentResolver.SCHEME_FILE.equals(scheme)) {
            if (ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
                Log.e("readBitmapScale", "Unable to close content: " + imageURI);
            } else {
                Log.e("readBitmapScale", "Unable to close content: " + imageURI);
            }
            return;
        }

        InputStream stream = null;
        try {
            stream = context.getContentResolver().openInputStream(imageURI);

            BitmapFactory.decodeStream(stream, null, options);
        } catch (Exception e) {
            Log.w("readBitmapScale", "Unable to open content: " + imageURI, e);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    Log.e("readBitmapScale", "Unable to close content: " + imageURI, e);
                }
            }
        }
    }

    /**
     * Decodes pixels for content and file URIs through the ContentResolver. Any other scheme, a
     * null URI or an open or decode error gives null.
     */
    private static Bitmap readBitmapData(Context context, Uri imageURI,
                                         BitmapFactory.Options options) {
        if (imageURI == null) {
            return null;
        }
        Bitmap bitmap = null;
        String scheme = imageURI.getScheme();
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)
                || ContentResolver.SCHEME_FILE.equals(scheme)) {
            InputStream stream = null;
            try {
                stream = context.getContentResolver().openInputStream(imageURI);

                bitmap = BitmapFactory.decodeStream(stream, null, options);
            } catch (Exception e) {
                Log.e("readBitmapData", "Unable to open content: " + imageURI, e);
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        Log.e("readBitmapData", "Unable to close content: " + imageURI, e);
                    }
                }
            }
        } else if (ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
            Log.e("readBitmapData", "Unable to close content: " + imageURI);
        } else {
            Log.e("readBitmapData", "Unable to close content: " + imageURI);
        }
        return bitmap;
    }

    /**
     * ScrollView 转 Bitmap
     */
    public static Bitmap getScrollViewBitmap(NestedScrollView nestedScrollView , Context context) {
        int h = 0;
        Bitmap bitmap;
        // 获取实际高度
        for (int i = 0; i < nestedScrollView.getChildCount(); i++) {
            h += nestedScrollView.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(nestedScrollView.getWidth(), h,
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // Sets a white background before drawing so that transparent areas come out white. The
        // change stays on the view after this method returns.
        nestedScrollView.setBackgroundColor(context.getResources().getColor(R.color.white));
        nestedScrollView.draw(canvas);
        return bitmap;
    }
    /**
     * LinView 转 Bitmap
     */
    public static Bitmap getLinViewBitmap(Context context , LinearLayout linLayou) {
        int h = 0;
        Bitmap bitmap;
        // 获取实际高度
        for (int i = 0; i < linLayou.getChildCount(); i++) {
            h += linLayou.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(linLayou.getWidth(), h,
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        linLayou.setBackgroundColor(context.getResources().getColor(R.color.white));
        linLayou.draw(canvas);
        return bitmap;
    }


}
