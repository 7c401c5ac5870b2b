// Stands in for MPAndroidChart's BarLineChartTouchListener (written from this project's callers; keeps data, plain drawing).
package com.github.mikephil.charting.listener;

/**
 * The chart's own gesture handler. The plain charts take no fling, so there is nothing to stop.
 */
public class BarLineChartTouchListener {

    public void stopDeceleration() {
    }
}
