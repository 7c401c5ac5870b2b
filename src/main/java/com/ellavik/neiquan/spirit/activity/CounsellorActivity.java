/*
 * Shows the training coaching screen and records how long it stayed open. initView reads the
 * number and type extras and builds the tabs: with a type, one CounsellorFragment page and a
 * hidden tab strip; without one, that page plus a MyCounsellorFragment page. onDestroy appends a
 * usage record to the JSON batch kept in shared preferences under "buriedpointinfo", and onResume
 * uploads any stored batch through putUserDo, whose success refreshes myCounsellorFragment.
 * postHead fetches titles from the server and, on code "0", settingContent replaces the pages with
 * one CounsellorFragment per returned entry.
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.adapter.FragmentAdapter;
import com.ellavik.neiquan.spirit.fragment.CounsellorFragment;
import com.ellavik.neiquan.spirit.fragment.MyCounsellorFragment;
import com.ellavik.neiquan.spirit.info.BuriedPointInfo;
import com.ellavik.neiquan.spirit.info.CounsellorInfoBean;
import com.ellavik.neiquan.spirit.info.StringBean;
import com.ellavik.neiquan.spirit.util.ProjectUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;
import com.ellavik.neiquan.spirit.widget.tablayout.SlidingTabLayout;
import com.ellavik.neiquan.spirit.widget.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe: 训练辅导
 */
public class CounsellorActivity extends BaseActivity implements OnTabSelectListener, View.OnClickListener {

    @BindView(R.id.title_back)
    ImageView              back;

    @BindView(R.id.title_title)
    TextView               title;

    @BindView(R.id.tabLayout)
    SlidingTabLayout       tabLayout;
    @BindView(R.id.viewpager)
    ViewPager              viewPager;

    /**
     * Set in onCreate and paired with the time taken in onDestroy to compute the usage duration.
     */
    private long     bStartTime    = 0;
    private String   number;
    private String   type;
    private Context  context       = this;
    /**
     * Reassigned by settingContent, after which it refers to the last page that method created.
     */
    private CounsellorFragment        counsellorFragment;
    private CounsellorFragment        middleFragment;
    private CounsellorFragment        performanceFragment;
    /**
     * Created only in initView; putUserDo's success callback calls into it, so initView must have
     * run before an upload completes.
     */
    private MyCounsellorFragment      myCounsellorFragment;

    /**
     * Filled only by a successful postHead response; stays null until then.
     */
    private List<CounsellorInfoBean.Info> counsellorInfoBeans = null;

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken before layout and binding so the measured time covers the whole screen setup.
        bStartTime = System.currentTimeMillis();
        setContentView(R.layout.me_act_counsellor);
        // Registers this activity with the application under the name ProjectUtil.getClassName
        // returns.
        MyApplication.add(ProjectUtil.getClassName(context), context);

        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // Both extras are null when absent; the two-argument startIntent never sets type.
        number = getIntent().getStringExtra("number");
        type = getIntent().getStringExtra("type");
        title.setText("训练辅导");

        // Keeps up to two pages on each side of the current one alive, which covers every page
        // this layout builds.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        counsellorFragment = new CounsellorFragment();
        //通过bundle传参数
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("number", number);
        counsellorFragment.setArguments(bundle);

        Bundle bundle1 = new Bundle();
        myCounsellorFragment = new MyCounsellorFragment();
        // The second fragment always receives type "1", whatever the type extra holds.
        bundle1.putString("type", "1");
        bundle1.putString("number", number);
        myCounsellorFragment.setArguments(bundle1);

        // Example: startIntent(ctx, "A01", "5") gives one page and a hidden tab strip;
        // startIntent(ctx, "A01") leaves type null, so both pages and their tabs are shown.
        if (!TextUtils.isEmpty(type)) {
            adapter.addFragment(counsellorFragment, "销售职指标统计");
            viewPager.setAdapter(adapter);
            tabLayout.setViewPager(viewPager);
            tabLayout.setOnTabSelectListener(this);
            tabLayout.setVisibility(View.GONE);
        } else {
            adapter.addFragment(counsellorFragment, "销售职指标统计");
            adapter.addFragment(myCounsellorFragment, "我的指标统计");

            viewPager.setAdapter(adapter);
            tabLayout.setViewPager(viewPager);
            tabLayout.setOnTabSelectListener(this);
        }


    }

    @Override
    public void onTabSelect(int position) {
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    @OnClick({R.id.title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                this.finish();
                break;
            default:
                break;

        }
    }

    /**
     * Both overloads cast context to Activity, so callers must pass an Activity or get
     * ClassCastException.
     */
    public static void startIntent(Context context, String number) {
        Intent intent = new Intent(context, CounsellorActivity.class);
        intent.putExtra("number", number);
        ((Activity) context).startActivity(intent);
    }

    public static void startIntent(Context context, String number, String type) {
        Intent intent = new Intent(context, CounsellorActivity.class);
        intent.putExtra("number", number);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A batch left by an earlier onDestroy is sent here; a missing or empty value skips the
        // upload.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
            BuriedPointInfo buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
            if (buriedPointInfo != null) {
                putUserDo(buriedPointInfo);
            } else {
                String info = new Gson().toJson(buriedPointInfo);
                MyApplication.spUtil.put("buriedpointinfo", info);
            }

        }
    }

    public void postHead() {
        Map<String, Object> mapPram = new HashMap<>();
        mapPram.put("userId", MyApplication.spUtil.get("account"));
        mapPram.put("number", number);
        String jstr = new Gson().toJson(mapPram);
        try {
            // On JSONException the field keeps whatever object it held before, and that object is
            // posted.
            myJsonObject = new JSONObject(jstr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(this, "http://app.example:8080/telephone-operator/studySchedule/queryTitleByOrg.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                CounsellorInfoBean counsellorInfoBean = (new Gson()).fromJson(response.toString(), CounsellorInfoBean.class);//解析后台返回的json字符串
                // The pages change only when the server reports code "0"; any other code leaves
                // the current tabs.
                if (counsellorInfoBean.code.equals("0")) {
                    counsellorInfoBeans = counsellorInfoBean.response;
                    settingContent(counsellorInfoBeans);
                }
            }
        });
    }

    private void settingContent(List<CounsellorInfoBean.Info> infos) {
        // Skips the update for a null or empty list, and when viewPager is null because the views
        // have been unbound.
        if (infos != null && infos.size() > 0 && viewPager != null) {
            // Sized to the entry count so no generated page is destroyed while swiping.
            viewPager.setOffscreenPageLimit(infos.size());
            viewPager.setCurrentItem(0);

            FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
            // Cleared so the list holds only the pages built from this response.
            fragments.clear();
            for (int i = 0; i < infos.size(); i++) {
                counsellorFragment = new CounsellorFragment();
                //通过bundle传参数
                Bundle bundle = new Bundle();
                // Each page gets mealId both as its type and as mealId, plus the shared number.
                bundle.putString("type", infos.get(i).mealId);
                bundle.putString("number", number);
                bundle.putString("mealId", infos.get(i).mealId);
                counsellorFragment.setArguments(bundle);
                fragments.add(counsellorFragment);
                // Entries with an empty title stay in fragments but get no tab or page; for titles
                // "A", "" and "B", fragments holds three and the adapter two.
                if (!TextUtils.isEmpty(infos.get(i).title)) {
                    adapter.addFragment(counsellorFragment, infos.get(i).title);
                }
            }

            viewPager.setAdapter(adapter);
            tabLayout.setViewPager(viewPager);
            tabLayout.setOnTabSelectListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        long bStopTime = System.currentTimeMillis();
        // Uses the stored batch if there is one; otherwise starts a new batch whose startTime is
        // this screen's start.
        BuriedPointInfo buriedPointInfo = null;
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
            buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
        } else {
            buriedPointInfo = new BuriedPointInfo();
            buriedPointInfo.startTime = bStartTime + "";
        }

        BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
        responseInfoBean.userId = MyApplication.spUtil.get("account");
        responseInfoBean.startTime = bStartTime + "";
        responseInfoBean.endTime = bStopTime + "";
        // Times are epoch milliseconds stored as strings; a start of 1000 and a stop of 61000 give
        // useTime "60000".
        responseInfoBean.useTime = (bStopTime - bStartTime) + "";
        responseInfoBean.clickType = "13";
        buriedPointInfo.modularJson.add(responseInfoBean);
        String info = new Gson().toJson(buriedPointInfo);
        // The whole batch is written back, so records from earlier screens stay and the new one is
        // added after them.
        MyApplication.spUtil.put("buriedpointinfo", info);
    }

    public void putUserDo(final BuriedPointInfo buriedPointInfo) {
        Map<String, Object> mapPram = new HashMap<>();
        // Only these five lists are uploaded; the batch's own startTime is not sent.
        mapPram.put("studyJson", buriedPointInfo.studyJson);
        mapPram.put("communityJson", buriedPointInfo.communityJson);
        mapPram.put("loginJson", buriedPointInfo.loginJson);
        mapPram.put("modularJson", buriedPointInfo.modularJson);
        mapPram.put("studyScheduleJson", buriedPointInfo.studyScheduleJson);
        String jstr = new Gson().toJson(mapPram);
        try {
            myJsonObject = new JSONObject(jstr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(this, "http://app.example:8080/telephone-operator/deed/recordStudyClass.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                try {
                    StringBean stringBean = (new Gson()).fromJson(response.toString(), StringBean.class);//解析后台返回的json字符串
                    // Only code "0" prunes the stored batch and refreshes the coaching fragment.
                    if (stringBean.code.equals("0")) {
                        // After a successful upload the uploaded records are removed from the stored
                        // batch and startTime moves to now, so the stored batch begins afresh.
                        BuriedPointInfo.keepUnsent(buriedPointInfo);
                        myCounsellorFragment.settingContent();
                    }
                    // Reset after any response that parses, whatever its code; a parse failure
                    // leaves it unchanged.
                    MyApplication.getIntance().isStart = false;
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
