package com.ellavik.neiquan.spirit.util;

import android.content.Context;

public class PixelUtil {

    public static int dp2px(Context context, float dp) {
        return Util.dip2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtil.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return ScreenUtil.getScreenHeight(context);
    }
}
