/*
 * Connects the views of LearningTaskDetailsActivity to its fields: the study recycler, the time
 * and title texts, the complete and today texts, two MaterialCalendarView instances for week and
 * month mode, and their MonthWeekMaterialCalendarView container. Taps on title_complete, tv_today
 * and title_back are sent to the activity's onClick with the tapped view, so that method tells
 * them apart by id. The one-argument constructor binds against the window's decor view, so the
 * layout must already be set. unbind undoes all of this and may run only once.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amy.monthweek.materialcalendarview.MonthWeekMaterialCalendarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class LearningTaskDetailsActivity_ViewBinding implements Unbinder {
    private LearningTaskDetailsActivity target;

    /**
     * These views are kept so unbind can detach the click listeners set on them.
     */
    private View view7f09054f;
    private View view7f090689;
    private View view7f09054e;

    public LearningTaskDetailsActivity_ViewBinding(LearningTaskDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LearningTaskDetailsActivity_ViewBinding(final LearningTaskDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both looks up the view and checks its type. A missing id or a
        // wrong type fails with the description naming the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewStudy, "field 'recyclerView'", XRecyclerView.class);
        target.tvTIme = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTIme'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        // title_complete is both stored as complete and wired for clicks, so it is looked up once
        // and then cast.
        view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
        target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
        view7f09054f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onClick'");
        target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
        view7f090689 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The week-mode and month-mode calendars are bound separately from the container that
        // holds them.
        target.materialCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView_week_mode, "field 'materialCalendarView'", MaterialCalendarView.class);
        target.materialCalendarViewMonth = Utils.findRequiredViewAsType(source, R.id.calendarView_month_mode, "field 'materialCalendarViewMonth'", MaterialCalendarView.class);
        target.monthWeekMaterialCalendarView = Utils.findRequiredViewAsType(source, R.id.slidelayout, "field 'monthWeekMaterialCalendarView'", MonthWeekMaterialCalendarView.class);
        // title_back is wired only for clicks and is not stored in any activity field.
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
        view7f09054e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LearningTaskDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind throws IllegalStateException.
        this.target = null;

        target.recyclerView = null;
        target.tvTIme = null;
        target.title = null;
        target.complete = null;
        target.tvToday = null;
        target.materialCalendarView = null;
        target.materialCalendarViewMonth = null;
        target.monthWeekMaterialCalendarView = null;

        // Listeners are removed before the references are dropped, so no view keeps calling back
        // into the activity.
        view7f09054f.setOnClickListener(null);
        view7f09054f = null;
        view7f090689.setOnClickListener(null);
        view7f090689 = null;
        view7f09054e.setOnClickListener(null);
        view7f09054e = null;
    }
}
