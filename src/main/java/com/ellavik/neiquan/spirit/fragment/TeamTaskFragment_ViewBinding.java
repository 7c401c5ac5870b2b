/*
 * Binds TeamTaskFragment's annotated view fields to the inflated layout and routes clicks on the
 * today view to its onClick. unbind nulls every bound field, detaches the click listener and may
 * run only once.
 */
package com.ellavik.neiquan.spirit.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amy.monthweek.materialcalendarview.MonthWeekMaterialCalendarView;
import com.ellavik.neiquan.spirit.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class TeamTaskFragment_ViewBinding implements Unbinder {
  private TeamTaskFragment target;

  private View viewToday;

  public TeamTaskFragment_ViewBinding(final TeamTaskFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is absent or the view has another type, and the message names
    // the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.materialCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView_week_mode, "field 'materialCalendarView'", MaterialCalendarView.class);
    target.materialCalendarViewMonth = Utils.findRequiredViewAsType(source, R.id.calendarView_month_mode, "field 'materialCalendarViewMonth'", MaterialCalendarView.class);
    target.monthWeekMaterialCalendarView = Utils.findRequiredViewAsType(source, R.id.slidelayout, "field 'monthWeekMaterialCalendarView'", MonthWeekMaterialCalendarView.class);
    target.tvTIme = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTIme'", TextView.class);
    // One lookup of tv_today serves both the field and the click binding. The view is also kept in
    // viewToday so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onClick'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    viewToday = view;
    // The debouncing listener suppresses clicks that arrive in quick succession before calling
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TeamTaskFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.materialCalendarView = null;
    target.materialCalendarViewMonth = null;
    target.monthWeekMaterialCalendarView = null;
    target.tvTIme = null;
    target.tvToday = null;

    viewToday.setOnClickListener(null);
    viewToday = null;
  }
}
