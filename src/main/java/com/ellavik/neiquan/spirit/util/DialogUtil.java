package com.ellavik.neiquan.spirit.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

public class DialogUtil {
    /**
     * The loading dialog on screen, null when none is.
     */
    public static Dialog dialog;

    /**
     * Shows the loading dialog in place of any one still showing. cancelable lets Back close it.
     */
    public static void showLoading(Context context, boolean cancelable) {
        dismissLoading();
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void dismissLoading() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    public static boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Makes a dialog holding view, without showing it: the caller shows it when needed. The view
     * carries its own buttons, so Back does not close it.
     */
    public static Dialog showDialog(Context context, View view) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        return dialog;
    }
}
