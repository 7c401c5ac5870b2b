// Stands in for MPAndroidChart's BarEntry (written from this project's callers; keeps data, plain drawing).
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
