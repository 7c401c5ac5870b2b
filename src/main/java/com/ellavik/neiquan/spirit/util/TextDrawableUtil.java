package com.ellavik.neiquan.spirit.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * Puts one icon beside a TextView's text. position: 1 left, 2 top, 3 right, 4 bottom; the other
 * sides are cleared.
 */
public class TextDrawableUtil {

    public static void settingTextDrawable(Context context, TextView textView, int resId, int position) {
        settingTextDrawableTwo(context, textView, context.getResources().getDrawable(resId), position);
    }

    public static void settingTextDrawableTwo(Context context, TextView textView, Drawable drawable, int position) {
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(position == 1 ? drawable : null, position == 2 ? drawable : null,
                position == 3 ? drawable : null, position == 4 ? drawable : null);
    }
}
