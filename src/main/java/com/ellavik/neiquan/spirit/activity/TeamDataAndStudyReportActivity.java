/*
 * Shows a dated team progress report that switches between a study-completion view, a KPI ("matter
 * completion") view and a per-member daily view, all drawn into one RecyclerView inside a
 * NestedScrollView. Launch extras pick between a company-wide "ccm" mode, which lists teams, and a
 * default mode, which lists members of one team leader. Each view's POST request caches its parsed
 * ClassInfo in kpiGroupList or studyGroupList. A setXInfo method then fills the three summary
 * figures and turns each list row into display strings, with a header row at index 0, before
 * seeting installs a fresh adapter. Tabs, search and row taps read the selectType and type fields
 * to choose which cached list or endpoint to use.
 */
package com.ellavik.neiquan.spirit.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.adapter.StatisticaTsrReportAdapter;
import com.ellavik.neiquan.spirit.adapter.TeamDataReportAdapter;
import com.ellavik.neiquan.spirit.adapter.TeamDataReportGroupAdapter;
import com.ellavik.neiquan.spirit.info.ClassInfo;
import com.ellavik.neiquan.spirit.info.ResponseBeanInfo;
import com.ellavik.neiquan.spirit.util.CustomLinearLayoutManager;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.Util;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the item-click listener for all three adapters, so onItemClick must work out from
 * selectType and type which list the tapped position belongs to.
 */
public class TeamDataAndStudyReportActivity extends BaseActivity implements StatisticaTsrReportAdapter.OnItemClickListener, TeamDataReportAdapter.OnItemClickListener, TeamDataReportGroupAdapter.OnItemClickListener {


    /**
     * Rebuilt by the three-argument seeting on every render; search reads it to refresh the
     * current rows after changing their isvib flags.
     */
    private TeamDataReportGroupAdapter teamDataReportGroupAdapter;
    /**
     * Adapter for the per-member daily view ("team" tab); replaced each time getTaskListDetails
     * returns a non-empty list.
     */
    private StatisticaTsrReportAdapter statisticaReportAdapter;

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.search_edit)
    EditText editText;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.rl_search_team)
    RelativeLayout rlSearTeam;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.search_button)
    TextView tvSearchButton;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTeamTitle;
    @BindView(R.id.tv_teamdata)
    TextView teamData;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_study)
    TextView tvStudy;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_title4)
    TextView tvTitle4;
    @BindView(R.id.tv_title5)
    TextView tvTitle5;
    @BindView(R.id.tv_title6)
    TextView tvTitle6;
    @BindView(R.id.tv_top1)
    TextView tvTop1;
    @BindView(R.id.tv_top2)
    TextView tvTop2;
    @BindView(R.id.tv_top3)
    TextView tvTop3;
    @BindView(R.id.tv_btm1)
    TextView tvBtm1;
    @BindView(R.id.tv_btm2)
    TextView tvBtm2;
    @BindView(R.id.tv_btm3)
    TextView tvBtm3;
    @BindView(R.id.iv_addImage)
    ImageView ivAddImage;

    /**
     * Held so the anonymous Volley callbacks and listeners can pass the activity where a Context
     * is needed.
     */
    private Context context = this;
    /**
     * Rows of the "team" tab: the per-day user reports with the total report inserted at index 0,
     * which onItemClick relies on to flag position 0.
     */
    private List<ClassInfo.Info> itemInfo = new ArrayList<>();
    /**
     * Either "ccm" (team-level data and the taskTrainCCM endpoints) or anything else, including
     * null, which selects the member-level taskTrainManage endpoints.
     */
    private String type = "";
    private String time;
    private String taskType;
    private String taskChildId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_team_data_study);
        ButterKnife.bind(this);
        // Any extra may be absent; the later checks use TextUtils.isEmpty, which treats null as
        // empty, so a missing type or taskType falls through to the default branches.
        time = getIntent().getStringExtra("time");
        teamName = getIntent().getStringExtra("title");
        userId = getIntent().getStringExtra("userId");
        type = getIntent().getStringExtra("type");
        selectType = getIntent().getStringExtra("selectType");
        taskType = getIntent().getStringExtra("taskType");
        // Header labels for the member study table, placed in the index-0 row by setStudyInfo;
        // they are added only here, so they stay three in number across re-renders.
        tlStudy.add("组员");
        tlStudy.add("学习完成率");
        tlStudy.add("训练完成率");

        // Five header labels for the CCM study table, one per cell that setCCMStudyInfo builds for
        // each team row: name, attendance, average study time, study ratio and training ratio.
        ccmStudy.add("团队");
        ccmStudy.add("出勤人数");
        ccmStudy.add("人均\n学习时长");
        ccmStudy.add("学习完成\n人数占比");
        ccmStudy.add("训练完成\n人数占比");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText(teamName + "团队进度详情");
        textViewList.add(tvName);
        textViewList.add(tvTitle1);
        textViewList.add(tvTitle2);
        textViewList.add(tvTitle3);
        textViewList.add(tvTitle4);
        textViewList.add(tvTitle5);
        textViewList.add(tvTitle6);
        // The RecyclerView sits inside the NestedScrollView, so its own nested scrolling is turned
        // off and the outer view does the scrolling (and is what the screenshot captures).
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The loading dialog shown here is dismissed by whichever report request answers first.
        DialogUtil.showLoading(context, true);
        // In "task" mode the screenshot button is shown and an entry of type "20" with an empty
        // target is logged for the current task.
        if (!TextUtils.isEmpty(taskType) && taskType.equals("task")) {
            ivAddImage.setVisibility(View.VISIBLE);
            postSaveTask("", "20");
        } else if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TL")) {
            ivAddImage.setVisibility(View.GONE);
        }

        // CCM mode: the study headers are set up and the study request is sent with show=true so
        // it renders; the KPI request uses show=false, so it only fills kpiGroupList for a later
        // switch to the data tab.
        if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
            title.setText("任务报告");
            type = "ccm";
            selectType = "study";
            tvStudy.setTextColor(getResources().getColor(R.color.color3b97fb));
            tvData.setTextColor(getResources().getColor(R.color.color2a2a2a));
            tvTop1.setText("事项完成人数占比");
            tvTop2.setText("学习完成人数占比");
            tvTop3.setText("训练完成人数占比");
            tvName.setText("团队");
            tvTitle1.setText("出勤人数");
            tvTitle2.setText("人均\n学习时长");
            tvTitle3.setText("事项完成\n人数占比");
            tvTitle4.setText("学习完成\n人数占比");
            tvTitle4.setVisibility(View.VISIBLE);
            tvTitle5.setVisibility(View.GONE);
            tvTitle3.setVisibility(View.GONE);
            tvTitle6.setText("训练完成\n人数占比");
            getCCMTaskStudyDetails(time, true, "");// 学习完成数据
            getCCMTaskDetails(time, false, "");// 事项完成
        } else {
            title.setText("任务报告");

            editText.setHint("搜索组员名称");
            if (!TextUtils.isEmpty(teamName)) {
                title.setText(teamName + "团队进度详情");
            }
            selectType = "study";
            tvStudy.setTextColor(getResources().getColor(R.color.color3b97fb));
            tvData.setTextColor(getResources().getColor(R.color.color2a2a2a));

            tvTop1.setText("事项完成人数占比");
            tvTop2.setText("学习完成人数占比");
            tvTop3.setText("训练完成人数占比");
            // stringList only collects these labels in the shown code; the table headers come from
            // tlStudy, tlData, ccmData or ccmStudy.
            stringList.add("学习时长");
            stringList.add("话术/录音/核查/背诵");
            stringList.add("事项(正常)");


            tvTitle2.setText("学习完成率");
            tvTitle3.setText("训练完成率");
            tvTitle4.setText("业绩完成率");

            tvTitle3.setVisibility(View.VISIBLE);
            tvTitle4.setVisibility(View.VISIBLE);
            tvTitle5.setVisibility(View.VISIBLE);
            tvTitle5.setText("考试成绩");
            tvTitle1.setText("事项完成率");

            // The two requests may answer in either order; only the study one (show=true) draws,
            // so the final table does not depend on arrival order.
            getTaskDetails(time, false, "");// 事项完成率
            getTaskStudyDetails(time, true, "");// 学习完成率
        }

        // Runs a search when the keyboard's search action fires; unlike the search button, it
        // always sends a new request with the typed keyword, or with an empty keyword to restore
        // the full list.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // selectType "study" re-requests the study endpoint, any other value ("date" or
                // "team") re-requests the KPI endpoint of the current mode with show=true, so the
                // reply is drawn.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    List<ClassInfo.Info> info = new ArrayList<>();
                    if (!TextUtils.isEmpty(editText.getText().toString())) {
                        if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
                            if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                                getCCMTaskStudyDetails(time, true, editText.getText().toString());
                            } else {
                                getCCMTaskDetails(time, true, editText.getText().toString());
                            }
                        } else {
                            if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                                getTaskStudyDetails(time, true, editText.getText().toString());
                            } else {
                                getTaskDetails(time, true, editText.getText().toString());
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
                            if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                                getCCMTaskStudyDetails(time, true, "");
                            } else {
                                getCCMTaskDetails(time, true, "");
                            }
                        } else {
                            if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                                getTaskStudyDetails(time, true, "");
                            } else {
                                getTaskDetails(time, true, "");
                            }
                        }
                    }

                }
                // Returning false lets the default editor action still run after the request is
                // sent.
                return false;
            }
        });

        // Only toggles the clear button: visible while the box holds text, hidden when empty.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    ivClose.setVisibility(View.VISIBLE);

                } else {
                    ivClose.setVisibility(View.GONE);

                }
            }
        });
    }

    /**
     * Opens the report for one team leader's data in default mode; no type, selectType or taskType
     * is sent.
     */
    public static void startIntent(Context context, String time, String title, String userId) {
        Intent intent = new Intent(context, TeamDataAndStudyReportActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("title", title);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /**
     * Used by onItemClick in CCM mode to drill down into one team: with no type extra the new
     * screen runs in default mode and its requests use this userId (unless the signed-in identity
     * is "TSR").
     */
    public static void startIntent(Context context, String time, String title, String userId, String selectType, String taskType) {
        Intent intent = new Intent(context, TeamDataAndStudyReportActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("title", title);
        intent.putExtra("userId", userId);
        intent.putExtra("selectType", selectType);
        intent.putExtra("taskType", taskType);
        context.startActivity(intent);
    }

    /**
     * Opens the screen with an explicit type, for example "ccm" for the company-wide team view; no
     * title or userId is passed.
     */
    public static void startIntent(Context context, String type, String time, String selectType, String taskType) {
        Intent intent = new Intent(context, TeamDataAndStudyReportActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("time", time);
        intent.putExtra("selectType", selectType);
        intent.putExtra("taskType", taskType);
        context.startActivity(intent);
    }

    /**
     * Fetches member KPI rows for the date and keyword and always caches the reply in
     * kpiGroupList; show=true also redraws the table through setKpiInfo.
     */
    public void getTaskDetails(String time, boolean show, String keyword) {
        final Map<String, String> parmas = new HashMap<>();
        // Chooses whose team is reported: for identity "TSR" the application's tlUserId, otherwise
        // the userId from the intent, falling back to the signed-in account when that is empty.
        if (MyApplication.spUtil.get("identity").equals("TSR")) {
            parmas.put("userId", MyApplication.getIntance().tlUserId);
        } else {
            if (!TextUtils.isEmpty(userId)) {
                parmas.put("userId", userId);
            } else {
                parmas.put("userId", MyApplication.spUtil.get("account"));
            }
        }
        parmas.put("trainDate", time);
        parmas.put("keyword", keyword);
        parmas.put("orgCode", MyApplication.spUtil.get("companyType"));
        // The map goes through Gson and back into a JSONObject because the post helper takes a
        // JSONObject; a JSONException would leave the previous request's myJsonObject to be sent.
        final String json = new Gson().toJson(parmas);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply arrives asynchronously; the method returns before kpiGroupList is updated.
        VolleyUtil.postJsonLis(context, "http://api.example:9002/jt/taskTrainManage/teamKpiGroupReport", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aaTEAMKPIGROUPREPORT", "post请求成功" + s);
                DialogUtil.dismissLoading();
                ClassInfo bean = new Gson().fromJson(s.toString(), ClassInfo.class);
                // Only code "0" with a non-null response is used; any other reply leaves the cache
                // and table as they were, though the loading dialog is still dismissed.
                if (bean.code.equals("0")) {
                    if (bean.response != null) {
                        kpiGroupList = bean;
                        // Initial loads pass show=false for the view that is not on screen, so its
                        // data is ready when the user changes tabs.
                        if (show) {// 事项底部指数
                            setKpiInfo(bean);
                        }

                    }
                }
            }
        });
    }

    /**
     * Study counterpart of getTaskDetails, using the same userId rule; the reply is cached in
     * studyGroupList and drawn by setStudyInfo when show is true.
     */
    public void getTaskStudyDetails(String time, boolean show, String keyword) {
        Map<String, String> parmas = new HashMap<>();

        if (MyApplication.spUtil.get("identity").equals("TSR")) {
            parmas.put("userId", MyApplication.getIntance().tlUserId);
        } else {
            if (!TextUtils.isEmpty(userId)) {
                parmas.put("userId", userId);
            } else {
                parmas.put("userId", MyApplication.spUtil.get("account"));
            }
        }

        parmas.put("trainDate", time);
        parmas.put("keyword", keyword);
        parmas.put("orgCode", MyApplication.spUtil.get("companyType"));
        String json = new Gson().toJson(parmas);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9002/jt/taskTrainManage/tsrTaskFinishGroupRatio", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                DialogUtil.dismissLoading();
                ClassInfo bean = new Gson().fromJson(s.toString(), ClassInfo.class);
                // The cache is replaced only after a successful reply, so the search button's
                // local filter works on the latest good data.
                if (bean.code.equals("0")) {
                    if (bean.response != null) {
                        studyGroupList = bean;
                        if (show) {// 学习底部数字
                            setStudyInfo(bean);
                        }
                    }
                }
            }
        });
    }

    /**
     * CCM KPI request for the signed-in account, with no per-team userId; the reply goes to
     * kpiGroupList and is drawn by setCCMKpiInfo when show is true.
     */
    public void getCCMTaskDetails(String time, boolean show, String keyword) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("userId", MyApplication.spUtil.get("account"));
        parmas.put("trainDate", time);
        parmas.put("keyword", keyword);
        parmas.put("orgCode", MyApplication.spUtil.get("companyType"));
        String json = new Gson().toJson(parmas);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9002/jt/taskTrainCCM/teamKpiGroupReport", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aaTEAMKPIGROUPREPORT", "post请求成功" + s);
                DialogUtil.dismissLoading();
                ClassInfo bean = new Gson().fromJson(s.toString(), ClassInfo.class);
                if (bean.code.equals("0")) {
                    if (bean.response != null) {
                        // context is initialised to this and never reassigned in the shown code,
                        // so this check passes whenever a reply is handled.
                        if (context != null) {
                            kpiGroupList = bean;
                            if (show) {// 事项底部指数
                                setCCMKpiInfo(bean);
                            }

                        }
                    }
                }
            }
        });
    }

    /**
     * CCM study request for the signed-in account; the reply is cached in studyGroupList and drawn
     * by setCCMStudyInfo when show is true.
     */
    public void getCCMTaskStudyDetails(String time, boolean show, String keyword) {
        Map<String, String> parmas = new HashMap<>();

        parmas.put("userId", MyApplication.spUtil.get("account"));
        parmas.put("trainDate", time);
        parmas.put("keyword", keyword);
        parmas.put("orgCode", MyApplication.spUtil.get("companyType"));
        String json = new Gson().toJson(parmas);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9002/jt/taskTrainCCM/tsrTaskFinishGroupRatio", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aaTEAMKPIGROUPREPORT", "post请求成功" + s);
                DialogUtil.dismissLoading();
                ClassInfo bean = new Gson().fromJson(s.toString(), ClassInfo.class);
                if (bean.code.equals("0")) {
                    if (bean.response != null) {
                        studyGroupList = bean;
                        if (show) {// 学习底部数字
                            setCCMStudyInfo(bean);
                        }
                    }
                }
            }
        });
    }

    /**
     * Logs a user task action for the application's current taskId, with logType and targetId
     * passed through; on success it broadcasts the action "ref_Task" with id "3" so listening
     * screens can refresh.
     */
    public void postSaveTask(String targetId, String logType) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("userId", MyApplication.spUtil.get("account"));
        parmas.put("taskChildId", MyApplication.getIntance().taskId);
        parmas.put("type", logType);
        parmas.put("targetId", targetId);
        String json = new Gson().toJson(parmas);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9002/jt/taskTrain/addUserTaskLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                final ResponseBeanInfo bean = new Gson().fromJson(s.toString(), ResponseBeanInfo.class);
                // No broadcast is sent for a non-"0" code, so listeners refresh only after the
                // server accepts the entry.
                if (bean.getCode().equals("0")) {
                    Intent intent = new Intent();
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "3");
                    sendBroadcast(intent);
                }
            }
        });
    }

    /**
     * One handler for every clickable view; the tabs change selectType, which the search paths,
     * the re-renders and onItemClick all read afterwards.
     */
    @OnClick({R.id.search_button, R.id.iv_close, R.id.title_back, R.id.tv_teamdata, R.id.rl_search_team, R.id.tv_data, R.id.tv_study, R.id.iv_down, R.id.iv_addImage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // Toggles the search bar's visibility, using searchTeamIsVib to remember the current
            // state.
            case R.id.rl_search_team://搜索
                if (searchTeamIsVib) {
                    rlSearch.setVisibility(View.GONE);
                    searchTeamIsVib = false;
                } else {
                    rlSearch.setVisibility(View.VISIBLE);
                    searchTeamIsVib = true;
                }

                break;
            // Searches the current tab: CCM mode asks the server again, while default mode filters
            // the cached list locally by setting each row's isvib and refreshing the adapter.
            case R.id.search_button:
                List<ClassInfo.Info> info = new ArrayList<>();

                // A break inside these if blocks leaves the whole switch, so with no cached reply
                // the button does nothing.
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
                        if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                            getCCMTaskStudyDetails(time, true, editText.getText().toString());
                        } else {
                            getCCMTaskDetails(time, true, editText.getText().toString());
                        }
                    } else {
                        // In default mode the filter is a case-insensitive substring match on
                        // nickname; for example, typing "li" keeps a row named "Lily" because
                        // "LILY" contains "LI".
                        if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                            // teamDataReportGroupAdapter is refreshed further down, so this case
                            // assumes the group table was drawn at least once.
                            if (studyGroupList == null) break;
                            info = studyGroupList.response.teamTaskRatioInfo;
                        } else {
                            if (kpiGroupList == null) break;
                            info = kpiGroupList.response.kpiGroupList;
                        }
                        // The list still holds the header row at index 0; it has no nickname, so
                        // it gets isvib false like any row that does not match.
                        for (int i = 0; i < info.size(); i++) {
                            if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
                                if (!TextUtils.isEmpty(info.get(i).teamName.toUpperCase()) && !TextUtils.isEmpty(editText.getText().toString().toUpperCase()) && (info.get(i).teamName.toUpperCase()).contains(editText.getText().toString().toUpperCase())) {
                                    info.get(i).isvib = true;
                                } else {
                                    info.get(i).isvib = false;
                                }

                            } else {
                                if (!TextUtils.isEmpty(info.get(i).nickname) && !TextUtils.isEmpty(editText.getText().toString().toUpperCase()) && (info.get(i).nickname.toUpperCase()).contains(editText.getText().toString().toUpperCase())) {
                                    info.get(i).isvib = true;
                                } else {
                                    info.get(i).isvib = false;
                                }
                            }
                        }
                        // The adapter shows the same list objects that were just changed, so
                        // notifyDataSetChanged is enough and no new adapter is built.
                        teamDataReportGroupAdapter.notifyDataSetChanged();
                    }

                } else {
                    // An empty box clears the filter: CCM re-requests with no keyword, default
                    // mode marks every cached row visible again.
                    if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
                        if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                            getCCMTaskStudyDetails(time, true, "");
                        } else {
                            getCCMTaskDetails(time, true, "");
                        }

                    } else {
                        if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                            if (studyGroupList == null) break;
                            info = studyGroupList.response.teamTaskRatioInfo;
                        } else {
                            if (kpiGroupList == null) break;
                            info = kpiGroupList.response.kpiGroupList;
                        }
                    }
                    // In CCM mode info is still the empty list created above, so this loop does
                    // nothing there and the table is redrawn only when the new reply arrives.
                    for (int i = 0; i < info.size(); i++) {
                        info.get(i).isvib = true;
                    }
                    teamDataReportGroupAdapter.notifyDataSetChanged();

                }


                break;
            // Saves the whole scroll content to the gallery; the button is visible only in "task"
            // mode.
            case R.id.iv_addImage:// 截图
                screenshot();//截屏操作
                break;
            // Opens the export page in an external viewer through a VIEW intent, with the company
            // code as orgCode and time used as both start and end of the range; any failure, such
            // as no app to handle it, is only logged.
            case R.id.iv_down:
                try {//直接把网址发送到手机浏览器显示
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("http://export.example:9001/jt/export/taskTeamList?type=7&orgCode=" + MyApplication.spUtil.get("companyType") + "&startend=" + time + "%20~%20" + time + "&dateTime=undefined");
                    intent.setData(content_url);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Clearing the text also hides this button, through the TextWatcher.
            case R.id.iv_close:
                editText.setText("");
                break;
            // Util.isFastClick gates this tab: the request is sent only when it returns true. A
            // successful reply replaces the table with the per-member daily report.
            case R.id.tv_teamdata:
                if (Util.isFastClick()) {
                    DialogUtil.showLoading(context, true);
                    selectType = "team";
                    tvStudy.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                    tvData.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                    teamData.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                    selectType = "team";

                    // Shows the "team" view; onItemClick then indexes itemInfo, which
                    // getTaskListDetails fills.
                    getTaskListDetails(time);
                }


                break;
            // Switches to the KPI view and redraws it from kpiGroupList without a new request; if
            // that cache is still null, only the headers change.
            case R.id.tv_data://事项完成

                selectType = "date";
                tvData.setTextColor(getResources().getColor(R.color.color3b97fb));
                tvStudy.setTextColor(getResources().getColor(R.color.color2a2a2a));
                if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
                    tvTitle4.setVisibility(View.GONE);
                    tvTitle5.setVisibility(View.VISIBLE);
                    tvTitle1.setText("出勤人数");
                    tvTitle2.setText("邀约成功\n达标人数");
                    tvTitle3.setText("当日面谈\n达标人数");
                    tvTitle4.setText("成交件数");

                    tvTitle3.setVisibility(View.VISIBLE);
                    tvTitle4.setVisibility(View.VISIBLE);
                    tvTitle6.setVisibility(View.VISIBLE);
                    tvTitle5.setText("成交件数");
                    tvTitle6.setText("成交业绩");
                    // setCCMKpiInfo hides tvTitle4 again, so in CCM mode the visibility set just
                    // above is overridden whenever cached data exists.
                    if (kpiGroupList != null) setCCMKpiInfo(kpiGroupList);
                } else {
                    ivDown.setVisibility(View.GONE);
                    tvTitle1.setText("外呼量");
                    tvTitle2.setText("有效外呼");
                    tvTitle3.setText("邀约成功");
                    tvTitle4.setText("当日面谈");

                    tvTitle3.setVisibility(View.VISIBLE);
                    tvTitle4.setVisibility(View.VISIBLE);
                    tvTitle5.setVisibility(View.VISIBLE);
                    tvTitle5.setText("成交件数");
                    tvTitle6.setText("成交业绩");
                    // Reusing the cached bean is possible because the set methods only add a
                    // header when index 0 is not already marked isFrist.
                    if (kpiGroupList != null) setKpiInfo(kpiGroupList);
                }
                tvTop1.setText("邀约成功达标率");
                tvTop2.setText("当日面谈达标率");
                tvTop3.setText("成交件数达标率");
                break;
            // Switches to the study view and redraws it from studyGroupList, again without a
            // network call.
            case R.id.tv_study://学习完成
                ivDown.setVisibility(View.GONE);
                selectType = "study";
                tvStudy.setTextColor(getResources().getColor(R.color.color3b97fb));
                tvData.setTextColor(getResources().getColor(R.color.color2a2a2a));
                tvTop1.setText("事项完成人数占比");
                tvTop2.setText("学习完成人数占比");
                tvTop3.setText("训练完成人数占比");
                // These labels are appended again on each tap; the table's headers are not taken
                // from stringList.
                stringList.add("学习时长");
                stringList.add("话术/录音/核查/背诵");
                stringList.add("事项");

                if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
                    tvName.setText("团队");
                    tvTitle1.setText("出勤人数");
                    tvTitle2.setText("人均\n学习时长");
                    tvTitle3.setText("事项完成\n人数占比");
                    tvTitle4.setText("学习完成\n人数占比");
                    tvTitle5.setText("考试成绩");
                    tvTitle4.setVisibility(View.VISIBLE);
                    tvTitle5.setVisibility(View.VISIBLE);
                    tvTitle3.setVisibility(View.VISIBLE);
                    tvTitle6.setText("训练完成\n人数占比");
                    if (studyGroupList != null) setCCMStudyInfo(studyGroupList);
                } else {
                    tvTitle1.setText("事项完成率");
                    tvTitle5.setText("考试成绩");
                    tvTitle6.setText("业绩完成率");

                    tvTitle3.setText("训练完成率");
                    tvTitle3.setVisibility(View.VISIBLE);
                    tvTitle4.setVisibility(View.GONE);
                    tvTitle2.setText("学习完成率");
                    if (studyGroupList != null) setStudyInfo(studyGroupList);
                }
                break;

        }
    }

    /**
     * Loads the per-member daily report for the signed-in account; the reply's userDayReportList,
     * with userTotalReport put in front, becomes itemInfo and is drawn by the single-argument
     * seeting.
     */
    public void getTaskListDetails(String time) {
        Map<String, String> parmas = new HashMap<>();

        parmas.put("userId", MyApplication.spUtil.get("account"));
        parmas.put("trainDate", time);
        parmas.put("orgCode", MyApplication.spUtil.get("companyType"));
        final String json = new Gson().toJson(parmas);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9002/jt/taskTrainManage/tsrReport", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                DialogUtil.dismissLoading();
                ClassInfo bean = new Gson().fromJson(s.toString(), ClassInfo.class);
                if (bean.code.equals("0")) {
                    if (bean.response != null) {
                        // itemInfo now refers to the reply's own list, so the insert below changes
                        // the parsed response list too.
                        itemInfo = bean.response.userDayReportList;
                        // The total report sits at position 0, which onItemClick marks with "1"
                        // when it opens the task report.
                        itemInfo.add(0, bean.response.userTotalReport);
                        seeting(itemInfo);
                    }
                }
            }
        });
    }

    /**
     * Draws the CCM KPI table: headers, team size, the three summary ratios and one string row per
     * team, then installs the adapter.
     */
    private void setCCMKpiInfo(ClassInfo bean) {
        tvData.setTextColor(getResources().getColor(R.color.color3b97fb));
        tvStudy.setTextColor(getResources().getColor(R.color.color2a2a2a));
        tvTop1.setText("邀约成功达标率");
        tvTop2.setText("当日面谈达标率");
        tvTop3.setText("成交件数达标率");
        ClassInfo.Info info = bean.response.CCMKpiGroupInfo;
        tvTeamTitle.setText("出勤总人数:" + info.teamSize + "人");
        tvTime.setText(time);
        if (!TextUtils.isEmpty(info.kpi8Ratio)) {
            // Ratios arrive as fractions and are shown as whole percentages; for example "0.756"
            // becomes 75.6 and df2 prints "76%". A non-numeric value would make Float.valueOf
            // throw.
            tvBtm1.setText(df2.format(Float.valueOf(info.kpi8Ratio) * 100) + "%");
        }
        if (!TextUtils.isEmpty(info.kpi9Ratio)) {
            tvBtm2.setText(df2.format(Float.valueOf(info.kpi9Ratio) * 100) + "%");
        }
        if (!TextUtils.isEmpty(info.kpi5Ratio)) {
            tvBtm3.setText(df2.format(Float.valueOf(info.kpi5Ratio) * 100) + "%");
        }
        stringList.clear();
        stringList.add("出勤人数");
        stringList.add("邀约成功\n达标人数");
        stringList.add("当日面谈\n达标人数");
        stringList.add("成交件数");


        tvTitle4.setVisibility(View.GONE);

        kpiGroupList = bean;
        // Each row's strings must follow the column order of the headers set on tvName and
        // tvTitle1 to tvTitle6: team name, attendance, then the kpi8, kpi9, kpi5 and kpi6 values.
        // The null check in the loop condition makes a missing list draw no rows.
        for (int i = 0; bean.response.CCMKpiGroupList != null && i < bean.response.CCMKpiGroupList.size(); i++) {
            List<String> list = new ArrayList<>();
            list.add(bean.response.CCMKpiGroupList.get(i).teamName);
            list.add(bean.response.CCMKpiGroupList.get(i).factSize);
            list.add(bean.response.CCMKpiGroupList.get(i).kpi8Type);
            list.add(bean.response.CCMKpiGroupList.get(i).kpi8);
            list.add(bean.response.CCMKpiGroupList.get(i).kpi9Type);
            list.add(bean.response.CCMKpiGroupList.get(i).kpi9);
            list.add(bean.response.CCMKpiGroupList.get(i).kpi5Type);
            list.add(bean.response.CCMKpiGroupList.get(i).kpi6Type);
            bean.response.CCMKpiGroupList.get(i).strings = list;
        }
        // The header row is inserted into the response list only once: when a cached bean is drawn
        // again, index 0 is already marked isFrist, so only its strings are reset. This keeps
        // adapter positions equal to list indices for onItemClick.
        if (bean.response.CCMKpiGroupList != null && bean.response.CCMKpiGroupList.size() > 0) {
            if (!bean.response.CCMKpiGroupList.get(0).isFrist) {
                ClassInfo.Info info1 = new ClassInfo.Info();
                info1.strings = ccmData;
                info1.isFrist = true;
                bean.response.CCMKpiGroupList.add(0, info1);
            } else {
                bean.response.CCMKpiGroupList.get(0).strings = ccmData;
            }

        }
        // The "1" and 4 arguments are passed on, but the three-argument seeting builds the adapter
        // from the list alone.
        seeting(bean.response.CCMKpiGroupList, "1", 4);
    }

    //达标率数据填充
    private void setKpiInfo(ClassInfo bean) {
        {//团队
            tvTitle1.setText("外呼量");
            tvTitle2.setText("有效外呼");
            tvTitle3.setText("邀约成功");
            tvTitle4.setText("当日面谈");

            tvTitle3.setVisibility(View.VISIBLE);
            tvTitle4.setVisibility(View.VISIBLE);
            tvTitle5.setVisibility(View.VISIBLE);
            tvTitle5.setText("成交件数");
            tvTitle6.setText("成交业绩");
            tvTop1.setText("邀约成功达标率");
            tvTop2.setText("当日面谈达标率");
            tvTop3.setText("成交件数达标率");
            tvData.setTextColor(context.getResources().getColor(R.color.color3b97fb));
            tvStudy.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
            // The summary block uses kpiGroupInfo; the member rows come from kpiGroupList, a
            // separate list in the same response.
            ClassInfo.Info info = bean.response.kpiGroupInfo;
            tvTeamTitle.setText("出勤人数：" + info.factSize + "人");
            tvTime.setText(time);
            if (!TextUtils.isEmpty(info.kpi8Ratio)) {
                tvBtm1.setText(df2.format(Float.valueOf(info.kpi8Ratio) * 100) + "%");
            }
            if (!TextUtils.isEmpty(info.kpi9Ratio)) {
                tvBtm2.setText(df2.format(Float.valueOf(info.kpi9Ratio) * 100) + "%");
            }
            if (!TextUtils.isEmpty(info.kpi5Ratio)) {
                tvBtm3.setText(df2.format(Float.valueOf(info.kpi5Ratio) * 100) + "%");
            }

            // Cell order follows the headers set above, so kpi2 goes under the first title column
            // and kpi1 under the second; changing either side means changing both.
            for (int i = 0; bean.response.kpiGroupList != null && i < bean.response.kpiGroupList.size(); i++) {
                List<String> list = new ArrayList<>();
                list.add(bean.response.kpiGroupList.get(i).nickname);
                list.add((bean.response.kpiGroupList.get(i).kpi2));
                list.add((bean.response.kpiGroupList.get(i).kpi1));
                list.add((bean.response.kpiGroupList.get(i).kpi8));
                list.add((bean.response.kpiGroupList.get(i).kpi9));
                list.add((bean.response.kpiGroupList.get(i).kpi5));
                list.add((bean.response.kpiGroupList.get(i).kpi6));
                bean.response.kpiGroupList.get(i).strings = list;
            }if (bean.response.kpiGroupList != null && bean.response.kpiGroupList.size() > 0) {
                if (!bean.response.kpiGroupList.get(0).isFrist) {
                    ClassInfo.Info info1 = new ClassInfo.Info();
                    info1.strings = tlData;
                    info1.isFrist = true;
                    bean.response.kpiGroupList.add(0, info1);
                } else {
                    bean.response.kpiGroupList.get(0).strings = tlData;
                }

            }
            // After this the KPI table replaces whatever the RecyclerView showed; nothing is
            // replaced when the list is null or empty.
            seeting(bean.response.kpiGroupList, "", 0);
        }
    }


    //学习的数据填充
    private void setStudyInfo(ClassInfo bean) {
        // Draws the member study table from teamTaskRatio (summary) and teamTaskRatioInfo (one row
        // per member).
        ClassInfo.Info info = bean.response.teamTaskRatio;
        tvTeamTitle.setText("出勤人数：" + info.factSize + "人");
        tvTime.setText(time);
        if (!TextUtils.isEmpty(info.waitTodoStatusRatio)) {
            tvBtm1.setText(df2.format(Float.valueOf(info.waitTodoStatusRatio) * 100) + "%");
        }
        if (!TextUtils.isEmpty(info.studyStatusRatio)) {
            tvBtm2.setText(df2.format(Float.valueOf(info.studyStatusRatio) * 100) + "%");
        }
        if (!TextUtils.isEmpty(info.trainStatusRatio)) {
            tvBtm3.setText(df2.format(Float.valueOf(info.trainStatusRatio) * 100) + "%");
        }

        // Each row gets the nickname, then study and training ratios; a ratio that already
        // contains "%" is kept as sent ("80%"), otherwise "0.8" becomes "80%".
        for (int i = 0; bean.response.teamTaskRatioInfo != null && i < bean.response.teamTaskRatioInfo.size(); i++) {
            List<String> list = new ArrayList<>();
            list.add(bean.response.teamTaskRatioInfo.get(i).nickname);

            // When a ratio is empty no cell is added for it, so that row has fewer cells than the
            // three headers in tlStudy.
            if (!TextUtils.isEmpty(bean.response.teamTaskRatioInfo.get(i).studyStatusRatio)) {
                if (bean.response.teamTaskRatioInfo.get(i).studyStatusRatio.contains("%")) {
                    list.add((bean.response.teamTaskRatioInfo.get(i).studyStatusRatio));
                } else {
                    list.add(df2.format(Float.valueOf(bean.response.teamTaskRatioInfo.get(i).studyStatusRatio) * 100) + "%");
                }
            }
            if (!TextUtils.isEmpty(bean.response.teamTaskRatioInfo.get(i).trainStatusRatio)) {
                if (bean.response.teamTaskRatioInfo.get(i).trainStatusRatio.contains("%")) {
                    list.add((bean.response.teamTaskRatioInfo.get(i).trainStatusRatio));
                } else {
                    list.add(df2.format(Float.valueOf(bean.response.teamTaskRatioInfo.get(i).trainStatusRatio) * 100) + "%");
                }

            }
            bean.response.teamTaskRatioInfo.get(i).strings = list;
        }
        // tlStudy was filled in onCreate, so the header row here always carries the three study
        // labels.
        if (bean.response.teamTaskRatioInfo != null && bean.response.teamTaskRatioInfo.size() > 0) {
            if (!bean.response.teamTaskRatioInfo.get(0).isFrist) {
                ClassInfo.Info info1 = new ClassInfo.Info();
                info1.strings = tlStudy;
                info1.isFrist = true;
                bean.response.teamTaskRatioInfo.add(0, info1);
            } else {
                bean.response.teamTaskRatioInfo.get(0).strings = tlStudy;
            }

        }
        // After this redraw, the positions onItemClick receives index straight into
        // studyGroupList.response.teamTaskRatioInfo.
        seeting(bean.response.teamTaskRatioInfo, "", 0);
    }

    //CCM 学习数据填充
    private void setCCMStudyInfo(ClassInfo bean) {
        // Draws the CCM study table: the summary from teamTaskGroupInfo and one row per team from
        // teamTaskGroupList.
        ClassInfo.Info info = bean.response.teamTaskGroupInfo;
        tvTime.setText(time);
        tvTeamTitle.setText("出勤总人数:" + info.teamSize + "人");
        if (!TextUtils.isEmpty(info.waitTodoStatusRatio)) {
            tvBtm1.setText(df2.format(Float.valueOf(info.waitTodoStatusRatio) * 100) + "%");
        }
        if (!TextUtils.isEmpty(info.studyStatusRatio)) {
            tvBtm2.setText(df2.format(Float.valueOf(info.studyStatusRatio) * 100) + "%");
        }
        if (!TextUtils.isEmpty(info.trainStatusRatio)) {
            tvBtm3.setText(df2.format(Float.valueOf(info.trainStatusRatio) * 100) + "%");
        }
        // Every team row gets exactly five cells, matching ccmStudy: empty ratios become "-"
        // rather than being skipped, and the average study time gets the minutes suffix appended
        // as it stands.
        for (int i = 0; bean.response.teamTaskGroupList != null && i < bean.response.teamTaskGroupList.size(); i++) {
            List<String> list = new ArrayList<>();
            list.add(bean.response.teamTaskGroupList.get(i).teamName);
            list.add(bean.response.teamTaskGroupList.get(i).factSize);
            list.add(bean.response.teamTaskGroupList.get(i).avgStudyTime + "分钟");
            if (!TextUtils.isEmpty(bean.response.teamTaskGroupList.get(i).studyStatusRatio)) {
                list.add(df2.format(Float.valueOf(bean.response.teamTaskGroupList.get(i).studyStatusRatio) * 100) + "%");
            } else {
                list.add("-");
            }
            if (!TextUtils.isEmpty(bean.response.teamTaskGroupList.get(i).trainStatusRatio)) {
                list.add(df2.format(Float.valueOf(bean.response.teamTaskGroupList.get(i).trainStatusRatio) * 100) + "%");
            } else {
                list.add("-");
            }

            bean.response.teamTaskGroupList.get(i).strings = list;
        }
        // A second draw of the same cached bean only resets the strings of the existing header
        // row.
        if (bean.response.teamTaskGroupList != null && bean.response.teamTaskGroupList.size() > 0) {
            if (!bean.response.teamTaskGroupList.get(0).isFrist) {
                ClassInfo.Info info1 = new ClassInfo.Info();
                info1.strings = ccmStudy;
                info1.isFrist = true;
                bean.response.teamTaskGroupList.add(0, info1);
            } else {
                bean.response.teamTaskGroupList.get(0).strings = ccmStudy;
            }

        }
        // In CCM study mode, taps on these rows open this activity again for the team's userId.
        seeting(bean.response.teamTaskGroupList, "2", 4);
    }

    /**
     * Filled in initView with the name column and the six title columns, in that order.
     */
    List<TextView> textViewList = new ArrayList<>();

    /**
     * Builds a new group adapter for each non-empty list and attaches it, replacing the previous
     * adapter and click listener; from and length are accepted but not read here.
     */
    private void seeting(List<ClassInfo.Info> list, String from, int length) {

        // A null or empty list leaves whatever the RecyclerView showed before, so an empty search
        // reply keeps the previous rows on screen.
        if (list != null && list.size() > 0) {
            teamDataReportGroupAdapter = new TeamDataReportGroupAdapter(context, true);
            recyclerView.setAdapter(teamDataReportGroupAdapter);
            teamDataReportGroupAdapter.setDatas(list);
            teamDataReportGroupAdapter.setOnItemClickListener(this);
        }
    }

    /**
     * Same pattern for the daily per-member report, using StatisticaTsrReportAdapter.
     */
    private void seeting(List<ClassInfo.Info> itemInfo) {
        if (itemInfo != null && itemInfo.size() > 0) {
            statisticaReportAdapter = new StatisticaTsrReportAdapter(context);
            recyclerView.setAdapter(statisticaReportAdapter);
            statisticaReportAdapter.setDatas(itemInfo);
            statisticaReportAdapter.setOnItemClickListener(this);
        }
    }

    /**
     * Last successful KPI reply, including the header row added by the set methods; read by the
     * data tab, the search filter and onItemClick.
     */
    private ClassInfo kpiGroupList;
    /**
     * Last successful study reply, with the same header-row changes; used the same way for the
     * study tab.
     */
    private ClassInfo studyGroupList;
    private String teamName;
    private String userId;
    private String selectType;
    /**
     * Only appended to in the shown code; the table does not read it.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * Prints whole numbers with no grouping or decimals, using DecimalFormat's default half-even
     * rounding, so 33.3 prints "33".
     */
    private DecimalFormat df2 = new DecimalFormat("######0");
    /**
     * Tracks whether the search bar is open; it starts false, matching a hidden bar.
     */
    private boolean searchTeamIsVib=false;
    /**
     * Header cell lists for the KPI tables; setKpiInfo and setCCMKpiInfo place tlData and ccmData
     * in the index-0 row as they stand, while tlStudy and ccmStudy are filled in onCreate.
     */
    private List<String>tlData=new ArrayList<>();
    private List<String>tlStudy=new ArrayList<>();
    private List<String>ccmData=new ArrayList<>();
    private List<String>ccmStudy=new ArrayList<>();

    /**
     * Opens a detail screen for the tapped row. The position indexes the same list the adapter was
     * given, header row included, so the row lookup needs no offset.
     */
    @Override
    public void onItemClick(int position) {
        // "team" rows come from itemInfo; only rows whose isTaskToNull is "1" open, and position 0
        // (the total report) passes "1" as the last argument.
        if ("team".equals(selectType)) {// 团队
            if (!TextUtils.isEmpty(itemInfo.get(position).isTaskToNull) && itemInfo.get(position).isTaskToNull.equals("1")) {
                TaskReportActivity.startIntent(context, itemInfo.get(position).taskPackageId, itemInfo.get(position).taskDayId, time, itemInfo.get(position).userId, itemInfo.get(position).leaveType, itemInfo.get(position).nickname, position == 0 ? "1" : null);
            }
        } else if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
            if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {// 学习
                // Assumes studyGroupList was loaded; it is set by the study reply that drew the
                // rows being tapped.
                if (!TextUtils.isEmpty(studyGroupList.response.teamTaskGroupList.get(position).userId)) {
                    startIntent(context, time, studyGroupList.response.teamTaskGroupList.get(position).teamName, studyGroupList.response.teamTaskGroupList.get(position).userId, selectType,"");
                }
            } else {// 事项
                if (!TextUtils.isEmpty(kpiGroupList.response.CCMKpiGroupList.get(position).userId)) {
                    startIntent(context, time, kpiGroupList.response.CCMKpiGroupList.get(position).teamName, kpiGroupList.response.CCMKpiGroupList.get(position).userId, selectType,"");
                }
            }
        } else {

            // Default mode opens TaskReportActivity for the tapped member with that member's task
            // package, day, leave type and nickname.
            if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {// 学习
                if (!TextUtils.isEmpty(studyGroupList.response.teamTaskRatioInfo.get(position).userId)) {
                    TaskReportActivity.startIntent(context, studyGroupList.response.teamTaskRatioInfo.get(position).taskPackageId, studyGroupList.response.teamTaskRatioInfo.get(position).taskDayId, time, studyGroupList.response.teamTaskRatioInfo.get(position).userId, studyGroupList.response.teamTaskRatioInfo.get(position).leaveType, studyGroupList.response.teamTaskRatioInfo.get(position).nickname);
                }
            } else {// 事项
                if (!TextUtils.isEmpty(kpiGroupList.response.kpiGroupList.get(position).userId)) {
                    TaskReportActivity.startIntent(context, kpiGroupList.response.kpiGroupList.get(position).taskPackageId, kpiGroupList.response.kpiGroupList.get(position).taskDayId, time, kpiGroupList.response.kpiGroupList.get(position).userId, kpiGroupList.response.kpiGroupList.get(position).leaveType, kpiGroupList.response.kpiGroupList.get(position).nickname);
                }
            }

        }
    }

    /**
     * Captures the full scroll content into one bitmap and saves it to the gallery; if saving
     * throws and storage permission is missing, it asks for the permission, and
     * onRequestPermissionsResult calls this method again once it is granted.
     */
    private void screenshot() {
        scrollView.setDrawingCacheEnabled(true);
        scrollView.buildDrawingCache();
        // getScrollViewBitmap draws the full content height, not only the visible part, so the
        // saved image covers rows scrolled off screen.
        Bitmap bitmap = Bitmap.createBitmap(getScrollViewBitmap(scrollView));
        if (bitmap != null) {
            try {
                // insertImage returns null when the image could not be stored, which is reported
                // as a failure without asking for permission.
                if (MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "date", "description") != null) {
                    ToastUtil.showCompletedToast(context, "截图成功,已经保存到相册，可以去分享啦~");
                } else {
                    Toast.makeText(context, "截图失败", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                LogUtil.i("e===" + e.getMessage());
                // Only a thrown exception leads to the permission check; with permission already
                // granted, the failure toast is shown instead.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WEITER_FILE);
                } else {
                    Toast.makeText(context, "截图失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Explains why storage is needed and offers to request it; choosing cancel finishes the whole
     * activity, and the dialog cannot be dismissed any other way.
     */
    private void showDialogTipUserRequestWeiterPermission() {
        new AlertDialog.Builder(this)
                .setTitle("存储不可用")
                .setMessage("需要读取存储权限才能截图")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(TeamDataAndStudyReportActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WEITER_FILE);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TeamDataAndStudyReportActivity.this.finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Request code shared by both permission requests so onRequestPermissionsResult can recognise
     * their answer.
     */
    private static final int MY_PERMISSIONS_REQUEST_WEITER_FILE = 12;

    /**
     * The granted state is read back with checkSelfPermission instead of from grantResults; once
     * granted, the screenshot is retried at once.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_WEITER_FILE) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请开启存储权限", Toast.LENGTH_SHORT).show();
            } else {//权限通过
                screenshot();//截屏操作
            }
        }
    }

    /**
     * Sizes the bitmap to the scroll view's width and the summed heights of its children, which is
     * the whole content, then draws the view into it.
     */
    public Bitmap getScrollViewBitmap(NestedScrollView scrollView) {
        int h = 0;
        // A NestedScrollView normally has one child, so h is usually that child's full height, for
        // example 3200 px of content even when only 1800 px are on screen.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Painting the view's background white first means areas with no background come out white
        // rather than transparent; the white background stays set on the view afterwards.
        scrollView.setBackgroundColor(getResources().getColor(R.color.white));
        scrollView.draw(canvas);
        return bitmap;
    }

}
