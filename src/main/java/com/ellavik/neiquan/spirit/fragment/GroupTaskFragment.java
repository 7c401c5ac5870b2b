/*
 * Shows a user's task calendar and, for the selected day, that day's task details split into tabs
 * under one shared list header. On start, the stored identity sets userType, and the current
 * month's calendar entries are fetched. The response fills maps and LearningTast, marks days on
 * both calendar views and auto-selects the entry for the argument date or today. Selecting an
 * entry calls postHead, which loads that day's detail into info and picks a tab through clickType;
 * that tab's adapter is then set on recyclerView. Date taps, month swipes in month mode, the today
 * button, pull-to-refresh and broadcasts all go back through this fetch, and the
 * taskDayId/pacakgId pair decides whether a fetched calendar auto-selects a day.
 */
package com.ellavik.neiquan.spirit.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amy.monthweek.materialcalendarview.MonthWeekMaterialCalendarView;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.adapter.NewTaskItemListAdapter;
import com.ellavik.neiquan.spirit.adapter.StudyListAdapter;
import com.ellavik.neiquan.spirit.adapter.TaskItemListAdapter;
import com.ellavik.neiquan.spirit.base.BaseFragment;
import com.ellavik.neiquan.spirit.info.ClassInfo;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.info.TeamListInfo;
import com.ellavik.neiquan.spirit.util.CustomLinearLayoutManager;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.PixelUtil;
import com.ellavik.neiquan.spirit.util.ScreenUtil;
import com.ellavik.neiquan.spirit.util.TaskRemindDecorator;
import com.ellavik.neiquan.spirit.util.TimeUtil;
import com.ellavik.neiquan.spirit.util.Util;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;
import com.ellavik.neiquan.spirit.widget.AlertDialog;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter;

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
 * Acts as its own click, list-row, slide-menu and pull-to-refresh listener, so all header taps
 * arrive in onClick and all row callbacks arrive in the methods below.
 */
public class GroupTaskFragment extends BaseFragment implements StudyListAdapter.OnItemViewClickListener, StudyListAdapter.IonSlidingViewClickListener, View.OnClickListener, XRecyclerView.LoadingListener {

    /**
     * Adapter for the study-plan tab (clickType 3); a new one is built each time that tab is
     * shown.
     */
    private StudyListAdapter classRightAdapter;
    /**
     * Source list for the study-plan tab; when it is empty, that tab shows the llNor placeholder
     * instead of rows.
     */
    private List<TeamInfo.Info> responseLableInfoBeanList = new ArrayList<>();
    /**
     * No code in this class adds to this list, so every adapter built from it shows zero rows; it
     * is used to clear the list in the no-task states.
     */
    private List<TeamInfo.Info> norList = new ArrayList<>();

    /**
     * Collects the ids of study items the user confirmed for deletion in onDeleteBtnCilck.
     */
    private List<String> stringList = new ArrayList<>();
    LinearLayout llNor;
    /**
     * Calendar entries from the last successful indexCalendar response; date taps search it by
     * trainDate to find the taskDayId and package id to load.
     */
    private List<TeamListInfo.ResponseInfoBean> LearningTast = new ArrayList<>();
    /**
     * Together with pacakgId, the currently selected task day; while both are empty, the next
     * calendar response may auto-select a day, and once set, refresh broadcasts reload this day's
     * detail.
     */
    private String taskDayId;
    private String taskTime;
    private String pacakgId;
    private String id;
    /**
     * Epoch milliseconds as a string, taken from the "time" argument; when present, it replaces
     * today as the date to auto-open after the calendar loads.
     */
    private String thisTime;
    /**
     * Calendar entries keyed by two-digit day of month, for example "07"; TaskRemindDecorator
     * receives this map to mark days. Two entries on the same day number keep only the later one.
     */
    private Map<String, TeamListInfo.ResponseInfoBean> maps = new HashMap<>();
    private View headerView;
    LinearLayout ll;
    private String type = "1";
    private String startTime;
    private String stopTime;
    /**
     * Produces the same "yyyy-MM-dd" text that trainDate values are compared against, so an entry
     * only matches a tapped or current day if the server sends trainDate in exactly this form.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Day highlighted in the calendar; if it is still null when initMonthWeek runs, it becomes
     * today.
     */
    private CalendarDay selectedDate;
    LinearLayout linYaodian;
    LinearLayout llPerformance;
    LinearLayout llTopTitle;
    LinearLayout llTask;
    LinearLayout llNorTask;
    private ImageView ivEdit;
    private TextView tvGoToStudy;
    private boolean isItemOpen = false;
    private boolean isStudyOpen = false;
    private boolean isTrainOpen = false;
    private boolean kpiType = true;
    /**
     * Which detail tab is active: 0 process list, 1 study/train list, 2 performance list, 3 study
     * plan. postHead may overwrite it from the loaded detail.
     */
    private int clickType = 0;
    /**
     * True while the five KPI fields are editable; it toggles on each tap of the edit icon or edit
     * text.
     */
    private boolean kpiEdit = false;

    /**
     * True while the calendar is in month mode; month swipes refetch only when this is set.
     */
    private boolean isMonth = false;


    @BindView(R.id.calendarView_week_mode)
    MaterialCalendarView materialCalendarView;

    @BindView(R.id.calendarView_month_mode)
    MaterialCalendarView materialCalendarViewMonth;
    @BindView(R.id.slidelayout)
    MonthWeekMaterialCalendarView monthWeekMaterialCalendarView;
    TextView tvContent;
    private TaskItemListAdapter taskItemListAdapter;
    private NewTaskItemListAdapter courseListDetailsAdapter;
    private NewTaskItemListAdapter taskTraceListAdapter;
    EditText tvKpi1;
    EditText tvKpi2;
    EditText tvKpi5;
    EditText tvKpi8;
    EditText tvKpi9;
    TextView tvTitleItme;
    TextView tvTitleStudy;
    TextView tvTitleTrain;
    TextView tvStudyPlan;
    @BindView(R.id.recyclerViewStudy)
    XRecyclerView recyclerView;
    @BindView(R.id.tv_today)
    TextView tvToday;
    private ClassInfo.ResponseInfoBean info;
    /**
     * Redraws the task markers on both calendars when it receives message 1; it is created in
     * initView, so it stays null before that.
     */
    Handler handler = null;
    /**
     * Date sent as dayTime in postHead and passed to the list adapters; it holds the trainDate of
     * the selected entry once one is found.
     */
    private String time;
    @BindView(R.id.tv_time)
    TextView tvTIme;
    /**
     * "1", "2" or "3" from the stored identity; it is sent with both requests, and "3" also turns
     * off the today refetch and pull-to-refresh.
     */
    private String userType;
    TextView tvNoTaskContent;
    TextView tvKpiEdit;
    TextView tvDataTime;

    @Override
    protected void initView() {

        // Created on the main thread during initView, so handleMessage runs on the UI thread and
        // may touch the calendar views.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    materialCalendarView.addDecorator(new TaskRemindDecorator(getActivity(), maps));
                    materialCalendarViewMonth.addDecorator(new TaskRemindDecorator(getActivity(), maps));
                }
            }
        };

        // Registered here, so refresh broadcasts are received from the first initView onwards
        // until onDestroyView unregisters them.
        registerBoradcastReceiver();
        // Must run before the identity branch below, because it assigns llPerformance, llTask,
        // llNorTask and llTopTitle, which that branch hides or shows.
        initHeaderView();

        // Maps the stored identity to userType: "TSR" or "NEW" become "1" with today's time and
        // the study tab preselected; "TL" becomes "2" without the performance panel; anything else
        // becomes "3" with only the no-task panel visible.
        String identity = MyApplication.spUtil.get("identity");
        if (identity.equals("TSR") || identity.equals("NEW")) {
            userType = "1";
            time = TimeUtil.getTime();
            clickType = 1;
        } else if (identity.equals("TL")) {
            userType = "2";
            llPerformance.setVisibility(View.GONE);
        } else {
            llPerformance.setVisibility(View.GONE);
            userType = "3";
            llTask.setVisibility(View.GONE);
            llNorTask.setVisibility(View.VISIBLE);
            llTopTitle.setVisibility(View.GONE);
        }

        // All three branches fetch the current month and set up the calendar the same way. Only a
        // non-empty "time" argument differs: it sets selectedDate before initMonthWeek, so the
        // calendar opens on that day instead of today, while the fetched range remains the current
        // month.
        if (getArguments() != null) {
            thisTime = getArguments().getString("time");
            if (TextUtils.isEmpty(thisTime)) {
                tvTIme.setText(TimeUtil.getMonthYearTime());
                startTime = TimeUtil.getSupportBeginDayofMonthF(new Date(System.currentTimeMillis()));
                stopTime = TimeUtil.getSupportEndDayofMonthF(new Date(System.currentTimeMillis()));
                initMonthWeek();
                getTaskCusTomerCanlendar(startTime, stopTime, false);
            } else {
                tvTIme.setText(TimeUtil.getMonthYearTime());
                // thisTime must be a decimal epoch-milliseconds string; Long.valueOf throws
                // NumberFormatException otherwise.
                selectedDate = CalendarDay.from(new Date(Long.valueOf(thisTime)));
                startTime = TimeUtil.getSupportBeginDayofMonthF(new Date(System.currentTimeMillis()));
                stopTime = TimeUtil.getSupportEndDayofMonthF(new Date(System.currentTimeMillis()));
                initMonthWeek();
                getTaskCusTomerCanlendar(startTime, stopTime, false);
            }

        }else {
            tvTIme.setText(""+TimeUtil.getMonthYearTime());
            startTime = TimeUtil.getSupportBeginDayofMonthF(new Date(System.currentTimeMillis()));
            stopTime = TimeUtil.getSupportEndDayofMonthF(new Date(System.currentTimeMillis()));
            initMonthWeek();
            getTaskCusTomerCanlendar(startTime, stopTime, false);
        }

    }

    /**
     * Loads the detail of one task day and shows it in the header and list. Callers set taskDayId,
     * pacakgId and time first; the date-tap path also shows a loading dialog that the success
     * handler dismisses.
     */
    public void postHead(String taskDayId, String pacakgId) {
        Map<String, String> map = new HashMap<>();
        // The request body is built as a string map, converted to JSON text by Gson and parsed
        // into a JSONObject, because VolleyUtil.postJsonLis takes a JSONObject.
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskDayId", taskDayId);
        map.put("taskPackageId", pacakgId);
        map.put("userType", userType);
        map.put("dayTime", time);
        Gson gson = new Gson();
        String toJson = gson.toJson(map);
        LogUtil.i("json==" + toJson);
        // If parsing fails, myJsonObject is not reassigned here and the post below still runs with
        // whatever it held before.
        try {
            myJsonObject = new JSONObject(toJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://tasks.example:9002/jt/taskTrain/ratioTaskDetail", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {

                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();

                Gson gson = new Gson();
                // Only code "0" with a non-null response fills the header; any other code, or a
                // null response, falls through to setNorDate.
                final ClassInfo classInfo = gson.fromJson(response.toString(), ClassInfo.class);
                if (classInfo.code.equals("0")) {
                    if (classInfo.response != null) {
                        // Stores the shown day's ids on the application object, where other
                        // screens can read them.
                        MyApplication.getIntance().taskDayId = taskDayId;
                        MyApplication.getIntance().pakageId = pacakgId;
                        llTask.setVisibility(View.VISIBLE);
                        llTopTitle.setVisibility(View.GONE);
                        llNorTask.setVisibility(View.GONE);
                        info = classInfo.response;
                        // The tips block is hidden when taskInfo is empty; this method never shows
                        // it again afterwards.
                        if (!TextUtils.isEmpty(info.taskInfo)) {
                            tvContent.setText(info.taskInfo);
                        } else {
                            linYaodian.setVisibility(View.GONE);

                        }
                        id = info.id;
                        if (getActivity() != null) {
                            // All four tab titles are reset to the normal color first, so that
                            // exactly one of them gets the highlight color further down.
                            tvTitleItme.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                            tvTitleStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                            tvTitleTrain.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                            tvStudyPlan.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                            llNor.setVisibility(View.GONE);
                            // Choosing the tab: each list that has an item with a non-empty
                            // finishType other than "3" writes its tab code, in the order process
                            // (0), performance (2), study (1), so the last one written wins.
                            // Example: a process item with "1", performance items all "3" and a
                            // study item with "2" give clickType 0, then 1. If no list has such an
                            // item, clickType keeps its earlier value.
                            if (info != null && info.processList != null && info.processList.size() > 0) {
                                for (int i = 0; i < info.processList.size(); i++) {
                                    if (!TextUtils.isEmpty(info.processList.get(i).finishType)) {
                                        if (!info.processList.get(i).finishType.equals("3")) {
                                            clickType = 0;
                                        }
                                    }
                                }
                            }
                            if (info != null && info.performanceList != null && info.performanceList.size() > 0) {
                                for (int i = 0; i < info.performanceList.size(); i++) {
                                    if (!TextUtils.isEmpty(info.performanceList.get(i).finishType)) {
                                        if (!info.performanceList.get(i).finishType.equals("3")) {
                                            clickType = 2;
                                        }
                                    }
                                }
                            }
                            if (info != null && info.studyTrainList != null && info.studyTrainList.size() > 0) {
                                for (int i = 0; i < info.studyTrainList.size(); i++) {
                                    if (!TextUtils.isEmpty(info.studyTrainList.get(i).finishType)) {
                                        if (!info.studyTrainList.get(i).finishType.equals("3")) {
                                            clickType = 1;
                                        }
                                    }
                                }
                            }
                            // Each tab shows its list if it is non-empty; otherwise noItemTask
                            // puts up the tab's no-task message and clears the rows.
                            if (clickType == 0) {
                                tvTitleItme.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                                if (info != null && info.processList != null && info.processList.size() > 0) {
                                    noItemTask(false, "2");
                                    taskItemListAdapter = new TaskItemListAdapter(getActivity(), info.processList, time);
                                    recyclerView.setAdapter(taskItemListAdapter);
                                    taskItemListAdapter.refresh(info.processList);
                                } else {
                                    noItemTask(true, "2");
                                }


                            } else if (clickType == 1) {
                                tvTitleStudy.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                                if (info != null && info.studyTrainList != null && info.studyTrainList.size() > 0) {
                                    noItemTask(false, "1");
                                    courseListDetailsAdapter = new NewTaskItemListAdapter(getActivity(), info.studyTrainList, time);
                                    recyclerView.setAdapter(courseListDetailsAdapter);
                                    courseListDetailsAdapter.refresh(info.studyTrainList);
                                } else {
                                    noItemTask(true, "1");
                                }
                            } else if (clickType == 2) {
                                tvTitleTrain.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                                if (info != null && info.performanceList != null && info.performanceList.size() > 0) {
                                    noItemTask(false, "3");
                                    taskTraceListAdapter = new NewTaskItemListAdapter(getActivity(), info.performanceList, time);
                                    recyclerView.setAdapter(taskTraceListAdapter);
                                    taskTraceListAdapter.refresh(info.performanceList);
                                } else {
                                    noItemTask(true, "3");
                                }
                            } else if (clickType == 3) {
                                tvStudyPlan.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                                settingItem(responseLableInfoBeanList);
                            }

                        }
                    } else {
                        setNorDate();
                    }

                } else {
                    setNorDate();
                }
            }
        });
    }

    /**
     * Fetches the calendar entries between startTime and stopTime, rebuilds the day markers, and
     * auto-selects a day only while no taskDayId/pacakgId is set. The week flag is accepted but
     * not read here.
     */
    public void getTaskCusTomerCanlendar(String startTime, String stopTime, final boolean week) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("startTime", startTime);
        map.put("endTime", stopTime);
        map.put("userType", userType);
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        Gson gson = new Gson();
        String toJson = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(toJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(getActivity(), "http://tasks.example:9002/jt/taskTrain/indexCalendar", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {

                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();

                Gson gson = new Gson();
                TeamListInfo teamListInfo = gson.fromJson(response.toString(), TeamListInfo.class);
                // The old markers are removed before the new map is applied, so days dropped by
                // the server stop showing a marker. Only the week-mode view is cleared here.
                if (materialCalendarView != null) {
                    materialCalendarView.removeDecorators();
                }
                // Ends the pull-to-refresh animation whether or not the response is usable.
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }
                if (teamListInfo.code.equals("0")) {
                    if (teamListInfo.response != null) {
                        LearningTast = teamListInfo.response;
                        maps.clear();
                        // Rebuilds maps from scratch: each trainDate is parsed and reformatted as
                        // "dd", so for example "2024-03-07" is stored under "07".
                        for (TeamListInfo.ResponseInfoBean responseInfoBean : LearningTast) {
                            SimpleDateFormat aDate = new SimpleDateFormat("dd");
                            String todate = aDate.format(Long.valueOf(TimeUtil.str2DateByDate(responseInfoBean.trainDate).getTime()));
                            maps.put(todate, responseInfoBean);
                        }
                        // The calendar list is also published on the application object for other
                        // screens.
                        MyApplication.getIntance().LearningTast = teamListInfo.response;
                        materialCalendarView.addDecorator(new TaskRemindDecorator(getActivity(), maps));
                        materialCalendarViewMonth.addDecorator(new TaskRemindDecorator(getActivity(), maps));
                        boolean find = false;
                        // Once a match sets taskDayId and pacakgId, both are non-empty, so the
                        // check below fails on every later pass; at most one postHead runs per
                        // response. The target date is thisTime when it was given, otherwise
                        // today.
                        for (int i = 0; i < LearningTast.size(); i++) {
                            if (TextUtils.isEmpty(taskDayId) && TextUtils.isEmpty(pacakgId)) {
                                if (!TextUtils.isEmpty(thisTime)) {
                                    if (LearningTast.get(i).trainDate.equals(mFormatter.format(Long.valueOf(thisTime)))) {
                                        time = LearningTast.get(i).trainDate;
                                        taskDayId = LearningTast.get(i).taskDayId;
                                        pacakgId = LearningTast.get(i).taskPackageId;
                                        find = true;
                                        postHead(LearningTast.get(i).taskDayId, LearningTast.get(i).taskPackageId);
                                    }
                                } else {
                                    if (LearningTast.get(i).trainDate.equals(mFormatter.format(Long.valueOf(System.currentTimeMillis())))) {
                                        time = LearningTast.get(i).trainDate;
                                        taskDayId = LearningTast.get(i).taskDayId;
                                        pacakgId = LearningTast.get(i).taskPackageId;
                                        find = true;
                                        postHead(LearningTast.get(i).taskDayId, LearningTast.get(i).taskPackageId);
                                    }
                                }

                            }
                        }

                        // With nothing matched and no day already selected, the no-task state is
                        // shown. If a day was already selected, as on a refresh broadcast, the
                        // current detail is left in place.
                        if (!find && TextUtils.isEmpty(taskDayId) && TextUtils.isEmpty(pacakgId)) {
                            setNorDate();
                        }

                    } else {
                        setNorDate();
                    }
                } else {
                    setNorDate();
                }
            }
        });
    }

    /**
     * ButterKnife binds only tv_today to this method; the header views reach it through
     * setOnClickListener in initHeaderView.
     */
    @OnClick(R.id.tv_today)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_today:
                // Moves the calendar back to today and shows the current month title.
                selectedDate = CalendarDay.today();
                monthWeekMaterialCalendarView.setCurrentDate(selectedDate);
                monthWeekMaterialCalendarView.setSelectedDate(selectedDate);
                tvTIme.setText(TimeUtil.getMonthYearTime());
                if (!userType.equals("3")) {
                    startTime = TimeUtil.getSupportBeginDayofMonthF(new Date(System.currentTimeMillis()));
                    stopTime = TimeUtil.getSupportEndDayofMonthF(new Date(System.currentTimeMillis()));
                    // Clearing the selection lets the calendar response auto-select today's entry
                    // again. User type "3" skips the refetch entirely.
                    taskDayId = "";
                    pacakgId = "";
                    getTaskCusTomerCanlendar(startTime, stopTime, false);
                }

                break;
            case R.id.iv_edit:
            case R.id.tv_edit:
                // Toggles all five KPI fields together and swaps the edit icon for the edit text,
                // so exactly one of the two is visible.
                if (kpiEdit) {
                    tvKpi1.setEnabled(false);
                    tvKpi2.setEnabled(false);
                    tvKpi5.setEnabled(false);
                    tvKpi8.setEnabled(false);
                    tvKpi9.setEnabled(false);
                    kpiEdit = false;
                    tvKpiEdit.setVisibility(View.GONE);
                    ivEdit.setVisibility(View.VISIBLE);
                } else {
                    tvKpi1.setEnabled(true);
                    tvKpi2.setEnabled(true);
                    tvKpi5.setEnabled(true);
                    tvKpi8.setEnabled(true);
                    tvKpi9.setEnabled(true);
                    kpiEdit = true;
                    ivEdit.setVisibility(View.GONE);
                    tvKpiEdit.setVisibility(View.VISIBLE);
                }
                break;
            // Asks another part of the app to switch to the classes screen through a "home_class"
            // broadcast; this fragment only sends it.
            case R.id.tv_go_study:
                Intent studyintent = new Intent();
                studyintent.setAction("home_class");
                getActivity().sendBroadcast(studyintent);

                break;
            // The three list tabs follow one pattern: record clickType, highlight only this title,
            // hide llNor, then show the list from the last loaded info, or the tab's no-task
            // message when info or the list is missing.
            case R.id.tv_item:
                clickType = 0;
                tvTitleItme.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                tvTitleStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                tvTitleTrain.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                tvStudyPlan.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));

                llNor.setVisibility(View.GONE);
                if (info != null && info.processList != null && info.processList.size() > 0) {
                    noItemTask(false, "2");
                    taskItemListAdapter = new TaskItemListAdapter(getActivity(), info.processList, time);
                    recyclerView.setAdapter(taskItemListAdapter);
                    taskItemListAdapter.refresh(info.processList);

                } else {
                    noItemTask(true, "2");
                }


                break;

            case R.id.tv_study:
                clickType = 1;
                tvTitleItme.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                tvTitleStudy.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                tvTitleTrain.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                tvStudyPlan.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));

                llNor.setVisibility(View.GONE);
                if (info != null && info.studyTrainList != null && info.studyTrainList.size() > 0) {
                    noItemTask(false, "1");
                    courseListDetailsAdapter = new NewTaskItemListAdapter(getActivity(), info.studyTrainList, time);
                    recyclerView.setAdapter(courseListDetailsAdapter);
                    courseListDetailsAdapter.refresh(info.studyTrainList);
                } else {
                    noItemTask(true, "1");
                }


                break;
            case R.id.tv_train:
                clickType = 2;
                tvTitleItme.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                tvTitleStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                tvTitleTrain.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                tvStudyPlan.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));

                llNor.setVisibility(View.GONE);
                if (info != null && info.performanceList != null && info.performanceList.size() > 0) {
                    noItemTask(false, "3");
                    taskTraceListAdapter = new NewTaskItemListAdapter(getActivity(), info.performanceList, time);
                    recyclerView.setAdapter(taskTraceListAdapter);
                    taskTraceListAdapter.refresh(info.performanceList);
                } else {
                    noItemTask(true, "3");
                }

                break;
            case R.id.tv_studyplan:
                clickType = 3;
                tvTitleItme.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                tvTitleStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                tvTitleTrain.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                tvStudyPlan.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));

                // With an empty study-plan list, an adapter with no rows is attached and the llNor
                // placeholder is shown; the delete and item listeners are attached only in
                // settingItem.
                if (responseLableInfoBeanList != null && responseLableInfoBeanList.size() > 0) {
                    settingItem(responseLableInfoBeanList);
                } else {
                    classRightAdapter = new StudyListAdapter(getActivity(), false, true);
                    recyclerView.setAdapter(classRightAdapter);
                    classRightAdapter.setDatas(responseLableInfoBeanList);
                    llNor.setVisibility(View.VISIBLE);
                }

                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with registerBoradcastReceiver in initView, which runs each time the view is
        // built, so a view recreated later registers again without a double registration.
        if (mBroadcastReceiver != null) {
            getActivity().unregisterReceiver(mBroadcastReceiver);
        }
    }

    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ref_Task");
        myIntentFilter.addAction("refush_performancetracking");
        myIntentFilter.addAction("refush_studylpan");
        myIntentFilter.addAction("home_changed_task");
        // The receiver's life is tied to the hosting activity through getActivity(), which must be
        // non-null when this runs.
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Task and performance refresh broadcasts reload the calendar and, if a day is
            // selected, also reload its detail right away. Because a selection exists, the
            // calendar response does not auto-select a day again.
            if (action.equals("ref_Task") || action.equals("refush_performancetracking")) {
                getTaskCusTomerCanlendar(startTime, stopTime, false);
                if (!TextUtils.isEmpty(taskDayId) && !TextUtils.isEmpty(pacakgId)) {
                    postHead(taskDayId, pacakgId);
                }

            } else if (action.equals("home_changed_task")) {
                // The "time" extra must be epoch milliseconds as a decimal string; this local
                // variable hides the time field, which is left unchanged here.
                String time = intent.getStringExtra("time");
                selectedDate = CalendarDay.from(new Date(Long.valueOf(time)));
                monthWeekMaterialCalendarView.setCurrentDate(selectedDate);
                monthWeekMaterialCalendarView.setSelectedDate(selectedDate);
            }
        }


    };


    /**
     * Acts only while the study-plan tab is active: a non-empty list gets a fresh adapter with
     * this fragment as its click and slide listener, and an empty list shows llNor.
     */
    private void settingItem(List<TeamInfo.Info> responseLableInfoBeanList) {
        if (responseLableInfoBeanList != null && responseLableInfoBeanList.size() > 0 && clickType == 3) {
            llNor.setVisibility(View.GONE);
            classRightAdapter = new StudyListAdapter(getActivity(), false, true);
            recyclerView.setAdapter(classRightAdapter);
            classRightAdapter.setDatas(responseLableInfoBeanList);
            classRightAdapter.setOnItemViewClickListener(this);
            classRightAdapter.setOnIonSlidingViewClickListener(this);
        } else {
            if (clickType == 3) {
                llNor.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onViewClick(int viewType, int position) {

    }

    /**
     * Asks for confirmation before deleting a study-list item; confirming records that item's id
     * in stringList, and cancelling does nothing.
     */
    @Override
    public void onDeleteBtnCilck(View view, final int position) {
        new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("您确定要删除学习清单吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // position indexes responseLableInfoBeanList, the same list the adapter
                        // was given in settingItem.
                        stringList.add(responseLableInfoBeanList.get(position).id);

                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        }).create().show();
    }

    @Override
    public void onEditBtnCilck(View view, int position) {

    }

    /**
     * Sets up the combined week/month calendar: it starts in week mode on selectedDate, with
     * Monday as the first weekday on both inner views, and wires the mode, date and month
     * listeners. It runs only from initView.
     */
    private void initMonthWeek() {
        if (selectedDate == null) {
            selectedDate = CalendarDay.today();
        }
        monthWeekMaterialCalendarView.setCurrentDate(selectedDate);
        monthWeekMaterialCalendarView.setSelectedDate(selectedDate);
        boolean showOtherDates = monthWeekMaterialCalendarView.getShowOtherDates();
        int fdow = Calendar.MONDAY;
        // The month view is made visible here, and the MonthWeekMaterialCalendarView mode below
        // decides which layout is shown, starting with week.
        materialCalendarViewMonth.setVisibility(View.VISIBLE);
        monthWeekMaterialCalendarView.setMode(MonthWeekMaterialCalendarView.Mode.WEEK);//初始化默认为周
        materialCalendarView.state().edit().setFirstDayOfWeek(fdow).commit();
        materialCalendarViewMonth.state().edit().setFirstDayOfWeek(fdow).commit();
        if (getActivity() != null) {
            monthWeekMaterialCalendarView.setSelectionColor(getActivity().getResources().getColor(R.color.color3b97fb));
            // First listener edit: it tracks the week/month mode in isMonth and records the tapped
            // date, without loading anything.
            monthWeekMaterialCalendarView
                    .state()
                    .edit()
                    .setSlideModeChangeListener(new MonthWeekMaterialCalendarView.SlideModeChangeListener() {
                        @Override
                        public void modeChange(MonthWeekMaterialCalendarView.Mode mode) {
                            if (mode.equals(MonthWeekMaterialCalendarView.Mode.MONTH)) {
                                isMonth = true;
                            }
                            if (mode.equals(MonthWeekMaterialCalendarView.Mode.WEEK)) {
                                isMonth = false;
                            }
                        }
                    })
                    .setSlideDateSelectedlistener(new MonthWeekMaterialCalendarView.SlideDateSelectedlistener() {
                        @Override
                        public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                            selectedDate = date;
                        }
                    })
                    .setSlideOnMonthChangedListener(new MonthWeekMaterialCalendarView.SlideOnMonthChangedListener() {
                        @Override
                        public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                        }
                    })
                    .commit();

            // Second listener edit: the same mode tracking, plus the date and month handlers that
            // load data.
            monthWeekMaterialCalendarView
                    .state()
                    .edit()
                    .setSlideModeChangeListener(new MonthWeekMaterialCalendarView.SlideModeChangeListener() {
                        @Override
                        public void modeChange(MonthWeekMaterialCalendarView.Mode mode) {
                            if (mode.equals(MonthWeekMaterialCalendarView.Mode.MONTH)) {
                                isMonth = true;
                            }
                            if (mode.equals(MonthWeekMaterialCalendarView.Mode.WEEK)) {
                                isMonth = false;
                            }
                        }
                    })
                    .setSlideDateSelectedlistener(new MonthWeekMaterialCalendarView.SlideDateSelectedlistener() {
                        @Override
                        public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                            // The whole date handler runs only when Util.isFastClick() returns
                            // true.
                            if (Util.isFastClick()) {
                                selectedDate = date;
                                // time first takes the calendar's title text for the date; when an
                                // entry matches, it is replaced by that entry's trainDate, which
                                // is the form postHead sends.
                                taskTime = new DateFormatTitleFormatter().format(date).toString();
                                if (selected) {
                                    time = new DateFormatTitleFormatter().format(date).toString();
                                        boolean find = false;
                                        if (LearningTast != null && LearningTast.size() > 0) {
                                            for (int i = 0; i < LearningTast.size(); i++) {
                                                // The tapped day is formatted as "yyyy-MM-dd" and
                                                // compared with each trainDate; a match stores its
                                                // ids and loads its detail behind a loading dialog.
                                                if (LearningTast.get(i).trainDate.equals(mFormatter.format(Long.valueOf(date.getDate().getTime())))) {
                                                    time = LearningTast.get(i).trainDate;
                                                    taskDayId = LearningTast.get(i).taskDayId;
                                                    pacakgId = LearningTast.get(i).taskPackageId;
                                                    find = true;
                                                    DialogUtil.showLoading(getActivity(), true);
                                                    postHead(LearningTast.get(i).taskDayId, LearningTast.get(i).taskPackageId);

                                                }

                                            }
                                        }
                                    // A day without an entry clears pacakgId and shows the no-task
                                    // state; taskDayId keeps its old value.
                                    if (!find){
                                        pacakgId = "";
                                        setNorDate();
                                    }
                                }

                            }

                        }
                    }).setSlideOnMonthChangedListener(new MonthWeekMaterialCalendarView.SlideOnMonthChangedListener() {
                @Override
                public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                    // The title shows the month and year of the visible page.
                    SimpleDateFormat aDate = new SimpleDateFormat("MM月yyyy年");
                    String todate = aDate.format(date.getDate());


                    tvTIme.setText(todate + "");
                    // Only month-mode swipes fetch the new month's entries. In week mode, a swipe
                    // into another month changes the title but keeps the loaded entries.
                    if (isMonth) {
                        startTime = TimeUtil.getSupportBeginDayofMonthF(date.getDate());
                        stopTime = TimeUtil.getSupportEndDayofMonthF(date.getDate());
                        getTaskCusTomerCanlendar(startTime, stopTime, true);
                    }
                }
            }).commit();

            AddDecorator();
        }


    }


    private void AddDecorator() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -2);

        ArrayList<CalendarDay> dates = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            CalendarDay day = CalendarDay.from(calendar);
            dates.add(day);
            calendar.add(Calendar.DATE, 5);
        }
    }


    /**
     * Inflates the header that holds the tabs, KPI fields and no-task panel, caches its views into
     * fields, and adds it to recyclerView. It must run before any code that touches those fields.
     */
    private void initHeaderView() {
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_grouptask_head, null);
        llTask = (LinearLayout) headerView.findViewById(R.id.ll_task);
        linYaodian = (LinearLayout) headerView.findViewById(R.id.ll_yaodian);
        ll = (LinearLayout) headerView.findViewById(R.id.ll);
        tvContent = (TextView) headerView.findViewById(R.id.tv_contnt);
        llNorTask = (LinearLayout) headerView.findViewById(R.id.ll_nortask);
        tvNoTaskContent = (TextView) headerView.findViewById(R.id.tv_notask_content);

        llPerformance = (LinearLayout) headerView.findViewById(R.id.ll_performance);
        tvTitleItme = (TextView) headerView.findViewById(R.id.tv_item);
        tvTitleStudy = (TextView) headerView.findViewById(R.id.tv_study);
        tvTitleTrain = (TextView) headerView.findViewById(R.id.tv_train);
        tvKpi2 = (EditText) headerView.findViewById(R.id.tv_kpi2);
        tvKpi1 = (EditText) headerView.findViewById(R.id.tv_kpi1);
        tvKpi5 = (EditText) headerView.findViewById(R.id.tv_kpi5);
        tvKpi8 = (EditText) headerView.findViewById(R.id.tv_kpi8);
        tvKpi9 = (EditText) headerView.findViewById(R.id.tv_kpi9);
        llTopTitle = (LinearLayout) headerView.findViewById(R.id.ll_toptitle);
        tvStudyPlan = (TextView) headerView.findViewById(R.id.tv_studyplan);
        llNor = (LinearLayout) headerView.findViewById(R.id.lear_nor);
        ivEdit = (ImageView) headerView.findViewById(R.id.iv_edit);
        tvGoToStudy = (TextView) headerView.findViewById(R.id.tv_go_study);
        tvDataTime = (TextView) headerView.findViewById(R.id.tv_data_time);
        tvKpiEdit = (TextView) headerView.findViewById(R.id.tv_edit);

        // The edit icon is tinted white, and the KPI fields start read-only to match kpiEdit being
        // false.
        ivEdit.setColorFilter(getActivity().getResources().getColor(R.color.white));
        tvKpi1.setEnabled(false);
        tvKpi2.setEnabled(false);
        tvKpi5.setEnabled(false);
        tvKpi8.setEnabled(false);
        tvKpi9.setEnabled(false);

        // The panels are sized to the screen width, and the performance panel is 10dp narrower.
        // The layout params come from the inflated layout file, because the header was inflated
        // without a parent.
        ViewGroup.LayoutParams layoutParams = llNorTask.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth(getActivity());
        ViewGroup.LayoutParams layoutParams1 = llPerformance.getLayoutParams();
        layoutParams1.width = ScreenUtil.getScreenWidth(getActivity()) - PixelUtil.dp2px(getActivity(), 10f);

        ViewGroup.LayoutParams layoutParams2 = llTask.getLayoutParams();
        layoutParams2.width = ScreenUtil.getScreenWidth(getActivity());

        // Header views sit outside the fragment's ButterKnife-bound layout, so each one is wired
        // to onClick by hand.
        tvTitleItme.setOnClickListener(this);
        tvTitleStudy.setOnClickListener(this);
        tvTitleTrain.setOnClickListener(this);
        tvStudyPlan.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        tvGoToStudy.setOnClickListener(this);
        tvKpiEdit.setOnClickListener(this);
        recyclerView.addHeaderView(headerView);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLoadingListener(this);
        // Only pull-to-refresh is active; onLoadMore is never triggered.
        recyclerView.setLoadingMoreEnabled(false);

    }


    @Override
    public void onRefresh() {
        // User type "3" does not refetch, so a pull-to-refresh for that type makes no request.
        if (!userType.equals("3")) {
            getTaskCusTomerCanlendar(startTime, stopTime, false);
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_grouptask;
    }

    // Shows the "no task" state with an empty list
    private void setNorDate() {
        llTask.setVisibility(View.GONE);
        llNorTask.setVisibility(View.VISIBLE);
        llTopTitle.setVisibility(View.GONE);

        taskItemListAdapter = new TaskItemListAdapter(getActivity(), norList, time);
        recyclerView.setAdapter(taskItemListAdapter);
        taskItemListAdapter.refresh(norList);

    }

    /**
     * When isNor is true, the tab code "1", "2" or "3" picks the message, any other code gets the
     * generic message, and an empty adapter replaces the list. When isNor is false, the panel is
     * only hidden, and the caller attaches the real adapter.
     */
    private void noItemTask(boolean isNor, String type) {
        if (isNor) {
            llNorTask.setVisibility(View.VISIBLE);
            //营销进程tab -> 2
            //能力养成tab -> 1
            //绩效改善tab -> 3
            if (type.equals("1")) {
                tvNoTaskContent.setText("今日没有能力养成任务");
            } else if (type.equals("2")) {
                tvNoTaskContent.setText("今日没有营销进程任务");
            } else if (type.equals("3")) {
                tvNoTaskContent.setText("今日没有绩效改善任务");
            } else {
                tvNoTaskContent.setText("任务已完成");
            }

            taskItemListAdapter = new TaskItemListAdapter(getActivity(), norList, time);
            recyclerView.setAdapter(taskItemListAdapter);
            taskItemListAdapter.refresh(norList);
        } else {
            llNorTask.setVisibility(View.GONE);
        }


    }


}
