/*
 * Binds the back arrow and title text of StatisticalReportActivity and sends debounced back taps
 * to its onClick; unbind clears both fields and the listener and may run only once.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class StatisticalReportActivity_ViewBinding implements Unbinder {
  private StatisticalReportActivity target;

  /**
   * Held so unbind can detach the listener after the activity's back field is nulled.
   */
  private View titleBackClick;

  public StatisticalReportActivity_ViewBinding(StatisticalReportActivity target) {
    // Looks views up from the whole window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public StatisticalReportActivity_ViewBinding(final StatisticalReportActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackClick = view;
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
    StatisticalReportActivity target = this.target;
    // A repeated unbind is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;

    titleBackClick.setOnClickListener(null);
    titleBackClick = null;
  }
}
