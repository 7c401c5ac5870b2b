/*
 * Binds ClassFrigment's views and clicks: the constructor looks up the three layout views into the
 * fragment's fields and wires both clickable views to its onClick through debouncing listeners,
 * and unbind clears all of this once.
 */
package com.ellavik.neiquan.spirit.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.R;

public class ClassFrigment_ViewBinding implements Unbinder {
  private ClassFrigment target;

  /**
   * Held so unbind can detach its click listener.
   */
  private View btnStudylistView;

  private View llSearchView;

  public ClassFrigment_ViewBinding(ClassFrigment target, View source) {
    this.target = target;

    // These lookups throw when a required view is absent; the string names the field in that
    // error.
    target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerViewLeft, "field 'recyclerViewLeft'", RecyclerView.class);
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recyclerViewRight, "field 'recyclerViewRight'", XRecyclerView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_studylist, "method 'onClick'");
    btnStudylistView = view;
    // The debouncing listener guards onClick against rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassFrigment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these are nulled the fragment's recyclerViewRight null checks skip late network
    // responses.
    target.recyclerViewLeft = null;
    target.recyclerViewRight = null;
    target.rlTitle = null;

    btnStudylistView.setOnClickListener(null);
    btnStudylistView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
