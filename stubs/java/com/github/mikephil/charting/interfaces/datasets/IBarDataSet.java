// Stands in for MPAndroidChart's IBarDataSet (written from this project's callers; keeps data, plain drawing).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
}
