/*
 * Builds the dialog in code: a row of three equal-width NumberPicker wheels, any of which can be
 * hidden, above a row of cancel and confirm buttons. The wheels' upper bounds are set only by
 * updateRanges, which runs on each wheel change and from initData and initmMaxDatePicker; until
 * one of those runs, the wheels have only the lower bounds set here. Confirm closes the dialog and
 * passes the wheels' year, month and day to the listener as a Date at midnight local time.
 */
package com.ellavik.neiquan.spirit.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * A dialog of year, month and day wheels. Confirm hands the picked day (at 00:00) to the
 * listener; cancel just closes.
 */
public class AllDateTimeDialogOnlyYMD extends Dialog implements NumberPicker.OnValueChangeListener {

    private final MyOnDateSetListener mListener;
    private final LinearLayout pickers;
    private final NumberPicker yearPicker, monthPicker, dayPicker;
    /**
     * Set by initmMaxDatePicker: no day after today can be picked.
     */
    private boolean maxToday;

    public AllDateTimeDialogOnlyYMD(Context context, MyOnDateSetListener listener, boolean isYearVisible, boolean isMonthVisible, boolean isDayVisible) {
        super(context);
        mListener = listener;
        setTitle("选择日期");
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        pickers = new LinearLayout(context);
        root.addView(pickers);
        yearPicker = addPicker(isYearVisible);
        monthPicker = addPicker(isMonthVisible);
        dayPicker = addPicker(isDayVisible);
        // Only lower bounds are set here: 1900 is the earliest year, and months and days count
        // from 1.
        yearPicker.setMinValue(1900);
        monthPicker.setMinValue(1);
        dayPicker.setMinValue(1);

        LinearLayout buttons = new LinearLayout(context);
        root.addView(buttons);
        TextView cancel = addButton(buttons, "取消");
        TextView confirm = addButton(buttons, "确定");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is already dismissed when the listener is called.
                dismiss();
                onConfirm();
            }
        });
        setContentView(root);
    }

    protected NumberPicker addPicker(boolean visible) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setVisibility(visible ? View.VISIBLE : View.GONE);
        picker.setOnValueChangedListener(this);
        // Width 0 with weight 1 splits the row evenly among the visible wheels; a GONE wheel takes
        // no space.
        pickers.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private TextView addButton(LinearLayout buttons, String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, 30, 0, 30);
        buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    /**
     * Sets the wheels to today.
     */
    public void initData() {
        // Ranges are recomputed after each value is set, so the month bound already reflects the
        // year just set and the day bound the month: with maxToday on, the current year limits
        // months to the current one, and that month limits days to today.
        Calendar today = Calendar.getInstance();
        updateRanges();
        yearPicker.setValue(today.get(Calendar.YEAR));
        updateRanges();
        monthPicker.setValue(today.get(Calendar.MONTH) + 1);
        updateRanges();
        dayPicker.setValue(today.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * From now on the latest day that can be picked is today (a birthday).
     */
    public void initmMaxDatePicker() {
        // Never reset, so the limit stays for the dialog's lifetime.
        maxToday = true;
        updateRanges();
    }

    public void hideOrShow() {
        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        updateRanges();
    }

    /**
     * Months and days follow the picked year and month; a value past a new maximum drops to it.
     */
    private void updateRanges() {
        Calendar today = Calendar.getInstance();
        yearPicker.setMaxValue(maxToday ? today.get(Calendar.YEAR) : 2100);
        boolean thisYear = maxToday && yearPicker.getValue() == today.get(Calendar.YEAR);
        monthPicker.setMaxValue(thisYear ? today.get(Calendar.MONTH) + 1 : 12);
        // The limit of today's day applies only when both the year and the month wheels sit on the
        // current ones.
        boolean thisMonth = thisYear && monthPicker.getValue() == today.get(Calendar.MONTH) + 1;
        Calendar month = Calendar.getInstance();
        // clear resets all fields so only the year and month set next decide getActualMaximum:
        // February gives 29 in a leap year and 28 otherwise.
        month.clear();
        month.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        dayPicker.setMaxValue(thisMonth ? today.get(Calendar.DAY_OF_MONTH) : month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * Month wheel values run 1 to 12 while Calendar months run 0 to 11, hence the -1; clear leaves
     * seconds and milliseconds at 0.
     */
    protected Date getDate(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue(), hour, minute);
        return calendar.getTime();
    }

    protected void onConfirm() {
        mListener.onDateSet(getDate(0, 0));
    }

    public interface MyOnDateSetListener {
        void onDateSet(Date selectDateTime);
    }
}
