/*
 * Logging wrapper in which both overloads write at error priority, under either a fixed tag or the
 * caller's tag, and only while canLog is true.
 */
package com.ellavik.neiquan.spirit.util;

import android.util.Log;

public class LogUtil {

    private  static  final String APPLOG = "company";

    private static boolean canLog = true;

    public static void i(String str) {
        if (canLog) {
            Log.e(APPLOG, str);
        }
    }

    public static void i(String tag, String str) {
        if (canLog) {
            Log.e(tag, str);
        }
    }
}
