// Stands in for MPAndroidChart's Chart (written from this project's callers; keeps data, plain drawing).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Common base of the chart views: keeps data, legend, description and offsets; draws the
 * "no data" text while there are no entries, else the subclass's plain shapes.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Description mDescription = new Description();
    private Legend mLegend = new Legend();
    private String mNoDataText = "No chart data";
    private int mNoDataTextColor = 0xff808080;
    private float[] mOffsets = new float[4];
    private boolean mTouchEnabled = true;
    private Entry[] mHighlighted;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Takes the data's new range into the chart (axes) and redraws. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            calcMinMax();
        }
        invalidate();
    }

    protected void calcMinMax() {
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mOffsets = new float[]{left, top, right, bottom};
    }

    public void setExtraTopOffset(float offset) {
        mOffsets[1] = offset;
    }

    public void setExtraBottomOffset(float offset) {
        mOffsets[3] = offset;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** Marks the given entries as highlighted; null clears. */
    public void highlightValues(Entry[] highs) {
        mHighlighted = highs;
        invalidate();
    }

    /** No animation: the chart is redrawn at once. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    /** The view's area less the extra offsets (in dp). */
    protected RectF getContentRect() {
        float d = getResources().getDisplayMetrics().density;
        return new RectF(mOffsets[0] * d, mOffsets[1] * d, getWidth() - mOffsets[2] * d, getHeight() - mOffsets[3] * d);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setColor(mNoDataTextColor);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        drawData(canvas);
    }

    protected abstract void drawData(Canvas canvas);
}
