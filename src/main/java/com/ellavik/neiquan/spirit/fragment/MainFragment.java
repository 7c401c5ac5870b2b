/*
 * Builds a home screen from two requests and a set of shortcuts. initView sets up a horizontal
 * list and calls postHead once; postHead sends userType, account and companyType and fills the
 * list with the returned mealList. onResume calls getSearchContent each time to refill up to three
 * question rows. Both requests keep their body in the shared myJsonObject field. onClick turns
 * taps on those rows and other entries into searches, activity starts or a broadcast.
 */
package com.ellavik.neiquan.spirit.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.ClassActivity;
import com.ellavik.neiquan.spirit.activity.MyServerSearchActivity;
import com.ellavik.neiquan.spirit.activity.NewCustomerActivity;
import com.ellavik.neiquan.spirit.activity.TSRCheckingActivity;
import com.ellavik.neiquan.spirit.adapter.MealListAdapter;
import com.ellavik.neiquan.spirit.base.BaseFragment;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.info.TeamListInfo;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.TimeUtil;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainFragment extends BaseFragment {

    @BindView(R.id.recyclerView_label)
    RecyclerView recyclerView;
    @BindView(R.id.tv_question1)
    TextView tvQUestion1;
    @BindView(R.id.tv_question2)
    TextView tvQUestion2;
    @BindView(R.id.tv_question3)
    TextView tvQUestion3;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    private MealListAdapter mealListAdapter;
    /**
     * Replaced by each response's non-null mealList and handed to a fresh adapter.
     */
    private List<TeamInfo.Info> responseInfoBeanList = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.me_fag_main;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the question rows are fetched again each time the fragment
        // returns to the front.
        getSearchContent();
    }

    @Override
    protected void initView() {
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerView, LinearLayoutManager.HORIZONTAL);
        postHead();
    }

    /**
     * Question rows search with the text they show at tap time, while ll_search opens the search
     * screen with no text; rl_zhichi passes today's date string from TimeUtil.
     */
    @OnClick({R.id.tv_question1, R.id.tv_question2, R.id.tv_question3, R.id.tv_server_all, R.id.rl_linggan, R.id.rl_zhichi, R.id.rl_hudong, R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_question1:
                MyServerSearchActivity.startIntent(getActivity(), tvQUestion1.getText().toString());
                break;
            case R.id.tv_question2:
                MyServerSearchActivity.startIntent(getActivity(), tvQUestion2.getText().toString());
                break;
            case R.id.tv_question3:
                MyServerSearchActivity.startIntent(getActivity(), tvQUestion3.getText().toString());
                break;
            case R.id.tv_server_all:
                ClassActivity.startIntent(getActivity());
                break;
            case R.id.rl_linggan:
                NewCustomerActivity.startIntent(getActivity(), null, "", "home");
                break;
            case R.id.rl_zhichi:
                TSRCheckingActivity.startIntent(getActivity(), TimeUtil.currentDateStrByDateThisDay(), "");
                break;
            case R.id.rl_hudong:
                // Starts no screen itself; it sends a broadcast with action "home_conver" to
                // whatever receiver is registered for it.
                Intent intent = new Intent();
                intent.setAction("home_conver");
                getActivity().sendBroadcast(intent);
                break;
            case R.id.ll_search:
                MyServerSearchActivity.startIntent(getActivity());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void postHead() {
        // The loading dialog is dismissed in the success callback below.
        DialogUtil.showLoading(getActivity(), false);
        Map<String, String> stringMap = new HashMap<>();
        // 用户类型 "1" 或 "2"，由保存的身份决定
        stringMap.put("userType", TextUtils.isEmpty(MyApplication.spUtil.get("identity")) || (!MyApplication.spUtil.get("identity").equals("TL") && (MyApplication.spUtil.get("identity").equals("TSR") || (!MyApplication.spUtil.get("identity").equals("UM") && !MyApplication.spUtil.get("studyTime").equals("UM")))) ? "1" : "2");
        stringMap.put("userId", MyApplication.spUtil.get("account"));
        stringMap.put("orgCode", MyApplication.spUtil.get("companyType"));//组织编码   传入 单位编码
        String json = new Gson().toJson(stringMap);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9002/jt/bigLecture/index", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                // Only code "0" with a non-null mealList replaces the list, and each such response
                // sets a new MealListAdapter.
                if (info.code.equals("0")) {
                    if (info.response.mealList != null) {
                        responseInfoBeanList = info.response.mealList;
                        mealListAdapter = new MealListAdapter(getActivity());
                        recyclerView.setAdapter(mealListAdapter);
                        mealListAdapter.refresh(responseInfoBeanList);
                    }

                }
            }
        });

    }

    /**
     * All three rows are hidden before the request, so rows the new response does not fill stay
     * hidden.
     */
    public void getSearchContent() {
        ll1.setVisibility(View.GONE);
        ll2.setVisibility(View.GONE);
        ll3.setVisibility(View.GONE);
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("userId", MyApplication.spUtil.get("account"));
        stringMap.put("orgCode", MyApplication.spUtil.get("companyType"));//组织编码   传入 单位编码
        String json = new Gson().toJson(stringMap);
        LogUtil.i("json===" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9002/jt/es/queryHotContent", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamListInfo info = new Gson().fromJson(response.toString(), TeamListInfo.class);
                if (info.code.equals("0")) {
                    // Entry i fills row i+1, and a row is shown only when its entry exists. For
                    // example, two entries show ll1 and ll2 and leave ll3 hidden, and entries past
                    // the third are not shown.
                    if (info.response.size() > 0) {
                        tvQUestion1.setText(info.response.get(0).content);
                        ll1.setVisibility(View.VISIBLE);
                    }
                    if (info.response.size() > 1) {
                        tvQUestion2.setText(info.response.get(1).content);
                        ll2.setVisibility(View.VISIBLE);
                    }
                    if (info.response.size() > 2) {
                        tvQUestion3.setText(info.response.get(2).content);
                        ll3.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }

    public void changeHome() {
    }
}
