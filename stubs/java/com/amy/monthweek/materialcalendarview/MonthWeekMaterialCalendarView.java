// Stand-in for the month/week calendar com.amy.monthweek.materialcalendarview (not served): one served
// MaterialCalendarView that shows a month or a week by mode; setMode tells the mode listener, and a tapped date
// or a new month is handed to the listeners set through state().edit()...commit().
package com.amy.monthweek.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

public class MonthWeekMaterialCalendarView extends FrameLayout {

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

    private final MaterialCalendarView calendar;
    private SlideModeChangeListener modeChangeListener;
    private SlideDateSelectedlistener dateSelectedListener;
    private SlideOnMonthChangedListener monthChangedListener;

    public MonthWeekMaterialCalendarView(Context context) {
        this(context, null);
    }

    public MonthWeekMaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        calendar = new MaterialCalendarView(context);
        addView(calendar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        calendar.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                if (dateSelectedListener != null) {
                    dateSelectedListener.onDateSelected(widget, date, selected);
                }
            }
        });
        calendar.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                if (monthChangedListener != null) {
                    monthChangedListener.onMonthChanged(widget, date);
                }
            }
        });
    }

    public void setMode(Mode mode) {
        calendar.state().edit().setCalendarDisplayMode(mode == Mode.WEEK ? CalendarMode.WEEKS : CalendarMode.MONTHS).commit();
        if (modeChangeListener != null) {
            modeChangeListener.modeChange(mode);
        }
    }

    public void setCurrentDate(CalendarDay date) {
        calendar.setCurrentDate(date);
    }

    public void setSelectedDate(CalendarDay date) {
        calendar.setSelectedDate(date);
    }

    // whether days of the months before and after are shown
    public boolean getShowOtherDates() {
        return (calendar.getShowOtherDates() & MaterialCalendarView.SHOW_OTHER_MONTHS) != 0;
    }

    public void setSelectionColor(int color) {
        calendar.setSelectionColor(color);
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
