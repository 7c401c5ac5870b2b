// Stands in for MPAndroidChart's ILineDataSet (written from this project's callers; keeps data, plain drawing).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
}
