package com.ellavik.neiquan.spirit.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * The recording clock: counts seconds on the main thread and shows them as two-digit hours,
 * minutes and seconds. stopHms pauses it, startHms goes on from where it stopped, clear sets it
 * back to zero.
 */
public class HmsUtil {
    private static HmsUtil hmsUtil;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int seconds;
    private TextView hour, minute, second;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            show();
            handler.postDelayed(this, 1000);
        }
    };

    public static synchronized HmsUtil getInstance() {
        if (hmsUtil == null) {
            hmsUtil = new HmsUtil();
        }
        return hmsUtil;
    }

    public void startHms(TextView hour, TextView minute, TextView second) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        handler.removeCallbacks(tick);
        show();
        handler.postDelayed(tick, 1000);
    }

    public void stopHms() {
        handler.removeCallbacks(tick);
    }

    public void clear() {
        handler.removeCallbacks(tick);
        seconds = 0;
    }

    private void show() {
        hour.setText(twoDigits(seconds / 3600));
        minute.setText(twoDigits(seconds / 60 % 60));
        second.setText(twoDigits(seconds % 60));
    }

    private static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
