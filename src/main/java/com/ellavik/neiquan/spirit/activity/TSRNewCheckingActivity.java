/*
 * Lets the user write or revise one day's review record ("replay") with good-job, bad-job and
 * improve texts, plus KPI tiles and a follow-up person list, then posts it to the server. onCreate
 * reads the time/type/number extras, and initView starts three requests: getInfo,
 * getPersonList("") and getTarget. getInfo stores the record id and chains a second
 * getPersonList(id). The id that getInfo stores controls whether the text watchers save drafts in
 * the spUtil store, and putInfo sends it on update together with newList and the ids in
 * personList. A successful submit clears the drafts, broadcasts a refresh, returns result 1 and
 * finishes, while the "refush_followup" broadcast reloads the person list.
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.adapter.NewCheckTopAdapter;
import com.ellavik.neiquan.spirit.adapter.TSRDailyCheckingStringListAdapter;
import com.ellavik.neiquan.spirit.adapter.TSRFollowUpRecprdsAdapter;
import com.ellavik.neiquan.spirit.info.StringListInfo;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.info.TeamListInfo;
import com.ellavik.neiquan.spirit.util.PopupWindowUtil;
import com.ellavik.neiquan.spirit.util.TimeUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.Util;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;
import com.ellavik.neiquan.spirit.widget.AlertDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 备注：创建或修改复盘
 */
public class TSRNewCheckingActivity extends BaseActivity implements TSRDailyCheckingStringListAdapter.OnItemClickListener, View.OnClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.ll_goodjob)
    LinearLayout llGoodJob;
    @BindView(R.id.ll_badjob)
    LinearLayout llbadJob;

    @BindView(R.id.ll_improve)
    LinearLayout llImprove;
    @BindView(R.id.et_goodjob)
    EditText etGoodJob;
    @BindView(R.id.et_badjob)
    EditText etBadJob;

    @BindView(R.id.et_improve)
    EditText etImprove;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_top)
    LinearLayout linTop;
    @BindView(R.id.recyclerView_kpi)
    RecyclerView recyclerViewKpi;
    @BindView(R.id.recycleview_person)
    RecyclerView recyclerViewPerson;
    @BindView(R.id.tv_addPerson)
    TextView tvAddPerson;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_badjobnum)
    TextView tvBadJobNum;
    @BindView(R.id.tv_goodjobnum)
    TextView tvGoodJobNum;
    @BindView(R.id.tv_improvenum)
    TextView tvImproeNum;
    @BindView(R.id.tv_juti)
    TextView tvJuti;
    @BindView(R.id.tv_top_content)
    TextView tvTopContent;
    /**
     * Collapsed placeholder for the good-job section; the taskType rules hide the section and show
     * this instead, and tapping it swaps the two back.
     */
    @BindView(R.id.tv_goodjob_put)
    TextView tvGoodJobPut;
    @BindView(R.id.tv_badjob_put)
    TextView tvBadJobPut;
    @BindView(R.id.tv_improve_put)
    TextView tvImprovePut;
    /**
     * Anchor layout passed to PopupWindowUtil.dismiss when the proposal popup closes.
     */
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    private Context context;
    private NewCheckTopAdapter newCheckTopAdapter;

    private TSRFollowUpRecprdsAdapter tsrFollowUpRecprdsAdapter;
    private TSRDailyCheckingStringListAdapter dailyCheckingStringListAdapter;
    /**
     * "new" sends putInfo to the create endpoint without a confirm dialog; any other value,
     * including null, goes through the update path with the confirm dialog and the record id.
     */
    private String type;
    /**
     * Optional extra used only by getTarget; when it is empty, getTarget reads "number" from the
     * spUtil store instead.
     */
    private String number;
    /**
     * Day of the record as "yyyy-MM-dd"; it is sent as replayTime or dayTime by every request, and
     * initView parses it for the title.
     */
    private String time;
    /**
     * Record id, empty until getInfo succeeds; while it is empty the text watchers save drafts,
     * and putInfo sends it on update.
     */
    private String id;

    private PopupWindow imgPop;
    private View imgView;
    private RecyclerView recyclerViewPop;
    private LinearLayout llBtm;
    private TextView tvPopuCencle;
    private TextView tvPopupTitle;
    private TextView tvPoputContent;
    /**
     * targetList from getInfo, sent back unchanged as targetList by putInfo; it stays an empty
     * list when the server returns none.
     */
    private List<TeamListInfo.ResponseInfoBean> newList = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> checkList = new ArrayList<>();
    /**
     * Follow-up records from the latest getPersonList response; putInfo turns their ids into
     * followIds.
     */
    private List<TeamListInfo.ResponseInfoBean> personList = new ArrayList<>();
    /**
     * Rebuilt by getTarget for userType "2": rows for reached members come first, then rows for
     * members who have not reached it.
     */
    private List<TeamInfo.UserTarget> tlist = new ArrayList<>();
    /**
     * KPI tiles shown in recyclerViewKpi; getInfo fills this from kpiRemarkList and then rewrites
     * it per user type.
     */
    private List<TeamListInfo.ResponseInfoBean> saleItemInfos = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> topsaleItemInfos = new ArrayList<>();
    /**
     * Proposals read by the popup cancel handler; only entries whose type is "1" are appended to
     * the bad-job text.
     */
    private List<TeamListInfo.Type> childerList = new ArrayList<>();

    /**
     * Copy of the bad-job text, kept current by its watcher, so proposals are appended after
     * whatever the user typed.
     */
    private String text = "";
    /**
     * Next number used when a proposal is appended; it starts at 1 and is not reset, so later
     * appends keep counting up.
     */
    private int proposalIndex = 1;

    public TSRNewCheckingActivity() {
        // The activity itself serves as the Context for adapters, toasts, inflation and requests.
        this.context = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered before the views are bound; onDestroy unregisters it.
        registerBoradcastReceiver();
        setContentView(R.layout.me_act_new_tsr_checking);
        ButterKnife.bind(this);
        // The extras must be read before initView, because initView and the requests it starts use
        // type, time and number.
        type = getIntent().getStringExtra("type");
        time = getIntent().getStringExtra("time");
        number = getIntent().getStringExtra("number");
        initView();
        // Builds the popup views after initView; its cancel button routes into onClick.
        initPopView();

    }

    @Override
    protected void initView() {
        super.initView();
        // time is expected as "yyyy-MM-dd"; if it is empty or fails to parse, the title keeps its
        // layout text.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        if (!TextUtils.isEmpty(time)) {
            try {
                date = simpleDateFormat.parse(time);
                title.setText(TimeUtil.getTimeByMMEDDNOyhm(date.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        // The main list and the person list scroll vertically, while the KPI row scrolls
        // horizontally.
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewPerson, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewKpi, LinearLayoutManager.HORIZONTAL);
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("new")) {
            }
        }
        // Restores local drafts first; server values from getInfo or getTarget may overwrite them
        // later.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("improve"))) {
            etImprove.setText(MyApplication.spUtil.get("improve"));
        }

        if (!TextUtils.isEmpty(MyApplication.spUtil.get("goodjob"))) {
            etGoodJob.setText(MyApplication.spUtil.get("goodjob"));
        }
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("badjob"))) {
            etBadJob.setText(MyApplication.spUtil.get("badjob"));
        }

        // The three requests run without ordering between them, so their responses may write the
        // same editors in any order.
        getInfo();
        // An empty replayId gives an early list; getInfo requests the list again with the real id,
        // and whichever response arrives last sets personList.
        getPersonList("");
        etGoodJob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length against 500; for example, 12 characters
                // give "12/500" and empty text gives "0/500".
                if (!TextUtils.isEmpty(etGoodJob.getText().toString())) {
                    tvGoodJobNum.setText(etGoodJob.getText().toString().length() + "/500");
                    // A draft is saved only while no record id is known. Text set by getTarget's
                    // response also passes through here, so it can be saved as a draft if getInfo
                    // has not set id yet.
                    if (TextUtils.isEmpty(id)) {
                        MyApplication.spUtil.put("goodjob", etGoodJob.getText().toString());
                    }
                } else {
                    if (TextUtils.isEmpty(id)) {
                        MyApplication.spUtil.put("goodjob", "");
                    }
                    tvGoodJobNum.setText("0/500");
                }
            }
        });

        etBadJob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(etBadJob.getText().toString())) {
                    tvBadJobNum.setText(etBadJob.getText().toString().length() + "/500");
                    if (TextUtils.isEmpty(id)) {
                        MyApplication.spUtil.put("badjob", etBadJob.getText().toString());
                    }

                } else {
                    if (TextUtils.isEmpty(id)) {
                        MyApplication.spUtil.put("badjob", "");
                    }
                    tvBadJobNum.setText("0/500");
                }
                // Keeps text in step with the field so that the proposal-append logic in onClick
                // builds on the current content.
                text = etBadJob.getText().toString();
            }
        });

        etImprove.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(etImprove.getText().toString())) {
                    if (TextUtils.isEmpty(id)) {
                        MyApplication.spUtil.put("improve", etImprove.getText().toString());
                    }
                    // Same counter rule as the other two fields, for example 30 characters give
                    // "30/500".
                    tvImproeNum.setText(etImprove.getText().toString().length() + "/500");
                } else {
                    if (TextUtils.isEmpty(id)) {
                        MyApplication.spUtil.put("improve", "");
                    }
                    tvImproeNum.setText("0/500");
                }
            }
        });
        // Third request; it uses number and time to fetch target data for this day.
        getTarget(time);

        // taskType "9", "10" and "11" collapse sections into placeholders. For example, "9" hides
        // the bad-job and improve sections and shows only the bad-job placeholder, so improve has
        // no way to reopen here unless its placeholder is already visible.
        if (!TextUtils.isEmpty(MyApplication.getIntance().taskType)) {
            if (MyApplication.getIntance().taskType.equals("9")) {
                llbadJob.setVisibility(View.GONE);
                tvBadJobPut.setVisibility(View.VISIBLE);
                llImprove.setVisibility(View.GONE);
            } else if (MyApplication.getIntance().taskType.equals("10")) {
                llGoodJob.setVisibility(View.GONE);
                tvGoodJobPut.setVisibility(View.VISIBLE);
                llImprove.setVisibility(View.GONE);
            } else if (MyApplication.getIntance().taskType.equals("11")) {
                llbadJob.setVisibility(View.GONE);
                tvBadJobPut.setVisibility(View.VISIBLE);
                llGoodJob.setVisibility(View.GONE);
                tvGoodJobPut.setVisibility(View.VISIBLE);
            }
        }
        // Maps identity to userType: "TL" gives "2", "TSR" gives "1", and "UM" (or a studyTime
        // value of "UM") gives "3"; anything else stays "1". The same mapping is repeated in
        // putInfo, getTarget, getInfo and getPersonList, so all of them must change together.
        String userType = "1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                userType = "2";
            } else {
                if (MyApplication.spUtil.get("identity").equals("TSR")) {
                    userType = "1";
                    // For "TSR" users the add-person action is shown, and the improve section, its
                    // placeholder and tvJuti are hidden; putInfo then replaces improve with a
                    // fixed text when follow-ups exist.
                    tvAddPerson.setVisibility(View.VISIBLE);
                    llImprove.setVisibility(View.GONE);
                    tvImprovePut.setVisibility(View.GONE);
                    tvJuti.setVisibility(View.GONE);
                } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                    userType = "3";
                }
            }
        }

    }


    /**
     * Receives clicks from the ButterKnife-bound views and from the popup cancel button wired in
     * initPopView.
     */
    @Override
    @OnClick({R.id.title_back, R.id.btn_subment, R.id.tv_addPerson, R.id.tv_goodjob_put, R.id.tv_badjob_put, R.id.tv_improve_put})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_subment://提交按钮
                // Submission goes ahead only when Util.isFastClick returns true.
                if (Util.isFastClick()) {
                    if (!TextUtils.isEmpty(type) && type.equals("new")) {//提交创建
                        // At least one of good-job or bad-job must be filled in; an improve text
                        // alone does not allow submission.
                        if (TextUtils.isEmpty(etGoodJob.getText().toString()) && TextUtils.isEmpty(etBadJob.getText().toString())) {
                            ToastUtil.showCompletedToast(context, "请填写内容");
                        } else {
                            putInfo();
                        }
                    } else {
                        // Updates need confirmation first, and the same content check runs again
                        // inside the positive button.
                        new AlertDialog.Builder(this).setTitle("")
                                .setMessage("是否确认修改复盘内容？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(android.content.DialogInterface dialog, int id) {
                                        if (TextUtils.isEmpty(etGoodJob.getText().toString()) && TextUtils.isEmpty(etBadJob.getText().toString())) {
                                            ToastUtil.showCompletedToast(context, "请填写内容");
                                        } else {
                                            putInfo();
                                        }
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                    }
                                })
                                .create().show();
                    }
                }
                break;

            case R.id.tv_addPerson:
                // Opens the follow-up screen with a null first argument and an empty second one.
                AcquisitionMangerActivity.startIntent(context, null, "");
                break;
            // Each placeholder tap re-expands its section and hides the placeholder, undoing the
            // taskType collapse.
            case R.id.tv_goodjob_put:
                llGoodJob.setVisibility(View.VISIBLE);
                tvGoodJobPut.setVisibility(View.GONE);
                break;
            case R.id.tv_badjob_put:
                llbadJob.setVisibility(View.VISIBLE);
                tvBadJobPut.setVisibility(View.GONE);
                break;
            case R.id.tv_improve_put:
                llImprove.setVisibility(View.VISIBLE);
                tvImprovePut.setVisibility(View.GONE);
                break;
            // Appends each type-"1" proposal that the text does not already contain as a numbered
            // line. For example, with empty text and proposals A and B the result is "1：A\n2：B"
            // and proposalIndex ends at 3; with existing text "x" and proposal A it becomes
            // "x\n1：A".
            case R.id.pop_img_cancel:
                for (int i = 0; i < childerList.size(); i++) {
                    if (!TextUtils.isEmpty(childerList.get(i).type)) {
                        if (childerList.get(i).type.equals("1")) {
                            if (!text.contains(childerList.get(i).proposalInfo)) {
                                if (TextUtils.isEmpty(text)) {
                                    text = proposalIndex + "：" + childerList.get(i).proposalInfo;
                                    proposalIndex += 1;
                                } else {
                                    text = text + "\n" + proposalIndex + "：" + childerList.get(i).proposalInfo;
                                    proposalIndex += 1;
                                }
                            }
                        }
                    }
                }
                // Setting the field fires its watcher, which updates the counter, the draft and
                // text again.
                etBadJob.setText(text);
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
        }
    }

    /**
     * context must be an Activity, because of the cast. The request code is 1, and putInfo sets
     * result 1 on success.
     */
    public static void startIntent(Context context, String time, String type) {
        Intent intent = new Intent(context, TSRNewCheckingActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Same as above, adding the number extra that getTarget prefers over the stored one.
     */
    public static void startIntent(Context context, String time, String type, String number) {
        Intent intent = new Intent(context, TSRNewCheckingActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        intent.putExtra("number", number);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Builds the create or update body from the editors, the stored account, newList and
     * personList, then posts it.
     */
    public void putInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        String userType = "1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                userType = "2";
            } else {
                if (MyApplication.spUtil.get("identity").equals("TSR")) {
                    userType = "1";
                } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                    userType = "3";
                }
            }
        }
        String url = null;
        // A "new" record goes to the create endpoint; anything else goes to update and includes
        // id.
        if (!TextUtils.isEmpty(type) && type.equals("new")) {
            url = "http://api.example:9002/jt/replay/createReplay";
        } else {
            url = "http://api.example:9002/jt/replay/updateReplay";
            map.put("id", id);
        }

        map.put("userType", userType);
        map.put("replayTime", time);
        map.put("goodJob", etGoodJob.getText().toString());
        map.put("badJob", etBadJob.getText().toString());
        map.put("targetList", newList);
        // taskChildId is included only when the application holds a non-empty taskId.
        if (!TextUtils.isEmpty(MyApplication.getIntance().taskId)) {
            map.put("taskChildId", MyApplication.getIntance().taskId);
        }
        List<String> list = new ArrayList<>();
        // followIds holds the id of each follow-up record and is an empty list when there are
        // none.
        if (personList != null && personList.size() > 0) {
            for (int i = 0; i < personList.size(); i++) {
                list.add(personList.get(i).id);
            }
        }
        map.put("followIds", list);
        // A userType "1" submission with at least one follow-up sends a fixed improve text, since
        // that section is hidden for these users; otherwise the field's text is sent.
        if (userType.equals("1") && list.size() > 0) {
            map.put("improve", "今日复盘");
        } else {
            map.put("improve", etImprove.getText().toString());
        }

        // Gson serializes the map, including the nested lists, and the string is reparsed into a
        // JSONObject because VolleyUtil.postJsonLis takes one. myJsonObject is shared by all four
        // request builders, and each one overwrites it just before posting.
        Gson gson = new Gson();
        String json = gson.toJson(map);
//将map集合去转化成json数据 使用gson库
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, url, myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        Gson gson = new Gson();
                        TeamListInfo teamInfo = gson.fromJson(response.toString(), TeamListInfo.class);
                        // Only code "0" counts as success; any other code leaves the screen open
                        // with its content unchanged.
                        if (teamInfo.code.equals("0")) {
                            // Clears all three drafts so the next new record starts empty.
                            MyApplication.spUtil.put("goodjob", "");
                            MyApplication.spUtil.put("badjob", "");
                            MyApplication.spUtil.put("improve", "");
                            Intent intent = new Intent();
                            // Tells listeners of "refush_performancetracking" to reload, then
                            // returns result 1 to the caller started by startIntent.
                            intent.setAction("refush_performancetracking");
                            sendBroadcast(intent);
                            ToastUtil.showCompletedToast(context, "提交成功");
                            TSRNewCheckingActivity.this.setResult(1);
                            finish();
                        }

                    }
                });
    }

    private void initPopView() {
        if (context != null) {
            // The layout is inflated without a parent; its cancel button uses this activity as
            // listener, so its clicks land in the pop_img_cancel case.
            imgView = LayoutInflater.from(context).inflate(R.layout.me_pop_checking_tsr, null, false);
            tvPopuCencle = (TextView) imgView.findViewById(R.id.pop_img_cancel);
            tvPopupTitle = (TextView) imgView.findViewById(R.id.tv_title);
            tvPoputContent = (TextView) imgView.findViewById(R.id.tv_content);
            tvPopuCencle.setOnClickListener(this);

            recyclerViewPop = (RecyclerView) imgView.findViewById(R.id.xrecyclerview);
            XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewPop, LinearLayoutManager.VERTICAL);
        }
    }


    /**
     * Fetches the day's target summary; userType "2" switches to a separate endpoint and title,
     * while types "1" and "3" query the replay endpoint.
     */
    public void getTarget(String date) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        // An intent number wins; otherwise the stored account "number" is sent.
        if (!TextUtils.isEmpty(number)) {
            map.put("number", number);
        } else {
            map.put("number", MyApplication.spUtil.get("number"));
        }
        String userType = "1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                userType = "2";
            } else {
                if (MyApplication.spUtil.get("identity").equals("TSR")) {
                    userType = "1";
                } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                    userType = "3";
                }
            }
        }
        map.put("userType", userType);
        map.put("replayTime", date);
        String url = "http://api.example:9002/jt/bankReplay/queryBankReplay";
        if (userType.equals("1")) {
        } else {
            if (userType.equals("2")) {
                tvTopTitle.setText("小组内主动促成客户个数达标情况\n(标准：每天5个)");
                url = "http://api.example:9002/jt/jtTarget/queryTlTargetInfo";
                // The team-target endpoint also takes targetTime, set to the same date as
                // replayTime.
                map.put("targetTime", date);
            }
        }
        Gson gson = new Gson();
        String json = gson.toJson(map);
//将map集合去转化成json数据 使用gson库
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Effectively-final copy so the anonymous callback can read the user type.
        String finalUserType = userType;
        VolleyUtil.postJsonLis(context, url, myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        Gson gson = new Gson();
                        TeamInfo teamInfo = gson.fromJson(response.toString(), TeamInfo.class);
                        if (teamInfo.code.equals("0")) {
                            // Only non-empty server texts replace the editors, so a blank field on
                            // the server keeps the local draft.
                            if (!TextUtils.isEmpty(teamInfo.response.goodJob)) {
                                etGoodJob.setText(teamInfo.response.goodJob);
                            }
                            if (!TextUtils.isEmpty(teamInfo.response.badJob)) {
                                etBadJob.setText(teamInfo.response.badJob);
                            }
                            if (!TextUtils.isEmpty(teamInfo.response.improve)) {
                                etImprove.setText(teamInfo.response.improve);
                            }
                            // For userType "1" the summary text is built but tvTopContent stays
                            // hidden. It alternates count lines and name lines, with an empty name
                            // string used when the names are missing.
                            if (finalUserType.equals("1")) {
                                tvTopContent.setVisibility(View.GONE);
                                String finishName = "";
                                String unfinishName = "";
                                if (!TextUtils.isEmpty(teamInfo.response.targetFinishName)) {
                                    finishName = teamInfo.response.targetFinishName;
                                }
                                if (!TextUtils.isEmpty(teamInfo.response.targetUnfinishName)) {
                                    unfinishName = teamInfo.response.targetUnfinishName;
                                }
                                tvTopContent.setText("当通已促5次（" + teamInfo.response.targetFinishNum
                                        + "人" + ")" + "\n" + finishName + "\n当通未促5次" + "（" +
                                        teamInfo.response.targetUnfinishNum + "人" + ")" + "\n" + unfinishName);
                            } else if (finalUserType.equals("2")) {
                                linTop.setVisibility(View.VISIBLE);
                                // The list is replaced, not appended to, so a repeated call does
                                // not duplicate rows.
                                tlist = new ArrayList<>();
                                if (teamInfo.response.yesTotalList != null && teamInfo.response.yesTotalList.size() > 0) {
                                    // The first reached entry carries the header with the count,
                                    // for example "（2人)" for two entries, and every entry is
                                    // marked with the same content label.
                                    teamInfo.response.yesTotalList.get(0).title = "已达标（" + teamInfo.response.yesTotalList.size() + "人" + ")";
                                    for (int i = 0; i < teamInfo.response.yesTotalList.size(); i++) {
                                        teamInfo.response.yesTotalList.get(i).content = "促成";
                                    }
                                    tlist.addAll(teamInfo.response.yesTotalList);
                                } else {
                                    // With no reached members, a single placeholder row shows a
                                    // zero count; the not-reached branch below does the same.
                                    TeamInfo.UserTarget u = new TeamInfo.UserTarget();
                                    u.title = "个数已达标" + "（0 人)";
                                    tlist.add(u);
                                }
                                if (teamInfo.response.noTotalList != null && teamInfo.response.noTotalList.size() > 0) {
                                    teamInfo.response.noTotalList.get(0).title = "未达标（" + teamInfo.response.noTotalList.size() + "人" + ")";
                                    for (int i = 0; i < teamInfo.response.noTotalList.size(); i++) {
                                        teamInfo.response.noTotalList.get(i).content = "促成";
                                    }
                                    tlist.addAll(teamInfo.response.noTotalList);
                                } else {
                                    TeamInfo.UserTarget u = new TeamInfo.UserTarget();
                                    u.title = "个数未达标" + "（0 人)";
                                    tlist.add(u);
                                }
                            }
                        }

                    }
                });
    }


    /**
     * Loads the stored record for time: it sets id, newList and the KPI tiles, fills the editors,
     * then reloads the follow-up list with the id.
     */
    public void getInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        String userType = "1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                userType = "2";
            } else {
                if (MyApplication.spUtil.get("identity").equals("TSR")) {
                    userType = "1";
                } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                    userType = "3";
                }
            }
        }
        map.put("userType", userType);
        map.put("replayTime", time);
        String url = "http://api.example:9002/jt/bankReplay/queryBankReplay";
        Gson gson = new Gson();
        String json = gson.toJson(map);
//将map集合去转化成json数据 使用gson库
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String finalUserType = userType;
        VolleyUtil.postJsonLis(context, url, myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        Gson gson = new Gson();
                        TeamInfo teamInfo = gson.fromJson(response.toString(), TeamInfo.class);
                        if (teamInfo.code.equals("0")) {
                            // id is set before the editors, so their watchers stop saving drafts
                            // once the server returns an id.
                            id = teamInfo.response.id;
                            List<TeamListInfo.ResponseInfoBean> targetList = teamInfo.response.targetList;
                            if (targetList != null) {
                                newList = targetList;
                            }
                            // The tiles come straight from kpiRemarkList, and the branches below
                            // rewrite them in place by index.
                            saleItemInfos = teamInfo.response.kpiRemarkList;
                            if (!TextUtils.isEmpty(teamInfo.response.goodJob)) {
                                etGoodJob.setText(teamInfo.response.goodJob);
                            }
                            if (!TextUtils.isEmpty(teamInfo.response.badJob)) {
                                etBadJob.setText(teamInfo.response.badJob);
                            }
                            if (!TextUtils.isEmpty(teamInfo.response.improve)) {
                                etImprove.setText(teamInfo.response.improve);
                            }

                            // userType "1" relabels the first five tiles with kpi2, kpi1, kpi8,
                            // kpi9 and kpi5 and appends a sixth for kpi6, so kpiRemarkList needs
                            // at least five entries. For example, 5 entries become 6 tiles. An
                            // empty kpi5 keeps the server's name, and an empty kpi6 leaves the new
                            // tile's name unset.
                            if (finalUserType.equals("1")) {
                                StringListInfo.ResponseInfoBean salesInfo1 = new StringListInfo.ResponseInfoBean();
                                salesInfo1.title = "触客数量\n(通)";
                                salesInfo1.name = teamInfo.response.kpi2;
                                saleItemInfos.get(0).title = "触客数量\n(通)";
                                saleItemInfos.get(0).name = teamInfo.response.kpi2;
                                StringListInfo.ResponseInfoBean salesInfo2 = new StringListInfo.ResponseInfoBean();
                                salesInfo2.title = "有效沟通\n(通)";
                                salesInfo2.name = teamInfo.response.kpi1;
                                saleItemInfos.get(1).title = "有效沟通\n(通)";
                                saleItemInfos.get(1).name = teamInfo.response.kpi1;
                                StringListInfo.ResponseInfoBean salesInfo3 = new StringListInfo.ResponseInfoBean();
                                salesInfo3.title = "邀约成功";
                                salesInfo3.name = teamInfo.response.kpi8;
                                saleItemInfos.get(2).title = "邀约成功";
                                saleItemInfos.get(2).name = teamInfo.response.kpi8;
                                StringListInfo.ResponseInfoBean salesInfo4 = new StringListInfo.ResponseInfoBean();
                                salesInfo4.title = "当日面谈";
                                salesInfo4.name = teamInfo.response.kpi9;
                                saleItemInfos.get(3).title = "当日面谈";
                                saleItemInfos.get(3).name = teamInfo.response.kpi9;
                                StringListInfo.ResponseInfoBean salesInfo5 = new StringListInfo.ResponseInfoBean();
                                salesInfo5.title = "成交件数\n(件)";
                                saleItemInfos.get(4).title = "成交件数\n(件)";
                                if (!TextUtils.isEmpty(teamInfo.response.kpi5)) {
                                    salesInfo5.name = teamInfo.response.kpi5;
                                    saleItemInfos.get(4).name = teamInfo.response.kpi5;
                                }

                                StringListInfo.ResponseInfoBean salesInfo6 = new StringListInfo.ResponseInfoBean();
                                salesInfo6.title = "成交业绩\n(万元)";
                                TeamListInfo.ResponseInfoBean empty = new TeamListInfo.ResponseInfoBean();
                                saleItemInfos.add(empty);
                                saleItemInfos.get(5).title = "成交业绩\n(万元)";
                                if (!TextUtils.isEmpty(teamInfo.response.kpi6)) {
                                    salesInfo6.name = teamInfo.response.kpi6;
                                    saleItemInfos.get(5).name = teamInfo.response.kpi6;
                                }


                            } else if (finalUserType.equals("2")) {
                                linTop.setVisibility(View.VISIBLE);
                                topsaleItemInfos = teamInfo.response.tsrList;
                                saleItemInfos.remove(0);
                                saleItemInfos.remove(0);
                                saleItemInfos.get(0).title = "团队成交业绩";
                                saleItemInfos.get(0).name = teamInfo.response.totalMoney + "万元";
                                saleItemInfos.get(1).title = "团队成交件数";
                                saleItemInfos.get(1).name = teamInfo.response.totalItem + "件";
                                saleItemInfos.get(2).title = "团队成交件均";
                                if (!TextUtils.isEmpty(teamInfo.response.eachPiece)) {
                                    saleItemInfos.get(2).name = teamInfo.response.eachPiece + "万元";
                                } else {
                                    saleItemInfos.get(2).name = "0";
                                }
                                newCheckTopAdapter = new NewCheckTopAdapter(context);
                                recyclerView.setAdapter(newCheckTopAdapter);
                                newCheckTopAdapter.setDatas(topsaleItemInfos);
                            }
                            // The KPI row is rebuilt for every user type; userType "3" gets
                            // kpiRemarkList unchanged.
                            seeting(saleItemInfos);
                            // Second person-list request, this time with the record id as
                            // replayId.
                            getPersonList(id);
                        }

                    }
                });
    }

    /**
     * Loads the day's follow-up records for replayId id, which is empty when called from initView
     * or the broadcast receiver.
     */
    public void getPersonList(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        String userType = "1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                userType = "2";
            } else {
                if (MyApplication.spUtil.get("identity").equals("TSR")) {
                    userType = "1";
                } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                    userType = "3";
                }
            }
        }
        map.put("userType", userType);
        map.put("dayTime", time);
        map.put("replayId", id);
        String url = "http://api.example:9002/jt/follow/queryReplayFollowListByDate";
        Gson gson = new Gson();
        String json = gson.toJson(map);
//将map集合去转化成json数据 使用gson库
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, url, myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        Gson gson = new Gson();
                        TeamListInfo teamListInfo = gson.fromJson(response.toString(), TeamListInfo.class);
                        if (teamListInfo.code.equals("0")) {
                            // Each success replaces personList and installs a new adapter, so the
                            // list putInfo submits is whatever arrived last.
                            personList = teamListInfo.response;
                            tsrFollowUpRecprdsAdapter = new TSRFollowUpRecprdsAdapter(context, true);
                            recyclerViewPerson.setAdapter(tsrFollowUpRecprdsAdapter);
                            tsrFollowUpRecprdsAdapter.setDatas(personList);
                        }

                    }
                });
    }


    @Override
    public void onItemClick(int position) {

    }

    /**
     * Creates a new adapter on every call and registers this activity as its item-click listener.
     */
    private void seeting(List<TeamListInfo.ResponseInfoBean> saleItemInfos) {
        dailyCheckingStringListAdapter = new TSRDailyCheckingStringListAdapter(context, saleItemInfos);
        recyclerViewKpi.setAdapter(dailyCheckingStringListAdapter);
        dailyCheckingStringListAdapter.notifyDataSetChanged();
        dailyCheckingStringListAdapter.setOnItemClickListener(this);

    }

    /**
     * Listens for "refush_followup"; onDestroy unregisters this receiver.
     */
    public void registerBoradcastReceiver() {
        // 注册广播
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("refush_followup");
        //注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * Reloads the follow-up list with an empty replayId whenever another screen signals that
     * follow-ups changed.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //跟进记录有变化时刷新跟进列表
            if (intent.getAction().equals("refush_followup")) {
                if (intent != null) {
                    getPersonList("");
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销广播
        unregisterReceiver(mBroadcastReceiver);
    }
}
