/*
 * Shows a bottom-anchored dialog holding two scrolling list pickers and a TimePicker, and reports
 * the two chosen rows to a listener when the user confirms. Callers chain the Builder's setters
 * and then call show. show inflates the layout, fills both pickers, wires the buttons and opens
 * the first dialog made in the Builder's constructor. Time changes are forwarded live through a
 * separate TimePicker listener, not through OnItemSelectListener. The isCall flag links the
 * confirm button to the dismiss listener: only a dismissal that follows confirm produces
 * callbacks.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.ellavik.neiquan.spirit.R;

import java.util.ArrayList;

public class AlertPickerSingleTime extends Dialog {

    /**
     * Casts the context to Activity to set the owner, so a non-Activity context throws
     * ClassCastException.
     */
    protected AlertPickerSingleTime(Context context) {
        super(context, R.style.AlertChooser);
        this.setOwnerActivity((Activity) context);
    }

    /**
     * Keeps the caller's theme and sets no owner, so any Context is accepted.
     */
    protected AlertPickerSingleTime(Context context, int theme) {
        super(context, theme);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Called on first show for either constructor, so every instance gets bottom gravity and full
     * width.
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
     * Both methods get cancel as false, since they are called only after confirm.
     */
    public interface OnItemSelectListener {
        void endSelect(AlertPickerSingleTime picker, boolean cancel, int position,
                       String string);

        /**
         * Reports the second picker's row and text, called right after endSelect.
         */
        void endMiaoSelect(AlertPickerSingleTime picker, boolean cancel, int position,
                           String string);
    }

    public static class Builder {
        private Context context;
        private AlertPickerSingleTime chooser;
        private AlertPickerSingleTime chooser2;

        private CharSequence title;
        /**
         * Reassigned on each create to the views of the newly inflated layout.
         */
        private TimePicker timePicker;
        private ArrayList<String> itemTextList;
        private ArrayList<String> itemTextList2;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private OnItemSelectListener onItemSelectListener;
        /**
         * Optional; called through the wrapper set in create each time the TimePicker's time
         * changes.
         */
        private TimePicker.OnTimeChangedListener onTimeSetListener;
        private boolean isCall = false;
        /**
         * When true, create hides ll_shifen and shows the TimePicker; when false, neither view's
         * visibility is changed.
         */
        private boolean isTimePickerVisible = false;
        private int defaultIndex = 0;
        private int defaultIndex2 = 0;
        private LinearLayout llShifen;

        private void init() {
        }

        public Builder(Context context) {
            chooser = new AlertPickerSingleTime(context);
            chooser2 = new AlertPickerSingleTime(context);
            this.context = context;
            init();
        }

        public Builder(Context context, int theme) {
            chooser = new AlertPickerSingleTime(context, theme);
            chooser2 = new AlertPickerSingleTime(context, theme);
            this.context = context;
            init();
        }

        public Builder setDefaultIndex(int position){
            this.defaultIndex = position;
            return this;
        }

        /**
         * Start row for the second picker, applied only when show runs.
         */
        public Builder setDefaultIndex2(int position){
            this.defaultIndex2 = position;
            return this;
        }

        public Builder setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
            this.onItemSelectListener = onItemSelectListener;
            return this;
        }

        public Builder setOnTimeSelectListener(TimePicker.OnTimeChangedListener onTimeChangedListener) {
            this.onTimeSetListener = onTimeChangedListener;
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
        public Builder setTimePickerVisible(boolean visible) {
            this.isTimePickerVisible = visible;
            return this;
        }

        /**
         * List for the second picker, stored by reference until show runs.
         */
        public Builder setData2(ArrayList<String> itemTextList) {
            this.itemTextList2 = itemTextList;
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
         * Builds the content each time it is called: inflates, fills the title and both pickers,
         * wires the time listener and buttons, and sets the dismiss rule.
         */
        @SuppressWarnings("deprecation")
        private AlertPickerSingleTime create() {
            if (chooser == null) {
                return null;
            }
            if (chooser2 == null) {
                return null;
            }

            LayoutInflater inflater = LayoutInflater.from(context);
            // inflate the layout
            View layout = inflater.inflate(R.layout.picker_single_time, null);
            TextView cancel = (TextView) layout.findViewById(R.id.cancel);
            timePicker = (TimePicker) layout.findViewById(R.id.tp_datetimepicker_time);
            llShifen=(LinearLayout) layout.findViewById(R.id.ll_shifen);
                if(isTimePickerVisible){
                    llShifen.setVisibility(View.GONE);
                    timePicker.setVisibility(View.VISIBLE);
                }



            // 12-hour display; the listener still gets hourOfDay in the 0 to 23 range.
            timePicker.setIs24HourView(false);
            // The wrapper checks onTimeSetListener on each change, so a listener set even after
            // show is used; if the time is never moved, it is never called.
            timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {

                @Override
                public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                    if (onTimeSetListener != null) {
                        onTimeSetListener.onTimeChanged(view, hourOfDay, minute);
                    }
                }
            });
            TextView title = (TextView) layout.findViewById(R.id.title_tv);
            TextView confirm = (TextView) layout.findViewById(R.id.confirm_tv);
            final ScrollerNumberPicker scrollPic = (ScrollerNumberPicker) layout.findViewById(R.id.scroll_pic);
            final ScrollerNumberPicker scrollPic2 = (ScrollerNumberPicker) layout.findViewById(R.id.scroll_pic2);
            // A null title only hides the header row; it does not affect which dismissals report.
            if (this.title != null)
            {
                title.setVisibility(View.VISIBLE);
                title.setText(this.title);
            }else{
                title.setVisibility(View.GONE);
            }
            scrollPic.setData(itemTextList);
            scrollPic.setDefault(defaultIndex);
            // Empty callbacks; both rows are read at dismissal through getSelected and
            // getSelectedText.
            scrollPic.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
                @Override
                public void endSelect(int id, String text) {
                }

                @Override
                public void selecting(int id, String text) {
                }
            });
            scrollPic2.setData(itemTextList2);
            scrollPic2.setDefault(defaultIndex2);
            scrollPic2.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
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
                    // The only place isCall is set; onDismiss clears it after reading it.
                    isCall = true;
                    chooser.dismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismisses with isCall still false, so no selection is reported.
                    chooser.dismiss();
                }
            });
            // Cancelable settings are applied at each create, so setters called before show take
            // effect.
            chooser.setCancelable(cancelable);
            chooser.setCanceledOnTouchOutside(canceledOnTouchOutside);
            chooser.setContentView(layout);
            chooser.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clearing the flag before the listener check means each confirm is reported
                    // once, and the next show starts unconfirmed even with no listener set.
                    boolean confirmed = isCall;
                    isCall = false;

                    // Example: confirm with the first picker on row 2 and the second on row 5
                    // calls endSelect with 2, then endMiaoSelect with 5; cancel, back or an
                    // outside touch calls neither.
                    if (onItemSelectListener != null) {
                        if (!confirmed) {
                            return;
                        }
                        onItemSelectListener.endSelect(chooser, false,
                                scrollPic.getSelected(), scrollPic.getSelectedText());
                        onItemSelectListener.endMiaoSelect(chooser, false,
                                scrollPic2.getSelected(), scrollPic2.getSelectedText());
                    }
                }
            });
            return chooser;
        }

        /**
         * Rebuilds the content of the first dialog, shows it and returns it.
         */
        public AlertPickerSingleTime show() {
            create().show();
            return chooser;
        }
    }

}
