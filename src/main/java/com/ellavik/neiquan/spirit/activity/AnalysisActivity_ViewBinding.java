/*
 * Finds each view that AnalysisActivity needs under a root view, stores it in the activity's
 * fields, and sends clicks from three of those views (title_back, tv_retry, worklog_addworklog) to
 * the activity's onClick. Lookups go through Butterknife's Utils, which throws if a required id is
 * missing or the view has the wrong type, so the layout must hold all sixteen ids. The instance
 * keeps the activity and the three clickable views until unbind, which clears the fields and
 * detaches the listeners; unbind may run only once.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.R;

public class AnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private AnalysisActivity target;

  /**
   * The same view object stored in target.back, held here only so unbind can remove its click
   * listener.
   */
  private View view2131297614;

  private View view2131297856;

  private View view2131298048;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window
   * rather than one subtree.
   */
  public AnalysisActivity_ViewBinding(AnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnalysisActivity_ViewBinding(final AnalysisActivity target, View source) {
    this.target = target;

    View view;
    target.add = Utils.findRequiredViewAsType(source, R.id.worklog_data, "field 'add'", TextView.class);
    // The view is fetched once and then used for both the field cast and the listener, so the
    // field and the click source are the same object.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131297614 = view;
    // DebouncingOnClickListener drops a click that follows another debounced click too quickly, so
    // a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.llNor = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llNor'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvTry' and method 'onClick'");
    target.tvTry = Utils.castView(view, R.id.tv_retry, "field 'tvTry'", TextView.class);
    view2131297856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The field name, bottom, differs from the id, worklog_addworklog; the message string names
    // the field so a failed lookup points to it.
    view = Utils.findRequiredView(source, R.id.worklog_addworklog, "field 'bottom' and method 'onClick'");
    target.bottom = Utils.castView(view, R.id.worklog_addworklog, "field 'bottom'", TextView.class);
    view2131298048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pop_linear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'pop_linear'", LinearLayout.class);
    target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.radioThisDay = Utils.findRequiredViewAsType(source, R.id.radio_thisday, "field 'radioThisDay'", RadioButton.class);
    target.radioThisWeek = Utils.findRequiredViewAsType(source, R.id.radio_thisweek, "field 'radioThisWeek'", RadioButton.class);
    target.radioThisMonth = Utils.findRequiredViewAsType(source, R.id.radio_thismonth, "field 'radioThisMonth'", RadioButton.class);
    target.radioAll = Utils.findRequiredViewAsType(source, R.id.radio_alll, "field 'radioAll'", RadioButton.class);
    target.radioYestarDay = Utils.findRequiredViewAsType(source, R.id.radio_yestarday, "field 'radioYestarDay'", RadioButton.class);
  }

  @Override
  public void unbind() {
    AnalysisActivity target = this.target;
    // A second unbind reaches this line with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping references to these views after unbind.
    target.add = null;
    target.back = null;
    target.title = null;
    target.xrecyclerview = null;
    target.llNor = null;
    target.tvTry = null;
    target.tvContent = null;
    target.bottom = null;
    target.pop_linear = null;
    target.llNothing = null;
    target.radioGroup = null;
    target.radioThisDay = null;
    target.radioThisWeek = null;
    target.radioThisMonth = null;
    target.radioAll = null;
    target.radioYestarDay = null;

    // All three views were set in the constructor, so they are non-null here; the listener is
    // removed before the reference is dropped.
    view2131297614.setOnClickListener(null);
    view2131297614 = null;
    view2131297856.setOnClickListener(null);
    view2131297856 = null;
    view2131298048.setOnClickListener(null);
    view2131298048 = null;
  }
}
