package com.ellavik.neiquan.spirit.listener;

import android.view.View;

/**
 * A click on a list row or on a view inside it; view is the view clicked (may be null).
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
