/*
 * Fills ReportRecordsFrigment's view fields from an inflated layout and wires the rl_playAll row
 * to the fragment's onClick. unbind nulls every bound field and detaches that click listener.
 */
package com.ellavik.neiquan.spirit.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.ellavik.neiquan.spirit.R;

public class ReportRecordsFrigment_ViewBinding implements Unbinder {
  private ReportRecordsFrigment target;

  private View rlPlayAllView;

  public ReportRecordsFrigment_ViewBinding(final ReportRecordsFrigment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from the layout
    // or the view has a different type, so each of these ids must exist in the inflated layout.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", RecyclerView.class);
    target.tvTopicName = Utils.findRequiredViewAsType(source, R.id.tv_topicName, "field 'tvTopicName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    // rl_playAll is looked up as a plain View first because the same view is both cast into a
    // field and given a click listener.
    view = Utils.findRequiredView(source, R.id.rl_playAll, "field 'rlPlayAll' and method 'onClick'");
    target.rlPlayAll = Utils.castView(view, R.id.rl_playAll, "field 'rlPlayAll'", RelativeLayout.class);
    // The view is also kept here so unbind can detach the listener after the fragment's reference
    // is cleared.
    rlPlayAllView = view;
    // The debouncing listener drops a repeated tap that arrives before the first has been handled,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivPlayAll = Utils.findRequiredViewAsType(source, R.id.iv_playAll, "field 'ivPlayAll'", ImageView.class);
    target.llLianximoshi = Utils.findRequiredViewAsType(source, R.id.ll_lianximoshi, "field 'llLianximoshi'", RelativeLayout.class);
    target.tvMoshhi = Utils.findRequiredViewAsType(source, R.id.tv_moshi, "field 'tvMoshhi'", TextView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.tvToTopic = Utils.findRequiredViewAsType(source, R.id.tv_totopic, "field 'tvToTopic'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportRecordsFrigment target = this.target;
    // Clearing target first marks the binding as used, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.tvTopicName = null;
    target.tvTime = null;
    target.tvName = null;
    target.pieChart = null;
    target.rlPlayAll = null;
    target.ivPlayAll = null;
    target.llLianximoshi = null;
    target.tvMoshhi = null;
    target.tvCenter = null;
    target.tvToTopic = null;
    target.tvResult = null;

    // Removing the listener lets the view stop holding the anonymous listener, which refers to the
    // fragment.
    rlPlayAllView.setOnClickListener(null);
    rlPlayAllView = null;
  }
}
