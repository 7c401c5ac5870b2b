package com.ellavik.neiquan.spirit.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items (the pickers' lists): the selected item is the one in the middle.
 */
public class ScrollerNumberPicker extends NumberPicker {

    private List<String> data = new ArrayList<>();

    public ScrollerNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    public void setData(ArrayList<String> list) {
        data = list;
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(list.size() - 1, 0));
        if (!list.isEmpty()) {
            setDisplayedValues(list.toArray(new String[0]));
        }
        setWrapSelectorWheel(false);
    }

    public void setDefault(int index) {
        setValue(index);
    }

    public int getSelected() {
        return getValue();
    }

    public String getSelectedText() {
        return getValue() < data.size() ? data.get(getValue()) : "";
    }

    public void setOnSelectListener(final OnSelectListener onSelectListener) {
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                onSelectListener.selecting(newVal, getSelectedText());
            }
        });
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    onSelectListener.endSelect(getSelected(), getSelectedText());
                }
            }
        });
    }

    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }
}
