package com.ellavik.neiquan.spirit.pay.com;

import android.util.Log;

/**
 * The payment log; silent unless isDebug.
 */
public class L {
    public static boolean isDebug;

    public static void i(String msg) {
        if (isDebug) {
            Log.i("pay", msg);
        }
    }
}
