/*
 * Wires a statistics-report row holder to its views. The constructor looks up each view by id
 * under the row's root view, checks its type, and stores it in the matching holder field.
 * ButterKnife's required lookup throws if a view is missing or has the wrong type, with the quoted
 * field name in the message. unbind() clears the holder and every field, and a second call throws
 * IllegalStateException.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class StatisticaReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind() runs; null afterwards marks the bindings as cleared.
   */
  private StatisticaReportAdapter.ViewHolder target;

  public StatisticaReportAdapter$ViewHolder_ViewBinding(StatisticaReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvKpi1 = Utils.findRequiredViewAsType(source, R.id.kpi1, "field 'tvKpi1'", TextView.class);
    target.tvKpi2 = Utils.findRequiredViewAsType(source, R.id.kpi2, "field 'tvKpi2'", TextView.class);
    target.tvKpi5 = Utils.findRequiredViewAsType(source, R.id.kpi5, "field 'tvKpi5'", TextView.class);
    target.tvKpi6 = Utils.findRequiredViewAsType(source, R.id.kpi6, "field 'tvKpi6'", TextView.class);
    target.tvKpi8 = Utils.findRequiredViewAsType(source, R.id.kpi8, "field 'tvKpi8'", TextView.class);
    target.tvKpi9 = Utils.findRequiredViewAsType(source, R.id.kpi9, "field 'tvKpi9'", TextView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    target.tvTrain = Utils.findRequiredViewAsType(source, R.id.tv_train, "field 'tvTrain'", TextView.class);
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    StatisticaReportAdapter.ViewHolder target = this.target;
    // Checking before clearing makes a repeated unbind() fail loudly instead of passing without
    // notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKpi1 = null;
    target.tvKpi2 = null;
    target.tvKpi5 = null;
    target.tvKpi6 = null;
    target.tvKpi8 = null;
    target.tvKpi9 = null;
    target.tvItem = null;
    target.tvTrain = null;
    target.tvStudy = null;
    target.tvTime = null;
    target.ivAvatar = null;
  }
}
