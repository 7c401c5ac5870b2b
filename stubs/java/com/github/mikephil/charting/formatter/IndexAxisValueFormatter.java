// Stands in for MPAndroidChart's IndexAxisValueFormatter (written from this project's callers; keeps data, plain drawing).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives the label at the axis value's whole index, or "" outside the list.
 */
public class IndexAxisValueFormatter implements IAxisValueFormatter {

    private List<String> mValues;

    public IndexAxisValueFormatter(List<String> values) {
        mValues = new ArrayList<>(values);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = (int) value;
        if (value < 0 || index >= mValues.size()) {
            return "";
        }
        return mValues.get(index);
    }
}
