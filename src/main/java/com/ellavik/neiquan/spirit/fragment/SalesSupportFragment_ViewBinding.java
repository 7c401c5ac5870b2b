/*
 * Connects a SalesSupportFragment to its inflated layout. The constructor looks up four views and
 * the save button by ID and stores them in the fragment's fields. It also wires the save button,
 * iv_add and ll_search to the fragment's one onClick method. unbind reverses all of this and may
 * run only once, after which the fragment holds none of these views.
 */
package com.ellavik.neiquan.spirit.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.R;

public class SalesSupportFragment_ViewBinding implements Unbinder {
  private SalesSupportFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view; the next two fields serve
   * the same purpose for the other clickable views.
   */
  private View view7f0900b6;

  private View view7f090200;

  private View view7f0902b8;

  public SalesSupportFragment_ViewBinding(final SalesSupportFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView_courseList, "field 'xrecyclerview'", XRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llNor = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llNor'", LinearLayout.class);
    // The save button is both stored and clickable, so it is found once as a plain View, then
    // cast, and that same reference receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view7f0900b6 = view;
    // All three listeners forward to the same target.onClick, which must tell the views apart by
    // the clicked view; the debouncing base class drops repeat clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    view7f090200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    view7f0902b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SalesSupportFragment target = this.target;
    // A second unbind fails here instead of running again on already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.xrecyclerview = null;
    target.tvTitle = null;
    target.llNor = null;
    target.btnSave = null;

    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
    view7f090200.setOnClickListener(null);
    view7f090200 = null;
    view7f0902b8.setOnClickListener(null);
    view7f0902b8 = null;
  }
}
