/*
 * Binds the back button and title text into the activity and clears them again. The back button
 * gets a debounced listener that calls the activity's onClick(View), and unbind() nulls both
 * fields and detaches that listener.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class MyInspipaktionActivity_ViewBinding implements Unbinder {
  private MyInspipaktionActivity target;

  private View backView;

  /**
   * The window's decor view is searched for both ids, so this runs after setContentView.
   */
  public MyInspipaktionActivity_ViewBinding(MyInspipaktionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyInspipaktionActivity_ViewBinding(final MyInspipaktionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not an
    // ImageView.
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
  }

  @Override
  public void unbind() {
    MyInspipaktionActivity target = this.target;
    // unbind() is one-shot: a second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
