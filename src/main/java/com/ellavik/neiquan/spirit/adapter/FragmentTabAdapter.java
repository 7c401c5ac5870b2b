package com.ellavik.neiquan.spirit.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Shows one fragment of a list at a time in a container of the activity: the first at once, the
 * others when their tab is chosen. A fragment is added the first time it is shown and only hidden
 * after that, so it keeps its state.
 */
public class FragmentTabAdapter {

    private final FragmentActivity activity;
    private final List<Fragment> fragments;
    private final int fragmentContentId;
    private int currentTab;
    private OnTabChangeListener onTabChangeListener;

    /**
     * Replaces whatever the container held before (a rebuilt tab set) with the first fragment.
     */
    public FragmentTabAdapter(FragmentActivity activity, List<Fragment> fragments, int fragmentContentId) {
        this.activity = activity;
        this.fragments = fragments;
        this.fragmentContentId = fragmentContentId;
        activity.getSupportFragmentManager().beginTransaction()
                .replace(fragmentContentId, fragments.get(0))
                .commitNowAllowingStateLoss();
    }

    public void setCurrentFragment(int index) {
        Fragment fragment = fragments.get(index);
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        if (index != currentTab) {
            ft.hide(fragments.get(currentTab));
        }
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(fragmentContentId, fragment);
        }
        ft.commitNowAllowingStateLoss();
        currentTab = index;
        if (onTabChangeListener != null) {
            onTabChangeListener.onTabChanged(index);
        }
    }

    public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
        this.onTabChangeListener = onTabChangeListener;
    }

    public interface OnTabChangeListener {
        void onTabChanged(int position);
    }
}
