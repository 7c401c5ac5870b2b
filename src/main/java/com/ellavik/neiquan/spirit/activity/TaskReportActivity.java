/*
 * Builds a one-day task report screen for a single user. It reads the report keys from the
 * launching Intent and settles a user type, then sends separate JSON POST requests through
 * VolleyUtil for the usage-time chart, the task items, the study items, the training items and,
 * unless isMe is set, the KPI figures. Each request's callback parses the reply with Gson and
 * fills only its own section, so sections fill in whatever order the replies arrive. The type
 * field must be set in initView before the item, study and training requests are built, because
 * each one sends it as userType. Tapping a section header expands or collapses its list, and a
 * confirmation dialog can mark the day as leave through setLeave.
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.adapter.TaskReportAdapter;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.info.TrackBean;
import com.ellavik.neiquan.spirit.info.TrackInfo;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.TimeUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;
import com.ellavik.neiquan.spirit.widget.AlertDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.AxisValue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state comes from three sources: Intent extras copied in onCreate, values derived in
 * initView (type, and userType in getInfo), and values written by request callbacks (timeList, the
 * three adapters, itemIsOpen).
 */
public class TaskReportActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.tv_titletime)
    TextView tvTitleTime;
    @BindView(R.id.ll_item)
    LinearLayout linItem;
    @BindView(R.id.tv_item_title)
    TextView tvItemTitle;
    @BindView(R.id.tv_item_content)
    TextView tvItemContent;
    @BindView(R.id.itemRecycle)
    RecyclerView itemRecycle;
    @BindView(R.id.iv_item)
    ImageView ivItem;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_study)
    LinearLayout linStudy;
    @BindView(R.id.tv_study_title)
    TextView tvStudyTitle;
    @BindView(R.id.tv_study_content)
    TextView tvStudyContent;
    @BindView(R.id.studyRecycle)
    RecyclerView studyRecycel;
    @BindView(R.id.iv_item2)
    ImageView ivItem2;
    @BindView(R.id.ll_trace)
    LinearLayout llTrace;
    @BindView(R.id.tv_trace_title)
    TextView tvTraceTitle;
    @BindView(R.id.tv_trace_content)
    TextView tvTraceContent;
    @BindView(R.id.traceRecycle)
    RecyclerView traceRecycle;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.iv_item3)
    ImageView ivItem3;
    @BindView(R.id.ll)
    LinearLayout lin;
    /**
     * Only getInfo's success callback fills these KPI labels. When isMe is set, initView skips
     * getInfo, so the labels keep whatever text the layout gives them.
     */
    @BindView(R.id.kpi1)
    TextView tvKpi1;
    @BindView(R.id.kpi2)
    TextView tvKpi2;
    @BindView(R.id.kpi5)
    TextView tvKpi5;
    @BindView(R.id.kpi6)
    TextView tvKpi6;
    @BindView(R.id.kpi8)
    TextView tvKpi8;
    @BindView(R.id.kpi9)
    TextView tvKpi9;
    @BindView(R.id.ll_kpi)
    LinearLayout llkpi;
    /**
     * Leave button: a tap opens the leave dialog only when leaveType is "0". A successful setLeave
     * rewrites this view's text and colour.
     */
    @BindView(R.id.tv_setleave)
    TextView tvComplete;

    /**
     * These are copied from Intent extras in onCreate. Any of them is null when the startIntent
     * overload that launched the screen does not put it; for example, the three-argument overload
     * leaves userId, leaveType, name and isMe null.
     */
    private String mealId;
    private String dayId;
    private String time;
    private TaskReportAdapter taskReportAdapter;
    private TaskReportAdapter taskTrainReportAdapter;
    private TaskReportAdapter taskStudyReportAdapter;
    /**
     * Holds the "type" extra. It is separate from the type field: "0" enables the leave dialog,
     * and "1" makes initView show the same label text that setLeave writes on success.
     */
    private String leaveType;
    private String name;
    /**
     * Only emptiness is ever tested: any non-empty value switches initView's first branch on,
     * hides ll2 and lin, and skips the KPI request.
     */
    private String isMe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.me_act_taskreport);
        // Must come after setContentView so the bound ids resolve against the inflated layout.
        ButterKnife.bind(this);

        mealId = getIntent().getStringExtra("mealId");
        dayId = getIntent().getStringExtra("dayId");
        time = getIntent().getStringExtra("time");
        userId = getIntent().getStringExtra("userId");
        leaveType = getIntent().getStringExtra("type");
        name = getIntent().getStringExtra("name");
        isMe = getIntent().getStringExtra("isMe");

        // Runs only after all extras are stored, because initView branches on them and every
        // request reads them.
        initView();
    }

    /**
     * Field initialisers run when the instance is constructed, so this already refers to the
     * activity when the callbacks and adapters use it later.
     */
    private Context context = this;
    private List<AxisValue> mAxisXValues = new ArrayList<>();
    private String userType;
    private String userId;
    /**
     * Expanded flags for the three collapsible sections, toggled in onClick. postItemDate's
     * success path sets the item flag to true because it opens that list itself.
     */
    private boolean itemIsOpen = false;
    private boolean studyIsOpen = false;
    private boolean traceIsOpen = false;
    /**
     * Replaced by each successful chart reply. The x-axis formatter reads it at draw time, so axis
     * labels always follow the latest reply.
     */
    private List<TrackInfo> timeList = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        title.setText("任务报告");
        tvTitleTime.setText(time);

        XRecyclerUtil.initRecyclerViewLinearNor(context, itemRecycle, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNor(context, studyRecycel, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNor(context, traceRecycle, LinearLayoutManager.VERTICAL);
        // With nested scrolling off, these lists do not hand their scroll to a nested-scrolling
        // parent.
        itemRecycle.setNestedScrollingEnabled(false);
        studyRecycel.setNestedScrollingEnabled(false);
        traceRecycle.setNestedScrollingEnabled(false);

        // There are three cases. With isMe and userId both set, type becomes "2". With userId and
        // leaveType set, type becomes "1", the leave button is hidden and its text is set from
        // leaveType. With neither, type follows the stored identity.
        if (!TextUtils.isEmpty(isMe) && !TextUtils.isEmpty(userId)) {
            title.setText(name + "任务报告");
            type = "2";
        } else if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(leaveType)) {
            type = "1";
            tvComplete.setVisibility(View.GONE);
            title.setText(name + "任务报告");
            if (!TextUtils.isEmpty(leaveType)) {
                if (leaveType.equals("1")) {
                    tvComplete.setText("已请假");
                    tvComplete.setTextColor(getResources().getColor(R.color.white));
                }
            }
        } else {

            // The stored identity "TSR" maps to "1"; every other identity maps to "2".
            if (MyApplication.spUtil.get("identity").equals("TSR")) {
                type = "1";
            } else {
                type = "2";
            }
        }
        // The four requests start back to back without waiting for one another. Each one's
        // callback writes only its own views and fields, so no ordering between replies is needed.
        postDate();

        postItemDate();
        postStudyDate();
        postTrainDate();

        // A non-empty isMe hides the ll2 and lin containers and never requests KPIs. Otherwise
        // getInfo fills the KPI labels.
        if (!TextUtils.isEmpty(isMe)) {
            ll2.setVisibility(View.GONE);
            lin.setVisibility(View.GONE);
        } else {
            getInfo();
        }

    }

    /**
     * One handler for the back arrow, the three section headers and the leave button; the bound
     * view's id chooses the branch.
     */
    @OnClick({R.id.title_back, R.id.ll_item, R.id.ll_study, R.id.ll_trace,R.id.tv_setleave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ll_item:
                // Each header works as a toggle. When open, its list is visible and its arrow is
                // rotated 90 degrees; when closed, the list is gone and the arrow is back at 0.
                // The flag tracks which state applies.
                if (itemIsOpen) {
                    itemRecycle.setVisibility(View.GONE);
                    ivItem.setRotation(0);
                    itemIsOpen = false;
                } else {
                    itemRecycle.setVisibility(View.VISIBLE);
                    ivItem.setRotation(90);
                    itemIsOpen = true;
                }

                break;
            case R.id.ll_study:
                if (studyIsOpen) {
                    studyRecycel.setVisibility(View.GONE);
                    ivItem2.setRotation(0);
                    studyIsOpen = false;
                } else {
                    studyRecycel.setVisibility(View.VISIBLE);
                    ivItem2.setRotation(90);
                    studyIsOpen = true;
                }
                break;
            case R.id.ll_trace:
                if (traceIsOpen) {
                    traceRecycle.setVisibility(View.GONE);
                    ivItem3.setRotation(0);
                    traceIsOpen = false;
                } else {
                    traceRecycle.setVisibility(View.VISIBLE);
                    ivItem3.setRotation(90);
                    traceIsOpen = true;
                }

                break;
            case R.id.tv_setleave:
                // The dialog appears only when leaveType is exactly "0". An empty leaveType, or
                // any other value, makes the tap do nothing.
                if (!TextUtils.isEmpty(leaveType)){
                    if (leaveType.equals("0")){
                        // The title joins name and time into the question. Only the positive
                        // button's listener calls setLeave, and the negative listener's body is
                        // empty.
                        new AlertDialog.Builder(this)
                                .setTitle( "您确定将" + name+time+"设为请假吗？")
                                .setMessage("说明：\n\n\n\n\n请假者可以继续做业务和完成任务，但是这天的数据不计入当天的人均、达标率等指标中。\n")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        setLeave();
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).create().show();
                    }

                }

                break;
        }
    }

    /**
     * The Context is cast to Activity, so callers must pass an Activity instance or the cast
     * throws. With no userId extra, every request falls back to the stored "account" user.
     */
    public static void startIntent(Context c, String mealId, String dayId, String time) {
        Intent protoIntent = new Intent(c, TaskReportActivity.class);
        protoIntent.putExtra("mealId", mealId);
        protoIntent.putExtra("dayId", dayId);
        protoIntent.putExtra("time", time);

        ((Activity) c).startActivity(protoIntent);
    }

    /**
     * Adds userId, type and name. When userId and type are both non-empty, initView takes its
     * second branch.
     */
    public static void startIntent(Context c, String mealId, String dayId, String time, String userId, String type, String name) {
        Intent protoIntent = new Intent(c, TaskReportActivity.class);
        protoIntent.putExtra("mealId", mealId);
        protoIntent.putExtra("dayId", dayId);
        protoIntent.putExtra("time", time);
        protoIntent.putExtra("userId", userId);
        protoIntent.putExtra("type", type);
        protoIntent.putExtra("name", name);

        ((Activity) c).startActivity(protoIntent);
    }

    /**
     * Also passes isMe. When isMe and userId are both non-empty, initView takes its first branch
     * and the KPI section is skipped.
     */
    public static void startIntent(Context c, String mealId, String dayId, String time, String userId, String type, String name, String isMe) {
        Intent protoIntent = new Intent(c, TaskReportActivity.class);
        protoIntent.putExtra("mealId", mealId);
        protoIntent.putExtra("dayId", dayId);
        protoIntent.putExtra("time", time);
        protoIntent.putExtra("userId", userId);
        protoIntent.putExtra("type", type);
        protoIntent.putExtra("name", name);
        protoIntent.putExtra("isMe", isMe);

        ((Activity) c).startActivity(protoIntent);
    }

    /**
     * 请求使用时长
     */
    public void postDate() {

        // The userId falls back to the stored "account" value when no userId extra was given; the
        // other request builders use the same rule.
        Map<String, String> map = new HashMap<>();
        map.put("taskPackageId", mealId);
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        map.put("trainDate", time);


        // The map goes through Gson to a JSON string and then into the inherited myJsonObject
        // field. Every request method writes that same field just before posting.
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The callback only fills the chart; no branch here handles a failed request.
        VolleyUtil.postJsonLis(context, "http://server.example:9002/jt/taskTrain/queryStudyTimeChart", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                LogUtil.i("请求成功" + result);
                DialogUtil.dismissLoading();
                try {
                    Gson gson = new Gson();
                    TrackInfo info = gson.fromJson(result.toString(), TrackInfo.class);
                    // Only a code of "0" leads to drawing. Any other code leaves the chart as it
                    // was and does not replace timeList.
                    if (info.code.equals("0")) {
                        timeList = info.response;

                        ArrayList values = new ArrayList();
                        ArrayList times = new ArrayList();
                        if (info.response != null) {
                            if (info.response.size() > 0) {
                                for (int i = 0; i < info.response.size(); ++i) {
                                    mAxisXValues.add(new AxisValue(i).setLabel(info.response.get(i).dayTime2));
                                    times.add(info.response.get(i).dayTime2);
                                }
                                for (int i = 0; i < info.response.size(); ++i) {
                                    // Each day's entry uses its list index as x. The y value is
                                    // useTimeFormat rounded to one decimal: "1.26" becomes 12.6,
                                    // rounds to 13, then 13 / 10f gives 1.3.
                                    values.add(new Entry(i, Math.round(Float.valueOf(info.response.get(i).useTimeFormat) * 10) / 10f));
                                }
                                // The chart is built only when the reply has at least one day. A
                                // null or empty list leaves it untouched, and the chart then shows
                                // its no-data text.
                                initLineChart(lineChart, values);
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Sent as userType by postItemDate, postStudyDate and postTrainDate. The default "1" is always
     * overwritten by initView before those calls.
     */
    private String type = "1";

    /**
     * Requests the task-item summary and list for the day, using type, the package and day ids,
     * and the date.
     */
    public void postItemDate() {

        Map<String, String> map = new HashMap<>();
        map.put("userType", type);
        map.put("taskPackageId", mealId);
        map.put("dayTime", time);
        map.put("taskDayId", dayId);
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9002/jt/taskTrain/queryManyWaitTodoInfoList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                // The completed count shown in the title; it stays "0" when either count is
                // missing.
                String le = "0";
                LogUtil.i("请求成功" + result);
                DialogUtil.dismissLoading();
                try {
                    Gson gson = new Gson();
                    TrackBean taskbean = gson.fromJson(result.toString(), TrackBean.class);
                    if (taskbean.code.equals("0")) {
                        linItem.setVisibility(View.GONE);
                        // If either count is empty, the title falls back to a zero completed count
                        // over whatever standardNum holds.
                        if (TextUtils.isEmpty(taskbean.response.finishNumTotal) || TextUtils.isEmpty(taskbean.response.standardNum)) {
                            tvItemTitle.setText("事项：（0/" + taskbean.response.standardNum + ")");
                        } else {
                            le = taskbean.response.finishNumTotal;
                            // The counts are compared as integers. With finishNumTotal "3" and
                            // standardNum "5", 3 < 5, so the "3" is wrapped in a red font tag.
                            // With "5" and "5", the title is plain text.
                            if (Integer.valueOf(taskbean.response.finishNumTotal) < Integer.valueOf(taskbean.response.standardNum)) {
                                tvItemTitle.setText(Html.fromHtml("事项：（" + "<font color='#FF4361'>" + le + "</font>" + "/" + taskbean.response.standardNum + "）"));
                            } else {
                                tvItemTitle.setText("事项：（" + le + "/" + taskbean.response.standardNum + ")");
                            }
                        }
                        SpannableString sp = new SpannableString(le);
                        ForegroundColorSpan myred = new ForegroundColorSpan(Color.RED);
                        sp.setSpan(myred, 0, le.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        tvItemContent.setText("正常:" + taskbean.response.finishNum + "项   异常:" + taskbean.response.exFinishNum + "项   未完成:" + taskbean.response.notFinishNum + "项");
                        // Each reply gets a new adapter, so a repeated request replaces the list
                        // rather than appending to it.
                        taskReportAdapter = new TaskReportAdapter(context);
                        itemRecycle.setAdapter(taskReportAdapter);
                        taskReportAdapter.setDatas(taskbean.response.taskChildInfoList);

                        // On success the item list is opened at once, and the arrow and flag are
                        // set to match, so the first header tap collapses it.
                        itemRecycle.setVisibility(View.VISIBLE);
                        ivItem.setRotation(90);
                        itemIsOpen = true;
                    } else {
                        // For a non-zero code the header and arrow are hidden and the texts show
                        // zero counts.
                        linItem.setVisibility(View.GONE);
                        ivItem.setVisibility(View.GONE);
                        tvItemTitle.setText("事项：（0/0)");
                        tvItemContent.setText("正常:0项   异常:0项   未完成:0项");
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Same request shape as postItemDate, sent to the study endpoint. The reply fills the study
     * header and list, but unlike the item section the list is not opened automatically.
     */
    public void postStudyDate() {
        Map<String, String> map = new HashMap<>();
        map.put("userType", type);
        map.put("taskPackageId", mealId);
        map.put("taskDayId", dayId);
        map.put("dayTime", time);

        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("jsont=====" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9002/jt/taskTrain/queryManyStudyInfoList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                LogUtil.i("请求成功" + result);
                DialogUtil.dismissLoading();
                try {
                    Gson gson = new Gson();
                    TrackBean taskbean = gson.fromJson(result.toString(), TrackBean.class);
                    if (taskbean.code.equals("0")) {
                        linStudy.setVisibility(View.VISIBLE);
                        String le = "0";
                        if (!TextUtils.isEmpty(taskbean.response.finishNumTotal)) {
                            le = taskbean.response.finishNumTotal;
                        }
                        // This is the same title rule as the item section. For example,
                        // finishNumTotal "2" and standardNum "4" gives a red "2" over 4, and an
                        // empty finishNumTotal gives a zero count over standardNum.
                        if (TextUtils.isEmpty(taskbean.response.finishNumTotal) || TextUtils.isEmpty(taskbean.response.standardNum)) {
                            tvStudyTitle.setText("学习：（0/" + taskbean.response.standardNum + ")");
                        } else {
                            String le2 = taskbean.response.finishNumTotal;
                            if (Integer.valueOf(taskbean.response.finishNumTotal) < Integer.valueOf(taskbean.response.standardNum)) {
                                tvStudyTitle.setText(Html.fromHtml("学习：（" + "<font color='#FF4361'>" + le2 + "</font>" + "/" + taskbean.response.standardNum + "）"));
                            } else {
                                tvStudyTitle.setText("学习：（" + le2 + "/" + taskbean.response.standardNum + ")");
                            }
                        }

                        tvStudyContent.setText("已完成:" + taskbean.response.finishNum + "项   未完成:" + taskbean.response.notFinishNum + "项");
                        taskStudyReportAdapter = new TaskReportAdapter(context);
                        studyRecycel.setAdapter(taskStudyReportAdapter);
                        taskStudyReportAdapter.setDatas(taskbean.response.taskChildInfoList);

                    } else {
                        // On failure the study header stays visible with zero counts, but its
                        // arrow is hidden.
                        linStudy.setVisibility(View.VISIBLE);
                        ivItem2.setVisibility(View.GONE);
                        tvStudyTitle.setText("学习：（0/0)");
                        tvStudyContent.setText("已完成:0项    未完成:0项");
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Same request shape as postStudyDate, sent to the training endpoint. The reply fills the
     * training header and list, which starts collapsed.
     */
    public void postTrainDate() {
        Map<String, String> map = new HashMap<>();
        map.put("userType", type);
        map.put("taskPackageId", mealId);
        map.put("taskDayId", dayId);
        map.put("dayTime", time);
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }

        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9002/jt/taskTrain/queryManyTrainInfoList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                LogUtil.i("请求成功" + result);
                DialogUtil.dismissLoading();
                try {
                    Gson gson = new Gson();
                    TrackBean taskbean = gson.fromJson(result.toString(), TrackBean.class);
                    if (taskbean.code.equals("0")) {
                        llTrace.setVisibility(View.VISIBLE);
                        String le = "0";
                        if (!TextUtils.isEmpty(taskbean.response.finishNumTotal)) {
                            le = taskbean.response.finishNumTotal;
                        }
                        // Same title rule: an empty count gives a zero, and a smaller completed
                        // count is shown in red.
                        if (TextUtils.isEmpty(taskbean.response.finishNumTotal) || TextUtils.isEmpty(taskbean.response.standardNum)) {
                            tvTraceTitle.setText("训练：（0/" + taskbean.response.standardNum + ")");
                        } else {
                            String le2 = taskbean.response.finishNumTotal;
                            if (Integer.valueOf(taskbean.response.finishNumTotal) < Integer.valueOf(taskbean.response.standardNum)) {
                                tvTraceTitle.setText(Html.fromHtml("训练：（" + "<font color='#FF4361'>" + le2 + "</font>" + "/" + taskbean.response.standardNum + "）"));
                            } else {
                                tvTraceTitle.setText("训练：（" + le2 + "/" + taskbean.response.standardNum + ")");
                            }
                        }

                        tvTraceContent.setText("已完成:" + taskbean.response.finishNum + "项   未完成:" + taskbean.response.notFinishNum + "项");
                        taskTrainReportAdapter = new TaskReportAdapter(context);
                        traceRecycle.setAdapter(taskTrainReportAdapter);
                        taskTrainReportAdapter.setDatas(taskbean.response.taskChildInfoList);

                    } else {
                        // On failure the header stays visible with zero counts, and only the arrow
                        // is hidden.
                        llTrace.setVisibility(View.VISIBLE);
                        ivItem3.setVisibility(View.GONE);
                        tvTraceTitle.setText("训练：（0/0)");
                        tvTraceContent.setText("已完成:0项    未完成:0项");
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 设置请假
     */
    public void  setLeave() {

        // Marks the report day as leave. trainDate is the report date, and userId is always the
        // stored account.
        Map<String, String> map = new HashMap<>();
        // tsrUserId is added only when the screen was opened for another user's userId.
        if (!TextUtils.isEmpty(userId)){
            map.put("tsrUserId", userId);}
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("trainDate", time);

        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9002/jt/taskTrainManage/settingLeave", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                Gson gson1 = new Gson();
                TeamInfo info = gson1.fromJson(result.toString(), TeamInfo.class);
                // Only a code of "0" counts as success. Any other reply changes nothing on screen.
                if (info.code.equals("0")) {
                    Intent intent = new Intent();
                    // Sent as an implicit broadcast with action "qingjia", so any receiver
                    // registered for that action can react to the change.
                    intent.setAction("qingjia");
                    sendBroadcast(intent);
                    tvComplete.setText("已请假");
                    tvComplete.setTextColor(getResources().getColor(R.color.white));

                    ToastUtil.showTest(context,"请假成功");

                }
            }
        });
    }

    /**
     * 设置图表属性
     *
     * @param mLineChart 图表
     * @param vList      数据列表
     */
    private void initLineChart(LineChart mLineChart, ArrayList<Entry> vList) {
        //不显示描述信息
        Description description = new Description();
        // An empty description text means no description is drawn, so its colour and size have no
        // visible effect.
        description.setText("");
        description.setTextColor(0xff3b97fb);
        description.setTextSize(20f);
        mLineChart.setDescription(description);
        mLineChart.setNoDataText("没有数据熬");
        mLineChart.setNoDataTextColor(0xff3b97fb);

        // 内部网格
        mLineChart.setDrawGridBackground(false);
        mLineChart.setDrawBorders(false);

        // 默认缩放
        if (mLineChart.getScaleX() == 1f) {
            // When the horizontal scale is still 1, meaning not yet zoomed, the chart zooms to
            // twice the width around its centre, so about half the days are in view and the rest
            // are reached by panning.
            mLineChart.zoomToCenter(2f, 1f);
        }
        else {
            ((BarLineChartTouchListener) mLineChart.getOnTouchListener()).stopDeceleration();
            // When the chart is already zoomed, any running fling is stopped and the viewport is
            // reset to show all data. A repeat call therefore toggles back to the full view.
            mLineChart.fitScreen();
        }

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Asks for about 7 labels; false lets the library choose nearby positions instead of
        // forcing exactly 7.
        xAxis.setLabelCount(7, false);
        xAxis.setAxisMinimum(0f);
        xAxis.setLabelRotationAngle(1f);
        xAxis.setGridColor(Color.WHITE);//x轴上刻度颜色
        // A granularity of 1 keeps label positions on whole numbers, which match the integer x
        // values set in postDate.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Maps an x position back to that day's dayTime2. With five days, value 2.0
                // returns index 2's label, while 5.0 or a negative value returns null.
                if (value >= 0 && value < timeList.size()) {
                    return timeList.get((int) value).dayTime2;
                }
                return null;
            }
        });
        // Only the left axis is used, and its labels are turned off, so values appear as point
        // labels instead.
        mLineChart.getAxisRight().setEnabled(false);
        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setAxisLineColor(Color.parseColor("#dbeafc"));
        leftAxis.setDrawGridLines(false);
        leftAxis.setYOffset(0f);
        leftAxis.setXOffset(0f);
        leftAxis.setEnabled(true);
        // get the legend
        Legend l = mLineChart.getLegend();
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setTextSize(12f);
        // The legend settings above have no effect because the legend is switched off here.
        l.setEnabled(false);
        // 设置数据
        if (mLineChart.getData() != null && mLineChart.getData().getDataSetCount() > 0) {
            // When the chart already holds a data set, its values are swapped in place and both
            // the data and the chart are notified, so earlier styling is kept.
            LineDataSet set = (LineDataSet) mLineChart.getData().getDataSetByIndex(0);
            set.setValues(vList);
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
        } else {
            LineDataSet set;
            // On first use a single styled data set is created; its empty label matters only if
            // the legend is shown.
            set = new LineDataSet(vList, "");
            set.setColor(context.getResources().getColor(R.color.color3b97fb));
            set.setCircleColor(context.getResources().getColor(R.color.color3b97fb));
            set.setLineWidth(2f);
            set.setCircleRadius(5f);
            set.setCircleHoleRadius(3f);
            set.setDrawCircleHole(true);
            set.setHighLightColor(context.getResources().getColor(R.color.divider));
            set.setValueTextSize(9f);
            set.setDrawValues(true);
            set.setValueTextColor(context.getResources().getColor(R.color.color3b97fb));
            // Point labels always show one decimal with grouping: 1.3 shows as "1.3", 0 as "0.0",
            // and 1234.5 as "1,234.5".
            DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");
            set.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, com.github.mikephil.charting.data.Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return mFormat.format(value);
                }
            });

            // Both branches load the same gradient drawable; only the loading API differs by SDK
            // level.
            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.shape_gradient);
                set.setFillDrawable(drawable);
            } else {
                set.setFillDrawable(getResources().getDrawable(R.drawable.shape_gradient));
            }
            // 保存LineDataSet集合
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set);

            // 创建LineData对象 属于mLineChart
            LineData data = new LineData(dataSets);
            // setData attaches the new data, and invalidate forces a redraw with it.
            mLineChart.setData(data);
            mLineChart.invalidate();

        }

        // This View-level listener is called before the chart's own touch handling.
        mLineChart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {//在ontouch方法中，让父元素不拦截事件即可
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //当按下屏幕时，禁止滚动
                        scrollView.requestDisallowInterceptTouchEvent(true);
                        // Setting the flag on touch-down keeps scrollView from taking over the
                        // gesture, so horizontal panning on the chart is not cut off by a vertical
                        // scroll.
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        //当手指松开时，让scrollView重新拦截事件
                        scrollView.requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning false leaves the event unconsumed, so the chart's own gesture handling
                // still receives it for panning and zooming.
                return false;
            }
        });

        leftAxis.setAxisMinimum(0);


        mLineChart.invalidate();

    }
    /**
     * Requests the KPI figures for the report date. It chooses userType first and then fills the
     * six labels only for the user types that show them.
     */
    public void getInfo() {

        Map<String, String> map = new HashMap();
        // When userId is present, userType is fixed at "1", whatever the stored identity is.
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
            userType = "1";
            map.put("userType", "1");

        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
            // A userType already set by an earlier call is reused as is.
            if (!TextUtils.isEmpty(userType)) {
                map.put("userType", userType);
            } else {
                // Otherwise userType defaults to "1" and is then refined from the stored identity.
                // An empty identity, or one that matches no branch, keeps "1".
                userType = "1";
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                    if (MyApplication.spUtil.get("identity").equals("TL")) {
                        userType = "2";
                    } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                        userType = "1";
                    } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                        userType = "3";
                    }
                }
                map.put("userType", userType);
            }

        }

        // Uses the report date when given, otherwise TimeUtil.getTime().
        if (!TextUtils.isEmpty(time)) {
            map.put("kpiTime", time);
        } else {
            map.put("kpiTime", TimeUtil.getTime());
        }


        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("json===" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9002/jt/kpi/queryKpi", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                Gson gson1 = new Gson();
                TeamInfo info = gson1.fromJson(result.toString(), TeamInfo.class);
                if (info.code.equals("0")) {
                    // The labels are filled when the identity is non-empty and is either "TSR" or
                    // userType is "1". For example, identity "TL" without userId gives userType
                    // "2" and nothing is filled, while the same identity with a userId gives "1"
                    // and the labels are filled.
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && (MyApplication.spUtil.get("identity").equals("TSR") || !TextUtils.isEmpty(userType) && userType.equals("1"))) {
                        tvKpi1.setText(info.response.kpi1 + "个");
                        tvKpi2.setText(info.response.kpi2 + "个");
                        tvKpi5.setText(info.response.kpi5 + "件");
                        tvKpi6.setText(info.response.kpi6 + "元");
                        tvKpi8.setText(info.response.kpi8 + "人");
                        tvKpi9.setText(info.response.kpi9 + "人");

                    }
                }

            }
        });
    }
}
