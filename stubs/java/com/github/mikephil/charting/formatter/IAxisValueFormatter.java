// Stands in for MPAndroidChart's IAxisValueFormatter (written from this project's callers; keeps data, plain drawing).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}
