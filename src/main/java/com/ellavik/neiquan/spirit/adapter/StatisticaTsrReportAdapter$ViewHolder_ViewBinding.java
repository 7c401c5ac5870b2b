/*
 * Fills the view fields of the report adapter's row holder from an inflated row, and later empties
 * them. The constructor finds each id under the source view and casts it to the widget type the
 * field expects. unbind nulls the same fields and can run only once for each binding.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class StatisticaTsrReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are written. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private StatisticaTsrReportAdapter.ViewHolder target;

  @UiThread
  public StatisticaTsrReportAdapter$ViewHolder_ViewBinding(StatisticaTsrReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing under source or the
    // view has another type. Every id listed here must therefore exist in the row layout.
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
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll, "field 'linearLayout'", LinearLayout.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'linearLayout2'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    // Field names and ids do not match one to one: R.id.iv fills ivRight and R.id.ll fills
    // linearLayout. Check the id here instead of going by the name.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticaTsrReportAdapter.ViewHolder target = this.target;
    // A second call throws instead of doing nothing, because the first call already cleared the
    // target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor filled, so the holder no longer points at the row's
    // views.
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
    target.linearLayout = null;
    target.linearLayout2 = null;
    target.ivAvatar = null;
    target.ivRight = null;
    target.tvRight = null;
  }
}
