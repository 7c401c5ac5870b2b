/*
 * Caps a RecyclerView's height with a maxHeight XML attribute by changing the height measure spec
 * it passes on.
 */
package com.ellavik.neiquan.spirit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.spirit.R;

public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * Stays 0, meaning no cap, when the single-argument constructor is used or the attribute is
     * absent.
     */
    private int mMaxHeight = 0;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // Values such as match_parent or wrap_content are negative, so they fail the > 0 test and
        // leave the list uncapped.
        mMaxHeight = a.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, mMaxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int newHeightSpec = heightSpec;
        if (mMaxHeight > 0) {
            // Replaces the parent's height spec entirely; with a cap of 500, a parent offering
            // AT_MOST 300 still yields AT_MOST 500.
            newHeightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, newHeightSpec);
    }
}
