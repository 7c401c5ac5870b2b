/*
 * Gives a RelativeLayout a constant proportion between width and height, taking one side from the
 * parent and calculating the other. Construction reads the fixed side and ratio from styled
 * attributes, defaulting to width-fixed and square. Each measure pass converts the fixed side into
 * an exact spec for the dependent side before RelativeLayout measures its children.
 */
package com.ellavik.neiquan.spirit.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.ellavik.neiquan.spirit.R;

/**
 *  宽或者高固定，可设置比例
 */

public class RatioRelativeLayout extends RelativeLayout {

    /**
     * Numerator and denominator of the shape; both start at 1.
     */
    double ratioWidth = 1;
    double ratioHeight = 1;
    /**
     * Chooses the fixed side: true for width. Attribute value 0 or absent keeps it true.
     */
    private boolean width = true;

    public RatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // defStyleAttr is forwarded so a theme style can supply the ratio attributes too.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RatioRelativeLayout, defStyleAttr, 0);
        int i = attributes.getInt(R.styleable.RatioRelativeLayout_dimension_area, 0);
        if (i == 0)
            width = true;
        else
            width = false;
        ratioHeight = attributes.getFloat(R.styleable.RatioRelativeLayout_ratio_height, 1);
        ratioWidth = attributes.getFloat(R.styleable.RatioRelativeLayout_ratio_width, 1);
        attributes.recycle();
    }

    public RatioRelativeLayout(Context context) {
        this(context, null);
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        double widthSpec = width ? widthMeasureSpec : heightMeasureSpec / ratioHeight * ratioWidth;
        int width1 = getDefaultSize(0, (int) widthSpec);
        double heightSpec = width ? widthMeasureSpec / ratioWidth * ratioHeight : heightMeasureSpec;
        int height1 = getDefaultSize(0, (int) heightSpec);
        setMeasuredDimension(width1, height1);


        // Reads back only the fixed side of the provisional measurement. For example, a fixed
        // width of 200 at 2:1 yields 200 / 2 * 1 = 100 for the height.
        int modeSize = width ? getMeasuredWidth() : getMeasuredHeight();
        int h = !width ? View.MeasureSpec.makeMeasureSpec((int) (modeSize / ratioHeight * ratioWidth), View.MeasureSpec.EXACTLY) : View.MeasureSpec.makeMeasureSpec((int) (modeSize / ratioWidth * ratioHeight), View.MeasureSpec.EXACTLY);

        // Passes the original spec for the fixed side and the exact computed spec for the other,
        // so the final size comes from RelativeLayout's measure.
        super.onMeasure(!width ? h : widthMeasureSpec, width ? h : heightMeasureSpec);

    }

    /**
     * Does not trigger a relayout; the values are read at the next onMeasure.
     */
    public void setRatioWidthHeight(double w, double h) {
        this.ratioWidth = w;
        this.ratioHeight = h;
    }
}
