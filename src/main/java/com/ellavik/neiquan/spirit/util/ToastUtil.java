package com.ellavik.neiquan.spirit.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {

    /**
     * A short toast at the bottom of the screen.
     */
    public static void showMust(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showTest(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A short toast in the middle of the screen, for a finished action.
     */
    public static void showCompletedToast(Context context, String msg) {
        showCenter(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showCompletedToast_(Context context, String msg) {
        showCenter(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * A finished task: the message names the task, so it stays longer.
     */
    public static void showCompletedToast_Task(Context context, String msg) {
        showCenter(context, msg, Toast.LENGTH_LONG);
    }

    private static void showCenter(Context context, String msg, int duration) {
        Toast toast = Toast.makeText(context, msg, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
