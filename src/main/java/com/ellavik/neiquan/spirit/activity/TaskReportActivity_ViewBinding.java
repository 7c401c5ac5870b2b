/*
 * Binds each view field of a TaskReportActivity to a view in its layout and routes five clickable
 * views to the activity's onClick. The constructor finds each required view by id, casts it to the
 * field's type and stores it in the target. Five of those views also get a debouncing click
 * listener that forwards the clicked view to target.onClick. unbind reverses this: it nulls every
 * bound field and removes the five listeners. Construct it once after the content view is set, and
 * call unbind only once, because a second call throws.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.ellavik.neiquan.spirit.R;

/**
 * Holds the activity until unbind, which then sets this field to null; that null is how a repeated
 * unbind is detected.
 */
public class TaskReportActivity_ViewBinding implements Unbinder {
  private TaskReportActivity target;

  /**
   * The clickable views are kept here because unbind clears the target's fields first, and it
   * still needs these references to remove the listeners.
   */
  private View backClickView;
  private View linItemClickView;
  private View linStudyClickView;
  private View llTraceClickView;
  private View tvCompleteClickView;

  /**
   * Uses the window's decor view as the lookup root, so it searches the whole window; the
   * activity's content view must already be set, or every required lookup fails.
   */
  public TaskReportActivity_ViewBinding(TaskReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskReportActivity_ViewBinding(final TaskReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message built from the description string when the id is
    // missing; the string also names the click method, because this view has both a field and a
    // listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // target.onClick only once; the clicked view is passed through so onClick can branch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view with no click handler goes through findRequiredViewAsType, which combines the lookup
    // and the cast into one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.itemRecycle = Utils.findRequiredViewAsType(source, R.id.itemRecycle, "field 'itemRecycle'", RecyclerView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_item, "field 'linItem' and method 'onClick'");
    target.linItem = Utils.castView(view, R.id.ll_item, "field 'linItem'", LinearLayout.class);
    linItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_study, "field 'linStudy' and method 'onClick'");
    target.linStudy = Utils.castView(view, R.id.ll_study, "field 'linStudy'", LinearLayout.class);
    linStudyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.studyRecycel = Utils.findRequiredViewAsType(source, R.id.studyRecycle, "field 'studyRecycel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_trace, "field 'llTrace' and method 'onClick'");
    target.llTrace = Utils.castView(view, R.id.ll_trace, "field 'llTrace'", LinearLayout.class);
    llTraceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.traceRecycle = Utils.findRequiredViewAsType(source, R.id.traceRecycle, "field 'traceRecycle'", RecyclerView.class);
    target.ivItem = Utils.findRequiredViewAsType(source, R.id.iv_item, "field 'ivItem'", ImageView.class);
    target.ivItem2 = Utils.findRequiredViewAsType(source, R.id.iv_item2, "field 'ivItem2'", ImageView.class);
    target.ivItem3 = Utils.findRequiredViewAsType(source, R.id.iv_item3, "field 'ivItem3'", ImageView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
    target.tvItemContent = Utils.findRequiredViewAsType(source, R.id.tv_item_content, "field 'tvItemContent'", TextView.class);
    target.tvStudyTitle = Utils.findRequiredViewAsType(source, R.id.tv_study_title, "field 'tvStudyTitle'", TextView.class);
    target.tvStudyContent = Utils.findRequiredViewAsType(source, R.id.tv_study_content, "field 'tvStudyContent'", TextView.class);
    target.tvTraceTitle = Utils.findRequiredViewAsType(source, R.id.tv_trace_title, "field 'tvTraceTitle'", TextView.class);
    target.tvTraceContent = Utils.findRequiredViewAsType(source, R.id.tv_trace_content, "field 'tvTraceContent'", TextView.class);
    target.tvKpi1 = Utils.findRequiredViewAsType(source, R.id.kpi1, "field 'tvKpi1'", TextView.class);
    target.tvKpi2 = Utils.findRequiredViewAsType(source, R.id.kpi2, "field 'tvKpi2'", TextView.class);
    target.tvKpi5 = Utils.findRequiredViewAsType(source, R.id.kpi5, "field 'tvKpi5'", TextView.class);
    target.tvKpi6 = Utils.findRequiredViewAsType(source, R.id.kpi6, "field 'tvKpi6'", TextView.class);
    target.tvKpi8 = Utils.findRequiredViewAsType(source, R.id.kpi8, "field 'tvKpi8'", TextView.class);
    target.tvKpi9 = Utils.findRequiredViewAsType(source, R.id.kpi9, "field 'tvKpi9'", TextView.class);
    // The id tv_setleave is stored in the field tvComplete, so onClick receives a view whose id is
    // R.id.tv_setleave.
    view = Utils.findRequiredView(source, R.id.tv_setleave, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.tv_setleave, "field 'tvComplete'", TextView.class);
    tvCompleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleTime = Utils.findRequiredViewAsType(source, R.id.tv_titletime, "field 'tvTitleTime'", TextView.class);
    target.llkpi = Utils.findRequiredViewAsType(source, R.id.ll_kpi, "field 'llkpi'", LinearLayout.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.ll, "field 'lin'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local first and then clears the field, so that the later null
    // assignments still reach the activity and a second unbind throws.
    TaskReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases its references to the view hierarchy after
    // unbind.
    target.back = null;
    target.title = null;
    target.itemRecycle = null;
    target.lineChart = null;
    target.tvTime = null;
    target.scrollView = null;
    target.linItem = null;
    target.linStudy = null;
    target.studyRecycel = null;
    target.llTrace = null;
    target.traceRecycle = null;
    target.ivItem = null;
    target.ivItem2 = null;
    target.ivItem3 = null;
    target.tvItemTitle = null;
    target.tvItemContent = null;
    target.tvStudyTitle = null;
    target.tvStudyContent = null;
    target.tvTraceTitle = null;
    target.tvTraceContent = null;
    target.tvKpi1 = null;
    target.tvKpi2 = null;
    target.tvKpi5 = null;
    target.tvKpi6 = null;
    target.tvKpi8 = null;
    target.tvKpi9 = null;
    target.tvComplete = null;
    target.tvTitleTime = null;
    target.llkpi = null;
    target.lin = null;
    target.ll2 = null;

    // Clearing each listener removes the anonymous DebouncingOnClickListener, which captured
    // target; without this, the views would keep the activity reachable.
    backClickView.setOnClickListener(null);
    backClickView = null;
    linItemClickView.setOnClickListener(null);
    linItemClickView = null;
    linStudyClickView.setOnClickListener(null);
    linStudyClickView = null;
    llTraceClickView.setOnClickListener(null);
    llTraceClickView = null;
    tvCompleteClickView.setOnClickListener(null);
    tvCompleteClickView = null;
  }
}
