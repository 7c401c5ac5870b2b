// Stands in for MPAndroidChart's RadarChart (written from this project's callers; keeps data, plain drawing).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

/**
 * Draws each data set as a closed outline: entry j on spoke j (spokes evenly around, the first
 * pointing up), at its value's share of the y axis range from the centre.
 */
public class RadarChart extends Chart<RadarData> {

    private XAxis mXAxis = new XAxis();
    private YAxis mYAxis = new YAxis();
    private float mWebLineWidth = 2.5f;
    private float mWebLineWidthInner = 1.5f;
    private int mWebColor = 0xff7a7a7a;
    private int mWebColorInner = 0xff7a7a7a;
    private int mWebAlpha = 150;
    private boolean mRotationEnabled = true;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void calcMinMax() {
        mYAxis.calculate(mData.getYMin(), mData.getYMax());
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    /**
     * The web line, web colour and web alpha setters only store their values, because drawData
     * draws no web, while the library draws its web with these settings.
     */
    public void setWebLineWidth(float width) {
        mWebLineWidth = width;
    }

    public void setWebLineWidthInner(float width) {
        mWebLineWidthInner = width;
    }

    public void setWebColor(int color) {
        mWebColor = color;
    }

    public void setWebColorInner(int color) {
        mWebColorInner = color;
    }

    public void setWebAlpha(int alpha) {
        mWebAlpha = alpha;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF r = getContentRect();
        float radius = Math.min(r.width(), r.height()) / 2f;
        float min = mYAxis.getAxisMinimum();
        float range = mYAxis.getAxisMaximum() - min;
        mPaint.setStyle(Paint.Style.STROKE);
        // The stroke is fixed at 2 dp and each set's line width and fill settings are ignored,
        // unlike the library, which strokes with the set's line width and can fill the shape.
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        for (IRadarDataSet set : mData.getDataSets()) {
            int n = set.getEntryCount();
            Path path = new Path();
            for (int j = 0; j < n; j++) {
                Entry e = set.getEntryForIndex(j);
                double a = Math.toRadians(-90 + 360.0 * j / n);
                float dist = range == 0 ? radius : radius * (e.getY() - min) / range;
                float x = r.centerX() + (float) Math.cos(a) * dist;
                float y = r.centerY() + (float) Math.sin(a) * dist;
                if (j == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            mPaint.setColor(set.getColor(0));
            canvas.drawPath(path, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
    }
}
