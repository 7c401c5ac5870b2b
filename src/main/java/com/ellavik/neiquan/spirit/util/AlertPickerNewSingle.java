/*
 * Shows a bottom-anchored dialog with an optional title, one scrolling list picker, and cancel and
 * confirm buttons, and reports the chosen row to a listener. Callers chain the Builder's setters
 * and then call show, which builds the content and opens the dialog made in the Builder's
 * constructor. The selection is read from the picker only at dismissal. Whether that dismissal
 * reaches the listener depends on the title and on the flag set by confirm.
 */
package com.ellavik.neiquan.spirit.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ellavik.neiquan.spirit.R;

import java.util.ArrayList;

public class AlertPickerNewSingle extends Dialog {

    /**
     * The context is cast to Activity to become the owner, so any other context throws
     * ClassCastException here.
     */
    protected AlertPickerNewSingle(Context context) {
        super(context, R.style.AlertChooser);
        this.setOwnerActivity((Activity) context);
    }

    /**
     * Uses the caller's theme instead of AlertChooser and sets no owner activity.
     */
    protected AlertPickerNewSingle(Context context, int theme) {
        super(context, theme);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Called on first show for either constructor, so every instance gets bottom gravity, full
     * width and content height.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 拿到window
        Window win = getWindow();
        // 拿到相关的布局属性
        WindowManager.LayoutParams params = win.getAttributes();
        // 设置位置靠下
        params.gravity = Gravity.BOTTOM;
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // 一定要重新设置, 才能生效
        win.setAttributes(params);
    }

    /**
     * Every call from this class passes cancel as false, whether or not confirm was tapped.
     */
    public interface OnItemSelectListener {
        void endSelect(AlertPickerNewSingle picker, boolean cancel, int position,
                       String string);
    }

    public static class Builder {
        private Context context;
        private AlertPickerNewSingle chooser;

        private CharSequence title;
        private ArrayList<String> itemTextList;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private OnItemSelectListener onItemSelectListener;
        /**
         * Set by confirm and never cleared in this class, so it stays true for the rest of the
         * Builder's life.
         */
        private boolean isCall = false;
        private int defaultIndex = 0;

        private void init() {
        }

        public Builder(Context context) {
            chooser = new AlertPickerNewSingle(context);
            this.context = context;
            init();
        }

        public Builder(Context context, int theme) {
            chooser = new AlertPickerNewSingle(context, theme);
            this.context = context;
            init();
        }

        public Builder setDefaultIndex(int position){
            this.defaultIndex = position;
            return this;
        }

        public Builder setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
            this.onItemSelectListener = onItemSelectListener;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int title) {
            this.title = context.getResources().getString(title);
            return this;
        }

        public Builder setData(ArrayList<String> itemTextList) {
            this.itemTextList = itemTextList;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Rebuilds the content each time it is called; returns null only when no dialog exists.
         */
        @SuppressWarnings("deprecation")
        private AlertPickerNewSingle create() {
            if (chooser == null) {
                return null;
            }

            LayoutInflater inflater = LayoutInflater.from(context);
            // inflate the layout
            View layout = inflater.inflate(R.layout.picker_single_new, null);
            TextView cancel = (TextView) layout.findViewById(R.id.cancel);
            TextView title = (TextView) layout.findViewById(R.id.title_tv);
            TextView confirm = (TextView) layout.findViewById(R.id.confirm_tv);
            final ScrollerNumberPicker scrollPic = (ScrollerNumberPicker) layout.findViewById(R.id.scroll_pic);
            // A null title hides the header and also lifts the confirm-only rule in onDismiss
            // below.
            if (this.title != null)
            {
                title.setVisibility(View.VISIBLE);
                title.setText(this.title);
            }else{
                title.setVisibility(View.GONE);
            }
            scrollPic.setData(itemTextList);
            // defaultIndex is passed as is, with no range check here.
            scrollPic.setDefault(defaultIndex);
            // Both callbacks are empty; the row is read from getSelected and getSelectedText at
            // dismissal instead.
            scrollPic.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
                @Override
                public void endSelect(int id, String text) {
                }

                @Override
                public void selecting(int id, String text) {
                }
            });
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Must be set before dismiss, since dismiss runs the dismiss listener that
                    // reads it.
                    isCall = true;
                    chooser.dismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    chooser.dismiss();
                }
            });
            chooser.setCancelable(cancelable);
            chooser.setCanceledOnTouchOutside(canceledOnTouchOutside);
            chooser.setContentView(layout);
            // Example: with title "Pick", cancel, back or an outside touch returns early and the
            // listener hears nothing; with no title, each of them reports the current row just as
            // confirm does.
            chooser.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (onItemSelectListener != null) {
                        if (Builder.this.title != null && !isCall) {
                            return;
                        }
                        onItemSelectListener.endSelect(chooser, false,
                                scrollPic.getSelected(), scrollPic.getSelectedText());
                    }
                }
            });
            return chooser;
        }

        /**
         * Returns the same dialog that create built, now showing.
         */
        public AlertPickerNewSingle show() {
            create().show();
            return chooser;
        }
    }

}
