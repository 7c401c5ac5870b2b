package com.ellavik.neiquan.spirit.widget;

/**
 * Only its progress listener is used: StartPracticingActivity implements it.
 */
public class MultistageProgress {

    public interface OnProgressChangeListener {
        void onProgressChange(float progress, int max);
    }
}
