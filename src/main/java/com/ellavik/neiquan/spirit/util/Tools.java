/*
 * Keeps one wait dialog for the whole app, built in code as a spinner above a message, and passes
 * status bar height requests on to ScreenUtil.
 */
package com.ellavik.neiquan.spirit.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class Tools {
    /**
     * Holds the one dialog on screen. Showing a new dialog first dismisses and drops the old one,
     * and dismissing sets this back to null, so a second dismiss does nothing.
     */
    private static Dialog waitDialog;

    /**
     * Shows a dialog with msg that stays until dismissWaitDialog, e.g. while an upload runs.
     */
    public static void showWaitDialog(Activity activity, String msg) {
        // Closes any earlier dialog first, so two show calls in a row leave one dialog instead of
        // a stranded one.
        dismissWaitDialog();
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(40, 40, 40, 40);
        layout.addView(new ProgressBar(activity));
        TextView tv = new TextView(activity);
        tv.setText(msg);
        layout.addView(tv);
        waitDialog = new Dialog(activity);
        waitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        waitDialog.setContentView(layout);
        // Not cancelable: Back does not close it, so only dismissWaitDialog does.
        waitDialog.setCancelable(false);
        waitDialog.show();
    }

    public static void dismissWaitDialog() {
        if (waitDialog != null) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            waitDialog = null;
        }
    }

    public static int getStatusHeight(Context context) {
        return ScreenUtil.getStatusHeight(context);
    }
}
