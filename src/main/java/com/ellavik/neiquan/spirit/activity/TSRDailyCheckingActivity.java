/*
 * Shows one day's task check for a user or a team and can collect a short questionnaire. Each time
 * the screen resumes it posts the day and user to a server, then fills a two-page ViewPager2 from
 * the reply. For a single user that is unfinished and finished task lists; for a team lead it is
 * day and week member lists, gathered by two chained requests. The tabs above the pager and the
 * pager's page callback keep the bold tab and the indicator view in step. When a user's reply
 * shows a full ratio with no feedback done, a popup loads questions into the shared questionList.
 * Option taps and text edits change that list, and sending posts it and finishes with result 4.
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.adapter.DailyCheckingStringListAdapter;
import com.ellavik.neiquan.spirit.adapter.MyPagerViewAdapter;
import com.ellavik.neiquan.spirit.adapter.TSRDailyQuestionProblemAdapter;
import com.ellavik.neiquan.spirit.adapter.TlDailyCheckingViewAdapter;
import com.ellavik.neiquan.spirit.info.DayBean;
import com.ellavik.neiquan.spirit.info.QuestionBean;
import com.ellavik.neiquan.spirit.info.ResponseBeanInfo;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.info.TeamListInfo;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.PopupWindowUtil;
import com.ellavik.neiquan.spirit.util.ValidatorUtil;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;
import com.ellavik.neiquan.spirit.widget.AlertDialog;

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

public class TSRDailyCheckingActivity extends BaseActivity implements View.OnClickListener, TSRDailyQuestionProblemAdapter.OnItemClickListener, TSRDailyQuestionProblemAdapter.SaveEditListener{

    @BindView(R.id.title_iv)
    ImageView ivTitle;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_comment)
    TextView tvComent;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.v_comment)
    View viewComment;
    @BindView(R.id.v_class)
    View viewClass;
    @BindView(R.id.viewpager)
    ViewPager2 viewPager2;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.recycleviewPerson)
    RecyclerView recyclerViewPerson;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;

    /**
     * The activity itself, used as the Context for requests, adapters and popups. The startIntent
     * helpers likewise cast their caller's context to Activity.
     */
    private Context  context               = this;
    /**
     * The day string from the "time" extra. It is shown in tvTime, sent as dayTime, and reused as
     * both mealId and passId when answers are submitted.
     */
    private String                   time;
    private String                   type;
    /**
     * Comes from the "userType" extra. When empty, the first request derives it from the stored
     * identity and keeps it here, so later resumes reuse the derived value.
     */
    private String                   userType;
    /**
     * When set, requests use this id instead of the stored account, and onResume takes the
     * single-user path whatever the stored identity is.
     */
    private String                   userId;
    private String                   userName;
    private String                   number;
    private String                   nowTime;
    private List<TeamInfo.UserTarget> tlist = new ArrayList<>();

    private List<TeamListInfo.ResponseInfoBean> topsaleItemInfos = new ArrayList<>();
    private List<TeamInfo.TeamTarget>           teamTargetList   = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> newlist          = new ArrayList<>();
    private List<DayBean>                       dayBeanList      = new ArrayList<>();

    private List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    private TextView                            tvEdit;
    private TextView                            tvQuen;
    private TextView                            tvShare;


    public List<TeamListInfo.Type>              listData      = new ArrayList<>();
    /**
     * The four member lists are filled by getTlTaskInfo: the day pair from the type "1" reply and
     * the week pair from the type "2" reply. The team adapter is built only once both pairs are
     * set.
     */
    public List<TeamListInfo.ResponseInfoBean>  dayallMemberList;
    public List<TeamListInfo.ResponseInfoBean>  daynotReplayMemberList;
    public List<TeamListInfo.ResponseInfoBean>  weekallMemberList;
    public List<TeamListInfo.ResponseInfoBean>  weeknotReplayMemberList;
    /**
     * The questionnaire popup returned by showPopImg3. It stays null until a reply meets the popup
     * condition, which is why the close handler checks it.
     */
    private PopupWindow                         sharePop;
    private View                                shareView;
    /**
     * Inflated once in initShareView and reused as the popup content every time the popup is
     * shown.
     */
    private View                                quenView;
    private PopupWindow                         window;
    Handler                                     handler       = null;
    /**
     * Replaced by each non-empty questionnaire reply. onItemClick, saveEdit and the send loop
     * change its items in place, and submentQuestion serializes the whole list. Adapter section
     * and position values index straight into it.
     */
    public List<QuestionBean.Info>              questionList = new ArrayList<>();

    private RecyclerView                          recyclerViewpop;
    private RecyclerView                          recyclerViewPopQue;
    private TSRDailyQuestionProblemAdapter        questionProblemAdapter;
    private DailyCheckingStringListAdapter dailyCheckingStringListAdapter;

    private boolean isSubment = false;
    private ImageView ivClose;
    private TextView tvSend;
    private SimpleDateFormat mFormatterFM = new SimpleDateFormat("EE MM月dd日");
    /**
     * Set in initView and used both to fetch the questionnaire and to save its answers, so the two
     * requests always name the same paper.
     */
    private String paperId;
    /**
     * Keeps the one registered page callback, so each new reply can unregister the old callback
     * before adding its own. Without this, every resume would stack another callback.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                int what = msg.what;
            }
        };
        setContentView(R.layout.me_act_tsr_daily_checking);
        ButterKnife.bind(this);
        time = getIntent().getStringExtra("time");
        type = getIntent().getStringExtra("type");
        userId = getIntent().getStringExtra("userId");
        userType = getIntent().getStringExtra("userType");
        userName = getIntent().getStringExtra("userName");
        number = getIntent().getStringExtra("number");
        // The extras are read first because initView reads time and userName.
        initView();
        // Builds the popup view and its RecyclerView. This must happen before onResume's request
        // returns, because showing the popup and seeting both use these views.
        initShareView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("");

        // The questionnaire id shared by getQuestion and submentQuestion.
        paperId= "8aad66a78caf8e5b018cb003efe30081";

        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewPerson, LinearLayoutManager.VERTICAL);
        ivTitle.setImageDrawable(getResources().getDrawable(R.mipmap.nav_duoxuan));
        ivTitle.setVisibility(View.VISIBLE);
        tvTime.setText(time);
        // With no userName extra the screen is showing the signed-in user, so the stored nickname
        // is used.
        if (!TextUtils.isEmpty(userName)) {
            tvName.setText(userName);
        } else {
            tvName.setText(MyApplication.spUtil.get("nickname"));
        }
        if (!TextUtils.isEmpty(MyApplication.getIntance().taskId)) {

        } else {

        }
        // A task is logged only when the application object holds both a task id and a task type.
        if (!TextUtils.isEmpty(MyApplication.getIntance().taskId) && !TextUtils.isEmpty(MyApplication.getIntance().taskType)) {
            postSaveTask();
        }

    }

    @Override
    @OnClick({R.id.tv_class, R.id.tv_comment, R.id.tv_toto, R.id.tv_send, R.id.iv_close})
    public void onClick(View view) {
        // The two tab cases set the same styling as onPageSelected, where page 0 is the comment
        // tab and page 1 the class tab. Changing the current item also fires the registered page
        // callback.
        switch (view.getId()) {
            case R.id.tv_class:
                viewComment.setVisibility(View.GONE);
                viewClass.setVisibility(View.VISIBLE);
                tvComent.setTypeface(Typeface.DEFAULT);
                tvClass.setTypeface(Typeface.DEFAULT_BOLD);
                viewPager2.setCurrentItem(1);
                break;
            case R.id.tv_comment:
                viewComment.setVisibility(View.VISIBLE);
                viewClass.setVisibility(View.GONE);
                tvComent.setTypeface(Typeface.DEFAULT_BOLD);
                tvClass.setTypeface(Typeface.DEFAULT);
                viewPager2.setCurrentItem(0);
                break;
            case R.id.iv_close:
                if (sharePop != null) {
                    PopupWindowUtil.dismiss(context, sharePop, popLinear);
                }
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_toto:
                // Only the positive button does anything: it opens TSRCheckingActivity with the
                // same time and type. This screen stays open, and onResume reloads it when the
                // user comes back.
                new AlertDialog.Builder(this).setTitle("重新诊断")
                        .setMessage("重新诊断会将当前业绩诊断结果重置， 请问您是否开启重新诊断？")
                        .setPositiveButton("确认开启", new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialog, int which) {//添加确定按钮点击事件
                                TSRCheckingActivity.startIntent(context,time,type);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加取消
                    @Override public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
                break;
            case R.id.tv_send:
                // Before posting, each single-choice ("1") or multiple-choice ("2") question gets
                // the ids of its selected options, in list order and joined by commas. For options
                // [a, b, c] with a and c selected, optionIds becomes "a,c"; with none selected it
                // becomes "". Text questions keep the optionIds that saveEdit stored.
                for(int i=0;i<questionList.size();i++){
                    if(questionList.get(i).patter_type.equals("1")||questionList.get(i).patter_type.equals("2")){

                    String indexOptionId="";
                    for(int j=0;j<questionList.get(i).content.size();j++){
                        if(questionList.get(i).content.get(j).isSelect){
                            if(TextUtils.isEmpty(indexOptionId)){
                                indexOptionId= questionList.get(i).content.get(j).id;
                            }else{
                                indexOptionId=indexOptionId+","+questionList.get(i).content.get(j).id;
                            }


                        }
                    }
                    questionList.get(i).optionIds=indexOptionId;
                    }
                }
                submentQuestion();

                break;
        }
    }

    /**
     * Every overload starts this screen with request code 1, so the caller must be an Activity.
     * After a successful submission the caller receives result code 4.
     */
    public static void startIntent(Context context,String time , String type ,String number) {
        Intent intent = new Intent(context, TSRDailyCheckingActivity.class);
        intent.putExtra("time",time);
        intent.putExtra("type",type);
        intent.putExtra("number",number);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * With no userId or userName, the screen loads and labels data for the stored account.
     */
    public static void startIntent(Context context,String time ,String type ) {
        Intent intent = new Intent(context, TSRDailyCheckingActivity.class);
        intent.putExtra("time",time);
        intent.putExtra("type",type);
        ((Activity) context).startActivityForResult(intent, 1);
    }
    /**
     * Passing userType here skips the identity-based derivation in the request methods.
     */
    public static void startIntent(Context context,String time , String type, String userId, String userType,String userName) {
        Intent intent = new Intent(context, TSRDailyCheckingActivity.class);
        intent.putExtra("time",time);
        intent.putExtra("type",type);
        intent.putExtra("userId",userId);
        intent.putExtra("userType",userType);
        intent.putExtra("userName",userName);
        ((Activity) context).startActivityForResult(intent, 1);
    }
    public static void startIntent(Context context,String time , String type, String userId, String userType,String userName, String number) {
        Intent intent = new Intent(context, TSRDailyCheckingActivity.class);
        intent.putExtra("time",time);
        intent.putExtra("type",type);
        intent.putExtra("userId",userId);
        intent.putExtra("userType",userType);
        intent.putExtra("userName",userName);
        intent.putExtra("number",number);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Posts userId, userType and dayTime for one user. userType is derived when empty: identity
     * "TL" gives "2", "TSR" gives "1", and "UM" (or studyTime "UM") gives "3". Any other identity,
     * or an empty one, stays at "1".
     */
    public void getTaskInfo (){
        Map map = new HashMap();
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        if (TextUtils.isEmpty(userType)) {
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
        }
        map.put("userType", userType);
        map.put("dayTime", time);

        // The map goes through Gson to a JSON string and then into a JSONObject, the request body
        // type that postJsonLis takes.
        String json = new Gson().toJson(map);
        LogUtil.i("json==" + json);

        try {

            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://app.example:9002/jt/taskTrain/replayTaskPackageDetail", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String iterm) {
                Log.i("aa", "post请求成功" + iterm);
                TeamInfo response = new Gson().fromJson(iterm.toString(), TeamInfo.class);

                // Only code "0" is handled. Any other reply leaves the pager and its adapter as
                // they were.
                if (response.code.equals("0")) {
                    if(!TextUtils.isEmpty(response.response.totalNum)){

                    }
                        // The popup opens only when ratioName is "100%" and doneFeedback is not
                        // "1". For example, "100%" with a null doneFeedback shows it, while "100%"
                        // with "1" does not. The inner test uses "1".equals, so a null
                        // doneFeedback does not throw there.
                        if(!TextUtils.isEmpty(response.response.ratioName)&&(response.response.ratioName.equals("100%")||
                                TextUtils.isEmpty(response.response.doneFeedback)||!response.response.doneFeedback.equals("1")
                        )){
                            if (response.response.ratioName.equals("100%")&&!"1".equals(response.response.doneFeedback)){
                                // The popup appears before the questions arrive; getQuestion fills
                                // its list later through seeting.
                                sharePop = PopupWindowUtil.showPopImg3(context, quenView, popLinear);
                                getQuestion(paperId);
                            }
                        }
                            // Page 0 shows notFinishList and page 1 shows finishList, matching the
                            // comment and class tabs.
                            MyPagerViewAdapter myPagerViewAdapter = new MyPagerViewAdapter(response.response.notFinishList,response.response.finishList,  context,time);
                            viewPager2.setAdapter(myPagerViewAdapter);

                            if (pageChangeCallback != null) viewPager2.unregisterOnPageChangeCallback(pageChangeCallback);
                            viewPager2.registerOnPageChangeCallback(pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
                                @Override
                                public void onPageSelected(int position) {
                                    if (position==0){
                                        viewComment.setVisibility(View.VISIBLE);
                                        viewClass.setVisibility(View.GONE);
                                        tvComent.setTypeface(Typeface.DEFAULT_BOLD);
                                        tvClass.setTypeface(Typeface.DEFAULT);
                                    }else{
                                        viewComment.setVisibility(View.GONE);
                                        viewClass.setVisibility(View.VISIBLE);
                                        tvComent.setTypeface(Typeface.DEFAULT);
                                        tvClass.setTypeface(Typeface.DEFAULT_BOLD);
                                    }
                                }


                            });
                            if (response.response.notFinishList!=null){
                                int notfinisNum= response.response.notFinishList.size();
                            }

                }
            }
        });

    }


    /**
     * The type parameter hides the field of the same name. onResume calls this with "1". A code
     * "0" reply for "1" stores the day lists and requests "2". The "2" reply stores the week lists
     * and only then builds the adapter, so a failed first reply means the second is never sent.
     */
    public void getTlTaskInfo(final String type ) {

        Map map = new HashMap();
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        if (TextUtils.isEmpty(userType)) {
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
        }
        map.put("userType", userType);
        map.put("dayTime", time);
        map.put("type", type);
        String json = new Gson().toJson(map);
        LogUtil.i("json==" + json);

        try {

            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://app.example:9002/jt/taskTrain/queryTeamReplayRatio", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String iterm) {
                Log.i("aa", "post请求成功" + iterm);
                TeamInfo response = new Gson().fromJson(iterm.toString(), TeamInfo.class);

                if (response.code.equals("0")) {
                    if (type.equals("1")) {
                        dayallMemberList = response.response.allMemberList;
                        daynotReplayMemberList = response.response.notReplayMemberList;
                        // Chaining the second request from the first reply ensures the day lists
                        // are set before the adapter reads them.
                        getTlTaskInfo("2");
                    }
                    if (type.equals("2")) {
                        weekallMemberList = response.response.allMemberList;
                        weeknotReplayMemberList = response.response.notReplayMemberList;

                        TlDailyCheckingViewAdapter tlDailyCheckingViewAdapter = new TlDailyCheckingViewAdapter( dayallMemberList, daynotReplayMemberList, weekallMemberList, weeknotReplayMemberList, context,time);
                        viewPager2.setAdapter(tlDailyCheckingViewAdapter);

                        if (pageChangeCallback != null) viewPager2.unregisterOnPageChangeCallback(pageChangeCallback);
                        viewPager2.registerOnPageChangeCallback(pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
                            @Override
                            public void onPageSelected(int position) {
                                if (position==0){
                                    viewComment.setVisibility(View.VISIBLE);
                                    viewClass.setVisibility(View.GONE);
                                    tvComent.setTypeface(Typeface.DEFAULT_BOLD);
                                    tvClass.setTypeface(Typeface.DEFAULT);
                                }else{
                                    viewComment.setVisibility(View.GONE);
                                    viewClass.setVisibility(View.VISIBLE);
                                    tvComent.setTypeface(Typeface.DEFAULT);
                                    tvClass.setTypeface(Typeface.DEFAULT_BOLD);
                                }
                            }


                        });
                    }
                }
            }
        });

    }

    /**
     * Logs the pending task from the application object for the stored account. On code "0" it
     * broadcasts action "ref_Task" with id "3" so that registered receivers can refresh.
     */
    public void  postSaveTask(){
        Map map = new HashMap();

        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskChildId",MyApplication.getIntance().taskId);
        map.put("type", MyApplication.getIntance().taskType);
        String json = new Gson().toJson(map);
        LogUtil.i("ADDUSERTASKLOG==" + json);

        try {

            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://app.example:9002/jt/taskTrain/addUserTaskLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String iterm) {
                Log.i("aa", "post请求成功" + iterm);
                ResponseBeanInfo responseBeanInfo = new Gson().fromJson(iterm.toString(), ResponseBeanInfo.class);
                if (responseBeanInfo.getCode().equals("0")) {
                    Intent intent = new Intent();
                    intent.setAction("ref_Task");
                    intent.putExtra("id","3");
                    sendBroadcast(intent);
                }
            }
        });
    }
    /**
     * Dismisses the given popup and resets the window alpha to 1, undoing any dimming applied
     * through backgroundAlpha.
     */
    public void dismiss(Context context, PopupWindow pw) {
        if (pw != null) {
            pw.dismiss();
            backgroundAlpha(1f);
        }
    }

    /**
     * Sets the alpha of the whole activity window: 1f is fully opaque and lower values dim it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * On a Wednesday, DAY_OF_WEEK is 4, so day_of_week is 3 and the date moves back 2 days to
     * Monday. On a Sunday it becomes 7 and the date moves back 6 days.
     */
    public static String getMondayOfThisWeek() {
        // 创建一个日历引用
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // 计算当前日期是一周中的第几天
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        // 如果当前日期是周日，需要减去 7 天，才是这周周一的日期
        if (day_of_week == 0) {
            day_of_week = 7;
        }
        // 设置日期减去 day_of_week - 1 天就是本周的周一
        c.add(Calendar.DATE, -day_of_week + 1);
        return sDateFormat.format(c.getTime());
    }

    /**
     * Parses the input with a two-digit year pattern and formats the result with a four-digit
     * year. Setting DATE to day + 1 relies on the lenient Calendar: for 31 January, day 32 becomes
     * 1 February.
     */
    public static String getSpecifiedDayAfter(String specifiedDay) {
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            date = new SimpleDateFormat("yy-MM-dd").parse(specifiedDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        c.set(Calendar.DATE, day + 1);

        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }




    /**
     * Posts the paper id and hides the loading dialog when the reply comes. If the reply has no
     * questions, the method returns and keeps the previous list and adapter. Malformed JSON is
     * caught and logged.
     */
    public void getQuestion(final String paperId) {
        Map map = new HashMap();
        map.put("paperId", paperId);

        String json = new Gson().toJson(map);

        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://app.example:8080/telephone-operator/track/queryQuestionnaire.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String iterm) {
                LogUtil.i("stoppost请求成功" + iterm);
                DialogUtil.dismissLoading();
                try {
                    QuestionBean response = new Gson().fromJson(iterm.toString(), QuestionBean.class);

                    if ( response.response == null ||response.response.questionList == null || response.response.questionList.size() <= 0 ) {
                        return;
                    }

                    // The list reference is replaced here, so a new adapter must be bound, which
                    // seeting does. Each question is marked visible before that.
                    questionList  = response.response.questionList;
                    for(int i=0; i<questionList.size(); i++){


                        questionList.get(i).isVis = true;

                    }

                    seeting();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Creates a new adapter over the current questionList and registers this activity for clicks
     * and edits. As a result, onItemClick and saveEdit change the same objects the adapter
     * displays.
     */
    private void seeting() {

        questionProblemAdapter = new TSRDailyQuestionProblemAdapter(context, questionList,  false  );
        recyclerViewPopQue.setAdapter(questionProblemAdapter);
        questionProblemAdapter.notifyDataSetChanged();
        questionProblemAdapter.setOnItemClickListener(this);
        questionProblemAdapter.setOnSaveEditListener(this);
    }



    /**
     * Posts the stored account, the paper id and the whole questionList, with Gson serializing
     * each question's fields, including the selection flags. time is sent as both mealId and
     * passId.
     */
    public void submentQuestion() {
        Map map = new HashMap();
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
        VolleyUtil.postJsonLis(context, "http://app.example:8080/telephone-operator/track/saveQuestionnaire.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String iterm) {
                LogUtil.i("submentQuestion" + iterm);
                DialogUtil.dismissLoading();
                try {
                    QuestionBean response = new Gson().fromJson(iterm.toString(), QuestionBean.class);
                    if (response.code.equals("0")) {
                        //给主界面传一个标识符以标记回调来源
                        setResult(4);
                        finish();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onItemClick(View v, int section , int position)  {
        // section picks the question and position picks the option within it.
        QuestionBean.Info info = questionList.get(section );
        if ("1".equals(info.patter_type )) {
            // For a single-choice question every option is cleared before the tapped one is set,
            // so only one ever stays selected. Tapping b in [a, b, c] while a is selected leaves
            // only b selected.
            for ( int i = 0 ; i < info.content.size(); i ++ )
                info.content.get( i  ).isSelect = false;
            info.content.get( position ).isSelect = true;
            info.itemSelect = true;
        } else if ("2".equals(info.patter_type )) {
            // For a multiple-choice question the tapped option is toggled, and the other options
            // keep their state.
            if ( info.content.get( position ).isSelect ) {
                info.content.get( position ).isSelect = false;
            } else {
                info.content.get( position ).isSelect = true;
            }
            // Each pass sets itemSelect to false until it reaches a selected option, where it sets
            // true and stops. itemSelect ends true only if at least one option is selected: [off,
            // on] gives false, then true.
            for ( int i = 0 ; i < info.content.size(); i ++ ) {
                if ( info.content.get( i ).isSelect ) {
                    info.itemSelect = true;
                    break;
                }
                info.itemSelect = false;
            }
        }
        // Only the changed question's row is redrawn.
        questionProblemAdapter.notifyItemChanged( section );
    }

    @Override
    public void saveEdit(EditText v, int position , String id) {
        // A null id leaves the question unchanged. An empty id is stored as null optionIds.
        if ( id != null ) {
            questionList.get( position ).optionIds = TextUtils.isEmpty( id ) ? null : id;
            // For text questions ("3"), itemSelect follows whether the text has anything other
            // than blanks: "  " gives false and "ok" gives true.
            if ("3".equals(questionList.get( position ).patter_type )) {
                if (ValidatorUtil.isEmptyIgnoreBlank( id )) {
                    questionList.get(position).itemSelect = false;
                } else {
                    questionList.get(position).itemSelect = true;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so returning from TSRCheckingActivity reloads the data and checks
        // the popup condition again. A given userId or the TSR identity loads the single-user
        // view, and TL loads the team view. Any other identity without a userId loads nothing.
        if (MyApplication.spUtil.get("identity").equals("TSR") || !TextUtils.isEmpty(userId)) {
            getTaskInfo();
        } else if (MyApplication.spUtil.get("identity").equals("TL")) {
            getTlTaskInfo("1");
        }
    }
    private void initShareView() {
        quenView = LayoutInflater.from(context).inflate(R.layout.me_pop_daily_question, null, false);
        recyclerViewPopQue = quenView.findViewById(R.id.recyclerView);
        ivClose = quenView.findViewById(R.id.iv_close);
        tvSend = quenView.findViewById(R.id.tv_send);
        // The close and send views in the popup route to this activity's onClick, which is why it
        // handles iv_close and tv_send.
        ivClose.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewPopQue, LinearLayoutManager.VERTICAL);
    }
}
