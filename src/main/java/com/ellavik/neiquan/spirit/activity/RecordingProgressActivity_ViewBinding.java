/*
 * Binds RecordingProgressActivity's annotated fields to views found under a root view, defaulting
 * to the window's decor view. It routes clicks on the back and title-icon views to the activity's
 * onClick through debouncing listeners, and unbind clears those fields and listeners, allowing
 * only one call.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class RecordingProgressActivity_ViewBinding implements Unbinder {
  private RecordingProgressActivity target;

  /**
   * Holds the back view so unbind can detach its click listener.
   */
  private View view2131297614;

  /**
   * Holds the title-icon view for the same purpose.
   */
  private View view2131297618;

  public RecordingProgressActivity_ViewBinding(RecordingProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordingProgressActivity_ViewBinding(final RecordingProgressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the id is absent from the layout, so both
    // title views must exist.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131297614 = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_iv, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_iv, "field 'complete'", ImageView.class);
    view2131297618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecordingProgressActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.complete = null;
    target.popLinear = null;

    view2131297614.setOnClickListener(null);
    view2131297614 = null;
    view2131297618.setOnClickListener(null);
    view2131297618 = null;
  }
}
