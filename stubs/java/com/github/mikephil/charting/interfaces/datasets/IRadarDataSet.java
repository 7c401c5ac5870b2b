// Stands in for MPAndroidChart's IRadarDataSet (written from this project's callers; keeps data, plain drawing).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.RadarEntry;

public interface IRadarDataSet extends IDataSet<RadarEntry> {
}
