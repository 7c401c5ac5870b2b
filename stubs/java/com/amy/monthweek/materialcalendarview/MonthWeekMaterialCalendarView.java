// Stand-in for the month/week calendar com.amy.monthweek.materialcalendarview (not served): a vertical layout holding
// the screen's two served MaterialCalendarViews, the first shown by weeks and the second by months. setMode shows the
// one for the mode and tells the mode listener; a tapped date (kept selected on both) or a new page of the shown
// calendar is handed to the listeners set through state().edit()...commit().
package com.amy.monthweek.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

public class MonthWeekMaterialCalendarView extends LinearLayout {

    public enum Mode {
        MONTH, WEEK
    }

    public interface SlideModeChangeListener {
        void modeChange(Mode mode);
    }

    public interface SlideDateSelectedlistener {
        void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
    }

    public interface SlideOnMonthChangedListener {
        void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
    }

    private MaterialCalendarView week;
    private MaterialCalendarView month;
    private SlideModeChangeListener modeChangeListener;
    private SlideDateSelectedlistener dateSelectedListener;
    private SlideOnMonthChangedListener monthChangedListener;

    public MonthWeekMaterialCalendarView(Context context) {
        this(context, null);
    }

    public MonthWeekMaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof MaterialCalendarView) {
                if (week == null) {
                    week = (MaterialCalendarView) getChildAt(i);
                } else {
                    month = (MaterialCalendarView) getChildAt(i);
                }
            }
        }
        week.state().edit().setCalendarDisplayMode(CalendarMode.WEEKS).commit();
        listen(week, month);
        listen(month, week);
    }

    private void listen(MaterialCalendarView calendar, final MaterialCalendarView other) {
        calendar.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                other.setSelectedDate(date);
                if (dateSelectedListener != null) {
                    dateSelectedListener.onDateSelected(widget, date, selected);
                }
            }
        });
        calendar.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                if (monthChangedListener != null && widget.getVisibility() == View.VISIBLE) {
                    monthChangedListener.onMonthChanged(widget, date);
                }
            }
        });
    }

    public void setMode(Mode mode) {
        week.setVisibility(mode == Mode.WEEK ? View.VISIBLE : View.GONE);
        month.setVisibility(mode == Mode.MONTH ? View.VISIBLE : View.GONE);
        if (modeChangeListener != null) {
            modeChangeListener.modeChange(mode);
        }
    }

    public void setCurrentDate(CalendarDay date) {
        week.setCurrentDate(date);
        month.setCurrentDate(date);
    }

    public void setSelectedDate(CalendarDay date) {
        week.setSelectedDate(date);
        month.setSelectedDate(date);
    }

    // whether days of the months before and after are shown
    public boolean getShowOtherDates() {
        return (week.getShowOtherDates() & MaterialCalendarView.SHOW_OTHER_MONTHS) != 0;
    }

    public void setSelectionColor(int color) {
        week.setSelectionColor(color);
        month.setSelectionColor(color);
    }

    public State state() {
        return new State();
    }

    public class State {
        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    public class StateBuilder {
        private SlideModeChangeListener modeChange = modeChangeListener;
        private SlideDateSelectedlistener dateSelected = dateSelectedListener;
        private SlideOnMonthChangedListener monthChanged = monthChangedListener;

        public StateBuilder setSlideModeChangeListener(SlideModeChangeListener listener) {
            modeChange = listener;
            return this;
        }

        public StateBuilder setSlideDateSelectedlistener(SlideDateSelectedlistener listener) {
            dateSelected = listener;
            return this;
        }

        public StateBuilder setSlideOnMonthChangedListener(SlideOnMonthChangedListener listener) {
            monthChanged = listener;
            return this;
        }

        public void commit() {
            modeChangeListener = modeChange;
            dateSelectedListener = dateSelected;
            monthChangedListener = monthChanged;
        }
    }
}
