/*
 * Shows a practice-template page and a practice-record page in a ViewPager, each fed from intent
 * extras, with the tab strip hidden. If both an id and a title arrive, it immediately opens
 * BeginSpeakingExerciseActivity on top. It tracks when it becomes visible. On pause, when the
 * userId extra differs from the signed-in account, it appends a usage entry to the
 * "buriedpointinfo" record in MyApplication.spUtil, which SettingActivity's logout later uploads.
 * A receiver registered in onCreate and removed in onDestroy moves to the record page or closes
 * the screen.
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.adapter.FragmentAdapter;
import com.ellavik.neiquan.spirit.fragment.PracticeTemplateFrigment;
import com.ellavik.neiquan.spirit.fragment.SpeechPracticeReportFrigment;
import com.ellavik.neiquan.spirit.info.BuriedPointInfo;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.widget.tablayout.SlidingTabLayout;

public class SpeechPracticeReportActivity extends BaseActivity {
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.iv_tabimg)
    ImageView ivTabImg;
    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    private PracticeTemplateFrigment practiceTemplateFrigment;
    private SpeechPracticeReportFrigment speechPracticeReportFrigment;
    private FragmentAdapter pagerAdapter;
    private String userid;
    private String type;
    private String id;
    private String cusId;
    private String strTitle;
    private String fenshu;
    private String queryType;
    private String userId;
    private String productId;

    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy. Broadcasts are delivered on the main
        // thread, so onReceive cannot run before the pager is built later in this onCreate.
        registerBoradcastReceiver();
        setContentView(R.layout.me_act_speechpracticereport);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        userid = getIntent().getStringExtra("userId");
        queryType = getIntent().getStringExtra("queryType");
        id = getIntent().getStringExtra("id");
        strTitle = getIntent().getStringExtra("title");
        cusId = getIntent().getStringExtra("cusid");
        productId = getIntent().getStringExtra("productId");
        bStartTime = System.currentTimeMillis();
        fenshu = getIntent().getStringExtra("fenshu");
        initView();
        initViewParge();
    }

    @Override
    protected void initView() {
        super.initView();
        if (!TextUtils.isEmpty(type) && type.equals("1")) {
            title.setText("话术背诵");

        } else {
            title.setText("话术背诵");

        }
        // The title set above is replaced whenever a userId extra is present, which the first and
        // third startIntent overloads supply.
        if (!TextUtils.isEmpty(userid)) {
            title.setText("练习报告");
        }
        // Only the five-argument startIntent passes both id and title, so only that entry point
        // opens the exercise screen on arrival.
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(strTitle)) {
            BeginSpeakingExerciseActivity.startIntent(context, id, strTitle, type);
        }
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Carries type and userId, so the page gets the report title and onPause may log usage. It
     * also resets MyApplication's unitId to empty.
     */
    public static void startIntent(Context context, String type, String userId) {
        MyApplication.getIntance().unitId = "";
        Intent intent = new Intent(context, SpeechPracticeReportActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("userId", userId);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Carries id, title and score, which makes initView launch BeginSpeakingExerciseActivity. It
     * also resets unitId.
     */
    public static void startIntent(Context context, String type, String id, String title, String fenshu) {
        MyApplication.getIntance().unitId = "";
        Intent intent = new Intent(context, SpeechPracticeReportActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("fenshu", fenshu);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Like the first overload, but adds StudyType, which initViewParge passes to the template
     * page. Unlike the other two overloads, it leaves unitId unchanged.
     */
    public static void startIntent(Context context, String type, String userId, String StudyType) {
        Intent intent = new Intent(context, SpeechPracticeReportActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("userId", userId);
        intent.putExtra("StudyType", StudyType);
        ((Activity) context).startActivity(intent);
    }

    private void initViewParge() {
        mViewpager.setOffscreenPageLimit(1);
        mViewpager.setCurrentItem(0);
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager());
        practiceTemplateFrigment = new PracticeTemplateFrigment();
        Bundle bundle = new Bundle();
        // The template page always receives "1" as its userid, while the record page below
        // receives the actual userId extra.
        bundle.putString("userid", "1");
        bundle.putString("type", type);
        bundle.putString("StudyType", getIntent().getStringExtra("StudyType"));
        bundle.putString("id", id);
        bundle.putString("cusId", cusId);
        bundle.putString("queryType", queryType);
        bundle.putString("productId", productId);
        bundle.putString("title", strTitle);
        bundle.putString("fenshu", fenshu);
        practiceTemplateFrigment.setArguments(bundle);
        // Page order matters: index 0 is the template and index 1 is the record, which the
        // receiver selects by index.
        pagerAdapter.addFragment(practiceTemplateFrigment, "练习模板");
        speechPracticeReportFrigment = new SpeechPracticeReportFrigment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", type);
        bundle2.putString("userid", userid);
        bundle2.putString("queryType", queryType);
        speechPracticeReportFrigment.setArguments(bundle2);
        pagerAdapter.addFragment(speechPracticeReportFrigment, "练习记录");
        mViewpager.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(mViewpager);
        // With the tabs and tab image hidden, pages change only by swiping or through the
        // "ref_topic_practice" broadcast.
        mTabLayout.setVisibility(View.GONE);
        ivTabImg.setVisibility(View.GONE);
    }

    /**
     * The start of the current visible period. It is reset in onCreate and in each onResume, and
     * onPause measures up to now from it.
     */
    private long bStartTime = 0;

    @Override
    protected void onResume() {
        super.onResume();
        bStartTime = System.currentTimeMillis();
    }

    /**
     * Only logs when a userId was passed and it differs from the stored account. Example:
     * bStartTime 10,000 and endTime 40,000 give useTime "30000", with clickType "7" when type is
     * "1" and "8" otherwise.
     */
    @Override
    protected void onPause() {
        super.onPause();
        long endTime = System.currentTimeMillis();

        if (!TextUtils.isEmpty(userid)) {
            if (!MyApplication.spUtil.get("account").equals(userid)) {
                BuriedPointInfo buriedPointInfo;
                // An existing record is reused so entries accumulate across screens. A new one
                // takes bStartTime as its start, which SettingActivity later measures elapsed
                // minutes from.
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                    buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
                } else {
                    buriedPointInfo = new BuriedPointInfo();
                    buriedPointInfo.startTime = bStartTime + "";
                }
                BuriedPointInfo.ResponseInfoBean bean = new BuriedPointInfo.ResponseInfoBean();
                bean.userId = MyApplication.spUtil.get("account");
                bean.startTime = (bStartTime + "");
                bean.endTime = endTime + "";
                bean.useTime = (endTime - bStartTime) + "";
                if (!TextUtils.isEmpty(type) && type.equals("1")) {
                    bean.clickType = "7";
                } else {
                    bean.clickType = "8";
                }
                LogUtil.i("clicktype=====" + bean.clickType);
                bean.tsrId = userid;
                buriedPointInfo.studyScheduleJson.add(bean);
                String json = new Gson().toJson(buriedPointInfo);
                MyApplication.spUtil.put("buriedpointinfo", json);
            }
        }
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The adapter always holds two pages, so this selects the record page at index 1.
            if (action.equals("ref_topic_practice")) {
                if (pagerAdapter.getCount() > 1) {
                    mViewpager.setCurrentItem(1);
                } else {
                    mViewpager.setCurrentItem(0);
                }
            } else if (action.equals("task_id")) {
                // The "task_id" action closes this screen.
                SpeechPracticeReportActivity.this.finish();
            }
        }
    };

    public void registerBoradcastReceiver() {//广播接收者
        IntentFilter myIntentFilter = new IntentFilter();

        myIntentFilter.addAction("ref_topic_practice");
        myIntentFilter.addAction("task_id");
        // 注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }

}
