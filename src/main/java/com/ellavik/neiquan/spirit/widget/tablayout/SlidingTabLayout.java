/*
 * Builds one equal-width TextView per pager page inside a LinearLayout held by the scroll view,
 * and keeps mCurrentTab in step with the pager through its page listener. A tap turns the pager
 * and informs the select listener. The pager's onPageSelected then recolors the titles and
 * redraws, and onDraw paints the underline under whichever child mCurrentTab names.
 */
package com.ellavik.neiquan.spirit.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ellavik.neiquan.spirit.widget.tablayout.listener.OnTabSelectListener;

/**
 * A row of tab titles, one per page of a ViewPager (from the adapter's page titles), sharing the
 * width equally. The current tab's title is blue and underlined; tapping a tab turns the pager
 * to it.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int COLOR_SELECT = 0xFF3B97FB;
    private static final int COLOR_UNSELECT = 0xFF666666;

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint();
    /**
     * 2 dp in pixels, for example 6 at density 3.0; the cast drops any fraction.
     */
    private final int mIndicatorHeight;
    private ViewPager mViewPager;
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport stretches the tab row to this view's width so the weights can share
        // it. setWillNotDraw(false) lets onDraw run for this layout.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(COLOR_SELECT);
        mIndicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
    }

    /**
     * The pager's adapter must already be set: the tabs are built from it.
     */
    public void setViewPager(ViewPager vp) {
        mViewPager = vp;
        // Removing before adding keeps this listener registered only once when setViewPager is
        // called again.
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = vp.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is taken from the container, so the listener works for any tab
                    // without capturing i.
                    int position = mTabsContainer.indexOfChild(v);
                    // Tapping the current tab reports a reselect instead of turning the pager.
                    if (mViewPager.getCurrentItem() != position) {
                        mViewPager.setCurrentItem(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            // Width 0 with weight 1 gives each tab an equal share, so 3 tabs on a 1080-pixel row
            // get 360 pixels each.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Takes the pager's current page, since no onPageSelected has arrived yet for a fresh
        // setup.
        mCurrentTab = vp.getCurrentItem();
        updateTabSelection();
    }

    public TextView getTitleView(int tab) {
        return (TextView) mTabsContainer.getChildAt(tab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private void updateTabSelection() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            getTitleView(i).setTextColor(i == mCurrentTab ? COLOR_SELECT : COLOR_UNSELECT);
        }
        // Redraws so onDraw moves the underline to the new tab.
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        updateTabSelection();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt gives null for an index with no tab, for example when the adapter has no
        // pages, and then no underline is drawn.
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab != null) {
            // The underline runs from the tab's left edge to its right edge across the bottom
            // mIndicatorHeight pixels of this view.
            canvas.drawRect(tab.getLeft(), getHeight() - mIndicatorHeight, tab.getRight(), getHeight(), mIndicatorPaint);
        }
    }
}
