/*
 * Runs a stepwise questionnaire. It loads one of two question papers, chosen by a radio group, and
 * reveals the questions one at a time as the user answers them. On submit it either posts the
 * answers or posts a review record. onCreate reads the intent extras, then initView picks the
 * default paper and calls getQuestion. getQuestion replaces questionList when the response
 * arrives, and seeting rebuilds the adapter. The adapter's callbacks, onItemClick and saveEdit,
 * update the answer state in questionList and uncover the next question. They also show the submit
 * button after the last question. paperId, positi and position4 carry the user's choices forward
 * into the submit requests and into the task list screen opened on success.
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.adapter.NewCheckTopAdapter;
import com.ellavik.neiquan.spirit.adapter.TSRDailyCheckingStringListAdapter;
import com.ellavik.neiquan.spirit.adapter.TSRDailyQuestionProblemAdapter;
import com.ellavik.neiquan.spirit.adapter.TSRFollowUpRecprdsAdapter;
import com.ellavik.neiquan.spirit.info.QuestionBean;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.info.TeamListInfo;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.PopupWindowUtil;
import com.ellavik.neiquan.spirit.util.ProjectUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.Util;
import com.ellavik.neiquan.spirit.util.ValidatorUtil;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 打开问卷调查
 */
public class TSRCheckingActivity extends BaseActivity implements
        TSRDailyCheckingStringListAdapter.OnItemClickListener,
        View.OnClickListener,
        TSRDailyQuestionProblemAdapter.OnItemClickListener,
        TSRDailyQuestionProblemAdapter.SaveEditListener {
    /**
     * These views are filled by ButterKnife.bind in onCreate. They are null before that call, so
     * initView and the listeners must run after it.
     */
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;

    @BindView(R.id.tv_addPerson)
    TextView tvAddPerson;
    @BindView(R.id.btn_subment)
    Button btnSunbMent;

    /**
     * Hosts the questionnaire adapter, which seeting replaces each time a paper finishes loading.
     */
    @BindView(R.id.recyclerView_problem)
    RecyclerView recyclerViewProblem;
    /**
     * Any non-empty text here shows llQ3, and clearing it hides llQ3 again.
     */
    @BindView(R.id.tv_q2_edit)
    EditText etQ2Edit;
    /**
     * Any non-empty text here shows llQ4. llQ4 follows only this field's own text, not whether
     * llQ3 is visible.
     */
    @BindView(R.id.tv_q3_edit)
    EditText etQ3Edit;
    @BindView(R.id.tv_juti)
    TextView tvJuti;
    @BindView(R.id.ll_q2)
    LinearLayout llQ2;
    @BindView(R.id.ll_q3)
    LinearLayout llQ3;
    @BindView(R.id.ll_q4)
    LinearLayout llQ4;
    @BindView(R.id.tv_q2_title)
    TextView tvQ2Title;
    @BindView(R.id.tv_q3_title)
    TextView tvQ3Title;
    @BindView(R.id.tv_q4_title)
    TextView tvQ4Title;
    /**
     * Selects which paper is loaded. Each change reloads the questions and hides the submit
     * button.
     */
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.radio_jianshu)
    RadioButton radioJianshu;
    /**
     * Choosing any of its three buttons shows the submit button.
     */
    @BindView(R.id.radiogroup_q3)
    RadioGroup radioGroupQ3;
    @BindView(R.id.radio_q41)
    RadioButton radioButtonQ41;
    @BindView(R.id.radio_q42)
    RadioButton radioButtonQ42;
    @BindView(R.id.radio_q43)
    RadioButton radioButtonQ43;
    /**
     * Sent as "id" on every putInfo request except when type is "new".
     */
    private String id;
    private TSRFollowUpRecprdsAdapter tsrFollowUpRecprdsAdapter;

    private Context context = this;
    private String type;
    private String time;
    private String number;
    /**
     * Sent unchanged as "targetList" in putInfo.
     */
    private List<TeamListInfo.ResponseInfoBean> newList = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> checkList = new ArrayList<>();
    /**
     * The ids of these entries become "followIds" in putInfo. Whether the list is empty also
     * decides the "improve" text for userType "1".
     */
    private List<TeamListInfo.ResponseInfoBean> personList = new ArrayList<>();
    private List<TeamInfo.UserTarget> tlist = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> saleItemInfos = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> topsaleItemInfos = new ArrayList<>();
    /**
     * Read only by the pop_img_cancel branch of onClick, which turns entries of type "1" into
     * numbered lines of text.
     */
    private List<TeamListInfo.Type> childerList = new ArrayList<>();

    private NewCheckTopAdapter newCheckTopAdapter;
    //new 问卷
    private TSRDailyQuestionProblemAdapter questionProblemAdapter;
    /**
     * 问题列表
     **/
    public List<QuestionBean.Info> questionList = new ArrayList<>();
    /**
     * Kept equal to the id passed to the latest getQuestion call, so submentQuestion posts the
     * answers against the paper that is on screen.
     */
    private String paperId;
    private PopupWindow imgPop;
    private View imgView;
    private TextView tvPopupTitle;
    private TextView tvPoputContent;
    private TextView tvPopuCencle;
    private RecyclerView recyclerViewPop;
    private LinearLayout llBtm;
    /**
     * Number given to the next line appended to text. It starts at 1 and goes up by one for each
     * line appended.
     */
    private int itemNumber = 1;
    /**
     * Either "1" or "2", matching the chosen button of radioGroup. It is passed to
     * VerticleTaskListActivity after a successful submit.
     */
    private String positi = "1";
    /**
     * The last option index clicked in onItemClick, plus one, as a string. For example, a click on
     * option 2 stores "3".
     */
    private String position4 = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with MyApplication under its class name.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        setContentView(R.layout.me_act_tsr_checking);
        // Must run before initView, which touches the bound views straight away.
        ButterKnife.bind(this);
        // type picks the submit path: "new" posts the questionnaire, and any other value,
        // including null, calls putInfo.
        type = getIntent().getStringExtra("type");
        // time is sent as replayTime by putInfo and as both mealId and passId by submentQuestion.
        time = getIntent().getStringExtra("time");
        number = getIntent().getStringExtra("number");
        initView();
        initPopView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("第一步  分析业绩");
        llQ3.setVisibility(View.GONE);
        positi = "1";
        llQ4.setVisibility(View.GONE);
        // Same default as the radio_jianshu branch below: this paper, with option 0 of the first
        // question preselected.
        paperId = "8aad66a78c3cf61a018c8f2400a50a6b";
        getQuestion("8aad66a78c3cf61a018c8f2400a50a6b", 0);
        // Checked before the listener is attached, so this does not fire the listener and start a
        // second load.
        radioJianshu.setChecked(true);
        // The layout manager is set here, before the adapter is attached in the asynchronous
        // getQuestion callback.
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewProblem, LinearLayoutManager.VERTICAL);

        if (!TextUtils.isEmpty(type)) {
            type.equals("new");
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each branch stores positi and paperId and hides both follow-up sections and the
                // submit button. It then reloads with option 0 or 1 preselected on the first
                // question.
                switch (i) {
                    case R.id.radio_jianshu:
                        llQ3.setVisibility(View.GONE);
                        positi = "1";
                        llQ4.setVisibility(View.GONE);
                        //简述
                        paperId = "8aad66a78c3cf61a018c8f2400a50a6b";
                        getQuestion("8aad66a78c3cf61a018c8f2400a50a6b", 0);
                        btnSunbMent.setVisibility(View.GONE);
                        break;
                    case R.id.radio_jianjun:
                        //简均
                        positi = "2";
                        llQ3.setVisibility(View.GONE);
                        llQ4.setVisibility(View.GONE);
                        paperId = "8aad66a78c3cf61a018c8f244e0c0a6c";
                        getQuestion("8aad66a78c3cf61a018c8f244e0c0a6c", 1);
                        btnSunbMent.setVisibility(View.GONE);
                        break;
                }
            }
        });
        radioGroupQ3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radio_q41:
                        btnSunbMent.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radio_q42:
                        btnSunbMent.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radio_q43:
                        btnSunbMent.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });


        etQ2Edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    llQ3.setVisibility(View.VISIBLE);
                } else {
                    llQ3.setVisibility(View.GONE);
                }
            }
        });
        etQ3Edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    llQ4.setVisibility(View.VISIBLE);
                } else {
                    llQ4.setVisibility(View.GONE);
                }
            }
        });

    }
    private String text = "";

    /**
     * pop_img_cancel is not part of the activity layout, so it reaches this method through the
     * listener set in initPopView rather than through this annotation.
     */
    @OnClick({R.id.title_back, R.id.btn_subment, R.id.tv_addPerson})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_addPerson:
                //进入获取管理者
                AcquisitionMangerActivity.startIntent(context, null, "");
                break;
            case R.id.btn_subment:
                // Submission goes ahead only when Util.isFastClick returns true.
                if (Util.isFastClick()) {
                    if (!TextUtils.isEmpty(type)) {
                        if (type.equals("new")) {
                            // For each question of patter_type "1" or "2", the ids of the selected
                            // options are joined with commas into optionIds. For example, options
                            // a, b, c with a and c selected give "a,c", and no selection gives "".
                            // Other question types keep the optionIds that saveEdit stored.
                            for (int i = 0; i < questionList.size(); i++) {
                                if (questionList.get(i).patter_type.equals("1") || questionList.get(i).patter_type.equals("2")) {
                                    String s = "";
                                    for (int j = 0; j < questionList.get(i).content.size(); j++) {
                                        if (questionList.get(i).content.get(j).isSelect) {
                                            if (TextUtils.isEmpty(s)) {
                                                s = questionList.get(i).content.get(j).id;
                                            } else {
                                                s = s + "," + questionList.get(i).content.get(j).id;
                                            }
                                        }
                                    }
                                    questionList.get(i).optionIds = s;
                                }
                            }
                            submentQuestion();
                        } else {
                            putInfo();
                        }
                    } else {
                        putInfo();
                    }
                }
                break;
            case R.id.pop_img_cancel:
                // For each childerList entry of type "1" whose proposalInfo is not already
                // contained in text, a numbered line is appended. Starting from empty text,
                // entries A and B give "1：A\n2：B", and itemNumber becomes 3. The contains check
                // also skips any entry whose text already occurs as a substring.
                for (int i = 0; i < childerList.size(); i++) {
                    if (!TextUtils.isEmpty(childerList.get(i).type)) {
                        if (childerList.get(i).type.equals("1")) {
                            if (!text.contains(childerList.get(i).proposalInfo)) {
                                if (TextUtils.isEmpty(text)) {
                                    text = itemNumber + "：" + childerList.get(i).proposalInfo;
                                    itemNumber++;
                                } else {
                                    text = text + "\n" + itemNumber + "：" + childerList.get(i).proposalInfo;
                                    itemNumber++;
                                }
                            }
                        }
                    }
                }
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
        }

    }

    @BindView(R.id.pop_linear)
    LinearLayout popLinear;


    /**
     * The context is cast to Activity, so callers must pass an Activity. The request code is 1,
     * and a successful submit sets result 1.
     */
    public static void startIntent(Context context, String time, String type) {
        Intent it = new Intent(context, TSRCheckingActivity.class);
        it.putExtra("time", time);
        it.putExtra("type", type);
        ((Activity) context).startActivityForResult(it, 1);
    }

    /**
     * Same as the method above, with an additional "number" extra that onCreate stores.
     */
    public static void startIntent(Context context, String time, String type, String number) {
        Intent it = new Intent(context, TSRCheckingActivity.class);
        it.putExtra("time", time);
        it.putExtra("type", type);
        it.putExtra("number", number);
        ((Activity) context).startActivityForResult(it, 1);
    }

    /**
     * Posts a review record: it creates one when type is "new" and otherwise updates the record
     * identified by id. On a "0" code it clears stored drafts, notifies listeners, opens the task
     * list and closes this screen.
     */
    public void putInfo() {
        String url;
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        String userType;
        // userType comes from the stored identity. "TL" gives "2". "TSR" or an empty identity
        // gives "1". For any other identity, "3" is chosen when the identity or studyTime is "UM",
        // and "1" otherwise. For example, identity "UM" gives "3".
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                userType = "2";
            } else if (!MyApplication.spUtil.get("identity").equals("TSR")) {
                if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                    userType = "3";
                } else {
                    userType = "1";
                }
            } else {
                userType = "1";
            }
        } else {
            userType = "1";
        }


        // Only type "new" uses the create endpoint. Every other case, including a null type, adds
        // "id" and uses the update endpoint.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("new")) {// 新建
                url = "http://api.example:9002/jt/replay/createReplay";// 创建
            } else if (type.equals("old")) {
                map.put("id", id);// 修改  除了新建都为修改
                url = "http://api.example:9002/jt/replay/updateReplay";
            } else {
                map.put("id", id);
                url = "http://api.example:9002/jt/replay/updateReplay";
            }
        } else {
            map.put("id", id);// 修改  除了新建都为修改
            url = "http://api.example:9002/jt/replay/updateReplay";
        }

        map.put("userType", userType);
        map.put("replayTime", time);
        map.put("goodJob", "");
        map.put("badJob", "");
        map.put("targetList", newList);
        // taskChildId is added only when the application holds a non-empty taskId.
        if (!TextUtils.isEmpty(MyApplication.getIntance().taskId)) {
            map.put("taskChildId", MyApplication.getIntance().taskId);
        }
        List<String> personId = new ArrayList<>();
        if (personList != null) {
            if (personList.size() > 0) {
                for (int i = 0; i < personList.size(); i++) {
                    personId.add(personList.get(i).id);
                }
            }
        }
        map.put("followIds", personId);// 提醒谁复盘
        // userType "1" with at least one follower gets the first improve text. Every other case,
        // including userType "1" with no followers, gets the second.
        if (userType.equals("1")) {
            if (personId.size() > 0) {
                map.put("improve", "今日复盘");
            } else {
                map.put("improve", "今日已复盘");
            }
        } else {
            map.put("improve", "今日已复盘");
        }
        // The map is serialised by Gson and reparsed into a JSONObject, because postJsonLis takes
        // a JSONObject. If parsing fails, myJsonObject keeps its previous value and that value is
        // posted.
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, url, myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String string) {
                        Log.i("aa", "post请求成功" + string);
                        TeamListInfo teamInfo = new Gson().fromJson(string.toString(), TeamListInfo.class);
                        // Any code other than "0" leaves the screen open and does nothing more.
                        if (teamInfo.code.equals("0")) {// 请求成功
                            MyApplication.spUtil.put("goodjob", "");
                            MyApplication.spUtil.put("badjob", "");
                            MyApplication.spUtil.put("improve", "");

                            Intent i = new Intent();
                            // Broadcasts the "refush_performancetracking" action so that any
                            // registered receiver can reload.
                            i.setAction("refush_performancetracking");
                            sendBroadcast(i);
                            ToastUtil.showCompletedToast(context, "提交成功");
                            setResult(1);
                            VerticleTaskListActivity.startIntent(context, positi, position4, time);
                            finish();
                        }
                    }
                });
    }


    /**
     * 获取问卷
     */
    public void getQuestion(String id, int position) {
        // Posts only paperId. The response replaces questionList and rebuilds the list adapter.
        Map<String, Object> map = new HashMap<>();
        map.put("paperId", id);
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/track/queryQuestionnaire.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String string) {
                        LogUtil.i("stoppost请求成功" + string);

                        // The loading dialog is dismissed only inside this success callback.
                        DialogUtil.dismissLoading();
                        try {
                            QuestionBean questionBean = new Gson()
                                    .fromJson(string.toString(), QuestionBean.class);
                            // The list is replaced only when the response has at least one
                            // question. Otherwise the previous list and adapter stay on screen.
                            if (questionBean.response != null && questionBean.response.questionList != null && questionBean.response.questionList.size() > 0) {
                                questionList = questionBean.response.questionList;
                                // Every question is first marked isVis true, and then the first
                                // one is set to false. onItemClick and saveEdit later set each
                                // following question to true in turn.
                                for (int i = 0; i < questionList.size(); i++) {
                                    questionList.get(i).isVis = true;
                                }
                                // preselect the given option of the first question
                                if (questionList.get(0) != null) {
                                    if (questionList.get(0).content != null && questionList.get(0).content.size() > 0) {
                                        // position is the option index passed by the caller, 0 or
                                        // 1, so the first question needs more options than that
                                        // index. Only JsonSyntaxException is caught here.
                                        questionList.get(0).content.get(position).isSelect = true;
                                    }
                                }
                                if (questionList.size() > 0) {
                                    questionList.get(0).isVis = false;
                                }
                                seeting();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    private void seeting() {
        // A new adapter is built on every load, so answers given on the previously loaded paper
        // are no longer shown.
        questionProblemAdapter = new TSRDailyQuestionProblemAdapter(context, questionList,true);
        recyclerViewProblem.setAdapter(questionProblemAdapter);
        questionProblemAdapter.setOnItemClickListener(this);
        questionProblemAdapter.setOnSaveEditListener(this);
    }


    /**
     * 提交Question
     */
    public void submentQuestion() {
        // Posts the whole questionList with its optionIds, and sends time as both mealId and
        // passId.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("paperId", paperId);
        map.put("questionList", questionList);
        map.put("mealId", time);
        map.put("passId", time);
        String json = new Gson().toJson(map);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/track/saveQuestionnaire.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String string) {
                        LogUtil.i("submentQuestion" + string);
                        DialogUtil.dismissLoading();
                        try {
                            QuestionBean data = new Gson().fromJson(string.toString(), QuestionBean.class);
                            // On code "0" it shows a toast, sets result 1 and opens the task list
                            // with positi and position4. Unlike putInfo, it does not finish this
                            // activity.
                            if (data.code.equals("0")) {
                                ToastUtil.showCompletedToast(context, "提交成功");
                                setResult(1);
                                VerticleTaskListActivity.startIntent(context, positi, position4, time);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }


                    }
                });
    }

    /**
     * Inflates the popup layout once and routes its cancel view to onClick, where the
     * pop_img_cancel branch handles it.
     */
    private void initPopView() {
        if (context != null) {
            imgView = LayoutInflater.from(context).inflate(R.layout.me_pop_checking_tsr, null, false);
            tvPopuCencle = imgView.findViewById(R.id.pop_img_cancel);
            tvPopupTitle = imgView.findViewById(R.id.tv_title);
            tvPoputContent = imgView.findViewById(R.id.tv_content);
            tvPopuCencle.setOnClickListener(this);
            recyclerViewPop = imgView.findViewById(R.id.xrecyclerview);
            XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewPop, LinearLayoutManager.VERTICAL);
        }
    }

    /**
     * Handles an option click on question position. patter_type "1" selects only the clicked
     * option. patter_type "2" toggles it and sets itemSelect to whether any option is still
     * selected. Any other type changes no selection. The click then uncovers the next question, or
     * shows the submit button when position is the last question.
     */
    @Override
    public void onItemClick(View view, int position,int option) {
        position4 = option + 1 + "";
        QuestionBean.Info info = questionList.get(position);
        if ("1".equals(info.patter_type)) {
            for (int i = 0; i < info.content.size(); i++) {
                info.content.get(i).isSelect = false;
            }
            info.content.get(option).isSelect = true;
            info.itemSelect = true;
        }else if ("2".equals(info.patter_type)){
            if (info.content.get(option).isSelect){
                info.content.get(option).isSelect = false;
            }else {
                info.content.get(option).isSelect = true;
            }
            // The loop stops at the first selected option. If none is selected, the last pass
            // leaves itemSelect false. For example, options [false, true, false] with option 1
            // clicked end up all false, so itemSelect is false.
            for (int i = 0; i < info.content.size(); i++) {
                if (info.content.get(i).isSelect){
                    info.itemSelect = true;
                    break;
                }else {
                    info.itemSelect = false;
                }
            }
        }
        if (position + 1 < questionList.size()) {
            questionList.get(position + 1).isVis = true;
            questionProblemAdapter.notifyItemChanged(position + 1);
        } else {
            btnSunbMent.setVisibility(View.VISIBLE);
        }
        // Both the clicked row and the newly uncovered row are redrawn individually, not through a
        // full refresh.
        questionProblemAdapter.notifyItemChanged(position);

    }

    /**
     * Empty; only the three-argument onItemClick does any work.
     */
    @Override
    public void onItemClick(int view) {

    }

    /**
     * Called by the adapter when the text answer of question position changes.
     */
    @Override
    public void saveEdit(EditText view, int position, String s) {
        // Clearing the field clears optionIds and itemSelect; it reveals nothing further.
        if (TextUtils.isEmpty(s)) {
            questionList.get(position).optionIds = null;
            questionList.get(position).itemSelect = false;
        } else {
            questionList.get(position).optionIds = s;
            // For patter_type "3", itemSelect is false when ValidatorUtil.isEmptyIgnoreBlank(s)
            // returns true, and true otherwise. For other types, itemSelect is left as it was.
            if ("3".equals(questionList.get(position).patter_type)){
                if (ValidatorUtil.isEmptyIgnoreBlank(s)){
                    questionList.get(position).itemSelect = false;
                } else {
                    questionList.get(position).itemSelect = true;
                }
            }
            // As in onItemClick, the next question is uncovered, or the submit button is shown for
            // the last question. Clearing the field later does not hide the button again.
            if (position + 1 < questionList.size()) {
                questionList.get(position + 1).isVis = true;
                questionProblemAdapter.notifyItemChanged(position + 1);
            } else {
                btnSunbMent.setVisibility(View.VISIBLE);
            }
        }
    }
}
