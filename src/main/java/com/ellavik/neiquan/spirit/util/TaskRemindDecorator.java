package com.ellavik.neiquan.spirit.util;

import android.content.Context;

import com.ellavik.neiquan.spirit.info.TeamListInfo;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

/**
 * Marks the days that have a task in the given map, whose keys are two-digit days of the month
 * ("dd"); TaskRestSpan draws the task's status icon.
 */
public class TaskRemindDecorator implements DayViewDecorator {

    private final Context context;
    private final Map<String, TeamListInfo.ResponseInfoBean> maps;
    private final Calendar calendar = Calendar.getInstance();

    public TaskRemindDecorator(Context context, Map<String, TeamListInfo.ResponseInfoBean> maps) {
        this.context = context;
        this.maps = maps;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        day.copyTo(calendar);
        return maps.containsKey(new SimpleDateFormat("dd").format(day.getDate()));
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new TaskRestSpan(context, calendar, "1", maps));
    }
}
