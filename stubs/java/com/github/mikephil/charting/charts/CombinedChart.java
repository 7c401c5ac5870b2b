// Stands in for MPAndroidChart's CombinedChart (written from this project's callers; keeps data, plain drawing).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CombinedData;

public class CombinedChart extends BarLineChartBase<CombinedData> {

    private boolean mDrawBarShadow;
    private boolean mHighlightFullBar;

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stored: no bar shadow is drawn in this stub, unlike MPAndroidChart, which draws one
     * behind each bar.
     */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBar = enabled;
    }

    @Override
    protected void drawData(Canvas canvas) {
        if (mData.getBarData() != null) {
            drawBars(canvas, mData.getBarData());
        }
        if (mData.getLineData() != null) {
            drawLines(canvas, mData.getLineData());
        }
    }
}
