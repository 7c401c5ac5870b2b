// Stands in for MPAndroidChart's ViewPortHandler (written from this project's callers; keeps data, plain drawing).
package com.github.mikephil.charting.utils;

/**
 * Only passed to value formatters; the plain charts keep no view port state.
 */
public class ViewPortHandler {
}
