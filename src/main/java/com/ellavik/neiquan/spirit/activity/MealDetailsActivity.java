/*
 * Shows one meal's details loaded from a server and lets the user add the meal to a study plan.
 * onCreate registers a broadcast receiver, binds the views and calls initView. initView reads the
 * meal id from the intent, shares it through MyApplication and starts postHead. postHead posts the
 * meal id and the stored account. Its success callback fills in the title, image, HTML
 * description, study figures, course list and the state of the join button. The join button runs
 * saveStudy. postHead runs again on the "ref_tracer" or "ref_tracer_un" broadcasts, or on an
 * activity result with request 1 and result 4.
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.adapter.MealDetailsTwoAdapter;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.info.TeamListInfo;
import com.ellavik.neiquan.spirit.util.ClickMeadiles;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.GlideUtil;
import com.ellavik.neiquan.spirit.util.ProjectUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.recyclerview.widget.LinearLayoutManager;

public class MealDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;

    /**
     * The activity itself, passed to every helper and to the network calls.
     */
    private Context context = MealDetailsActivity.this;
    private String type = "";
    private String id = "";
    @BindView(R.id.mealdetails_title)
    TextView tvTitle;
    @BindView(R.id.mealdetails_iv)
    ImageView mImageView;
    @BindView(R.id.mealdetails_info)
    TextView tvInfo;
    @BindView(R.id.mealdetails_gopay)
    TextView tvGoPay;
    @BindView(R.id.mealdetails_day)
    TextView tvDay;

    private MealDetailsTwoAdapter mealDetailsAdapter;
    @BindView(R.id.mealdetails_rv)
    XRecyclerView xRecyclerView;

    @BindView(R.id.mealdetails_setmeal)
    TextView tvSetmeal;

    @BindView(R.id.mealdetails_training)
    TextView tvTraining;

    @BindView(R.id.mealdetails_js)
    RelativeLayout rlSetMeal;

    @BindView(R.id.mealdetails_ll)
    LinearLayout llTime;

    @BindView(R.id.mealdetails_bottom_ll)
    LinearLayout llBottom;

    @BindView(R.id.mealdetails_xrvll)
    LinearLayout linearLayout;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    @BindView(R.id.tv_studynum)
    TextView tvStudyNum;

    @BindView(R.id.tv_study_time)
    TextView tvStudyTime;
    private String strTitle;
    /**
     * The join button's look, captured in initView before any response restyles it. postHead
     * restores it whenever the meal is not yet in the plan.
     */
    private CharSequence goPayText;
    private Drawable goPayBackground;
    private ColorStateList goPayTextColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the layout is set, and unregistered in onDestroy, so it covers the
        // activity's whole lifetime.
        registerBoradcastReceiver();
        setContentView(R.layout.act_mealdetails);
        // Binding must happen before initView, which reads the bound views.
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        strTitle = getIntent().getStringExtra("title");
        initView();
    }

    float downX = 0;
    float downY = 0;

    /**
     * Course list from the latest response. postHead replaces the whole list on each load.
     */
    private List<TeamListInfo.ResponseInfoBean> saleListInfoList = new ArrayList<>();

    private boolean isSale = false;

    private boolean isTopic = false;

    private boolean isMusic = false;

    private String status = "";

    @Override
    protected void initView() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        id = intent.getStringExtra("id");
        // The meal id goes onto the application singleton. passId, unitId and activeId are reset
        // to empty each time this screen is set up.
        MyApplication.getIntance().mealId = id;
        title.setText("");
        MyApplication.getIntance().passId = "";
        MyApplication.getIntance().unitId = "";
        MyApplication.getIntance().activeId = "";
        // Refresh and load-more are both off, so the list changes only when postHead installs a
        // new adapter.
        XRecyclerUtil.initRecyclerViewLinear(context, xRecyclerView, LinearLayoutManager.VERTICAL);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.noMoreLoading2();

        // Captured before the first request, so the values are the layout's own and not the joined
        // style.
        goPayText = tvGoPay.getText();
        goPayBackground = tvGoPay.getBackground();
        goPayTextColor = tvGoPay.getTextColors();
        // The dialog is dismissed in postHead's success callback.
        DialogUtil.showLoading(context, false);
        postHead();
    }


    @OnClick({R.id.title_back, R.id.mealdetails_setmeal,
            R.id.mealdetails_training,
            R.id.mealdetails_gopay

    })
    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view. Only the ids in the @OnClick list above reach
        // this method.
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;

            // The introduction tab shows rlSetMeal, hides the course list and swaps the highlight
            // colours with the training tab.
            case R.id.mealdetails_setmeal:
                rlSetMeal.setVisibility(View.VISIBLE);

                tvSetmeal.setTextColor(getResources().getColor(R.color.white));
                scrollView.setBackgroundColor(getResources().getColor(R.color.white));
                tvSetmeal.setBackgroundColor(getResources().getColor(R.color.color3b97fb));
                linearLayout.setVisibility(View.GONE);

                tvTraining.setTextColor(getResources().getColor(R.color.color_666));
                tvTraining.setBackgroundColor(getResources().getColor(R.color.layout_bg));
                break;
            // The course tab is the reverse of the introduction tab. postHead also applies this
            // state on every successful load.
            case R.id.mealdetails_training:
                rlSetMeal.setVisibility(View.GONE);
                scrollView.setBackgroundColor(getResources().getColor(R.color.layout_bg));
                linearLayout.setVisibility(View.VISIBLE);

                tvTraining.setTextColor(getResources().getColor(R.color.white));
                tvTraining.setBackgroundColor(getResources().getColor(R.color.color3b97fb));

                tvSetmeal.setTextColor(getResources().getColor(R.color.color_666));
                tvSetmeal.setBackgroundColor(getResources().getColor(R.color.colore0f0ff));
                break;

            // The join button. It is disabled once the meal is joined, so it fires again only
            // after a reload finds the meal not in the plan.
            case R.id.mealdetails_gopay:
                saveStudy();
                break;


        }
    }

    /**
     * Builds the body as a map, serialises it with Gson, then parses it into a JSONObject. That
     * object is what the Volley helper sends.
     */
    public void postHead() {
        Map<String, Object> map = new HashMap<>();
        map.put("mealId", id);
        // userId is the value stored under "account" in the app's shared store.
        map.put("userId", MyApplication.spUtil.get("account"));
        String jsonStr = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts to the meal-info query endpoint. Everything below runs in the success callback.
        VolleyUtil.postJsonLis(context, "http://api.example:9002/jt/bigLecture/queryMealInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String str) {
                Log.i("aa", "post请求成功" + str);
                DialogUtil.dismissLoading();
                try {
                    TeamInfo trainHomePageList = new Gson().fromJson(str.toString(), TeamInfo.class);
                    // A response with no body leaves the screen as it was, except that the loading
                    // dialog has been dismissed.
                    if (trainHomePageList == null || trainHomePageList.response == null) {
                        return;
                    }
                    // Every successful load switches back to the course-list tab.
                    rlSetMeal.setVisibility(View.GONE);
                    scrollView.setBackgroundColor(getResources().getColor(R.color.layout_bg));
                    tvTraining.setTextColor(getResources().getColor(R.color.white));
                    tvTraining.setBackgroundColor(getResources().getColor(R.color.color3b97fb));

                    tvSetmeal.setTextColor(getResources().getColor(R.color.color_666));
                    tvSetmeal.setBackgroundColor(getResources().getColor(R.color.colore0f0ff));


                    GlideUtil.glideImg(context, trainHomePageList.response.infoImg, mImageView);
                    tvTitle.setText(trainHomePageList.response.mealName);
                    title.setText(trainHomePageList.response.mealName);
                    // For example, mealUseTime 30 and totalStudyTime 120 display as "30/120分钟".
                    tvStudyTime.setText(trainHomePageList.response.mealUseTime + "/" + trainHomePageList.response.totalStudyTime + "分钟");
                    if (!TextUtils.isEmpty(trainHomePageList.response.content)) {
                        // getZz first wraps each code in an anchor, then Html.fromHtml renders it.
                        // This is skipped when content is empty.
                        tvInfo.setText(Html.fromHtml(getZz(trainHomePageList.response.content)));
                        tvInfo.setOnTouchListener(ClickMeadiles.getInstance(context, "0"));
                    }
                    // An isStudyPlan of "1" shows the button as "已加入", greyed and disabled. Any
                    // other value, including null, restores the captured look and re-enables it,
                    // so a reload after leaving the plan makes the button usable again.
                    if (!TextUtils.isEmpty(trainHomePageList.response.isStudyPlan)
                            && trainHomePageList.response.isStudyPlan.equals("1")) {
                        //已加入页面状态
                        tvGoPay.setText("已加入");
                        tvGoPay.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                        tvGoPay.setTextColor(getResources().getColor(R.color.color464646));
                        tvGoPay.setEnabled(false);
                    } else {
                        tvGoPay.setText(goPayText);
                        tvGoPay.setBackground(goPayBackground);
                        tvGoPay.setTextColor(goPayTextColor);
                        tvGoPay.setEnabled(true);
                    }
                    saleListInfoList = trainHomePageList.response.classVO;

                    if (!TextUtils.isEmpty(trainHomePageList.response.mealStudyNum)) {
                        // For example, "25" displays as "25人在学".
                        tvStudyNum.setText(trainHomePageList.response.mealStudyNum + "人在学");
                    }
                    // A null or empty classVO leaves the previous adapter in place.
                    if (saleListInfoList != null && saleListInfoList.size() > 0) {
                        mealDetailsAdapter = new MealDetailsTwoAdapter(context, saleListInfoList);
                        xRecyclerView.setAdapter(mealDetailsAdapter);
                        mealDetailsAdapter.notifyDataSetChanged();
                    }
                } catch (
                        JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (
                        Resources.NotFoundException e) {
                    e.printStackTrace();
                }

            }
        });


    }


    /**
     * Adds this meal to the user's study plan. targetId is the meal id, and studyPlanType is fixed
     * at "1".
     */
    public void saveStudy() {
        DialogUtil.showLoading(context, false);
        Map<String, Object> map = new HashMap<>();
        map.put("targetId", id);
        map.put("studyPlanType", "1");
        map.put("userId", MyApplication.spUtil.get("account"));
        String jsonStr = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9002/jt/bigLecture/saveStudyPlan", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String str) {
                Log.i("aa", "post请求成功" + str);
                DialogUtil.dismissLoading();
                TeamInfo trainHomePageList = new Gson().fromJson(str.toString(), TeamInfo.class);
                try {
                    // Only code "0" counts as success. Any other code changes nothing and shows no
                    // message.
                    if (trainHomePageList.code.equals("0")) {
                        ToastUtil.showTest(context, "加入成功");
                        tvGoPay.setText("已加入");
                        tvGoPay.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                        tvGoPay.setTextColor(getResources().getColor(R.color.color464646));
                        tvGoPay.setEnabled(false);
                        // Announces the change with the "refush_studylpan" action. This activity
                        // does not itself listen for that action.
                        Intent intent = new Intent();
                        intent.setAction("refush_studylpan");
                        sendBroadcast(intent);
                    }


                } catch (
                        JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (
                        Resources.NotFoundException e) {
                    e.printStackTrace();
                }

            }
        });


    }


    /**
     * context must be an Activity, or the cast throws ClassCastException. Only the id and title
     * extras are set.
     */
    public static void startIntent(Context context, String id, String strTitle) {
        Intent intent = new Intent(context, MealDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", strTitle);
        ((Activity) context).startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result 4 reloads. Every other result is ignored.
        if (requestCode == 1 && resultCode == 4) {
            // 重新调用postHead()获取数据，进行数据刷新
            postHead();
        }
    }


    //  使用正则分析字符串，把匹配到的编号替换成链接
    public String getZz(String content) {
        // 两个大写字母加三个数字
        Set<String> groups = new HashSet<>();
        // Matches two uppercase letters followed by three digits, anywhere in the text.
        Pattern p = Pattern.compile("[A-Z]{2}[0-9]{3}");

        Matcher m = p.matcher(content);
        // Every match is exactly five characters long, so substring(0, 5) is the whole match. The
        // set removes duplicates: "AB123 and AB123 or CD456" yields {AB123, CD456}.
        while (m.find()) {
            groups.add(m.group(0).substring(0, 5));
        }

        // 进入此循环，找到匹配的，进行拼接
        for (String group : groups) {
            content = content.replace(group, "<a href='" + "http://links.example:16243/" + "telephone-operator@@@" + group + "'" + " " + "style='color:red'" + ">" + group + "</a>"); //注意此处为单引号–封闭
        }
        return content;
    }

    /**
     * Both actions trigger the same full reload through postHead.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("ref_tracer")) {
                postHead();
            } else if (action.equals("ref_tracer_un")) {

                postHead();

            }
        }

    };

    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ref_tracer");
        myIntentFilter.addAction("ref_tracer_un");
        // Receives only the two tracer actions. The activity's own "refush_studylpan" broadcast is
        // not among them.
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(mBroadcastReceiver);

    }
}
