/*
 * Runs the resend countdown on a verification-code TextView. A single-thread scheduler ticks once
 * per second and decrements the shared static counter. Each tick posts a message to a Handler that
 * updates the text and clickability. startCodePlay must run before stopCodePlay, because stop uses
 * the view and context it stores. The counter is reset to 60 when the countdown ends or is
 * stopped.
 */
package com.ellavik.neiquan.spirit.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.ellavik.neiquan.spirit.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class CodeUtil {

    private Context context;
    private TextView code;
    private static CodeUtil codeUtil;

    public static ScheduledExecutorService scheduledExecutorService;

    /**
     * Seconds left, shared by the scheduler thread (which decrements it) and the Handler (which
     * displays and resets it).
     */
    public static int second = 60;

    private CodeUtil() {
    }

    public static CodeUtil getInstance() {
        if (codeUtil == null) {
            codeUtil = new CodeUtil();
        }
        return codeUtil;
    }


    /**
     * 开启获取验证码
     */
    public void startCodePlay(TextView cot, Context con) {
        if (cot != null) {
            code = cot;
        }
        context = con;
        cot.setTextColor(context.getResources().getColor(R.color.newviewcolor));
        // Shuts down any earlier scheduler so two tasks never decrement the same counter at once.
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // The first tick comes after one second and shows 59; after 60 ticks the counter is 0, and
        // the next tick sends message 2.
        scheduledExecutorService.scheduleAtFixedRate(new CountdownTask(), 1, 1, TimeUnit.SECONDS);

    }


    public void stopCodePlay() {
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
            code.setText("获取验证码");
            code.setTextColor(context.getResources().getColor(R.color.newblue));
            second = 60;
        }
    }


    private class CountdownTask implements Runnable {

        @Override
        public void run() {
            // Locks this task object, whose only caller is the single scheduler thread.
            synchronized (this) {
                if (second > 0) {
                    second--;
                    myhandler.sendEmptyMessage(1);
                } else {
                    myhandler.sendEmptyMessage(2);
                }
            }
        }
    }


    /**
     * The no-argument Handler binds to the Looper of the thread that creates the singleton, so
     * getInstance must first run on a Looper thread such as the main thread.
     */
    private Handler myhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Each tick shows the remaining seconds, such as "59秒后重发", and blocks further
                // taps.
                case 1:
                    if (code != null) {
                        code.setText(second + "秒后重发");
                        code.setClickable(false);
                    }
                    break;
                case 2:
                    if (code != null) {
                        // stopCodePlay shuts down the scheduler and sets its own text; both are
                        // then replaced here by "重新获取", and the view becomes clickable again.
                        stopCodePlay();
                        code.setText("重新获取");
                        code.setClickable(true);
                        second = 60;
                    }
                    break;
                default:
                    break;
            }
        }
    };

}
