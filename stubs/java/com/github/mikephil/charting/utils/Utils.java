// Stands in for MPAndroidChart's Utils (written from this project's callers; keeps data, plain drawing).
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.os.Build;

public class Utils {

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }

    public static float dip2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
