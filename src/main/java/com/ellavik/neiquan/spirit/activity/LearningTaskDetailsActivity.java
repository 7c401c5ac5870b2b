/*
 * Shows one user's task detail for a chosen day beside a month/week calendar. onCreate reads the
 * launch extras and initView builds a header inside the XRecyclerView, then requests the month's
 * calendar entries through getTaskCusTomerCanlendar. When a calendar entry's trainDate matches
 * `time`, that response calls postHead, which loads the day's detail, picks one of three tabs
 * (process, study, performance) and installs the matching adapter. Tapping a date, changing month,
 * pulling to refresh, or a refresh broadcast (through Handler message 2) runs the same chain
 * again. The steps share `time`, taskDayId/pacakgId, selectedDate, info and clickType, and
 * setNorDate shows the empty state whenever no entry or detail is found.
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amy.monthweek.materialcalendarview.MonthWeekMaterialCalendarView;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.adapter.NewTaskItemListAdapter;
import com.ellavik.neiquan.spirit.adapter.StudyListAdapter;
import com.ellavik.neiquan.spirit.adapter.TaskItemListAdapter;
import com.ellavik.neiquan.spirit.info.ClassInfo;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.info.TeamListInfo;
import com.ellavik.neiquan.spirit.util.CustomLinearLayoutManager;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.ScreenUtil;
import com.ellavik.neiquan.spirit.util.TaskRemindDecorator;
import com.ellavik.neiquan.spirit.util.TimeUtil;
import com.ellavik.neiquan.spirit.util.Util;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.ParseException;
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
 * 学习任务详情
 */
public class LearningTaskDetailsActivity extends BaseActivity implements StudyListAdapter.OnItemViewClickListener, View.OnClickListener, XRecyclerView.LoadingListener {
    /**
     * Holds headerView, added in initHeaderView, above the task rows; pull-to-refresh calls
     * onRefresh, and load-more is turned off there.
     */
    @BindView(R.id.recyclerViewStudy)
    XRecyclerView recyclerView;
    /**
     * Used as the "学习报告" button; a click opens one of two report screens, chosen by userType.
     */
    @BindView(R.id.title_complete)
    TextView complete;
    /**
     * Container that switches between the month and week calendars below; both inner views receive
     * a TaskRemindDecorator built from `maps`.
     */
    @BindView(R.id.slidelayout)
    MonthWeekMaterialCalendarView monthWeekMaterialCalendarView;

    @BindView(R.id.calendarView_month_mode)
    MaterialCalendarView materialCalendarViewMonth;
    @BindView(R.id.calendarView_week_mode)
    MaterialCalendarView materialCalendarView;
    @BindView(R.id.tv_today)
    TextView tvToday;
    /**
     * Shows the displayed month: TimeUtil's month-year text in initView and after tv_today, and
     * "MM月yyyy年" after a month change.
     */
    @BindView(R.id.tv_time)
    TextView tvTIme;
    /**
     * One adapter per tab; each tab switch and each detail response builds a new adapter instance
     * instead of reusing the old one.
     */
    private TaskItemListAdapter taskItemListAdapter;//任务项
    private NewTaskItemListAdapter courseListDetailsAdapter;//课程
    private NewTaskItemListAdapter taskTraceListAdapter;//绩效

    private Context context = this;

    private String userId;

    private List<TeamInfo.Info> responseLableInfoBeanList = new ArrayList<>();
    /**
     * No rows are added to this list in this class, so adapters built over it show no task rows
     * and the header's empty-state view carries the message.
     */
    private List<TeamInfo.Info> norList = new ArrayList<>();
    private List<String> stringList = new ArrayList<>();
    private String userType;
    private View headerView;
    /**
     * Entries from the latest successful calendar response; each has a trainDate compared against
     * "yyyy-MM-dd" text plus taskDayId and taskPackageId. Replaced on every successful response
     * and also published on MyApplication.
     */
    private List<TeamListInfo.ResponseInfoBean> LearningTast = new ArrayList<>();
    /**
     * Day-of-month key ("dd") to calendar entry, rebuilt per calendar response and read by
     * TaskRemindDecorator. An entry on the 7th is stored under "07", so only one entry per day
     * number survives within one response.
     */
    private Map<String, TeamListInfo.ResponseInfoBean> maps = new HashMap<>();
    private StudyListAdapter classRightAdapter;
    private String id;
    /**
     * Epoch-millisecond string for local midnight of the tapped date, passed to getInfo.
     */
    private String taskTime;
    private String type = "1";
    private boolean isItemOpen = false;
    private boolean isStudyOpen = false;
    private boolean isTrainOpen = false;
    private boolean kpiType = false;

    @Override
    public void onViewClick(int position, int viewType) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before registerBoradcastReceiver, so the receiver always finds `h` set. Message
        // 1 re-adds the calendar decorators (sent 200 ms after a calendar response once the
        // calendar is set up); message 2 (sent 500 ms after a refresh broadcast) reloads the month
        // and, when known, the selected day's detail.
        h = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // The decorators are built from `maps` at the time the message runs, so
                        // they reflect the calendar response that queued it.
                        materialCalendarView.addDecorator(new TaskRemindDecorator(context, maps));
                        materialCalendarViewMonth.addDecorator(new TaskRemindDecorator(context, maps));
                        break;
                    case 2:
                        // Reuses the range stored from initView or the last month change.
                        getTaskCusTomerCanlendar(startTime, stopTime);
                        // The detail reloads only when both ids are known; tv_today clears both,
                        // and a date tap with no matching entry clears pacakgId, so in those cases
                        // only the calendar reloads.
                        if (!TextUtils.isEmpty(taskDayId) && !TextUtils.isEmpty(pacakgId)) {
                            postHead(taskDayId, pacakgId);
                        }
                        getInfo(time);
                        break;
                }

            }
        };
        // The layout must be set before ButterKnife.bind, and bind must run before initView,
        // because initHeaderView adds its header to the bound recyclerView.
        setContentView(R.layout.me_act_learningtast_details);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        registerBoradcastReceiver();
        // Extras are written by startIntent. `time` must be an epoch-millisecond string, because
        // initView and postHead pass it to Long.valueOf.
        userId = getIntent().getStringExtra("userId");
        name = getIntent().getStringExtra("name");
        taskDayId = getIntent().getStringExtra("taskDayId");
        time = getIntent().getStringExtra("time");
        // Kept in its own field; the reload and detail paths use pacakgId, which only calendar
        // matches set.
        taskPackageId = getIntent().getStringExtra("taskPackageId");
        userType = getIntent().getStringExtra("type");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText(name + " 任务详情");
        title.setText(" 任务清单");
        complete.setVisibility(View.VISIBLE);
        complete.setText("学习报告");
        // The header views must exist before any request callback touches llTask, llNorTask or the
        // tab titles.
        initHeaderView();
        getInfo(time);
        // With no userType, no calendar request is sent; since the calendar response is the only
        // path here to postHead, the list then stays as it was inflated.
        if (userType != null) {
            tvTIme.setText(TimeUtil.getMonthYearTime(Long.valueOf(time)));
            // The month of `time` (epoch millis) gives the first and last day of the range sent to
            // the calendar request, as formatted by TimeUtil.
            startTime = TimeUtil.getSupportBeginDayofMonthF(new Date(Long.valueOf(time)));
            stopTime = TimeUtil.getSupportEndDayofMonthF(new Date(Long.valueOf(time)));
            getTaskCusTomerCanlendar(startTime, stopTime);
            userType.equals("2");
        }
    }

    /**
     * The annotation binds only back, today and complete; the tab titles and edit views in the
     * header are wired with setOnClickListener in initHeaderView, so every one of them arrives
     * here.
     */
    @OnClick({R.id.title_back, R.id.tv_today, R.id.title_complete})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tab switch to process items: clickType records the tab so later detail responses can
            // keep it, the title is highlighted, and the list is rebuilt from `info`. An empty or
            // missing list shows the empty state with type "2".
            case R.id.tv_item:
                clickType = 0;
                tvTitleItme.setTextColor(getResources().getColor(R.color.color3b97fb));
                tvTitleStudy.setTextColor(getResources().getColor(R.color.color2a2a2a));
                tvTitleTrain.setTextColor(getResources().getColor(R.color.color2a2a2a));
                tvStudyPlan.setTextColor(getResources().getColor(R.color.color2a2a2a));
                llNor.setVisibility(View.GONE);
                if (info != null && info.processList != null && info.processList.size() > 0) {
                    noItemTask(false, "2");
                    // Passes `time` as it stands; after a calendar match that is an
                    // epoch-millisecond string.
                    taskItemListAdapter = new TaskItemListAdapter(context, info.processList, time);
                    recyclerView.setAdapter(taskItemListAdapter);
                    taskItemListAdapter.refresh(info.processList);
                } else {
                    noItemTask(true, "2");
                }
                break;
            // Same pattern for the study list, with empty-state type "1".
            case R.id.tv_study://切换课程
                clickType = 1;
                tvTitleItme.setTextColor(getResources().getColor(R.color.color2a2a2a));
                tvTitleStudy.setTextColor(getResources().getColor(R.color.color3b97fb));
                tvTitleTrain.setTextColor(getResources().getColor(R.color.color2a2a2a));
                tvStudyPlan.setTextColor(getResources().getColor(R.color.color2a2a2a));
                llNor.setVisibility(View.GONE);
                if (info != null && info.studyTrainList != null && info.studyTrainList.size() > 0) {
                    noItemTask(false, "1");
                    courseListDetailsAdapter = new NewTaskItemListAdapter(context, info.studyTrainList, "");
                    recyclerView.setAdapter(courseListDetailsAdapter);
                    courseListDetailsAdapter.refresh(info.studyTrainList);
                } else {
                    noItemTask(true, "1");
                }
                break;
            // Same pattern for the performance list, with empty-state type "3"; the adapter gets
            // the day as "yyyy-MM-dd", which expects `time` to hold epoch millis here.
            case R.id.tv_train://切换绩效
                clickType = 2;
                tvTitleItme.setTextColor(getResources().getColor(R.color.color2a2a2a));
                tvTitleStudy.setTextColor(getResources().getColor(R.color.color2a2a2a));
                tvTitleTrain.setTextColor(getResources().getColor(R.color.color3b97fb));
                tvStudyPlan.setTextColor(getResources().getColor(R.color.color2a2a2a));
                llNor.setVisibility(View.GONE);
                if (info != null && info.performanceList != null && info.performanceList.size() > 0) {
                    noItemTask(false, "3");
                    taskTraceListAdapter = new NewTaskItemListAdapter(context, info.performanceList, mFormatter.format(Long.valueOf(time)));
                    recyclerView.setAdapter(taskTraceListAdapter);
                    taskTraceListAdapter.refresh(info.performanceList);
                } else {
                    noItemTask(true, "3");
                }
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // userType "2" opens the team data report; any other value, including null or
                // empty, opens the statistical report.
                if (!TextUtils.isEmpty(userType) && userType.equals("2"))
                    TeamDataAndStudyReportAddActivity.startIntent(context);
                else
                    StatisticalReportActivity.startIntent(context);
                break;
            case R.id.tv_today:
                // Moves both calendar modes to today and selects it; the selection listener stores
                // later taps in selectedDate.
                selectedDate = CalendarDay.today();
                monthWeekMaterialCalendarView.setCurrentDate(selectedDate);
                monthWeekMaterialCalendarView.setSelectedDate(selectedDate);
                tvTIme.setText(TimeUtil.getMonthYearTime());
                // Except for userType "3", reloads the current month and clears both ids, so a
                // later refresh broadcast does not reload the previously shown day. The calendar
                // response then matches entries against `time`.
                if (!userType.equals("3")) {
                    startTime = TimeUtil.getSupportBeginDayofMonthF(new Date(System.currentTimeMillis()));
                    stopTime = TimeUtil.getSupportEndDayofMonthF(new Date(System.currentTimeMillis()));
                    taskDayId = "";
                    pacakgId = "";
                    getTaskCusTomerCanlendar(startTime, stopTime);
                    getInfo(time);
                }
                break;
            // Both edit views toggle the same state: kpiEdit true enables the five KPI fields and
            // shows tv_edit; false disables them and shows iv_edit.
            case R.id.iv_edit:
            case R.id.tv_edit:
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
            default:
                break;
        }

    }


    private String taskPackageId;


    /**
     * 打开学习任务详情
     *
     * @param context
     * @param userId
     * @param time
     * @param taskDayId
     * @param taskPackageId
     * @param name
     * @param type
     */
    public static void startIntent(Context context, String userId, String time, String taskDayId, String taskPackageId, String name, String type) {
        // `context` must be an Activity, because it is cast before startActivity. The extra keys
        // match those read in onCreate, and `time` should be an epoch-millisecond string.
        Intent intent = new Intent(context, LearningTaskDetailsActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("time", time);
        intent.putExtra("taskDayId", taskDayId);
        intent.putExtra("taskPackageId", taskPackageId);
        intent.putExtra("name", name);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Views from the inflated header, not from the activity layout, so they are looked up in
     * initHeaderView instead of being bound by ButterKnife.
     */
    private TextView tvGoToStudy;
    EditText tvKpi2;
    EditText tvKpi1;
    EditText tvKpi5;
    EditText tvKpi8;
    TextView tvStudyPlan;
    LinearLayout llNor;
    private ImageView ivEdit;
    EditText tvKpi9;
    TextView tvDataTime;
    TextView tvKpiEdit;
    TextView tvNoTaskContent;


    @BindView(R.id.title_title)
    TextView title;
    /**
     * Last successful detail response; tab switches in onClick read its three lists.
     */
    private ClassInfo.ResponseInfoBean info;
    private String name;
    /**
     * taskDayId and pacakgId identify the day whose detail is shown; handler message 2 reloads the
     * detail only when both are set.
     */
    private String taskDayId;
    /**
     * Holds either epoch millis or a "yyyy-MM-dd" string: a date tap sets the string form, and a
     * calendar match turns it back into midnight millis of the trainDate.
     */
    private String time;
    private String pacakgId;

    /**
     * Loads one day's detail and chooses the tab to show. The map is turned into JSON by Gson and
     * then into a JSONObject for VolleyUtil. A response with code "0" and a response body fills
     * the header and list; anything else falls back to setNorDate.
     */
    public void postHead(final String taskDayId, final String taskPackageId) {
        Map<String, Object> m = new HashMap<>();
        m.put("userId", userId);
        m.put("taskDayId", taskDayId);
        m.put("taskPackageId", taskPackageId);
        m.put("userType", userType);
        // Requires `time` to be epoch millis; it is sent as the day in "yyyy-MM-dd" form.
        m.put("dayTime", mFormatter.format(Long.valueOf(time)));
        Gson gson = new Gson();
        String json = gson.toJson(m);
        LogUtil.i("json==" + json);
        // If the JSON text cannot be parsed, myJsonObject keeps whatever body it held before and
        // that body is posted.
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://taskapi.example:9002/jt/taskTrain/ratioTaskDetail", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String args) {
                Log.i("aa", "post请求成功" + args);
                // Closes the loading dialog that a calendar date tap opens before calling this
                // method.
                DialogUtil.dismissLoading();
                ClassInfo info = new Gson().fromJson(args.toString(), ClassInfo.class);
                if (info.code.equals("0")) {
                    if (info.response != null) {
                        // Records on MyApplication which day and package are now displayed.
                        MyApplication.getIntance().taskDayId = taskDayId;
                        MyApplication.getIntance().pakageId = taskPackageId;
                        // Shows the task section and tab bar and hides the empty-state view,
                        // undoing an earlier setNorDate.
                        llTask.setVisibility(View.VISIBLE);
                        llTopTitle.setVisibility(View.VISIBLE);
                        llNorTask.setVisibility(View.GONE);
                        LearningTaskDetailsActivity.this.info = info.response;
                        // A non-empty taskInfo fills and shows the key-points section; otherwise
                        // that section is hidden.
                        if (!TextUtils.isEmpty(LearningTaskDetailsActivity.this.info.taskInfo)) {
                            llYaodian.setVisibility(View.VISIBLE);
                            tvContent.setText(LearningTaskDetailsActivity.this.info.taskInfo);
                        } else {
                            llYaodian.setVisibility(View.GONE);
                        }
                        id = LearningTaskDetailsActivity.this.info.id;
                        if (context == null)
                            return;
                        tvTitleItme.setTextColor(getResources().getColor(R.color.color2a2a2a));
                        tvTitleStudy.setTextColor(getResources().getColor(R.color.color2a2a2a));
                        tvTitleTrain.setTextColor(getResources().getColor(R.color.color2a2a2a));
                        tvStudyPlan.setTextColor(getResources().getColor(R.color.color2a2a2a));
                        llNor.setVisibility(View.GONE);
                        userType.equals("2");
                        // Chooses the default tab. The loops run in the order process,
                        // performance, study; each sets clickType when any item has a non-empty
                        // finishType other than "3", and later loops override earlier ones. For
                        // example, one process item with finishType "1" and a study list of all
                        // "3" gives clickType 0. If no item qualifies, clickType keeps its earlier
                        // value (1 at start).
                        if (LearningTaskDetailsActivity.this.info != null && LearningTaskDetailsActivity.this.info.processList != null && LearningTaskDetailsActivity.this.info.processList.size() > 0) {
                            for (int i = 0; i < LearningTaskDetailsActivity.this.info.processList.size(); i++) {
                                if (!TextUtils.isEmpty(LearningTaskDetailsActivity.this.info.processList.get(i).finishType) && !LearningTaskDetailsActivity.this.info.processList.get(i).finishType.equals("3")) {
                                    clickType = 0;
                                }
                            }
                        }
                        if (LearningTaskDetailsActivity.this.info != null && LearningTaskDetailsActivity.this.info.performanceList != null && LearningTaskDetailsActivity.this.info.performanceList.size() > 0) {
                            for (int i = 0; i < LearningTaskDetailsActivity.this.info.performanceList.size(); i++) {
                                if (!TextUtils.isEmpty(LearningTaskDetailsActivity.this.info.performanceList.get(i).finishType) && !LearningTaskDetailsActivity.this.info.performanceList.get(i).finishType.equals("3")) {
                                    clickType = 2;
                                }
                            }
                        }
                        if (LearningTaskDetailsActivity.this.info != null && LearningTaskDetailsActivity.this.info.studyTrainList != null && LearningTaskDetailsActivity.this.info.studyTrainList.size() > 0) {
                            for (int i = 0; i < LearningTaskDetailsActivity.this.info.studyTrainList.size(); i++) {
                                if (!TextUtils.isEmpty(LearningTaskDetailsActivity.this.info.studyTrainList.get(i).finishType) && !LearningTaskDetailsActivity.this.info.studyTrainList.get(i).finishType.equals("3")) {
                                    clickType = 1;
                                }
                            }
                        }
                        // First pass: highlights the chosen tab and installs its adapter whenever
                        // the list is non-null. The process adapter gets the date text from
                        // TimeUtil.getTimeByymM.
                        if (clickType == 0) {
                            tvTitleItme.setTextColor(getResources().getColor(R.color.color3b97fb));
                            if (LearningTaskDetailsActivity.this.info != null && LearningTaskDetailsActivity.this.info.processList != null) {
                                taskItemListAdapter = new TaskItemListAdapter(context, LearningTaskDetailsActivity.this.info.processList, TimeUtil.getTimeByymM(Long.valueOf(time)));
                                recyclerView.setAdapter(taskItemListAdapter);
                                taskItemListAdapter.refresh(LearningTaskDetailsActivity.this.info.processList);
                            }
                        } else if (clickType == 1) {
                            tvTitleStudy.setTextColor(getResources().getColor(R.color.color3b97fb));
                            if (LearningTaskDetailsActivity.this.info != null && LearningTaskDetailsActivity.this.info.studyTrainList != null) {
                                courseListDetailsAdapter = new NewTaskItemListAdapter(context, LearningTaskDetailsActivity.this.info.studyTrainList, "");
                                recyclerView.setAdapter(courseListDetailsAdapter);
                                courseListDetailsAdapter.refresh(LearningTaskDetailsActivity.this.info.studyTrainList);
                            }
                        } else if (clickType == 2) {
                            tvTitleTrain.setTextColor(getResources().getColor(R.color.color3b97fb));
                            if (LearningTaskDetailsActivity.this.info != null && LearningTaskDetailsActivity.this.info.performanceList != null) {
                                taskTraceListAdapter = new NewTaskItemListAdapter(context, LearningTaskDetailsActivity.this.info.performanceList, mFormatter.format(Long.valueOf(time)));
                                recyclerView.setAdapter(taskTraceListAdapter);
                                taskTraceListAdapter.refresh(LearningTaskDetailsActivity.this.info.performanceList);
                            }
                        }
                        // Second pass over the same tab, with size checks: the adapter and empty
                        // state left on screen come from here. For example, clickType 0 with an
                        // empty processList ends in noItemTask(true, "2").
                        if (clickType == 0) {
                            tvTitleItme.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                            if (LearningTaskDetailsActivity.this.info != null && LearningTaskDetailsActivity.this.info.processList != null && LearningTaskDetailsActivity.this.info.processList.size() > 0) {
                                noItemTask(false, "2");
                                taskItemListAdapter = new TaskItemListAdapter(context, LearningTaskDetailsActivity.this.info.processList, mFormatter.format(Long.valueOf(time)));
                                recyclerView.setAdapter(taskItemListAdapter);
                                taskItemListAdapter.refresh(LearningTaskDetailsActivity.this.info.processList);
                            } else {
                                noItemTask(true, "2");
                            }
                        } else if (clickType == 1) {
                            tvTitleStudy.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                            if (LearningTaskDetailsActivity.this.info != null && LearningTaskDetailsActivity.this.info.studyTrainList != null && LearningTaskDetailsActivity.this.info.studyTrainList.size() > 0) {
                                noItemTask(false, "1");
                                courseListDetailsAdapter = new NewTaskItemListAdapter(context, LearningTaskDetailsActivity.this.info.studyTrainList, "");
                                recyclerView.setAdapter(courseListDetailsAdapter);
                                courseListDetailsAdapter.refresh(LearningTaskDetailsActivity.this.info.studyTrainList);
                            } else {
                                noItemTask(true, "1");
                            }
                        } else if (clickType == 2) {
                            tvTitleTrain.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                            if (LearningTaskDetailsActivity.this.info != null && LearningTaskDetailsActivity.this.info.performanceList != null && LearningTaskDetailsActivity.this.info.performanceList.size() > 0) {
                                noItemTask(false, "3");
                                taskTraceListAdapter = new NewTaskItemListAdapter(context, LearningTaskDetailsActivity.this.info.performanceList, mFormatter.format(Long.valueOf(time)));
                                recyclerView.setAdapter(taskTraceListAdapter);
                                taskTraceListAdapter.refresh(LearningTaskDetailsActivity.this.info.performanceList);
                            } else {
                                noItemTask(true, "3");
                            }
                        }
                    } else {
                        // A code "0" response without a body also shows the "no tasks today"
                        // state.
                        setNorDate();
                    }
                } else {
                    setNorDate();
                }
            }
        });
    }

    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * When noTask is true, shows the empty-state view with a message per type ("1" study, "2" process,
     * "3" performance, any other "task finished") and swaps in an adapter over norList. When
     * false, it only hides the view and leaves the adapter to the caller.
     */
    private void noItemTask(boolean noTask, String type) {
        if (noTask) {//没有任务
            llNorTask.setVisibility(View.VISIBLE);
            if (type.equals("1")) {
                tvNoTaskContent.setText("今日没有能力养成任务");
            } else if (type.equals("2")) {
                tvNoTaskContent.setText("今日没有过程管理任务");
            } else if (type.equals("3")) {
                tvNoTaskContent.setText("今日没有绩效改善任务");
            } else {
                tvNoTaskContent.setText("任务已完成");
            }
            taskItemListAdapter = new TaskItemListAdapter(context, norList, time);
            recyclerView.setAdapter(taskItemListAdapter);
            taskItemListAdapter.refresh(norList);
        } else {
            llNorTask.setVisibility(View.GONE);
        }
    }

    /**
     * 获取日历
     */
    public void getTaskCusTomerCanlendar(String beginTime, String endTime) {
        // Requests the calendar entries between the two dates for this user and userType. The
        // response rebuilds LearningTast and `maps`, sets up the calendar on the first success,
        // and looks for the entry matching `time` to load its detail.
        Map<String, Object> m = new HashMap<>();
        m.put("userId", userId);
        m.put("startTime", beginTime);
        m.put("endTime", endTime);
        m.put("userType", userType);
        Gson gson = new Gson();
        String json = gson.toJson(m);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://taskapi.example:9002/jt/taskTrain/indexCalendar", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String args) {
                Log.i("aa", "post请求成功" + args);
                DialogUtil.dismissLoading();
                TeamListInfo info = new Gson().fromJson(args.toString(), TeamListInfo.class);
                // Only the week-mode calendar's decorators are removed before new ones are added.
                if (materialCalendarView != null)
                    materialCalendarView.removeDecorators();
                // Ends any pull-to-refresh or load-more spinner, whatever the response holds.
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }
                if (info.code.equals("0")) {
                    if (info.response != null) {
                        LearningTast = info.response;
                        // Rebuilds the day-number map: each trainDate is parsed by
                        // TimeUtil.str2DateByDate and reduced to its two-digit day.
                        maps.clear();
                        for (TeamListInfo.ResponseInfoBean responseInfoBean : LearningTast) {
                            SimpleDateFormat dfs2 = new SimpleDateFormat("dd");
                            String date = dfs2.format(TimeUtil.str2DateByDate(responseInfoBean.trainDate).getTime());
                            maps.put(date, responseInfoBean);
                        }
                        MyApplication.getIntance().LearningTast = info.response;
                        // Runs once, on the first successful response (selectedDate still null):
                        // it selects the day of `time`, shows the month view, uses week mode with
                        // Monday first, sets the selection color and installs listeners. On later
                        // responses the decorators are re-added through handler message 1 after
                        // 200 ms.
                        if (selectedDate == null) {
                            selectedDate = CalendarDay.from(new Date(Long.valueOf(time)));
                            monthWeekMaterialCalendarView.setCurrentDate(selectedDate);
                            monthWeekMaterialCalendarView.setSelectedDate(selectedDate);
                            monthWeekMaterialCalendarView.getShowOtherDates();
                            materialCalendarViewMonth.setVisibility(View.VISIBLE);
                            monthWeekMaterialCalendarView.setMode(MonthWeekMaterialCalendarView.Mode.WEEK);
                            materialCalendarView.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
                            materialCalendarViewMonth.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
                            monthWeekMaterialCalendarView.setSelectionColor(getResources().getColor(R.color.color3b97fb));
                            monthWeekMaterialCalendarView.state().edit().setSlideModeChangeListener(new MonthWeekMaterialCalendarView.SlideModeChangeListener() {
                                @Override
                                public void modeChange(MonthWeekMaterialCalendarView.Mode mode) {
                                    if (mode.equals(MonthWeekMaterialCalendarView.Mode.MONTH)) {

                                    } else if (mode.equals(MonthWeekMaterialCalendarView.Mode.WEEK)) {

                                    }
                                }
                            }).setSlideDateSelectedlistener(new MonthWeekMaterialCalendarView.SlideDateSelectedlistener() {
                                @Override
                                public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                                    selectedDate = date;
                                }
                            }).setSlideOnMonthChangedListener(new MonthWeekMaterialCalendarView.SlideOnMonthChangedListener() {
                                @Override
                                public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                                }
                            }).commit();
                            monthWeekMaterialCalendarView.state().edit().setSlideModeChangeListener(new MonthWeekMaterialCalendarView.SlideModeChangeListener() {
                                @Override
                                public void modeChange(MonthWeekMaterialCalendarView.Mode mode) {
                                    if (mode.equals(MonthWeekMaterialCalendarView.Mode.MONTH)) {
                                    } else if (mode.equals(MonthWeekMaterialCalendarView.Mode.WEEK)) {
                                    }
                                }
                            }).setSlideDateSelectedlistener(new MonthWeekMaterialCalendarView.SlideDateSelectedlistener() {
                                @Override
                                public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                                    // A selection is ignored when Util.isFastClick() returns
                                    // false.
                                    if (!Util.isFastClick()) {//快速点击过滤
                                        return;
                                    }
                                    selectedDate = date;
                                    try {
                                        // Formatting then parsing drops the time of day, giving
                                        // millis at local midnight of the tapped date.
                                        taskTime = mFormatter.parse(mFormatter.format(date.getDate())).getTime() + "";
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // For userType "3" a tap only records the selection; nothing
                                    // loads.
                                    if (selected && !userType.equals("3")) {
                                        // `time` becomes the tapped date as "yyyy-MM-dd"; a
                                        // matching entry below replaces it with that entry's
                                        // midnight millis.
                                        time = mFormatter.format(date.getDate());
                                        getInfo(taskTime);
                                        boolean isSetNoraldata = false;
                                        if (LearningTast != null && LearningTast.size() > 0) {
                                            for (int i = 0; i < LearningTast.size(); i++) {
                                                // An entry matches when its trainDate string equals
                                                // the tapped date formatted as "yyyy-MM-dd".
                                                if (LearningTast.get(i).trainDate.equals(mFormatter.format(Long.valueOf(date.getDate().getTime())))) {
                                                    try {
                                                        time = mFormatter.parse(LearningTast.get(i).trainDate).getTime() + "";
                                                    } catch (ParseException e) {
                                                        e.printStackTrace();
                                                    }
                                                    taskDayId = LearningTast.get(i).taskDayId;
                                                    pacakgId = LearningTast.get(i).taskPackageId;
                                                    DialogUtil.showLoading(context, true);
                                                    postHead(LearningTast.get(i).taskDayId, LearningTast.get(i).taskPackageId);
                                                    isSetNoraldata = true;
                                                }
                                            }
                                        }
                                        // With no entry for the tapped day, pacakgId is cleared so
                                        // that a refresh broadcast will not reload a detail, and
                                        // the empty state is shown.
                                        if (!isSetNoraldata) {
                                            pacakgId = "";
                                            setNorDate();
                                        }
                                    }
                                }
                            }).setSlideOnMonthChangedListener(new MonthWeekMaterialCalendarView.SlideOnMonthChangedListener() {
                                @Override
                                public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                                    // The month label is updated and, except for userType "3", the
                                    // new month's range is requested. That response comes back
                                    // through this method with selectedDate already set, so only
                                    // the decorators are refreshed.
                                    SimpleDateFormat ft = new SimpleDateFormat("MM月yyyy年");
                                    tvTIme.setText(ft.format(date.getDate()));
                                    if (!userType.equals("3")) {
                                        startTime = TimeUtil.getSupportBeginDayofMonthF(date.getDate());
                                        stopTime = TimeUtil.getSupportEndDayofMonthF(date.getDate());
                                        getTaskCusTomerCanlendar(startTime, stopTime);
                                    }
                                }
                            }).commit();
                            // On the first setup the decorators are added directly instead of
                            // through the handler.
                            AddDecorator();
                            materialCalendarView.addDecorator(new TaskRemindDecorator(context, maps));
                            materialCalendarViewMonth.addDecorator(new TaskRemindDecorator(context, maps));
                        } else {
                            h.sendEmptyMessageDelayed(1, 200);
                        }
                        // Looks for the entry for `time`. If `time` contains "-", it is already
                        // "yyyy-MM-dd" text from a tap and is compared directly; otherwise it is
                        // millis and is formatted first. A match converts `time` to the
                        // trainDate's midnight millis, stores both ids and loads the detail, so
                        // later Long.valueOf(time) calls get a number.
                        boolean isSetNoraldata = false;
                        for (int i = 0; i < LearningTast.size(); i++) {
                            if (!TextUtils.isEmpty(time) && time.contains("-")) {
                                //判断是点击了哪个日期
                                if (LearningTast.get(i).trainDate.equals(time)) {
                                    try {
                                        time = mFormatter.parse(LearningTast.get(i).trainDate).getTime() + "";
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    taskDayId = LearningTast.get(i).taskDayId;
                                    pacakgId = LearningTast.get(i).taskPackageId;
                                    postHead(LearningTast.get(i).taskDayId, LearningTast.get(i).taskPackageId);
                                    isSetNoraldata = true;
                                }
                            } else {
                                if (LearningTast.get(i).trainDate.equals(mFormatter.format(Long.valueOf(time)))) {
                                    try {
                                        time = mFormatter.parse(LearningTast.get(i).trainDate).getTime() + "";
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    taskDayId = LearningTast.get(i).taskDayId;
                                    pacakgId = LearningTast.get(i).taskPackageId;
                                    postHead(LearningTast.get(i).taskDayId, LearningTast.get(i).taskPackageId);
                                    isSetNoraldata = true;
                                }
                            }
                        }
                        // The empty state appears only when nothing matched and no ids remain from
                        // an earlier day; otherwise the detail already shown stays.
                        if (!isSetNoraldata && TextUtils.isEmpty(taskDayId) && TextUtils.isEmpty(pacakgId)) {//日历中没有匹配的日期且没有选中的任务
                            setNorDate();
                        }
                    } else {
                        setNorDate();
                    }
                } else {
                    // For a non-"0" code, the calendar is still set up (today, month mode) if no
                    // earlier response did it, and then the empty state is shown.
                    if (selectedDate == null)
                        initMonthWeek();
                    setNorDate();

                }
            }
        });
    }

    /**
     * Calendar setup used when the first calendar response fails. It starts on today in month mode
     * rather than the day of `time`, its date handler has no fast-click check, and it adds no
     * TaskRemindDecorator.
     */
    private void initMonthWeek() {
        selectedDate = CalendarDay.today();
        monthWeekMaterialCalendarView.setCurrentDate(selectedDate);
        monthWeekMaterialCalendarView.setSelectedDate(selectedDate);
        monthWeekMaterialCalendarView.setMode(MonthWeekMaterialCalendarView.Mode.MONTH);
        materialCalendarView.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
        materialCalendarViewMonth.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
        monthWeekMaterialCalendarView.setSelectionColor(context.getResources().getColor(R.color.color3b97fb));
        monthWeekMaterialCalendarView.state().edit().setSlideModeChangeListener(new MonthWeekMaterialCalendarView.SlideModeChangeListener() {
            @Override
            public void modeChange(MonthWeekMaterialCalendarView.Mode mode) {
                if (mode.equals(MonthWeekMaterialCalendarView.Mode.MONTH)) {

                } else if (mode.equals(MonthWeekMaterialCalendarView.Mode.WEEK)) {

                }
            }
        }).setSlideDateSelectedlistener(new MonthWeekMaterialCalendarView.SlideDateSelectedlistener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                selectedDate = date;
            }
        }).setSlideOnMonthChangedListener(new MonthWeekMaterialCalendarView.SlideOnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
            }
        }).commit();
        monthWeekMaterialCalendarView.state().edit().setSlideModeChangeListener(new MonthWeekMaterialCalendarView.SlideModeChangeListener() {
            @Override
            public void modeChange(MonthWeekMaterialCalendarView.Mode mode) {
                if (mode.equals(MonthWeekMaterialCalendarView.Mode.MONTH)) {
                } else if (mode.equals(MonthWeekMaterialCalendarView.Mode.WEEK)) {
                }
            }
        }).setSlideDateSelectedlistener(new MonthWeekMaterialCalendarView.SlideDateSelectedlistener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                // Same tap handling as in the first-response setup: midnight millis go to getInfo,
                // and a trainDate match loads that day's detail; otherwise the empty state is
                // shown.
                selectedDate = date;
                try {
                    taskTime = mFormatter.parse(mFormatter.format(date.getDate())).getTime() + "";
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (selected && !userType.equals("3")) {
                    time = mFormatter.format(date.getDate());
                    getInfo(taskTime);
                    boolean isSetNoraldata = false;
                    if (LearningTast != null && LearningTast.size() > 0) {
                        for (int i = 0; i < LearningTast.size(); i++) {
                            if (LearningTast.get(i).trainDate.equals(mFormatter.format(Long.valueOf(date.getDate().getTime())))) {
                                try {
                                    time = mFormatter.parse(LearningTast.get(i).trainDate).getTime() + "";
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                taskDayId = LearningTast.get(i).taskDayId;
                                pacakgId = LearningTast.get(i).taskPackageId;
                                DialogUtil.showLoading(context, true);
                                postHead(LearningTast.get(i).taskDayId, LearningTast.get(i).taskPackageId);
                                isSetNoraldata = true;
                            }
                        }
                    }
                    if (!isSetNoraldata) {
                        pacakgId = "";
                        setNorDate();
                    }
                }
            }
        }).setSlideOnMonthChangedListener(new MonthWeekMaterialCalendarView.SlideOnMonthChangedListener() {
            // Shows the new month and, except for userType "3", requests its entries.
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                SimpleDateFormat ft = new SimpleDateFormat("MM月yyyy年");
                tvTIme.setText(ft.format(date.getDate()));
                if (!userType.equals("3")) {
                    startTime = TimeUtil.getSupportBeginDayofMonthF(date.getDate());
                    stopTime = TimeUtil.getSupportEndDayofMonthF(date.getDate());
                    getTaskCusTomerCanlendar(startTime, stopTime);
                }
            }
        }).commit();
        AddDecorator();
    }

    /**
     * First and last day of the displayed month as TimeUtil formats them; set in initView when
     * userType is non-null, after tv_today, and on each month change, and reused by onRefresh and
     * handler message 2.
     */
    private String startTime;
    private String stopTime;
    /**
     * Null until the calendar has been set up; the first calendar response or initMonthWeek sets
     * it, and later taps and tv_today replace it.
     */
    private CalendarDay selectedDate;
    private void AddDecorator() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -2);
        List<CalendarDay> cycleTime = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            CalendarDay calendarDay = CalendarDay.from(calendar);
            cycleTime.add(calendarDay);
            calendar.add(Calendar.DATE, 5);
        }
    }

    /**
     * Empty state for a day without tasks. llTask becomes INVISIBLE, so it keeps its space in the
     * header, while the tab bar is removed with GONE; the adapter over norList leaves only the
     * header in the list.
     */
    private void setNorDate() {
        llTask.setVisibility(View.INVISIBLE);
        llNorTask.setVisibility(View.VISIBLE);
        tvNoTaskContent.setText("今日没有任务,休息一下吧。");
        llTopTitle.setVisibility(View.GONE);
        taskItemListAdapter = new TaskItemListAdapter(context, norList, time);
        recyclerView.setAdapter(taskItemListAdapter);
        taskItemListAdapter.refresh(norList);
    }

    LinearLayout llTask;
    LinearLayout llYaodian;
    LinearLayout ll;
    TextView tvContent;
    LinearLayout llNorTask;

    TextView tvTitleItme;
    TextView tvTitleStudy;
    TextView tvTitleTrain;
    LinearLayout llTopTitle;

    /**
     * 初始化HeaderView
     */
    private void initHeaderView() {
        // Inflated without a parent, so the header's views are wired here by hand; the KPI fields
        // start disabled, matching kpiEdit false.
        headerView = LayoutInflater.from(context).inflate(R.layout.item_grouptask_head, null);
        llTask = headerView.findViewById(R.id.ll_task);
        llYaodian = headerView.findViewById(R.id.ll_yaodian);
        ll = headerView.findViewById(R.id.ll);
        tvContent = headerView.findViewById(R.id.tv_contnt);
        llNorTask = headerView.findViewById(R.id.ll_nortask);
        tvTitleItme = headerView.findViewById(R.id.tv_item);
        tvTitleStudy = headerView.findViewById(R.id.tv_study);
        tvTitleTrain = headerView.findViewById(R.id.tv_train);
        tvKpi2 = headerView.findViewById(R.id.tv_kpi2);
        tvKpi1 = headerView.findViewById(R.id.tv_kpi1);
        tvKpi5 = headerView.findViewById(R.id.tv_kpi5);
        tvKpi8 = headerView.findViewById(R.id.tv_kpi8);
        tvKpi9 = headerView.findViewById(R.id.tv_kpi9);
        llTopTitle = headerView.findViewById(R.id.ll_toptitle);
        tvStudyPlan = headerView.findViewById(R.id.tv_studyplan);
        llNor = headerView.findViewById(R.id.lear_nor);
        ivEdit = headerView.findViewById(R.id.iv_edit);
        tvGoToStudy = headerView.findViewById(R.id.tv_go_study);
        tvDataTime = headerView.findViewById(R.id.tv_data_time);
        tvKpiEdit = headerView.findViewById(R.id.tv_edit);
        tvNoTaskContent = headerView.findViewById(R.id.tv_notask_content);
        ivEdit.setColorFilter(context.getResources().getColor(R.color.white));
        tvKpi1.setEnabled(false);
        tvKpi2.setEnabled(false);
        tvKpi5.setEnabled(false);
        tvKpi8.setEnabled(false);
        tvKpi9.setEnabled(false);
        // The task and empty-state sections are forced to the full screen width inside the header.
        llNorTask.getLayoutParams().width = ScreenUtil.getScreenWidth(context);
        llTask.getLayoutParams().width = ScreenUtil.getScreenWidth(context);
        // Routes the header's tab titles and edit views to onClick, next to the ButterKnife
        // bindings.
        tvTitleItme.setOnClickListener(this);
        tvTitleStudy.setOnClickListener(this);
        tvTitleTrain.setOnClickListener(this);
        tvStudyPlan.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        tvGoToStudy.setOnClickListener(this);
        tvKpiEdit.setOnClickListener(this);
        // The header is attached before any adapter is set; adapters installed later show their
        // rows beneath it.
        recyclerView.addHeaderView(headerView);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLoadingListener(this);
        // Load-more is turned off, so only pull-to-refresh (onRefresh) reaches the listener.
        recyclerView.setLoadingMoreEnabled(false);
    }

    Handler h = null;
    /**
     * Selected tab: 0 process, 1 study, 2 performance. It starts at 1 and is kept across detail
     * responses unless an item changes it.
     */
    private int clickType = 1;

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the stored month range, except for userType "3"; the response
        // ends the spinner.
        if (!userType.equals("3"))
            getTaskCusTomerCanlendar(startTime, stopTime);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the receiver is not left registered after the
        // activity is destroyed.
        unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * 注册广播接收器
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        // Three actions are registered, but onReceive acts only on "ref_Task" and
        // "refush_performancetracking".
        myIntentFilter.addAction("ref_Task");
        myIntentFilter.addAction("refush_performancetracking");
        myIntentFilter.addAction("refush_studylpan");

        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * True while the five KPI fields are editable; toggled by the edit views in onClick.
     */
    private boolean kpiEdit = false;
    //自定义广播接收器
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("ref_Task") || action.equals("refush_performancetracking")) {
                // Defers the reload by 500 ms through handler message 2; each broadcast queues its
                // own message.
                h.sendEmptyMessageDelayed(2, 500);
            }
        }
    };

    public void getInfo(String time) {

    }
}
