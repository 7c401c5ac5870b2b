/*
 * Lets a card be dragged around with a finger while staying inside the screen's bounds. onMeasure
 * caches the card's own size and the screen size, and onTouchEvent reads those values to clamp
 * each move before moving the card with layout. A press records the touch point, each later move
 * that passes a 3px threshold shifts the card and marks it as dragged, and isDrag lets callers
 * tell a drag apart from a plain tap. The status and navigation bar helpers are independent
 * lookups of system dimension resources.
 */
package com.ellavik.neiquan.spirit.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.cardview.widget.CardView;

import com.ellavik.neiquan.spirit.util.PixelUtil;

public class FreeView extends CardView {

    private float downX;
    private float downY;

    private int width;
    private int height;

    private int maxWidth;
    private int maxHeight;

    private boolean isDrag = false;

    private Context context;

    public boolean isDrag() {
        return isDrag;
    }

    public FreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Must run before any drag, since the clamping in onTouchEvent reads these four cached values
     * and they stay zero until the first measure.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        maxWidth = PixelUtil.getScreenWidth(context);
        maxHeight = PixelUtil.getScreenHeight(context);
    }

    public int getStatusBarHeight() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    /**
     * Returns 0 unless the framework declares a config_showNavigationBar resource; only the
     * resource's existence is checked, and then navigation_bar_height is read in pixels.
     */
    public int getNavigationBarHeight() {
        // navigation bar height
        int navigationBarHeight = 0;
        int rid = getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (rid != 0) {
            int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            navigationBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return navigationBarHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass handles the event first, so CardView's own press and click handling still
        // runs; returning true afterwards keeps every later event of the gesture coming here.
        super.onTouchEvent(event);
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                // 获得拖动的点击位置坐标
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX() - downX;
                float moveY = event.getY() - downY;
                // Moves of 3px or less on both axes are treated as jitter, so a tap leaves isDrag
                // false.
                if (Math.abs(moveX) > 3 || Math.abs(moveY) > 3) {// 当移动坐标小于3,则不进行拖动
                    int left = (int) (getLeft() + moveX);
                    int right = left + width;
                    int top = (int) (getTop() + moveY);
                    int bottom = top + height;
                    // Each axis is clamped by keeping the size fixed; with width 200 and maxWidth
                    // 1080, a left of 950 gives right 1150, which becomes right 1080 and left 880.
                    if (left < 0) {
                        left = 0;
                        right = left + width;
                    } else if (right > maxWidth) {
                        right = maxWidth;
                        left = right - width;
                    }
                    if (top < 0) {
                        top = 0;
                        bottom = top + height;
                    } else if (bottom > maxHeight) {
                        bottom = maxHeight;
                        top = bottom - height;
                    }
                    this.layout(left, top, right, bottom);
                    isDrag = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                break;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                break;
        }
        return true;
    }

}
