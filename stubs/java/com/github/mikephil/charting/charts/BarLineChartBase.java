// Stands in for MPAndroidChart's BarLineChartBase (written from this project's callers; keeps data, plain drawing).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;

/**
 * Base of the charts with an x axis and left/right y axes. The axes take the data's range unless set
 * by hand; bars and lines are drawn in the content area over the x axis and left axis ranges.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    private XAxis mXAxis = new XAxis();
    private YAxis mAxisLeft = new YAxis();
    private YAxis mAxisRight = new YAxis();
    private BarLineChartTouchListener mChartTouchListener = new BarLineChartTouchListener();
    private float mZoomX = 1f;
    private float mZoomY = 1f;
    private boolean mDrawGridBackground;
    private boolean mDrawBorders;
    private boolean mPinchZoom;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** The chart's own gesture handler, apart from any View.OnTouchListener set on the view. */
    public BarLineChartTouchListener getOnTouchListener() {
        return mChartTouchListener;
    }

    /** The chart's zoom on x (1 when not zoomed). */
    @Override
    public float getScaleX() {
        return mZoomX;
    }

    public void zoomToCenter(float scaleX, float scaleY) {
        mZoomX *= scaleX;
        mZoomY *= scaleY;
        invalidate();
    }

    public void fitScreen() {
        mZoomX = 1f;
        mZoomY = 1f;
        invalidate();
    }

    /**
     * Only stored: no grid background is drawn here, unlike MPAndroidChart, which fills the
     * content area when this is on.
     */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /**
     * These zoom flags are only stored: this stub handles no gestures, whereas MPAndroidChart
     * zooms by pinch or drag when they are on.
     */
    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    private float px(RectF r, float x) {
        float range = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        return r.left + (range == 0 ? 0.5f : (x - mXAxis.getAxisMinimum()) / range) * r.width();
    }

    /**
     * Every y value is placed on the left axis range, whereas MPAndroidChart puts a data set on
     * the right axis when its axis dependency says so.
     */
    private float py(RectF r, float y) {
        float range = mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum();
        return r.bottom - (range == 0 ? 0.5f : (y - mAxisLeft.getAxisMinimum()) / range) * r.height();
    }

    /**
     * Only the bars are drawn; MPAndroidChart also draws axis lines, labels and grid lines by
     * default.
     */
    protected void drawBars(Canvas canvas, BarData data) {
        RectF r = getContentRect();
        float half = data.getBarWidth() / 2f;
        float base = py(r, Math.max(0f, mAxisLeft.getAxisMinimum()));
        mPaint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(px(r, e.getX() - half), py(r, e.getY()), px(r, e.getX() + half), base, mPaint);
            }
        }
    }

    protected void drawLines(Canvas canvas, LineData data) {
        RectF r = getContentRect();
        float d = getResources().getDisplayMetrics().density;
        mPaint.setStrokeWidth(2 * d);
        for (ILineDataSet set : data.getDataSets()) {
            Path path = new Path();
            mPaint.setColor(set.getColor(0));
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) {
                    path.moveTo(px(r, e.getX()), py(r, e.getY()));
                } else {
                    path.lineTo(px(r, e.getX()), py(r, e.getY()));
                }
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(px(r, e.getX()), py(r, e.getY()), 3 * d, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
    }
}
