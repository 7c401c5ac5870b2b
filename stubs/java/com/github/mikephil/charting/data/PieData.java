// Stands in for MPAndroidChart's PieData (written from this project's callers; keeps data, plain drawing).
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet set) {
        addDataSet(set);
    }
}
