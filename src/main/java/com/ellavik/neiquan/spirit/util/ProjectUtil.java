package com.ellavik.neiquan.spirit.util;

import android.content.Context;

public class ProjectUtil {

    /**
     * The simple class name of a screen, e.g. "MainActivity": the name it is registered under in
     * MyApplication.
     */
    public static String getClassName(Context context) {
        return context.getClass().getSimpleName();
    }
}
