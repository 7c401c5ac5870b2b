package com.ellavik.neiquan.spirit.widget;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The app's prompt: a title, a message and its buttons. A button closes the dialog after its
 * listener has run; a button with empty text is not shown.
 */
public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final AlertDialog dialog;

        public Builder(Context context) {
            dialog = new AlertDialog(context);
        }

        public Builder setTitle(String title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            dialog.setMessage(message);
            return this;
        }

        /**
         * false keeps the dialog up on Back and on a touch outside it, so only a button closes it.
         */
        public Builder setCanceled(boolean canceled) {
            dialog.setCancelable(canceled);
            dialog.setCanceledOnTouchOutside(canceled);
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        /**
         * The single button of a prompt the user must act on, such as an update or a new login.
         */
        public Builder setUpdateButton(String text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        public AlertDialog create() {
            return dialog;
        }
    }
}
