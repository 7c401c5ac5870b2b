/*
 * Marks calendar days that have a team task. shouldDecorate compares the day, formatted as
 * yyyy-MM-dd, with every entry's trainDate. decorate then attaches a TeamTaskRestSpan holding the
 * whole list. The calendar and size fields are written by shouldDecorate and read by decorate, so
 * decorate uses whatever the latest shouldDecorate call left.
 */
package com.ellavik.neiquan.spirit.util;

import android.content.Context;
import android.text.TextUtils;

import com.ellavik.neiquan.spirit.info.TeamListInfo;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class TeamTaskRemindDecorator implements DayViewDecorator {

    private String size;
    private List<TeamListInfo.ResponseInfoBean> response;
    private final Calendar calendar = Calendar.getInstance();
    private Context context;

    public TeamTaskRemindDecorator(Context context, List<TeamListInfo.ResponseInfoBean> data) {
        this.context = context;
        this.response = data;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        day.copyTo(calendar);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        boolean matched = false;
        // The list must be non-null. Every entry is scanned even after a match, and entries with a
        // null or empty trainDate are skipped.
        for (int i = 0; i < response.size(); i++) {
            if (!TextUtils.isEmpty(response.get(i).trainDate)) {
                if (response.get(i).trainDate.equals(sdf.format(day.getDate()))) {
                    size = "1";
                    matched = true;
                }
            }
        }
        if (matched) {
            return true;
        }
        return false;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new TeamTaskRestSpan(context, calendar, size, response));
    }

}
