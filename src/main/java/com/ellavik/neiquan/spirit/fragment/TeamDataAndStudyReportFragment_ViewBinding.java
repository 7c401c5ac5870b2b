/*
 * Connects a TeamDataAndStudyReportFragment to its layout. It fills seven view fields and routes
 * clicks on tvToday and ivAddPictar to the fragment's single onClick method. The constructor
 * stores both clickable views so that unbind can detach their listeners. unbind then clears every
 * field and may run only once.
 */
package com.ellavik.neiquan.spirit.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amy.monthweek.materialcalendarview.MonthWeekMaterialCalendarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class TeamDataAndStudyReportFragment_ViewBinding implements Unbinder {
  private TeamDataAndStudyReportFragment target;

  /**
   * This holds the tvToday view so that unbind can remove its click listener after the field on
   * the fragment is cleared.
   */
  private View view7f090689;

  /**
   * This holds the ivAddPictar view for the same listener removal in unbind.
   */
  private View view7f090202;

  public TeamDataAndStudyReportFragment_ViewBinding(final TeamDataAndStudyReportFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewStudy, "field 'recyclerView'", XRecyclerView.class);
    target.tvTIme = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTIme'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onClick'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    view7f090689 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession. Both
    // listeners call the same target.onClick, so that method must tell the views apart by the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_addImage, "field 'ivAddPictar' and method 'onClick'");
    target.ivAddPictar = Utils.castView(view, R.id.iv_addImage, "field 'ivAddPictar'", ImageView.class);
    view7f090202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The week-mode and month-mode calendars are separate views, and both are typed as
    // MaterialCalendarView.
    target.materialCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView_week_mode, "field 'materialCalendarView'", MaterialCalendarView.class);
    target.materialCalendarViewMonth = Utils.findRequiredViewAsType(source, R.id.calendarView_month_mode, "field 'materialCalendarViewMonth'", MaterialCalendarView.class);
    target.monthWeekMaterialCalendarView = Utils.findRequiredViewAsType(source, R.id.slidelayout, "field 'monthWeekMaterialCalendarView'", MonthWeekMaterialCalendarView.class);
  }

  @Override
  public void unbind() {
    TeamDataAndStudyReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTIme = null;
    target.tvToday = null;
    target.ivAddPictar = null;
    target.materialCalendarView = null;
    target.materialCalendarViewMonth = null;
    target.monthWeekMaterialCalendarView = null;

    // The listeners are removed only after the fields are cleared. The stored view references keep
    // this step possible, and without it the views would keep a reference to the fragment.
    view7f090689.setOnClickListener(null);
    view7f090689 = null;
    view7f090202.setOnClickListener(null);
    view7f090202 = null;
  }
}
