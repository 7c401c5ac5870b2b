/*
 * Binds the share-list screen's back button, title, list and title-bar image into the activity and
 * clears those bindings again. The back button and the image also get debounced click listeners
 * that both call the activity's onClick(View). unbind() may run only once: it nulls the fields and
 * detaches both listeners.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.R;

public class MyFrendContentActivity_ViewBinding implements Unbinder {
  private MyFrendContentActivity target;

  private View backView;

  private View titleRightView;

  /**
   * The decor view is the search root, so the activity's content view must be set before binding.
   */
  public MyFrendContentActivity_ViewBinding(MyFrendContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyFrendContentActivity_ViewBinding(final MyFrendContentActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, and the description string is used in
    // the error message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", XRecyclerView.class);
    // The title-bar image is both a bound field and a click target, so it is kept in
    // titleRightView for unbind().
    view = Utils.findRequiredView(source, R.id.title_iv, "field 'ivTitleRight' and method 'onClick'");
    target.ivTitleRight = Utils.castView(view, R.id.title_iv, "field 'ivTitleRight'", ImageView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFrendContentActivity target = this.target;
    // Calling unbind() a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.ivTitleRight = null;

    // Detaching the listeners stops the views from keeping the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
