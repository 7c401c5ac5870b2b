/*
 * Shows a paged list of class items for one id and label type, fetched by POST from a remote
 * service and shown in an XRecyclerView with pull-to-refresh and load-more. onCreate reads the id,
 * labeId and customerId extras, then initView sets a title from labeId, prepares four lists and
 * requests page 1. postHead builds the JSON body, and its callback either replaces the list
 * through settingItem or appends to it through the existing adapter, turning load-more off when
 * the server reports no next page. getList fills three further lists from a separate request.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.Constant.NetURL;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.adapter.ClassRightAdapter;
import com.ellavik.neiquan.spirit.adapter.CourseListDetailsNewAdapter;
import com.ellavik.neiquan.spirit.info.ClassInfo;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SupperSpeechActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;

    @BindView(R.id.recyclerView_topic)
    RecyclerView recyclerViewTopic;
    @BindView(R.id.recyclerView_recording)
    RecyclerView recyclerViewRecording;
    @BindView(R.id.recyclerView_skill)
    RecyclerView recyclerViewSkill;

    /**
     * Topic, recording and skill adapters, created only in getList's callback.
     */
    private CourseListDetailsNewAdapter courseTopicAdapater;
    private CourseListDetailsNewAdapter courseRecordAdapater;
    private CourseListDetailsNewAdapter courseSkillAdapater;

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.ll_nortask)
    LinearLayout llNor;

    private Context context = this;
    /**
     * Sent as customerId in postHead and as typeId in getList, and passed to ClassRightAdapter.
     */
    private String id;
    /**
     * Picks the title text and is sent as labelClassType; the values 1 to 4 each map to a fixed
     * title, and anything else leaves the title blank.
     */
    private String labeId;
    private String customerId;
    /**
     * Null until the first non-empty page reaches settingItem; load-more results are handed to
     * this same instance.
     */
    private ClassRightAdapter classRightAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_supper_speech);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        labeId = getIntent().getStringExtra("labeId");
        customerId = getIntent().getStringExtra("customerId");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // Cleared first so an unmatched or empty labeId shows no title.
        title.setText("");

        if (!TextUtils.isEmpty(labeId)) {
            if (labeId.equals("1")) {
                title.setText("话术示范");
            } else if (labeId.equals("2")) {
                title.setText("相关案例");
            } else if (labeId.equals("3")) {
                title.setText("实战录音");
            } else if (labeId.equals("4")) {
                title.setText("营销原理");
            }
        }

        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewTopic, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewSkill, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewRecording, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.VERTICAL);
        // Refresh resets to page 1 and re-enables load-more, which reaching the last page turns
        // off; load-more advances currentpage before requesting, for example from 1 to 2.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                currentpage = 1;
                recyclerView.setLoadingMoreEnabled(true);
                postHead(false, currentpage);
            }

            @Override
            public void onLoadMore() {
                currentpage++;
                postHead(true, currentpage);
            }
        });

        // currentpage is 1 here because its field initializer runs when the activity is
        // constructed, before onCreate.
        postHead(false, currentpage);
    }

    @OnClick({R.id.title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * Next page to request, shared by the first load, refresh and load-more.
     */
    private int currentpage = 1;


    /**
     * Requests recording data for typeId = id and, on code "0", fills the topic, record and skill
     * lists; the title is replaced when the response carries a type name.
     */
    public void getList() {
        Map map = new HashMap<String, String>();
        map.put("typeId", id);
        Gson gson = new Gson();
        // The map goes through Gson to a string and then into a JSONObject because postJsonLis
        // takes a JSONObject body; myJsonObject is shared by both request methods.
        String param = gson.toJson(map).toString();
        try {
            myJsonObject = new JSONObject(param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9002/jt/follow/queryRecording", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                TeamInfo info = new Gson().fromJson(result.toString(), TeamInfo.class);
                if (info.code.equals("0")) {
                    if (info.response != null) {
                        if (info.response.recordingType != null && info.response.recordingType.dataTypeName != null) {
                            title.setText(info.response.recordingType.dataTypeName);
                        }

                        topicArr = info.response.topicArr;
                        recordArr = info.response.recordArr;
                        skillArr = info.response.skillArr;

                        // Fresh adapters are made on each response, but each is attached only when
                        // its list is non-empty, so an empty list keeps any adapter set earlier.
                        courseTopicAdapater = new CourseListDetailsNewAdapter(context);
                        courseRecordAdapater = new CourseListDetailsNewAdapter(context);
                        courseSkillAdapater = new CourseListDetailsNewAdapter(context);

                        if (topicArr != null && topicArr.size() > 0) {
                            recyclerViewTopic.setAdapter(courseTopicAdapater);
                            courseTopicAdapater.refresh(topicArr);
                        }

                        if (recordArr != null && recordArr.size() > 0) {
                            recyclerViewRecording.setAdapter(courseRecordAdapater);
                            courseRecordAdapater.refresh(recordArr);
                        }

                        if (skillArr != null && skillArr.size() > 0) {
                            recyclerViewSkill.setAdapter(courseSkillAdapater);
                            courseSkillAdapater.refresh(skillArr);
                        }

                    }
                }
            }
        });
    }

    /**
     * Replaced wholesale by getList's response rather than appended to.
     */
    public List<TeamInfo.UserTarget> skillArr = new ArrayList<>();
    public List<TeamInfo.UserTarget> topicArr = new ArrayList<>();
    public List<TeamInfo.UserTarget> recordArr = new ArrayList<>();
    /**
     * Rows currently shown in recyclerView; replaced on a first-page load and extended on
     * load-more.
     */
    private List<TeamInfo.Info> responseLableInfoBeanList = new ArrayList<>();

    public void postHead(final boolean isLoading, int page) {
        // The loading dialog is dismissed in the success callback below.
        DialogUtil.showLoading(context, false);
        Map map = new HashMap<String, String>();
        map.put("customerId", id);
        map.put("labelClassType", labeId);
        // userId is the stored account value read from MyApplication.spUtil.
        map.put("userId", MyApplication.spUtil.get("account"));
        // The page number is sent as a string, so page 3 becomes "3"; pageSize comes from
        // NetURL.PAGE_SIZE.
        map.put("pageNum", page + "");// 当前第几页
        map.put("pageSize", NetURL.PAGE_SIZE);// 条数
        Gson gson = new Gson();
        String param = gson.toJson(map).toString();
        try {
            myJsonObject = new JSONObject(param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9002/jt/customer/queryClassList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                // Both completion calls run whichever action started the request, ending the
                // refresh or load-more spinner; the null check covers a view already unbound.
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }
                ClassInfo info = new Gson().fromJson(result.toString(), ClassInfo.class);
                if (info.code.equals("0")) {
                    if (info.response != null) {
                        // isLoading true means load-more: append and refresh the existing adapter;
                        // false replaces the list and builds a new adapter in settingItem.
                        if (isLoading) {
                            responseLableInfoBeanList.addAll(info.response.list);
                            classRightAdapter.refresh(responseLableInfoBeanList);
                        } else {
                            responseLableInfoBeanList = info.response.list;
                            settingItem(responseLableInfoBeanList);
                        }
                        // When the server reports no next page, load-more stays off until the next
                        // refresh turns it back on.
                        if (!info.response.hasNextPage) {
                            if (recyclerView != null) {
                                recyclerView.noMoreLoading();
                                recyclerView.setLoadingMoreEnabled(false);
                            }
                        }
                    }
                } else {
                    // A code other than "0" shows the empty-state view without clearing the
                    // current list.
                    llNor.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 显示列表，无数据时显示空页面
     */
    private void settingItem(List<TeamInfo.Info> responseBTeamList) {
        // A new ClassRightAdapter is built on each first-page load so no rows from an earlier load
        // remain; null or empty input shows the empty-state view instead.
        if (recyclerView != null && responseBTeamList != null && responseBTeamList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            classRightAdapter = new ClassRightAdapter(context, id);
            recyclerView.setAdapter(classRightAdapter);
            classRightAdapter.setDatas(responseBTeamList);
        } else {
            llNor.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Puts only id and labeId into the intent, so customerId reads as null in the started
     * activity; context must be an Activity for the cast.
     */
    public static void startIntent(Context context, String id, String labelId) {
        Intent intent = new Intent(context, SupperSpeechActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("labeId", labelId);
        ((Activity) context).startActivity(intent);
    }

}
