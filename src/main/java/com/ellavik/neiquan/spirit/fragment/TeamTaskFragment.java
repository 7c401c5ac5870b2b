/*
 * Shows a team task screen: a week/month calendar whose days are marked from a date-range request,
 * above a list of per-user daily reports for the chosen day. initView registers the refresh
 * receiver and sets up the list and calendars, then loads the current month's markers with isOne
 * true, which chains into today's report once the markers arrive. Picking a day, tapping today,
 * the "qingjia" broadcast and handler message 1 all reload reports for the stored taskTime. Month
 * swipes only move startTime/stopTime and reload markers. Tapping a row opens TaskReportActivity
 * or shows a toast.
 */
package com.ellavik.neiquan.spirit.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amy.monthweek.materialcalendarview.MonthWeekMaterialCalendarView;
import com.google.gson.Gson;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.TaskReportActivity;
import com.ellavik.neiquan.spirit.adapter.StatisticaTsrReportAdapter;
import com.ellavik.neiquan.spirit.base.BaseFragment;
import com.ellavik.neiquan.spirit.info.ClassInfo;
import com.ellavik.neiquan.spirit.info.TeamListInfo;
import com.ellavik.neiquan.spirit.info.TeamMangerInfoList;
import com.ellavik.neiquan.spirit.util.CustomLinearLayoutManager;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.TeamTaskRemindDecorator;
import com.ellavik.neiquan.spirit.util.TimeUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 团队任务
 */

public class TeamTaskFragment extends BaseFragment implements StatisticaTsrReportAdapter.OnItemClickListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.calendarView_week_mode)
    MaterialCalendarView materialCalendarView;//星期切换
    @BindView(R.id.calendarView_month_mode)
    MaterialCalendarView materialCalendarViewMonth;//月份切换
    @BindView(R.id.slidelayout)
    MonthWeekMaterialCalendarView monthWeekMaterialCalendarView;//切换控制
    @BindView(R.id.tv_time)
    TextView tvTIme;//月份
    @BindView(R.id.tv_today)
    TextView tvToday;//今天
    /**
     * Rows currently shown in the list. onItemClick indexes it by adapter position, so it must
     * stay the same list handed to the adapter. Index 0 is the total report inserted ahead of the
     * per-user rows.
     */
    private List<ClassInfo.Info> itemInfo = new ArrayList<>();
    private List<TeamMangerInfoList.Info> teemList = new ArrayList<>();
    /**
     * Last successful calendar response; it is only written here.
     */
    private List<TeamListInfo.ResponseInfoBean> LearningTast = new ArrayList<>();
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
    private StatisticaTsrReportAdapter statisticaReportAdapter;
    private CalendarDay selectedDate;
    /**
     * Day sent as trainDate and passed on to TaskReportActivity. The date listener and the today
     * button keep it in step with the selected day.
     */
    private String taskTime;//学习任务时间传参
    private String timeDay;
    private String time;
    private String timeYm;
    /**
     * startTime and stopTime bound the month whose markers were last requested; the handler
     * refresh reuses them.
     */
    private String startTime;//开始时间
    private String stopTime;//结束时间
    /**
     * Bound to the looper of the thread that creates the fragment, so handleMessage runs on that
     * thread.
     */
    MyHandler handler = new MyHandler(Looper.myLooper());

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_group_task;
    }

    @Override
    protected void initView() {
        // Registered on the activity here and unregistered in onDestroyView, so each initView
        // needs a matching onDestroyView.
        registerBoradcastReceiver();
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        // Seeded with the current day so the first report, the today button and any refresh agree
        // before a date is picked.
        taskTime = TimeUtil.getTime();//学习任务时间传参
        tvTIme.setText(TimeUtil.getMonthYearTime());
        // Puts the calendar in week mode on today and installs the listeners before any response
        // arrives.
        initMonthWeek();

        // Month bounds are computed by TimeUtil from the current time. The following call passes
        // isOne true, so its success handler also loads today's report.
        startTime = TimeUtil.getSupportBeginDayofMonthF(new Date(System.currentTimeMillis()));
        stopTime = TimeUtil.getSupportEndDayofMonthF(new Date(System.currentTimeMillis()));
        //获取学习任务日历
        getCalenderTask(startTime, stopTime, true);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // When the fragment is hidden, a message is posted that reloads both the reports and the
        // markers 1000 ms later. onDestroyView drops it if it is still pending.
        if (!isVisible) {
            handler.sendEmptyMessageDelayed(1, 1000);
        }

    }

    @OnClick(R.id.tv_today)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_today:
                // Moves both calendars and the title back to today and reloads today's reports.
                // The marker range is left to the month-change listener.
                selectedDate = CalendarDay.today();
                monthWeekMaterialCalendarView.setCurrentDate(selectedDate);
                monthWeekMaterialCalendarView.setSelectedDate(selectedDate);
                tvTIme.setText(TimeUtil.getMonthYearTime());
                taskTime = TimeUtil.getTime();//学习任务时间传参
                getTaskDetails(taskTime);
                break;
        }
    }


    /**
     * 请求接口，全部任务 分日
     */
    public void getTaskDetails(String taskTime) {
        // Body fields are userId from the stored account, trainDate and orgCode from companyType.
        // Gson builds the JSON text and JSONObject parses it for Volley; if parsing fails, the
        // shared myJsonObject keeps its previous value.
        Map<String, Object> maps = new HashMap<>();
        maps.put("userId", MyApplication.spUtil.get("account"));
        maps.put("trainDate", taskTime);
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TL")) {//TL
        } else if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && (MyApplication.spUtil.get("identity").equals("TSR"))) {//TSR

        } else if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("UM")) {
        }
        maps.put("orgCode", MyApplication.spUtil.get("companyType"));
        String s = new Gson().toJson(maps);
        try {
            // Written to the shared myJsonObject field rather than a local, so this request and
            // getCalenderTask use the same field.
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9002/jt/taskTrainManage/tsrReport", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                ClassInfo info = new Gson().fromJson(response.toString(), ClassInfo.class);
                // Only code "0" with a non-null response updates the list; any other reply leaves
                // the old rows on screen.
                if (info.code.equals("0") && info.response != null) {
                    itemInfo = info.response.userDayReportList;
                    // The total goes in front of the per-user rows, so three user rows become four
                    // entries with the total at position 0. onItemClick's position 0 branch relies
                    // on this order.
                    itemInfo.add(0, info.response.userTotalReport);
                    seeting(itemInfo);
                }
            }
        });
    }

    /**
     * 请求接口，获取学习任务
     */
    public void getCalenderTask(String startTime, String stopTime, boolean isOne) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("userId", MyApplication.spUtil.get("account"));
        // Requests markers for a range with userType "1", using the same userId and orgCode as the
        // report request.
        maps.put("startTime", startTime);
        maps.put("endTime", stopTime);
        maps.put("userType", "1");
        maps.put("orgCode", MyApplication.spUtil.get("companyType"));
        String s = new Gson().toJson(maps);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9002/jt/taskTrain/indexCalendarByOrgCode", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                DialogUtil.dismissLoading();
                TeamListInfo info = new Gson().fromJson(response.toString(), TeamListInfo.class);
                // The week view's markers are cleared on every reply, including non-"0" codes, so
                // a failed month shows no markers there.
                if (materialCalendarView != null) {
                    materialCalendarView.removeDecorators();
                }
                if (info.code.equals("0") && info.response != null) {
                    if (materialCalendarView != null) {
                        materialCalendarView.removeDecorators();
                    }
                    LearningTast = info.response;
                    // Both views get a TeamTaskRemindDecorator built from the same response list.
                    materialCalendarView.addDecorator(new TeamTaskRemindDecorator(getActivity(), info.response));
                    materialCalendarViewMonth.addDecorator(new TeamTaskRemindDecorator(getActivity(), info.response));
                }
                // The month view becomes visible after the first reply, whatever its result.
                materialCalendarViewMonth.setVisibility(View.VISIBLE);
                // Only initView passes true. Month swipes and the handler pass false, so they do
                // not reload the report list.
                if (isOne) {
                    getTaskDetails(TimeUtil.getTime());
                }
            }
        });
    }

    /**
     * Builds and attaches a fresh adapter on each call. A null or empty list is skipped, which
     * leaves the previous rows visible.
     */
    private void seeting(List<ClassInfo.Info> listBase) {
        if (listBase != null && listBase.size() > 0) {
            statisticaReportAdapter = new StatisticaTsrReportAdapter(getActivity());
            recyclerView.setAdapter(statisticaReportAdapter);
            statisticaReportAdapter.setDatas(listBase);
            statisticaReportAdapter.setOnItemClickListener(this);
        }
    }


    @Override
    public void onItemClick(int position) {
        // Position 0 with a taskPackageId is the total row; it opens the report with an empty user
        // id and an extra "1". Other rows, and a total row with no id, open only when isTaskToNull
        // is "1", passing their own userId. Anything else shows the no-task toast.
        if (position == 0 && !TextUtils.isEmpty(itemInfo.get(position).taskPackageId)) {//如果存在taskId
            //itemInfo.get(position).taskPackageId 任务包ID，
            TaskReportActivity.startIntent(getActivity(), itemInfo.get(position).taskPackageId, itemInfo.get(position).taskDayId, taskTime, "", itemInfo.get(position).leaveType
                    , itemInfo.get(position).nickname, "1");
        } else if (!TextUtils.isEmpty(itemInfo.get(position).isTaskToNull) && itemInfo.get(position).isTaskToNull.equals("1")) {
            TaskReportActivity.startIntent(getActivity(), itemInfo.get(position).taskPackageId, itemInfo.get(position).taskDayId, taskTime, itemInfo.get(position).userId, itemInfo.get(position).leaveType, itemInfo.get(position).nickname);
        } else {
            ToastUtil.showCompletedToast(getActivity(), "今日无任务");
        }
    }

    /**
     * monthCalendarView
     */
    private void initMonthWeek() {

        selectedDate = CalendarDay.today();
        monthWeekMaterialCalendarView.setCurrentDate(selectedDate);
        monthWeekMaterialCalendarView.setSelectedDate(selectedDate);
        monthWeekMaterialCalendarView.setMode(MonthWeekMaterialCalendarView.Mode.WEEK);
        // Weeks start on Monday in both views.
        materialCalendarView.state().edit()
                .setFirstDayOfWeek(Calendar.MONDAY)
                .commit();
        // Both the week and month grids start weeks on Monday, so their rows line up when the mode
        // changes.
        materialCalendarViewMonth.state().edit()
                .setFirstDayOfWeek(Calendar.MONDAY)
                .commit();
        // Selection color comes from the color resource, read through the activity.
        monthWeekMaterialCalendarView.setSelectionColor(getActivity().getResources().getColor(R.color.color3b97fb));

        monthWeekMaterialCalendarView.state().edit().setSlideModeChangeListener(new MonthWeekMaterialCalendarView.SlideModeChangeListener() {
            @Override
            public void modeChange(MonthWeekMaterialCalendarView.Mode mode) {
                if (mode.equals(MonthWeekMaterialCalendarView.Mode.MONTH)) {
                } else if (mode.equals(MonthWeekMaterialCalendarView.Mode.WEEK)) {
                }
            }
        }).setSlideDateSelectedlistener(new MonthWeekMaterialCalendarView.SlideDateSelectedlistener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {//滑动选中监听：用来加载数据。
                // Turns the picked CalendarDay into the day string through TimeUtil and reloads
                // reports for that day. The marker range is not changed.
                selectedDate = date;
                taskTime = TimeUtil.currentDateStrByDate(date.getDate().getTime());
                getTaskDetails(taskTime);
            }
        }).setSlideOnMonthChangedListener(new MonthWeekMaterialCalendarView.SlideOnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {//月份滑动监听
                // Title pattern: month 3 renders as "03月" followed by the four-digit year and "年".
                SimpleDateFormat format = new SimpleDateFormat("MM月yyyy年");
                tvTIme.setText(format.format(date.getDate()));//月份切换
                startTime = TimeUtil.getSupportBeginDayofMonthF(date.getDate());
                stopTime = TimeUtil.getSupportEndDayofMonthF(date.getDate());
                // Reloads markers for the new month with isOne false. taskTime keeps its value, so
                // the list still shows the last picked day.
                getCalenderTask(startTime, stopTime, false);
            }
        }).commit();

        AddDecorator();
    }

    /**
     * 学习任务日程
     */
    private void AddDecorator() {
        // Builds 30 CalendarDay values, starting two months before today and each 5 days after the
        // previous one, about 150 days in all.
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.MONTH, -2);
        ArrayList<CalendarDay> dates = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            CalendarDay day = CalendarDay.from(instance);
            dates.add(day);
            instance.add(Calendar.DATE, 5);
        }
    }


    /**
     * 刷新广播
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            //收到刷新广播
            if (intent.getAction().equals("qingjia")) {
                // Reloads reports for the day held in taskTime, so the list stays on the selected
                // day.
                getTaskDetails(taskTime);//刷新
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending delayed refresh so it does not run after the views are released.
        handler.removeMessages(1);
        //取消注册广播
        if (mBroadcastReceiver != null) {
            // Undoes the registration made in registerBoradcastReceiver on the same activity.
            getActivity().unregisterReceiver(mBroadcastReceiver);
        }
    }

    /**
     * 注册广播
     */
    public void registerBoradcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("qingjia");
        //注册广播
        getActivity().registerReceiver(mBroadcastReceiver, filter);
    }

    /**
     * Message 1 reloads the reports for taskTime and the markers for the stored month range. Other
     * what values only reach the base Handler.
     */
    class MyHandler extends Handler {

        public MyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                getTaskDetails(taskTime);//刷新
                getCalenderTask(startTime, stopTime, false);
            }
        }
    }
}
