// Stands in for MPAndroidChart's PieEntry (written from this project's callers; keeps data, plain drawing).
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    private String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
