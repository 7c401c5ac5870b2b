/*
 * Shows the details of one task package: it reads an id, a flag, an optional type and a time from
 * the launching intent, posts a JSON request built from the stored account and that id, and fills
 * the title and a vertical list from the parsed reply. When type is "study", the study endpoint is
 * called with the time as dayTime and the list shows studyTrainList; otherwise the package
 * endpoint is called and the list shows taskDayChildList. Three broadcast actions schedule a
 * reload through refreshHandler one second later, and the reload makes the same choice of request.
 * The receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.ellavik.neiquan.spirit.adapter.ClassMeamlClassRightAdapter;
import com.ellavik.neiquan.spirit.adapter.TaskInfoListNewAdapter;
import com.ellavik.neiquan.spirit.info.ClassInfo;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewTaskLookDetailsActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title_title)
    TextView tvTitle;
    /**
     * Holds this activity, passed to the loading dialog, the network helper and the adapters.
     */
    private Context context = this;
    private TaskInfoListNewAdapter taskInfoListAdapter;
    /**
     * Replaced on each successful reply by the reply's taskDayChildList, which may be null.
     */
    private List<ClassInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    /**
     * Holds the body of the last reply whose code was "0".
     */
    public ClassInfo.ResponseInfoBean response = new ClassInfo.ResponseInfoBean();
    private String id;
    private String startTime;
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
    private boolean isCheck = false;
    private String time;
    private ClassMeamlClassRightAdapter creatTaskStudyListAdapter;
    /**
     * The value "study" selects the study request; null or any other value selects the package
     * request.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_task_look_details_new);
        ButterKnife.bind(this);
        // A receiver registered this way runs on the main thread, so onReceive cannot run before
        // refreshHandler is assigned later in this same onCreate.
        registerBoradcastReceiver();
        // type and time stay null when the screen is opened through the three-argument
        // startIntent.
        id = getIntent().getStringExtra("id");
        isCheck = getIntent().getBooleanExtra("isCheck", false);
        type = getIntent().getStringExtra("type");
        time = getIntent().getStringExtra("time");
        // Built without a Looper argument, this handler runs on the main thread's looper, so
        // reloads run on the UI thread. Only what == 1 triggers a reload.
        refreshHandler = new Handler() {
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    // This is the same test as in initView, so a reload calls the same endpoint as
                    // the first load.
                    if (!TextUtils.isEmpty(type) && type.equals("study")) {
                        getStudyTaskInfo(id);
                    } else {
                        getTaskInfo(id);
                    }
                }
            }
        };
        // initView makes the first request.
        initView();
    }

    @Override
    protected void initView() {
        super.initView();

        startTime = mFormatter.format(System.currentTimeMillis());

        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.VERTICAL);
        // With nested scrolling off, the list does not pass nested scroll events to a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        if (!TextUtils.isEmpty(type) && type.equals("study")) {
            getStudyTaskInfo(id);
        } else {
            getTaskInfo(id);
        }

    }

    //获取任务包详情
    public void getTaskInfo(String id) {
        //显示加载对话框
        DialogUtil.showLoading(context, false);
        //组装上传接口参数
        Map<String, String> map = new HashMap<String, String>();
        // The map becomes a JSON string through Gson and then a JSONObject, because postJsonLis
        // takes a JSONObject. Example body: {"userId": <account>, "taskPackageId": <id>}.
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskPackageId", id);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        try {
            // If parsing fails, myJsonObject keeps whatever value it already had.
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9002/jt/taskTrainManage/taskPackageInfo",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String info) {
                        // Closes the loading dialog opened at the start of getTaskInfo.
                        DialogUtil.dismissLoading();
                        Log.i("aa", "post请求成功" + info);
                        //gson解析json数据
                        Gson gson = new Gson();
                        // A code of "0" marks success; with any other code the title and list are
                        // left unchanged.
                        ClassInfo classInfo = gson.fromJson(info.toString(), ClassInfo.class);
                        //如果返回成功
                        if (classInfo.code.equals("0")) {
                            //获取响应信息
                            response = classInfo.response;
                            //将信息赋到响应的任务组中
                            itemInfos = classInfo.response.taskDayChildList;
                            String mainImg = classInfo.response.mainImg;
                            if (!TextUtils.isEmpty(mainImg)) {
                            }
                            //标题获取
                            tvTitle.setText(classInfo.response.taskPackageTitle);
                            //任务数据加载到界面上
                            if (itemInfos != null && itemInfos.size() > 0) {
                                // Collapses every day and then expands only the first. For
                                // example, with three days only the first starts open.
                                for (int i = 0; i < itemInfos.size(); i++) {
                                    itemInfos.get(i).isOpen = false;
                                }
                                itemInfos.get(0).isOpen = true;
                                // A new adapter is created on each successful load, so a refresh
                                // rebuilds the list. If the list is null or empty, the previous
                                // adapter stays in place.
                                taskInfoListAdapter = new TaskInfoListNewAdapter(context, true, "");
                                recyclerView.setAdapter(taskInfoListAdapter);
                                taskInfoListAdapter.setDatas(itemInfos);
                            }
                        }
                    }

                });

    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }


    /**
     * The context must be an Activity, or the cast fails. Request code 1 is used. No type is
     * passed, so the package endpoint is used.
     */
    public static void startIntent(Context context, String id, boolean isCheck) {
        Intent intent = new Intent(context, NewTaskLookDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isCheck", isCheck);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Passing type "study" together with a day string opens the study view for that day.
     */
    public static void startIntent(Context context, String id, boolean isCheck, String type, String time) {
        Intent intent = new Intent(context, NewTaskLookDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isCheck", isCheck);
        intent.putExtra("type", type);
        intent.putExtra("time", time);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ref_Task");
        myIntentFilter.addAction("refush_performancetracking");
        myIntentFilter.addAction("ref_TaskList");
        //注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            //判断广播是否是否指定的这个action，最后发送的广播
            String action = intent.getAction();
            // All three actions do the same thing. Messages are not merged, so two broadcasts half
            // a second apart queue two reloads, each one second after its broadcast.
            if (action.equals("ref_Task") || action.equals("refush_performancetracking")) {
                refreshHandler.sendEmptyMessageDelayed(1, 1000);
            } else if (action.equals("ref_TaskList")) {
                refreshHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };
    Handler refreshHandler = null;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any reload still queued so that no request starts after the screen is destroyed.
        refreshHandler.removeCallbacksAndMessages(null);
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
    }

    /**
     * Builds the same body as getTaskInfo plus dayTime, then shows studyTrainList instead of the
     * day list.
     */
    public void getStudyTaskInfo(String id) {

        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskPackageId", id);
        map.put("dayTime", time);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.example:9002/jt/taskTrain/replayTaskDetail",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String info) {
                        DialogUtil.dismissLoading();
                        Log.i("aa", "post请求成功" + info);
                        Gson gson = new Gson();
                        ClassInfo classInfo = gson.fromJson(info.toString(), ClassInfo.class);
                        if (classInfo.code.equals("0")) {
                            response = classInfo.response;
                            itemInfos = classInfo.response.taskDayChildList;
                            String mainImg = classInfo.response.mainImg;
                            if (!TextUtils.isEmpty(mainImg)) {

                            }
                            tvTitle.setText(classInfo.response.taskPackageTitle);

                            // Only a non-empty study list replaces the adapter; otherwise the
                            // previous content stays.
                            if (classInfo.response.studyTrainList != null && classInfo.response.studyTrainList.size() > 0) {
                                creatTaskStudyListAdapter = new ClassMeamlClassRightAdapter(context);
                                recyclerView.setAdapter(creatTaskStudyListAdapter);
                                creatTaskStudyListAdapter.refresh(classInfo.response.studyTrainList);
                            }
                        }
                    }

                });

    }
}
