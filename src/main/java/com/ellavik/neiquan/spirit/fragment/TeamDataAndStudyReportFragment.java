/*
 * Drives a team report screen: a calendar strip, a header inflated from its own layout with tabs,
 * summary percentages and a search box, and an XRecyclerView that shows one of several row
 * adapters. The stored "identity" preference decides the role. CCM or isSuperCCM users get
 * team-level study data, and everyone else gets per-member study data or a per-member daily
 * report. Each request method turns a map into JSON, posts it through VolleyUtil, and then
 * rebuilds the header text and the list adapter in its success callback. The fields time,
 * taskTime, startTime, stopTime and selectType are shared by every handler, so a date change, a
 * tab switch, a refresh or a return from another screen all reload through the same request
 * methods. The list can also be rendered row by row into one tall bitmap and saved to the gallery.
 */
package com.ellavik.neiquan.spirit.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amy.monthweek.materialcalendarview.MonthWeekMaterialCalendarView;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.TaskReportActivity;
import com.ellavik.neiquan.spirit.activity.TeacherDataAndStudyReportActivity;
import com.ellavik.neiquan.spirit.activity.TeamDataAndStudyReportActivity;
import com.ellavik.neiquan.spirit.adapter.StatisticaTsrReportAdapter;
import com.ellavik.neiquan.spirit.adapter.TeamDataReportAdapter;
import com.ellavik.neiquan.spirit.base.BaseFragment;
import com.ellavik.neiquan.spirit.info.ClassInfo;
import com.ellavik.neiquan.spirit.info.TeamDataAndStudyListInfo;
import com.ellavik.neiquan.spirit.info.TeamListInfo;
import com.ellavik.neiquan.spirit.util.CustomLinearLayoutManager;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.ScreenUtil;
import com.ellavik.neiquan.spirit.util.TeamTaskRemindDecorator;
import com.ellavik.neiquan.spirit.util.TimeUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.Util;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;
import com.ellavik.neiquan.spirit.widget.ScrollViewExtend;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter;

import java.text.DecimalFormat;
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
 * Serves as the click listener for both row adapters, the pull-to-refresh listener for the
 * XRecyclerView, and the click handler for the header views and the two ButterKnife-bound views.
 */
public class TeamDataAndStudyReportFragment extends BaseFragment implements TeamDataReportAdapter.OnItemClickListener,
        XRecyclerView.LoadingListener, View.OnClickListener,StatisticaTsrReportAdapter.OnItemClickListener {

    /**
     * Request code passed to requestPermissions when asking for storage access;
     * onRequestPermissionsResult reacts only to this code.
     */
    private static final int MY_PERMISSIONS_REQUEST_WEITER_FILE = 12;

    /**
     * Main list. initHeaderView attaches the inflated header to it, so the header scrolls together
     * with whatever adapter is set later.
     */
    @BindView(R.id.recyclerViewStudy)
    XRecyclerView recyclerView;

    /**
     * Week-mode calendar. getCalenderTask clears its decorators and adds task markers from the
     * calendar response.
     */
    @BindView(R.id.calendarView_week_mode)
    MaterialCalendarView materialCalendarView;
    /**
     * Month-mode calendar. It gets the same task markers as the week view and is made visible once
     * a calendar response arrives.
     */
    @BindView(R.id.calendarView_month_mode)
    MaterialCalendarView materialCalendarViewMonth;//日期
    @BindView(R.id.iv_addImage)
    ImageView ivAddPictar;//截图

    /**
     * Month-and-year title above the calendar, updated on month change and when the today button
     * is pressed.
     */
    @BindView(R.id.tv_time)
    TextView tvTIme;//日期时间
    @BindView(R.id.tv_today)
    TextView tvToday;
    /**
     * These header views come from the inflated header layout, not from ButterKnife binding, so
     * they stay null until initHeaderView has run.
     */
    TextView tvTeamTitle,tvTime,tvTop1,tvTop2,tvTop3,tvBtm1,tvBtm2,tvBtm3;

    TextView tvStudy,tvData;//学习统计 //数据统计

    /**
     * Third tab in the header. It is hidden for CCM users and shown with the highlight colour for
     * everyone else.
     */
    private TextView teamData;//团队统计
    private TextView tvTeamStudy;//团队学习报表
    private TextView tvSearchButton;//搜索
    /**
     * Search input. Its text is matched against team names (CCM) or nicknames (others) by both the
     * search button and the keyboard search action.
     */
    private ScrollViewExtend editText;//搜索
    /**
     * No-task notice, shown when a study request returns a non-"0" code.
     */
    private TextView tvNotask;//暂无任务
    private RelativeLayout rlTop,rlSearTeam,rlSearch;
    private LinearLayout llObject,llStrage;//点击结构
    private View headerView;
    private TeamDataReportAdapter teamDataReportAdapter;
    private StatisticaTsrReportAdapter statisticaReportAdapter;
    /**
     * Rows of the daily team report. After getTaskListDetails, index 0 holds the total row and the
     * per-user rows follow it.
     */
    private List<ClassInfo.Info> itemInfo = new ArrayList<>();
    /**
     * Set to "ccm" in initView for CCM and isSuperCCM identities and left empty otherwise. Row
     * clicks, search targets and header titles all branch on it.
     */
    private String type = "";
    private LinearLayout linTile;
    private RecyclerView recyclerViewKpi,recyclerViewStrage;

    /**
     * time is the date string sent with every report request. taskTime holds the same day
     * formatted as yyyy-MM-dd; it is shown in the header and passed to TaskReportActivity for
     * team-report rows.
     */
    private String time  , taskTime ;
    List<TextView> textViewList = new ArrayList<>();
    TextView tvTitle1,tvTitle2, tvTitle3, tvTitle4,tvTitle5,tvTitle6,tvName;

    private List<String> stringList = new ArrayList<>();
    private List<ClassInfo.Info> teemList = new ArrayList<>();
    /**
     * Rounds to a whole number with no grouping, so a ratio of 0.856 multiplied by 100 is shown as
     * "86".
     */
    private DecimalFormat df2 = new DecimalFormat("######0");
    /**
     * Last calendar response, holding the days that carry tasks.
     */
    private List<TeamListInfo.ResponseInfoBean> LearningTast = new ArrayList<>();
    private ImageView ivClose;
    /**
     * Day currently selected in the week/month calendar, reset to today by initMonthWeek and by
     * the today button.
     */
    private CalendarDay selectedDate;
    /**
     * Produces the yyyy-MM-dd form stored in taskTime when a calendar day is picked.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
    @BindView(R.id.slidelayout)
    MonthWeekMaterialCalendarView monthWeekMaterialCalendarView;

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_group_data_studyreport;
    }

    /**
     * startTime and stopTime bound the month shown in the calendar and are the range sent to
     * getCalenderTask.
     */
    private String startTime, stopTime,timeYm,timeDay;
    /**
     * Active tab: "study" for study statistics or "team" for the team report. Reloads, row clicks
     * and search all branch on it.
     */
    private String selectType = "study";
    /**
     * Latest successful study response. onItemClick and search index into its lists, so it must
     * match the adapter currently on screen.
     */
    private  ClassInfo studyGroupList;
    /**
     * Search switches to this object's KPI lists when the study tab is not active, and stops early
     * if it is null.
     */
    private ClassInfo kpiGroupList;
    /**
     * True after a study request returns a non-"0" code. Tapping the header top then shows a toast
     * instead of opening the detail screen.
     */
    private boolean isNor = false;
    /**
     * Set when the header top is tapped. onResume then reloads once and clears it, so coming back
     * from the detail screen refreshes the data.
     */
    private boolean isGo = false;
    /**
     * Rows of the CCM team-day response, set by getCCMTeamTaskStudyDetails.
     */
    public List<ClassInfo.Info> teamTaskRatioInfo = new ArrayList<>();
    public List<TeamListInfo.ResponseInfoBean> strageList = new ArrayList<>();
    public List<Map<String, Object>> reportDataArray = new ArrayList<>();
    public List<String> reportKeyArray = new ArrayList<>();
    private String tlPersonStrageId = "";
    private String tlPersonStrageType = "1";

    private List<String> tlStudy = new ArrayList<>();
    private List<String> ccmStudy = new ArrayList<>();
    private List<String> allTlStudy = new ArrayList<>();
    /**
     * Builds the header first, then decides the role and the starting tab, then requests the
     * initial data for that role and the task markers for the current month.
     */
    @Override
    protected void initView() {
        time = TimeUtil.getTime();
        tlStudy.add("组员");
        tlStudy.add("事项完成率");
        tlStudy.add("训练完成率");
        tlStudy.add("学习完成率");

        ccmStudy.add("团队");
        ccmStudy.add("出勤人数");
        ccmStudy.add("人均\n学习时长");
        ccmStudy.add("事项完成\n人数占比");
        ccmStudy.add("学习完成\n人数占比");
        ccmStudy.add("训练完成\n人数占比");

        allTlStudy.add("组长");
        allTlStudy.add("团队");
        allTlStudy.add("训练完成率");
        allTlStudy.add("学习完成率");
        allTlStudy.add("事项完成率");


        taskTime = TimeUtil.getTime();
        // Must run before the role branch below, because that branch writes to teamData, linTile,
        // tvTitle1-6 and the tab colours, which exist only after the header is inflated.
        initHeaderView();
        // CCM and isSuperCCM users get type "ccm" and keep the default study tab. Everyone else
        // starts on the team tab, with its label highlighted and its report requested at once.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) &&
                MyApplication.spUtil.get("identity").equals("CCM") ||
                MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
            type = "ccm";
            teamData.setVisibility(View.GONE);
        } else {
            linTile.setVisibility(View.VISIBLE);
            selectType = "team";
            tvStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
            tvData.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
            teamData.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
            rlTop.setVisibility(View.VISIBLE);
            getTaskListDetails(time);
            teamData.setVisibility(View.VISIBLE);
        }

        // Sets up the calendar listeners before any date can be picked, so the first selection
        // already reloads through them.
        initMonthWeek();
        tvTIme.setText(TimeUtil.getMonthYearTime());
        tvTime.setText(TimeUtil.currentDateStrByDate(System.currentTimeMillis()));
        // Month bounds of the current month, used to fetch the task markers for the calendar shown
        // at start.
        startTime = TimeUtil.getSupportBeginDayofMonthF(new Date(System.currentTimeMillis()));
        stopTime = TimeUtil.getSupportEndDayofMonthF(new Date(System.currentTimeMillis()));
        stringList.add("学习时长");
        stringList.add("话术/录音/核查/背诵");
        stringList.add("事项");

        // The header column titles and their visibility depend on the role. Only the CCM branch
        // sends a request here, because the non-CCM branch already requested the team report
        // above.
        if (!TextUtils.isEmpty(type) && type.equals("ccm")) {

            tvName.setText("团队");
            tvTitle1.setText("出勤人数");
            tvTitle2.setText("人均\n学习时长");
            tvTitle3.setText("事项完成\n人数占比");
            tvTitle3.setVisibility(View.GONE);
            tvTitle4.setText("学习完成\n人数占比");
            tvTitle4.setVisibility(View.VISIBLE);
            tvTitle5.setVisibility(View.GONE);
            tvTitle6.setText("训练完成\n人数占比");
            getCCMTaskStudyDetails(time);
        } else {
            tvTitle1.setText("事项完成率");
            tvTitle1.setVisibility(View.GONE);
            tvTitle5.setText("业绩完成率");
            tvTitle5.setVisibility(View.GONE);
            tvTitle6.setText("考试成绩");
            tvTitle6.setVisibility(View.GONE);
            tvTitle3.setVisibility(View.GONE);
            tvTitle4.setVisibility(View.VISIBLE);
            tvTitle2.setText("学习完成率");
            tvTitle4.setText("训练完成率");
        }
        // Task markers are fetched for every role, independently of the tab-specific request.
        getCalenderTask(startTime, stopTime);

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (!isVisible) {
            messageHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    @Override
    public void onDestroyView() {
        // Drops any queued reload so the handler does not update views after they are torn down.
        messageHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Runs the delayed reload queued from onFragmentVisibleChange on the looper it was created
     * with.
     */
    class MyHandler extends Handler {

        public MyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 reloads the data for the active tab and role, then refreshes the calendar
            // markers for the month in startTime..stopTime.
            if (msg.what == 1) {
                if (selectType.equals("study")) {
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) &&
                            MyApplication.spUtil.get("identity").equals("CCM")
                            || MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
                        getCCMTaskStudyDetails(time);
                    } else {
                        getTaskStudyDetails(time);
                    }
                } else if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) &&
                        MyApplication.spUtil.get("identity").equals("CCM")
                        || MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
                    getCCMTeamTaskStudyDetails(time);

                } else {
                    getTaskListDetails(time);
                }
                getCalenderTask(startTime, stopTime);
            }
        }
    }

    private TeamTaskFragment taskFragment;
    /**
     * Bound to the looper of the thread that constructs the fragment, so queued reloads run on
     * that thread.
     */
    MyHandler messageHandler = new MyHandler(Looper.myLooper());

    @Override
    public void onResume() {
        super.onResume();
        if (isGo) {
            if (selectType.equals("study")) {
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) &&
                        MyApplication.spUtil.get("identity").equals("CCM") ||
                        MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
                    getCCMTaskStudyDetails(time);
                } else {
                    getTaskStudyDetails(time);
                }

            } else if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) &&
                    MyApplication.spUtil.get("identity").equals("CCM") ||
                    MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
                getCCMTeamTaskStudyDetails(time);
            } else {
                getTaskListDetails(time);
            }
            getCalenderTask(startTime, stopTime);
            // Cleared after one reload so later resumes do nothing until the header top is tapped
            // again.
            isGo = false;
        }
    }

    /**
     * Requests the days that carry tasks between startTime and stopTime for the stored account and
     * orgCode, and marks them on both calendars. It also ends any pull-to-refresh or load-more
     * indicator on the list.
     */
    public void getCalenderTask(String startTime, String stopTime) {
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("startTime", startTime);
        map.put("endTime", stopTime);
        map.put("userType", "1");
        map.put("orgCode",MyApplication.spUtil.get("companyType"));
        // The map goes through Gson to a JSON string and then into a JSONObject. If parsing
        // throws, the previous value of myJsonObject is posted, since every request method
        // overwrites that same field.
        String gsonString = new com.google.gson.Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(gsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://report-server.example:9002/jt/taskTrain/indexCalendarByOrgCode", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                // Hides the loading dialog that tab switches and the today button show before
                // their requests.
                DialogUtil.dismissLoading();
                TeamListInfo listInfo = new Gson().fromJson(result.toString(), TeamListInfo.class);


                // Old markers are removed from the week view before new ones are added, so markers
                // from a previous month do not remain there.
                if (materialCalendarView != null) {
                    materialCalendarView.removeDecorators();
                }
                // Stops the XRecyclerView refresh animation started by onRefresh whatever the
                // response code is.
                if (recyclerView != null){
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }

                // Markers are applied only when the code is "0" and a response list is present; in
                // any other case the week view stays without markers.
                if (listInfo.code.equals("0")) {
                    if (listInfo.response != null) {
                        LearningTast = listInfo.response;
                        materialCalendarView.addDecorator(new TeamTaskRemindDecorator(getActivity(), listInfo.response));
                        materialCalendarViewMonth.addDecorator(new TeamTaskRemindDecorator(getActivity(), listInfo.response));
                        materialCalendarViewMonth.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
    }

    /**
     * Non-CCM study statistics for one day. It fills the attendance count and three percentages in
     * the header from response.teamTaskRatio, and lists the members from teamTaskRatioInfo.
     */
    public void getTaskStudyDetails(String trainDate) {
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("trainDate", trainDate);
        map.put("orgCode",MyApplication.spUtil.get("companyType"));
        String gsonString = new com.google.gson.Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(gsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://report-server.example:9002/jt/taskTrainManage/tsrTaskFinishGroupRatio", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                DialogUtil.dismissLoading();
                ClassInfo groupKpiInfo = new Gson().fromJson(result.toString(), ClassInfo.class);
                if (groupKpiInfo.code.equals("0")) {
                    if (groupKpiInfo.response != null) {
                        isNor = false;
                        // Stored so that onItemClick and search can index teamTaskRatioInfo at the
                        // same positions the adapter shows.
                        studyGroupList = groupKpiInfo;
                        tvNotask.setVisibility(View.GONE);
                        rlTop.setVisibility(View.VISIBLE);
                        llObject.setVisibility(View.VISIBLE);
                        ClassInfo.Info teamTaskRatioInfo = studyGroupList.response.teamTaskRatio;
                        tvTeamTitle.setText("出勤人数：" + teamTaskRatioInfo.factSize + "人");
                        if (!TextUtils.isEmpty(teamTaskRatioInfo.waitTodoStatusRatio)){
                            // Ratios arrive as decimal strings: "0.5" becomes 50 and is shown as
                            // "50%". Empty values leave the previous text in place.
                            tvBtm1.setText(df2.format(Float.valueOf(teamTaskRatioInfo.waitTodoStatusRatio) * 100) + "%");
                        }
                        if (!TextUtils.isEmpty(teamTaskRatioInfo.studyStatusRatio)){
                            tvBtm2.setText(df2.format(Float.valueOf(teamTaskRatioInfo.studyStatusRatio) * 100) + "%");
                        }
                        if (!TextUtils.isEmpty(teamTaskRatioInfo.trainStatusRatio)){
                            tvBtm3.setText(df2.format(Float.valueOf(teamTaskRatioInfo.trainStatusRatio) * 100) + "%");
                        }
                        // A fresh adapter with mode 3 replaces whatever the list showed before,
                        // and this fragment becomes its row click listener.
                        teamDataReportAdapter = new TeamDataReportAdapter(getActivity(), "2", 3);
                        recyclerView.setAdapter(teamDataReportAdapter);
                        teamDataReportAdapter.setDatas(groupKpiInfo.response.teamTaskRatioInfo);
                        teamDataReportAdapter.setOnItemClickListener(TeamDataAndStudyReportFragment.this);
                    }
                } else {
                    // On a non-"0" code the header shows zero attendance and 0% everywhere. The
                    // previous adapter and studyGroupList are left as they were.
                    isNor = true;
                    tvNotask.setVisibility(View.VISIBLE);
                    tvTeamTitle.setText("出勤人数:0人");
                    tvTime.setText(time);
                    tvBtm1.setText("0%");
                    tvBtm2.setText("0%");
                    tvBtm3.setText("0%");
                }

            }
        });
    }

    /**
     * CCM study statistics for one day. The header is filled from response.teamTaskGroupInfo (team
     * size and three ratios), and the team rows from teamTaskGroupList are shown with mode 4.
     */
    public void getCCMTaskStudyDetails(String trainDate) {
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("trainDate", trainDate);
        map.put("orgCode",MyApplication.spUtil.get("companyType"));
        String gsonString = new com.google.gson.Gson().toJson(map);
        LogUtil.i("json==" + gsonString);
        try {
            myJsonObject = new JSONObject(gsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://report-server.example:9002/jt/taskTrainCCM/tsrTaskFinishGroupRatio", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aaTEAMKPIGROUPREPORT", "post请求成功" + result);
                DialogUtil.dismissLoading();
                ClassInfo groupKpiInfo = new Gson().fromJson(result.toString(), ClassInfo.class);
                if (groupKpiInfo.code.equals("0")) {
                    if (groupKpiInfo.response != null) {
                        isNor = false;
                        // Kept for onItemClick and search, which read teamTaskGroupList from it by
                        // row position.
                        studyGroupList = groupKpiInfo;
                        tvNotask.setVisibility(View.GONE);
                        rlTop.setVisibility(View.VISIBLE);
                        llObject.setVisibility(View.VISIBLE);
                        tvTime.setText(time);
                        ClassInfo.Info teamTaskGroupInfo = groupKpiInfo.response.teamTaskGroupInfo;
                        tvTeamTitle.setText("出勤总人数:" + teamTaskGroupInfo.teamSize + "人");
                        if (!TextUtils.isEmpty(teamTaskGroupInfo.waitTodoStatusRatio)){
                            tvBtm1.setText(df2.format(Float.valueOf(teamTaskGroupInfo.waitTodoStatusRatio) * 100) + "%");
                        }
                        if (!TextUtils.isEmpty(teamTaskGroupInfo.studyStatusRatio)){
                            tvBtm2.setText(df2.format(Float.valueOf(teamTaskGroupInfo.studyStatusRatio) * 100) + "%");
                        }
                        if (!TextUtils.isEmpty(teamTaskGroupInfo.trainStatusRatio)){
                            tvBtm3.setText(df2.format(Float.valueOf(teamTaskGroupInfo.trainStatusRatio) * 100) + "%");
                        }

                        // seeting swaps in a new mode-4 adapter even when this list is null or
                        // empty, in which case it shows no rows.
                        teemList = groupKpiInfo.response.teamTaskGroupList;
                        seeting(teemList, "2",4);
                    }
                } else {
                    // On a non-"0" code the object header is hidden, the totals are zeroed, and an
                    // empty mode-4 adapter replaces the previous rows.
                    llObject.setVisibility(View.GONE);
                    isNor = true;
                    tvNotask.setVisibility(View.VISIBLE);
                    tvTeamTitle.setText("出勤总人数:0人");
                    tvTime.setText(time);
                    tvBtm1.setText("0%");
                    tvBtm2.setText("0%");
                    tvBtm3.setText("0%");
                    seeting(null, "2",4);
                }

            }
        });
    }

    /**
     * CCM team data for one day. It sends the date under "dayTime" rather than "trainDate" and
     * shows the returned rows with a mode-5 adapter.
     */
    public void getCCMTeamTaskStudyDetails(String dayTime) {
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("dayTime", dayTime);
        map.put("orgCode",MyApplication.spUtil.get("companyType"));
        String gsonString = new com.google.gson.Gson().toJson(map);
        LogUtil.i("json==" + gsonString);
        try {
            myJsonObject = new JSONObject(gsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://report-server.example:9002/jt/taskTrainCCM/queryTlDayFinishRatio", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aaTEAMKPIGROUPREPORT", "post请求成功" + result);
                DialogUtil.dismissLoading();
                TeamDataAndStudyListInfo groupKpiInfo = new Gson().fromJson(result.toString(), TeamDataAndStudyListInfo.class);
                if (groupKpiInfo.code.equals("0")) {
                    if (groupKpiInfo.response != null) {
                        llObject.setVisibility(View.VISIBLE);
                        // The response deserialises directly into the row list that is handed to
                        // the adapter.
                        teamTaskRatioInfo = groupKpiInfo.response;
                        teamDataReportAdapter = new TeamDataReportAdapter(getActivity(), "2", 5);
                        recyclerView.setAdapter(teamDataReportAdapter);
                        teamDataReportAdapter.setDatas(teamTaskRatioInfo);
                    } else {
                        // With a "0" code but no response, an empty mode-4 adapter clears the
                        // list.
                        seeting(null, "2",4);
                    }
                } else {
                    // On a non-"0" code only the object header is hidden; the current list rows
                    // stay.
                    llObject.setVisibility(View.GONE);

                }
            }
        });
    }

    /**
     * Installs a new TeamDataReportAdapter of the given type and mode with this fragment as its
     * click listener. A null or empty list is replaced by a new empty list, so the adapter always
     * gets a non-null list.
     */
    private void seeting(List<ClassInfo.Info> info, String type,int mode) {

        if (info != null && info.size() > 0) {
            teamDataReportAdapter = new TeamDataReportAdapter(getActivity(), type,mode);
            recyclerView.setAdapter(teamDataReportAdapter);
            teamDataReportAdapter.setDatas(info);
            teamDataReportAdapter.setOnItemClickListener(this);
        } else {
            List<ClassInfo.Info> info1 = new ArrayList();
            teamDataReportAdapter = new TeamDataReportAdapter(getActivity(), type,mode);
            recyclerView.setAdapter(teamDataReportAdapter);
            teamDataReportAdapter.setDatas(info1);
            teamDataReportAdapter.setOnItemClickListener(this);

        }
    }
    @Override
    public void onItemClick(int position) {
        if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
            if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                if (studyGroupList != null && studyGroupList.response != null) {
                    // CCM study rows come from teamTaskGroupList. The detail screen gets the date,
                    // the team name and the userId of the row at that position.
                    if (!TextUtils.isEmpty(studyGroupList.response.teamTaskGroupList.get(position).userId)) {
                        TeamDataAndStudyReportActivity.startIntent(getActivity(), time, studyGroupList.response.teamTaskGroupList.get(position).teamName, studyGroupList.response.teamTaskGroupList.get(position).userId, selectType, "");
                    }
                }
            }
        } else {
            if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                if (studyGroupList != null && studyGroupList.response != null) {
                    // Non-CCM study rows come from teamTaskRatioInfo, and the member's task
                    // package, task day, date, user, leave type and nickname are handed to
                    // TaskReportActivity.
                    if (!TextUtils.isEmpty(studyGroupList.response.teamTaskRatioInfo.get(position).userId)) {
                        TaskReportActivity.startIntent(getActivity(), studyGroupList.response.teamTaskRatioInfo.get(position).taskPackageId, studyGroupList.response.teamTaskRatioInfo.get(position).taskDayId, time, studyGroupList.response.teamTaskRatioInfo.get(position).userId, studyGroupList.response.teamTaskRatioInfo.get(position).leaveType, studyGroupList.response.teamTaskRatioInfo.get(position).nickname);
                    }
                }
            } else {
                // Team-report rows open only when isTaskToNull is "1". These rows pass taskTime
                // (yyyy-MM-dd) instead of time.
                if (!TextUtils.isEmpty(itemInfo.get(position).isTaskToNull) && itemInfo.get(position).isTaskToNull.equals("1")) {
                    // Position 0 is the total row that getTaskListDetails inserts at the front, so
                    // it adds a trailing "1" to the call.
                    if (position == 0) {
                        TaskReportActivity.startIntent(getActivity(), itemInfo.get(position).taskPackageId, itemInfo.get(position).taskDayId, taskTime, itemInfo.get(position).userId, itemInfo.get(position).leaveType, itemInfo.get(position).nickname, "1");
                    } else {
                        TaskReportActivity.startIntent(getActivity(), itemInfo.get(position).taskPackageId, itemInfo.get(position).taskDayId, taskTime, itemInfo.get(position).userId, itemInfo.get(position).leaveType, itemInfo.get(position).nickname);
                    }
                }
            }
        }
    }

    /**
     * ButterKnife routes iv_addImage and tv_today here. The header views reach this method through
     * the setOnClickListener calls in initHeaderView.
     */
    @OnClick({R.id.iv_addImage, R.id.tv_today})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Search marks each row's isvib flag by a case-insensitive substring match of the
            // query, then asks the adapter to rebind. Matching uses teamName for CCM and nickname
            // otherwise.
            case R.id.search_button://搜索
                List<ClassInfo.Info> infoList = new ArrayList<>();
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
                        if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                            infoList = studyGroupList.response.teamTaskGroupList;
                        } else {
                            // When the study tab is not active and no KPI response is held, the
                            // click ends here without touching the adapter.
                            if (kpiGroupList == null) break;
                            infoList = kpiGroupList.response.CCMKpiGroupList;
                        }
                    } else {

                        if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                            infoList = studyGroupList.response.teamTaskRatioInfo;
                        } else {
                            if (kpiGroupList == null) break;
                            infoList = kpiGroupList.response.kpiGroupList;
                        }
                    }

                    // Example: the query "li" matches "Li Ming" because both sides are upper-cased
                    // before contains is checked.
                    for (int i = 0; i < infoList.size(); i++) {
                        if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
                            if (!TextUtils.isEmpty(infoList.get(i).teamName.toUpperCase()) &&
                                    !TextUtils.isEmpty(editText.getText().toString().toUpperCase()) &&
                                    infoList.get(i).teamName.toUpperCase().contains(editText.getText().toString().toUpperCase())) {
                                infoList.get(i).isvib = true;
                            } else {
                                infoList.get(i).isvib = false;
                            }
                        } else {
                            if (!TextUtils.isEmpty(infoList.get(i).nickname.toUpperCase()) &&
                                    !TextUtils.isEmpty(editText.getText().toString().toUpperCase()) &&
                                    infoList.get(i).nickname.toUpperCase().contains(editText.getText().toString().toUpperCase())) {
                                infoList.get(i).isvib = true;
                            } else {
                                infoList.get(i).isvib = false;
                            }
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(type) && type.equals("ccm")) {

                        if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                            infoList = studyGroupList.response.teamTaskGroupList;
                        } else {
                            if (kpiGroupList == null) break;
                            infoList = kpiGroupList.response.CCMKpiGroupList;
                        }
                    } else {
                        if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                            infoList = studyGroupList.response.teamTaskRatioInfo;
                        } else {
                            if (kpiGroupList == null) break;
                            infoList = kpiGroupList.response.kpiGroupList;
                        }
                    }
                    // With an empty query every row of the chosen list is flagged visible again.
                    for (int i = 0; i < infoList.size(); i++) {
                        infoList.get(i).isvib = true;
                    }
                }
                // The flags were written into the adapter's own row objects, so only a rebind is
                // needed, not new data.
                teamDataReportAdapter.notifyDataSetChanged();

                break;
            case R.id.tv_teamstudy:
                // Every navigation or reload below proceeds only when Util.isFastClick() returns
                // true.
                if (Util.isFastClick()) {
                    // Opens the teacher-level report for the current date and tab.
                    TeacherDataAndStudyReportActivity.startIntent(getActivity(), time, selectType, "");
                }
                break;
            case R.id.iv_addImage://截图
                screenshot();
                break;
            // Clearing the text also hides the close icon through the TextWatcher in
            // initHeaderView.
            case R.id.iv_close://关闭按钮

                editText.setText("");
                break;
            // Opens the detail report for the role ("ccm" or "tl"), or shows a toast when the last
            // study request returned no tasks.
            case R.id.rl_title_top:
                if (Util.isFastClick()) {
                    if (isNor){
                        ToastUtil.showTest(getActivity(),"今日无任务");
                    }else{
                        if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
                            TeamDataAndStudyReportActivity.startIntent(getActivity(), "ccm", time, selectType, "");
                        } else {
                            TeamDataAndStudyReportActivity.startIntent(getActivity(), "tl", time, selectType, "");
                        }
                    }

                    // Set whether or not the screen opened, so the next onResume reloads once.
                    isGo = true;
                }
                break;
            // Switches to the team tab, highlights its label, shows the loading dialog and
            // requests the per-member daily report for the current date.
            case R.id.tv_teamdata://团队报表
                if (Util.isFastClick()) {
                    DialogUtil.showLoading(getActivity(), true);
                    ivAddPictar.setVisibility(View.GONE);
                    selectType = "team";
                    tvStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                    tvData.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                    teamData.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                    selectType = "team";
                    getTaskListDetails(time);
                }
                break;
            // Switches to the study tab. It restyles the tabs, renames the three top ratio labels,
            // sets the column titles for the role, and requests the matching study data.
            case R.id.tv_study://学习统计
                if (Util.isFastClick()) {
                    llStrage.setVisibility(View.GONE);
                    ivAddPictar.setVisibility(View.GONE);
                    DialogUtil.showLoading(getActivity(), true);
                    selectType = "study";
                    tvStudy.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                    tvData.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                    tvTeamStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                    teamData.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                    tvTop1.setText("事项完成人数占比");
                    tvTop2.setText("学习完成人数占比");
                    tvTop3.setText("训练完成人数占比");
                    stringList.add("学习时长");
                    stringList.add("话术/录音/核查/背诵");
                    stringList.add("事项");

                    // In the CCM branch tvTitle3 is hidden and then shown again a few lines later,
                    // so it ends up visible.
                    if (!TextUtils.isEmpty(type) && type.equals("ccm")) {

                        tvName.setText("团队");
                        tvTitle1.setText("出勤人数");
                        tvTitle2.setText("人均\n学习时长");
                        tvTitle3.setText("事项完成\n人数占比");
                        tvTitle3.setVisibility(View.GONE);
                        tvTitle4.setText("学习完成\n人数占比");
                        tvTitle4.setVisibility(View.VISIBLE);
                        tvTitle5.setVisibility(View.GONE);
                        tvTitle3.setVisibility(View.VISIBLE);
                        tvTitle6.setText("训练完成\n人数占比");
                        getCCMTaskStudyDetails(time);
                    } else {
                        tvTitle1.setText("事项完成率");
                        tvTitle1.setVisibility(View.GONE);
                        tvTitle5.setText("业绩完成率");
                        tvTitle5.setVisibility(View.GONE);
                        tvTitle6.setText("考试成绩");
                        tvTitle6.setVisibility(View.GONE);
                        tvTitle3.setVisibility(View.GONE);
                        tvTitle4.setVisibility(View.VISIBLE);
                        tvTitle2.setText("学习完成率");
                        tvTitle4.setText("训练完成率");
                        getTaskStudyDetails(time);
                    }
                }
                break;

            // Resets both calendar modes to today, recomputes time and taskTime, and reloads the
            // active tab. The month bounds and markers are not reloaded here.
            case R.id.tv_today:
                selectedDate = CalendarDay.today();
                monthWeekMaterialCalendarView.setCurrentDate(selectedDate);
                monthWeekMaterialCalendarView.setSelectedDate(selectedDate);
                tvTIme.setText(TimeUtil.getMonthYearTime());
                taskTime = TimeUtil.getTime();
                DialogUtil.showLoading(getActivity(), true);

                time = TimeUtil.getTime();
                if (selectType.equals("team")) {
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) &&
                            MyApplication.spUtil.get("identity").equals("CCM") ||
                            MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
                        getCCMTeamTaskStudyDetails(time);
                    } else {
                        getTaskListDetails(time);
                    }
                } else if (selectType.equals("study")) {
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) &&
                            MyApplication.spUtil.get("identity").equals("CCM") ||
                            MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
                        getCCMTaskStudyDetails(time);
                    } else {
                        getTaskStudyDetails(time);
                    }
                } else {
                    // Any selectType other than "team" or "study" falls back to the CCM team-day
                    // request.
                    getCCMTeamTaskStudyDetails(time);
                }
                break;
        }
    }


    /**
     * Inflates the header layout, looks up all header views, sizes the header rows to the screen
     * width, wires the click and search listeners, and attaches the header to the list. It must
     * run before any other method reads the header fields.
     */
    private void initHeaderView() {
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.head_teamdataandstudy, null);

        linTile = headerView.findViewById(R.id.ll_title);

        tvBtm1 = headerView.findViewById(R.id.tv_btm1);
        tvBtm2 = headerView.findViewById(R.id.tv_btm2);
        tvBtm3 = headerView.findViewById(R.id.tv_btm3);

        tvTop1 = headerView.findViewById(R.id.tv_top1);
        tvTop2 = headerView.findViewById(R.id.tv_top2);
        tvTop3 = headerView.findViewById(R.id.tv_top3);

        tvName = headerView.findViewById(R.id.tv_name);
        tvTitle1 = headerView.findViewById(R.id.tv_title1);
        tvTitle2 = headerView.findViewById(R.id.tv_title2);
        tvTitle3 = headerView.findViewById(R.id.tv_title3);
        tvTitle4 = headerView.findViewById(R.id.tv_title4);
        tvTitle5 = headerView.findViewById(R.id.tv_title5);
        tvTitle6 = headerView.findViewById(R.id.tv_title6);

        tvTeamTitle = headerView.findViewById(R.id.tv_title);
        tvTime = headerView.findViewById(R.id.tv_time);
        tvStudy = headerView.findViewById(R.id.tv_study);
        tvData = headerView.findViewById(R.id.tv_data);

        rlTop = headerView.findViewById(R.id.rl_title_top);
        tvNotask = headerView.findViewById(R.id.tv_notask);
        tvTeamStudy = headerView.findViewById(R.id.tv_teamstudy);
        llObject = headerView.findViewById(R.id.ll_object_title);
        teamData = headerView.findViewById(R.id.tv_teamdata);
        tvSearchButton = headerView.findViewById(R.id.search_button);
        editText = headerView.findViewById(R.id.search_edit);
        ivClose = headerView.findViewById(R.id.iv_close);
        rlSearTeam = headerView.findViewById(R.id.rl_search_team);
        rlSearch = headerView.findViewById(R.id.rl_search);

        recyclerViewKpi = headerView.findViewById(R.id.recyclerView_kpi);
        recyclerViewStrage = headerView.findViewById(R.id.recycleview_strage);
        llStrage = headerView.findViewById(R.id.tl_strage);

        // The strategy list scrolls horizontally and the KPI list vertically, each with its own
        // linear layout manager.
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerViewStrage, LinearLayoutManager.HORIZONTAL);
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerViewKpi, LinearLayoutManager.VERTICAL);

        // The top row and the title row take the full screen width; the object row is 5dp
        // narrower.
        rlTop.getLayoutParams().width = ScreenUtil.getScreenWidth(getActivity());
        llObject.getLayoutParams().width = (ScreenUtil.getScreenWidth(getActivity()) - Util.dip2px(getActivity(), 5));
        linTile.getLayoutParams().width = ScreenUtil.getScreenWidth(getActivity());
        // Every header view registered here is dispatched through onClick by its view id.
        tvData.setOnClickListener(this);
        tvStudy.setOnClickListener(this);
        rlTop.setOnClickListener(this);
        tvTeamStudy.setOnClickListener(this);
        teamData.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvSearchButton.setOnClickListener(this);


        // The header is attached before the layout manager is set. Load-more is turned off below,
        // so only pull-to-refresh calls back into this fragment.
        recyclerView.addHeaderView(headerView);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLoadingListener(this);
        recyclerView.setLoadingMoreEnabled(false);

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard search action runs the same matching as the search button, against
                // the same lists and flags.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    List<ClassInfo.Info> infoList1 = new ArrayList<>();

                    if (!TextUtils.isEmpty(editText.getText().toString())) {
                        if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
                            if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                                infoList1 = studyGroupList.response.teamTaskGroupList;
                            } else {
                                // Returns without acting when the KPI response is missing, just as
                                // the search button stops early in that case.
                                if (kpiGroupList == null) return false;
                                infoList1 = kpiGroupList.response.CCMKpiGroupList;
                            }
                        } else {

                            if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                                infoList1 = studyGroupList.response.teamTaskRatioInfo;
                            } else {
                                if (kpiGroupList == null) return false;
                                infoList1 = kpiGroupList.response.kpiGroupList;
                            }
                        }
                        for (int i = 0; i < infoList1.size(); i++) {
                            if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
                                if (!TextUtils.isEmpty(infoList1.get(i).teamName.toUpperCase()) &&
                                        !TextUtils.isEmpty(editText.getText().toString().toUpperCase()) &&
                                        infoList1.get(i).teamName.toUpperCase().contains(editText.getText().toString().toUpperCase())) {
                                    infoList1.get(i).isvib = true;
                                } else {
                                    infoList1.get(i).isvib = false;
                                }
                            } else {
                                if (!TextUtils.isEmpty(infoList1.get(i).nickname.toUpperCase()) &&
                                        !TextUtils.isEmpty(editText.getText().toString().toUpperCase()) &&
                                        infoList1.get(i).nickname.toUpperCase().contains(editText.getText().toString().toUpperCase())) {
                                    infoList1.get(i).isvib = true;
                                } else {
                                    infoList1.get(i).isvib = false;
                                }
                            }

                        }
                    } else {

                        if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
                            if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                                infoList1 = studyGroupList.response.teamTaskGroupList;
                            } else {
                                if (kpiGroupList == null) return false;
                                infoList1 = kpiGroupList.response.CCMKpiGroupList;
                            }
                        } else {
                            if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                                infoList1 = studyGroupList.response.teamTaskRatioInfo;
                            } else {
                                if (kpiGroupList == null) return false;
                                infoList1 = kpiGroupList.response.kpiGroupList;
                            }
                        }

                        for (int i = 0; i < infoList1.size(); i++) {
                            infoList1.get(i).isvib = true;
                        }
                    }
                    teamDataReportAdapter.notifyDataSetChanged();
                }
                // Returns false, so the editor action is not consumed and the default keyboard
                // handling still runs.
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int j, int k) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int j, int k) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The close icon is shown only while the search box holds text.
                if (!TextUtils.isEmpty(editable.toString())) {
                    ivClose.setVisibility(View.VISIBLE);
                } else {
                    ivClose.setVisibility(View.GONE);
                }
            }
        });
        // The search hint is changed only for users whose identity is neither CCM nor isSuperCCM.
        if ((TextUtils.isEmpty(MyApplication.spUtil.get("identity")) ||
                !MyApplication.spUtil.get("identity").equals("CCM")) &&
                        !MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
            editText.setHint("搜索姓名");
        }

    }

    @Override
    public void onRefresh() {
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) &&
                MyApplication.spUtil.get("identity").equals("CCM") ||
                MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
            getCCMTaskStudyDetails(time);
        } else if (selectType.equals("team")) {
            getTaskListDetails(time);
        } else {
            getTaskStudyDetails(time);
        }
        getCalenderTask(startTime, stopTime);
    }

    @Override
    public void onLoadMore() {

    }


    /**
     * Selects today in week mode, starts both calendars on Monday, and registers the listeners
     * that reload data when a day is picked or the month changes.
     */
    private void initMonthWeek() {
        selectedDate = CalendarDay.today();
        monthWeekMaterialCalendarView.setCurrentDate(selectedDate);
        monthWeekMaterialCalendarView.setSelectedDate(selectedDate);
        // The combined calendar starts in single-week mode.
        monthWeekMaterialCalendarView.setMode(MonthWeekMaterialCalendarView.Mode.WEEK);//单星期显示
        materialCalendarView.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
        materialCalendarViewMonth.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
        monthWeekMaterialCalendarView.setSelectionColor(getActivity().getResources().getColor(R.color.color3b97fb));
        monthWeekMaterialCalendarView.state().edit().setSlideModeChangeListener(new MonthWeekMaterialCalendarView.SlideModeChangeListener() {
            @Override
            public void modeChange(MonthWeekMaterialCalendarView.Mode mode) {
                mode.equals(MonthWeekMaterialCalendarView.Mode.MONTH);
                mode.equals(MonthWeekMaterialCalendarView.Mode.WEEK);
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

        // This second registration installs the listeners that actually reload data on date
        // selection and month change.
        monthWeekMaterialCalendarView.state().edit().setSlideModeChangeListener(new MonthWeekMaterialCalendarView.SlideModeChangeListener() {
            @Override
            public void modeChange(MonthWeekMaterialCalendarView.Mode mode) {
                mode.equals(MonthWeekMaterialCalendarView.Mode.MONTH);
                mode.equals(MonthWeekMaterialCalendarView.Mode.WEEK);
            }
        }).setSlideDateSelectedlistener(new MonthWeekMaterialCalendarView.SlideDateSelectedlistener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                selectedDate = date;
                // taskTime is updated on every selection event, including deselection; time and
                // the reload below change only when the day is selected.
                taskTime = mFormatter.format(date.getDate());
                if (selected) {
                    LogUtil.i("setUserVisibleHint===" + selected);
                    // Example: picking a day sets taskTime to its yyyy-MM-dd form, while time
                    // takes TimeUtil's own format for the same day and is sent with the requests.
                    time = TimeUtil.currentDateStrByDate(date.getDate().getTime());
                    tvTime.setText(taskTime);
                    // Reloads whichever tab is active for the new date, using the same role split
                    // as the today button.
                    if (selectType.equals("team")) {
                        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) &&
                                MyApplication.spUtil.get("identity").equals("CCM") ||
                                MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
                            getCCMTeamTaskStudyDetails(time);
                        } else {
                            getTaskListDetails(time);
                        }
                    } else if (selectType.equals("study")) {
                        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) &&
                                MyApplication.spUtil.get("identity").equals("CCM") ||
                                MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
                            getCCMTaskStudyDetails(time);
                        } else {
                            getTaskStudyDetails(time);
                        }
                    } else {
                        getCCMTeamTaskStudyDetails(time);

                    }

                }
            }
        })
                .setSlideOnMonthChangedListener(new MonthWeekMaterialCalendarView.SlideOnMonthChangedListener() {
                    @Override
                    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                        // The title uses a month-then-year pattern, and the header date shows the
                        // first day reported for the new month.
                        SimpleDateFormat monthFormat = new SimpleDateFormat("MM月yyyy年");
                        tvTime.setText(TimeUtil.currentDateStrByDate(date.getDate().getTime()));
                        tvTIme.setText(monthFormat.format(date.getDate()));
                        // Moving to another month resets the request range to that month's bounds
                        // and refetches its task markers.
                        startTime = TimeUtil.getSupportBeginDayofMonthF(date.getDate());
                        stopTime = TimeUtil.getSupportEndDayofMonthF(date.getDate());
                        getCalenderTask(startTime, stopTime);

                    }
                }).commit();
        AddDecorator();
    }

    private void AddDecorator() {
        final Calendar calendar = Calendar.getInstance();
        // Dates start two months before today and advance five days per step, so the 30 entries
        // span 145 days.
        calendar.add(Calendar.MONTH, -2);
        ArrayList<CalendarDay> dates = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            CalendarDay day = CalendarDay.from(calendar);
            dates.add(day);
            calendar.add(Calendar.DATE, 5);
        }
    }

    /**
     * Per-member daily report for one day. The request sends the date as trainDate, and the
     * response is shown through StatisticaTsrReportAdapter.
     */
    public void getTaskListDetails(String dayTime) {
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("trainDate", dayTime);
        map.put("orgCode",MyApplication.spUtil.get("companyType"));
        String gsonString = new com.google.gson.Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(gsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://report-server.example:9002/jt/taskTrainManage/tsrReport", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                ClassInfo groupKpiInfo = new Gson().fromJson(result.toString(), ClassInfo.class);
                if (groupKpiInfo.code.equals("0")) {
                    if (groupKpiInfo.response != null) {
                        // The user rows come first; the total report is then inserted at index 0,
                        // which is why onItemClick treats position 0 as the total row.
                        itemInfo = groupKpiInfo.response.userDayReportList;
                        itemInfo.add(0, groupKpiInfo.response.userTotalReport);
                        seeting(itemInfo);
                    }
                }
            }
        });
    }

    /**
     * For a non-empty list it hides the study header rows and replaces the adapter with a
     * StatisticaTsrReportAdapter, wired to this fragment. A null or empty list changes nothing.
     */
    private void seeting(List<ClassInfo.Info> info) {
        if (info != null && info.size() > 0) {
            // The top summary and object header belong to the study view, so they are hidden while
            // the team report is shown.
            rlTop.setVisibility(View.GONE);
            llObject.setVisibility(View.GONE);
            statisticaReportAdapter = new StatisticaTsrReportAdapter(getActivity());
            recyclerView.setAdapter(statisticaReportAdapter);
            statisticaReportAdapter.setDatas(info);
            statisticaReportAdapter.setOnItemClickListener(this);

            monthWeekMaterialCalendarView.setVisibility(View.VISIBLE);


        }
    }


    /**
     * Explains that storage is needed to save the screenshot. Only the positive button triggers
     * the runtime request with MY_PERMISSIONS_REQUEST_WEITER_FILE; cancelling does nothing, and
     * the dialog cannot be dismissed by tapping outside it.
     */
    private void showDialogTipUserRequestWeiterPermission() { //没有获取到权限，弹窗提示开启权限
        new AlertDialog.Builder(getActivity())
                .setTitle("存储不可用")
                .setMessage("需要读取存储权限才能保存图片")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        //去开启 需要动态添加权限
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WEITER_FILE);

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_WEITER_FILE) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                screenshot();
            } else {
                Toast.makeText(getActivity(), "请开启存储权限", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Draws the list's current on-screen contents onto a white-backed bitmap of the list's width
     * and a fixed height.
     */
    public Bitmap getScrollViewBitmap(RecyclerView recyclerView) {

        // 获取ScrollView实际高度
        int h = 0;
        Bitmap bitmap;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            h += recyclerView.getChildAt(i).getHeight();
        }
        LogUtil.i("gropu==" + h + "heidd==" + recyclerView.getHeight());
        bitmap = Bitmap.createBitmap(recyclerView.getWidth(), 5590,
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // The list background is set to white before drawing so transparent areas are not left
        // empty in the image.
        recyclerView.setBackgroundColor(getActivity().getResources().getColor(R.color.white));

        recyclerView.draw(canvas);
        return bitmap;
    }

    /**
     * Renders every adapter row into one bitmap and stores it in the device image gallery. Nothing
     * happens when the list has no adapter or no rows.
     */
    private void screenshot() {
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.buildDrawingCache();
        Bitmap bmp = getRecyclerViewScreenshot(recyclerView);
        if (null != bmp) {
            try {
                // insertImage returns the new image URI as a string, or null when the gallery
                // insert fails.
                String url = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bmp,
                        "date", "description");
                if (url != null) {
                    ToastUtil.showCompletedToast(getActivity(), "截图成功,已经保存到相册，可以去分享啦~");
                } else {
                    // Both a null URI and a thrown exception go to onScreenshotFailed, which
                    // decides between asking for permission and showing a plain failure toast.
                    onScreenshotFailed();
                }
            } catch (Exception e) {
                LogUtil.i("e===" + e.getMessage());
                onScreenshotFailed();
            }
        }

    }

    private void onScreenshotFailed() {
        // A missing storage permission leads to the explanation dialog; with permission granted,
        // the failure is reported as a toast.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            showDialogTipUserRequestWeiterPermission();
        } else {
            Toast.makeText(getActivity(), "截图失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reuses one view holder to draw every row in turn onto a single tall canvas, so rows that are
     * off screen are included too. Returns null when there is no adapter or it has no rows.
     */
    public Bitmap getRecyclerViewScreenshot(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return null;
        }
        int size = adapter.getItemCount();
        // A holder of view type 0 is created and reused for every position; rows are not asked for
        // their own view type.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, 0);
        adapter.onBindViewHolder(holder, 0);
        List<Bitmap> bitmapList = new ArrayList<>();
        // The row is measured at the list's exact width with unbounded height, then laid out once
        // at that size. Later rows keep this measured height.
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        holder.itemView.layout(0, 0, recyclerView.getWidth(), holder.itemView.getMeasuredHeight());

        // Every row is assumed to be as tall as the first one
        Bitmap bigBitmap = Bitmap.createBitmap(recyclerView.getWidth(),
                holder.itemView.getMeasuredHeight() * size,
                Bitmap.Config.ARGB_8888);
        // Example: 12 rows and a first row 150px tall give a canvas 1800px high, filled white
        // before any row is drawn.
        Canvas bigCanvas = new Canvas(bigBitmap);
        bigCanvas.drawColor(Color.WHITE);
        Paint paint = new Paint();

        holder.itemView.setDrawingCacheEnabled(true);
        holder.itemView.buildDrawingCache();
        // Row 0 is drawn at the top from the holder's drawing cache.
        bigCanvas.drawBitmap(holder.itemView.getDrawingCache(), 0f, 0, paint);

        // The cache is destroyed after each draw so the next bind builds a fresh one from the new
        // row data.
        holder.itemView.setDrawingCacheEnabled(false);
        holder.itemView.destroyDrawingCache();
        // Running y offset for the next row, starting just below row 0.
        int height = holder.itemView.getMeasuredHeight() + 0;
        for (int j = 1; j < size; j++) {
            // Each later position is bound into the same holder and drawn at the current offset,
            // and the offset then grows by the measured height.
            adapter.onBindViewHolder(holder, j);
            holder.itemView.setDrawingCacheEnabled(true);
            holder.itemView.buildDrawingCache();
            bitmapList.add(holder.itemView.getDrawingCache());
            bigCanvas.drawBitmap(holder.itemView.getDrawingCache(), 0f, height, paint);

            height += holder.itemView.getMeasuredHeight();

            holder.itemView.setDrawingCacheEnabled(false);
            holder.itemView.destroyDrawingCache();
        }
        LogUtil.i("iheight===" + height);
        // The finished bitmap holds every row stacked in adapter order.
        return bigBitmap;
    }
}
