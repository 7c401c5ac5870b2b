// Stands in for MPAndroidChart's RadarEntry (written from this project's callers; keeps data, plain drawing).
package com.github.mikephil.charting.data;

/**
 * A value on one spoke of the radar; x is the spoke index.
 */
public class RadarEntry extends Entry {

    public RadarEntry(float value, int index) {
        super(index, value);
    }
}
