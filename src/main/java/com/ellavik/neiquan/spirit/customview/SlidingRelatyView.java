package com.ellavik.neiquan.spirit.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The same sliding row as SlidingButtonView, for rows whose content is a RelativeLayout; its
 * listener is told about this view type.
 */
public class SlidingRelatyView extends SlidingButtonView {

    public SlidingRelatyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlidingButtonListener(final IonSlidingButtonListener listener) {
        super.setSlidingButtonListener(new SlidingButtonView.IonSlidingButtonListener() {
            @Override
            public void onMenuIsOpen(View view) {
                listener.onMenuIsOpen(view);
            }

            @Override
            public void onDownOrMove(SlidingButtonView slidingButtonView) {
                listener.onDownOrMove(SlidingRelatyView.this);
            }
        });
    }

    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(SlidingRelatyView slidingRelatyView);
    }
}
