/*
 * Two callbacks that receive a tab's position: one on selection, one on reselection.
 */
package com.ellavik.neiquan.spirit.widget.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
