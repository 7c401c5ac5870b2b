/*
 * Shows one user's statistics report. getTaskDetails posts the stored account as JSON, fills the
 * KPI labels, status icon, training and study totals and date range from the reply, and lists the
 * daily entries in the RecyclerView. A load runs when the view is set up, each time the fragment
 * becomes visible, 2000 ms after a pull-to-refresh, and 2000 ms after either "ref_Task" or
 * "refush_performancetracking" is broadcast (sent through MyHandler as message 1). taskId and
 * itemInfo are written by each successful reply and read by onItemClick to open TaskReportActivity
 * for a tapped day. The receiver is registered in initView and unregistered in onDestroyView.
 */
package com.ellavik.neiquan.spirit.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import com.google.gson.Gson;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.TaskReportActivity;
import com.ellavik.neiquan.spirit.adapter.StatisticaReportAdapter;
import com.ellavik.neiquan.spirit.base.BaseFragment;
import com.ellavik.neiquan.spirit.info.ClassInfo;
import com.ellavik.neiquan.spirit.util.CustomLinearLayoutManager;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.GlideUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticalReportFragment extends BaseFragment implements StatisticaReportAdapter.OnItemClickListener{

    /**
     * These view fields are filled by StatisticalReportFragment_ViewBinding from the layout ids
     * and set back to null when it unbinds.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.kpi1)
    TextView tvKpi1;
    @BindView(R.id.kpi2)
    TextView tvKpi2;
    @BindView(R.id.kpi5)
    TextView tvKpi5;
    @BindView(R.id.kpi6)
    TextView tvKpi6;
    @BindView(R.id.kpi8)
    TextView tvKpi8;
    @BindView(R.id.kpi9)
    TextView tvKpi9;
    @BindView(R.id.tv_item)
    TextView tvItem;
    @BindView(R.id.tv_train)
    TextView tvTrain;
    @BindView(R.id.tv_study)
    TextView tvStudy;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_starttime)
    TextView tvStartTime;

    //用于刷新
    @BindView(R.id.container)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Replaced by a new adapter on every successful reply, in seeting.
     */
    private StatisticaReportAdapter statisticaReportAdapter;
    /**
     * Holds the same list the adapter shows, so a row position from onItemClick indexes straight
     * into it.
     */
    private List<ClassInfo.Info> itemInfo = new ArrayList<>();
    /**
     * Set from taskPackageId of the last reply whose code was "0" and whose response was non-null,
     * then passed to TaskReportActivity.
     */
    private String taskId;

    /**
     * Bound to the looper of the thread that constructs the fragment, so delayed reloads from the
     * receiver run on that thread.
     */
    MyHandler handler = new MyHandler(Looper.myLooper());
    class MyHandler extends Handler{
        public MyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1 has an action, a reload; any other what value is ignored.
            switch (msg.what) {
                case 1:
                    getTaskDetails();
                    break;
            }
        }
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.frg_statistical_report;
    }

    @Override
    protected void initView() {
        //注册广播
        registerBoradcastReceiver();
        // Vertical and not reversed; nested scrolling is turned off, so the list does not take
        // part in nested scrolls with its parents.
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // First load when the view is built; onFragmentVisibleChange can start another load later.
        getTaskDetails();
        swipeRefreshLayout.setColorSchemeResources(R.color.newred, R.color.newred33);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload starts 2000 ms after the pull. The spinner is cleared in the
                // response callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getTaskDetails();
                    }
                }, 2000);
            }
        });
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Reloads on every change to visible, so switching back to this fragment refreshes the
        // data.
        if (isVisible) {
            getTaskDetails();
        }
    }

    /**
     * Builds {"userId": stored account} as a map, turns it into JSON with Gson, then into a
     * JSONObject for VolleyUtil. The reply is parsed into ClassInfo, and the labels and list
     * change only when code is "0", response is non-null and userTotalReport is non-null.
     */
    public void getTaskDetails() {
        // Stops when the fragment is detached, because the request and the callback both need the
        // activity.
        if (getActivity() == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));

        Gson gson = new Gson();
        String json = gson.toJson(map);

        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9002/jt/taskTrain/tsrManyTaskReport", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // The loading dialog and the spinner are cleared before parsing, so they stop even
                // when the code is not "0" or parts of the reply are null.
                DialogUtil.dismissLoading();
                swipeRefreshLayout.setRefreshing(false);
                Gson gson = new Gson();
                //获取数据
                ClassInfo classInfo = gson.fromJson(response.toString(), ClassInfo.class);
                if (classInfo.code.equals("0")) {
                    if (classInfo.response != null) {
                        taskId = classInfo.response.taskPackageId;
                        //用户总计,
                        if (classInfo.response.userTotalReport != null) {
                            swipeRefreshLayout.setRefreshing(false);
                            ClassInfo.Info info = classInfo.response.userTotalReport;
                            // Each KPI gets a fixed unit suffix; for example, kpi6 of 12.5 shows
                            // as "12.5万元".
                            tvKpi1.setText(info.kpi1 + "个");
                            tvKpi2.setText(info.kpi2 + "个");
                            tvKpi5.setText(info.kpi5 + "件");
                            tvKpi6.setText(info.kpi6 + "万元");
                            tvKpi8.setText(info.kpi8 + "人");
                            tvKpi9.setText(info.kpi9 + "人");
                            // Uses headpic from the reply when it is non-empty, otherwise the
                            // "headimg" value saved in spUtil.
                            if (!TextUtils.isEmpty(info.headpic)) {
                                GlideUtil.glideImgRound(getActivity(), info.headpic,ivAvatar);
                            } else {
                                GlideUtil.glideImgRound(getActivity(),MyApplication.spUtil.get("headimg"),ivAvatar);
                            }

                            if (getActivity() != null) {
                                // viewTotalStatus "1" selects icon_task_yes. Empty or any other
                                // value selects icon_task_no. Both are set on the same ImageView
                                // as the avatar, whose load is cleared so that it can't replace
                                // the icon.
                                Glide.with(getActivity()).clear(ivAvatar);
                                if (!TextUtils.isEmpty(info.viewTotalStatus) && info.viewTotalStatus.equals("1")) {
                                    ivAvatar.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.icon_task_yes));
                                } else {
                                    ivAvatar.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.icon_task_no));
                                }
                                // For example, userTrain 3 and userNotTrain 2 give "训练累计：已完成 3 /
                                // 未完成 2".
                                tvTrain.setText("训练累计：已完成 " + info.userTrain + " / 未完成 " + info.userNotTrain);
                                tvStudy.setText("学习累计：已完成 " + info.userStudyNum + " / 未完成 " + info.notStudyNum + "/ 实际时长 " + info.userStudyTime + "分钟");
                                tvStartTime.setText(info.startDate + "~" + info.endDate);
                                // Both itemInfo and the adapter get the same list, which keeps row
                                // positions and itemInfo indexes in step.
                                itemInfo = classInfo.response.userDayReportList;
                                seeting(classInfo.response.userDayReportList);
                            }
                        }
                    }
                } else{
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Each call builds a new adapter, attaches it, loads the rows and registers this fragment for
     * row clicks.
     */
    private void seeting(List<ClassInfo.Info> userDayReportList) {
        statisticaReportAdapter = new StatisticaReportAdapter(getActivity());
        recyclerView.setAdapter(statisticaReportAdapter);
        statisticaReportAdapter.setDatas(userDayReportList);

        statisticaReportAdapter.setOnItemClickListener(this);
    }



    @Override
    public void onItemClick(int position) {
        // Opens the day's report with the package-level taskId plus that row's taskDayId and
        // trainDate.
        TaskReportActivity.startIntent(getActivity(), taskId, itemInfo.get(position).taskDayId, itemInfo.get(position).trainDate);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in initView, so the activity stops holding this fragment's
        // receiver after the view is gone.
        if (mBroadcastReceiver != null) {
            getActivity().unregisterReceiver(mBroadcastReceiver);
        }
    }

    /**
     * 注册广播
     */
    public void registerBoradcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ref_Task");
        intentFilter.addAction("refush_performancetracking");
        // 注册广播
        getActivity().registerReceiver(mBroadcastReceiver, intentFilter);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Either action queues message 1 with a 2000 ms delay instead of loading at once, so
            // the reload runs through MyHandler.
            if (action.equals("ref_Task") || action.equals("refush_performancetracking")) {
                handler.sendEmptyMessageDelayed(1,2000);
            }
        }
    };
}
