/*
 * Binds GroupTaskFragment's list, time label, today label and its week, month and sliding calendar
 * views by id, and routes clicks on tv_today to the fragment's onClick. unbind nulls those fields
 * and detaches the listener, and throws IllegalStateException if called a second time.
 */
package com.ellavik.neiquan.spirit.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amy.monthweek.materialcalendarview.MonthWeekMaterialCalendarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class GroupTaskFragment_ViewBinding implements Unbinder {
  private GroupTaskFragment target;

  private View tvTodayView;

  public GroupTaskFragment_ViewBinding(final GroupTaskFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewStudy, "field 'recyclerView'", XRecyclerView.class);
    target.tvTIme = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTIme'", TextView.class);
    // tv_today is both a field and a click target, so it is looked up once as a plain View, cast
    // for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onClick'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    tvTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both single-mode calendars are bound as MaterialCalendarView, while slidelayout is bound as
    // MonthWeekMaterialCalendarView.
    target.materialCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView_week_mode, "field 'materialCalendarView'", MaterialCalendarView.class);
    target.materialCalendarViewMonth = Utils.findRequiredViewAsType(source, R.id.calendarView_month_mode, "field 'materialCalendarViewMonth'", MaterialCalendarView.class);
    target.monthWeekMaterialCalendarView = Utils.findRequiredViewAsType(source, R.id.slidelayout, "field 'monthWeekMaterialCalendarView'", MonthWeekMaterialCalendarView.class);
  }

  @Override
  public void unbind() {
    GroupTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTIme = null;
    target.tvToday = null;
    target.materialCalendarView = null;
    target.materialCalendarViewMonth = null;
    target.monthWeekMaterialCalendarView = null;

    tvTodayView.setOnClickListener(null);
    tvTodayView = null;
  }
}
