/*
 * Shows a paged, pull-to-refresh list of prospect customers, either for the user passed in the
 * "userId" extra or for the stored logged-in account. onCreate reads the intent extras, registers
 * a broadcast receiver and calls initView, which loads page 1 through postHead. Refresh and
 * load-more gestures, broadcasts and a delayed handler message all reload through postHead,
 * getList or searchCustomer. Each of these keeps list and currentpage in step with the adapter,
 * and settingItem swaps between the recycler and the empty layout. When the application-wide
 * taskId and a taskType of 27 to 31 are set, a floating card shows the task progress returned by
 * getTaskList.
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.Constant.NetURL;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.adapter.AcquisitionHomeAdapter;
import com.ellavik.neiquan.spirit.adapter.TSRFollowUpRecprdsAdapter;
import com.ellavik.neiquan.spirit.info.AcquisitionTaskList;
import com.ellavik.neiquan.spirit.info.AcqusitionHomeListInfo;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;
import com.ellavik.neiquan.spirit.widget.FreeView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 跟进纪录界面
 */

public class AcquisitionMangerActivity extends BaseActivity implements AcquisitionHomeAdapter.OnItemClickListener, XRecyclerView.LoadingListener, AcquisitionHomeAdapter.IonSlidingViewClickListener, View.OnClickListener {
    /**
     * Held as a field so the anonymous network callbacks, where this would be the listener object,
     * can still pass the activity as a Context.
     */
    private Context context = this;
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerview;
    private AcquisitionHomeAdapter acquisitionHomeAdapter;
    /**
     * Backing rows for the adapter; item and button callbacks index into it by position, so it
     * must match what the adapter shows. First-page loads replace it and load-more appends to it.
     */
    private List<TeamInfo.UserTarget> list = new ArrayList<>();
    /**
     * Page number, starting at 1. Successful responses overwrite it with the server's pageNum, and
     * a failed load-more in postHead rolls it back by one.
     */
    public int currentpage = 1;
    @BindView(R.id.tv_toperson)
    TextView tvNorPerson;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    private static String TAG = "AcquisitionMangerActivity";
    /**
     * When true, onRefresh reruns searchCustomer with kysidList instead of postHead, and
     * onLoadMore does nothing.
     */
    private boolean isquery = false;
    @BindView(R.id.ll_person_nor)
    LinearLayout llPersonNor;
    @BindView(R.id.iv_addpolicy)
    TextView ivAddpolicy;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_play)
    TextView tvTaskSize;
    @BindView(R.id.cardView)
    FreeView freeView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String days = "";
    private String floowlevel = "";
    /**
     * Filter values that searchCustomer sends as kycArray, strategyArray and nodeArray; empty
     * lists serialize as empty JSON arrays.
     */
    private List<String> kysidList = new ArrayList<>();
    private List<String> strategyArray = new ArrayList<>();
    private List<String> nodeArray = new ArrayList<>();
    private TSRFollowUpRecprdsAdapter tsrFollowUpRecprdsAdapter;
    private String userId;
    /**
     * Created at field initialization, so it binds to the looper of the thread constructing the
     * activity, and delayed messages run on that thread where views may be touched.
     */
    MyHandler handler = new MyHandler(Looper.myLooper(), this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_acquisition_manger);
        ButterKnife.bind(this);
        // With a userId extra, requests are made for that user and the add button is hidden;
        // without it, requests use the "account" value from spUtil.
        userId = getIntent().getStringExtra("userId");
        followStep = getIntent().getStringExtra("followStep");
        type = getIntent().getStringExtra("type");
        // Registered before the first load so broadcasts sent during it are received; onDestroy
        // unregisters it.
        registerBoradcastReceiver();
        if (!TextUtils.isEmpty(userId)) {
            ivAddpolicy.setVisibility(View.GONE);
        }
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("准客户营销技巧列表");
        XRecyclerUtil.initRecyclerViewLinearNor(context, xrecyclerview, LinearLayoutManager.VERTICAL);
        xrecyclerview.setLoadingListener(this);
        acquisitionHomeAdapter = new AcquisitionHomeAdapter(context);
        xrecyclerview.setAdapter(acquisitionHomeAdapter);
        acquisitionHomeAdapter.setOnItemClickListener(this);
        // isLoading is false, so the response replaces list rather than appending.
        postHead(false, currentpage);
        //判断是否有正在进行的任务
        if (!TextUtils.isEmpty(MyApplication.getIntance().taskId) && !TextUtils.isEmpty(MyApplication.getIntance().taskType) &&
                (MyApplication.getIntance().taskType.equals("27")
                        || MyApplication.getIntance().taskType.equals("28") || MyApplication.getIntance().taskType.equals("29")
                        || MyApplication.getIntance().taskType.equals("30") || MyApplication.getIntance().taskType.equals("31"))) {
            // Same condition as isShownTaskType: a nonempty taskId and a taskType of 27, 28, 29,
            // 30 or 31.
            freeView.setVisibility(View.VISIBLE);
            getTaskList();
        }
    }

    @Override
    @OnClick({R.id.title_back, R.id.tv_toperson, R.id.iv_addpolicy, R.id.pop_linear})
    public void onClick(View view) {
        // pop_linear is bound to this handler but has no case here, so taps on it fall through
        // with no effect.
        switch (view.getId()) {
            case R.id.title_back:
                this.finish();
                break;
            case R.id.iv_addpolicy:
            case R.id.tv_toperson:
                // startTime is only set by the four-argument startIntent; when present it is
                // forwarded to the new-customer screen.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("startTime"))) {
                    NewCustomerActivity.startIntent(context, null, getIntent().getStringExtra("startTime"));
                } else {
                    NewCustomerActivity.startIntent(context, null);
                }
                break;
        }
    }

    /**
     * 跳转页面传参方法
     *
     * @param context
     * @param userId
     */
    public static void startIntent(Context context, String userId) {
        // The context is cast to Activity, so callers must pass an Activity or the cast throws
        // ClassCastException.
        Intent intent = new Intent(context, AcquisitionMangerActivity.class);
        intent.putExtra("userId", userId);
        ((Activity) context).startActivity(intent);
    }

    /**
     * 跳转页面传参方法
     *
     * @param context
     * @param userId
     */
    public static void startIntent(Context context, String userId, String type) {
        // onCreate reads the "type" extra into the type field.
        Intent intent = new Intent(context, AcquisitionMangerActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    /**
     * 跳转页面传参方法
     *
     * @param context
     * @param userId
     */

    public static void startIntent(Context context, String userId, String starttime, String stepId) {
        // stepId travels as the "followStep" extra and is read in onCreate.
        Intent intent = new Intent(context, AcquisitionMangerActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("startTime", starttime);
        intent.putExtra("followStep", stepId);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Both stay null when the launching startIntent overload did not put the matching extra.
     */
    private String followStep;
    private String type;

    /**
     * Posts the name filter (trimmed tvName text, or "" when blank), the user id, pageNum and
     * pageSize. Example: currentpage 2, then onLoadMore makes it 3 and posts pageNum "3". On
     * success currentpage takes the returned pageNum and the rows are appended. On failure
     * currentpage becomes 3 - 1 = 2, so the next load-more asks for page 3 again.
     */
    public void postHead(final boolean isLoading, int currentPage) {
        Map<String, String> params = new HashMap<>();
        String[] arrstr = {"1", "2", "3", "4", "5",};
        List<String> stringList = new ArrayList<>();
        stringList.size();
        if (!TextUtils.isEmpty(tvName.getText().toString().trim())) {//关键字
            params.put("name", tvName.getText().toString().trim());
        } else {
            params.put("name", "");
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        } else {
            params.put("userId", MyApplication.spUtil.get("account"));
        }
        params.put("pageNum", currentPage + "");//当前页码
        params.put("pageSize", NetURL.PAGE_SIZE);//每页展示多少条数据


        // The map is serialized with Gson and parsed back because postJsonLis takes a JSONObject.
        // If parsing throws, myJsonObject keeps the value from the previous request.
        String paramsJson = new Gson().toJson(params);
        LogUtil.i("days==" + days + "josn==" + paramsJson);
        try {
            myJsonObject = new JSONObject(paramsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://spirit.example:9002/jt/strategy/customer/queryList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo userInfo = new Gson().fromJson(response.toString(), TeamInfo.class);
                // Only code "0" is treated as success; any other code takes the failure branch
                // below.
                if (userInfo.code.equals("0")) {
                    // Both completions are signalled because either a refresh or a load-more may
                    // have started this request.
                    if (null != xrecyclerview) {
                        xrecyclerview.loadMoreComplete();
                        xrecyclerview.refreshComplete();
                    }
                    if (isLoading) {
                        currentpage = userInfo.response.pageNum;
                        list.addAll(userInfo.response.list);
                        acquisitionHomeAdapter.refresh(list);
                    } else {
                        // Re-enabled on every first-page load because an earlier last page
                        // switched load-more off below.
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = userInfo.response.pageNum;
                        list = userInfo.response.list;
                        if (isquery) {
                            isquery = false;
                        }
                        settingItem(list,false);
                    }
                    // On the last page the footer shows no more data and load-more stays off until
                    // the next first-page load re-enables it.
                    if (!userInfo.response.hasNextPage) {
                        if (null != xrecyclerview) {
                            xrecyclerview.noMoreLoading();
                            xrecyclerview.setLoadingMoreEnabled(false);
                        }
                    }
                } else {
                    if (null != xrecyclerview) {
                        xrecyclerview.loadMoreComplete();
                        xrecyclerview.refreshComplete();
                    }
                    if (isLoading) {
                        // Undoes the increment made in onLoadMore so the same page is requested
                        // again next time.
                        currentpage = currentPage - 1;
                    } else {
                        // A failed first-page load empties the existing list in place and notifies
                        // the adapter.
                        list.clear();
                        acquisitionHomeAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Asks for the progress of the task identified by the application-wide taskId, for the same
     * user that postHead uses. It fills the floating card and the title with the finished and
     * required counts.
     */
    public void getTaskList() {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        } else {
            params.put("userId", MyApplication.spUtil.get("account"));
        }
        params.put("taskChildId", MyApplication.getIntance().taskId);

        String paramsJson = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(paramsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://spirit.example:9002/jt/taskTrain/querySingleTaskFinishInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                AcquisitionTaskList userInfo = new Gson().fromJson(response.toString(), AcquisitionTaskList.class);
                if (userInfo.code.equals("0")) {
                    if (null != userInfo.response) {
                        // A new adapter is created on each response and is given the response's
                        // followLists.
                        tsrFollowUpRecprdsAdapter = new TSRFollowUpRecprdsAdapter(context, false);
                        tvTitle.setText(userInfo.response.title.toString());
                        // With an empty type, tvTaskSize first gets plain "done/standard" text;
                        // types 27 to 31 leave it unchanged. In every case the spanned text set
                        // below replaces it.
                        if (!TextUtils.isEmpty(userInfo.response.type)) {
                            if (userInfo.response.type.equals("30") || userInfo.response.type.equals("27")
                                    || userInfo.response.type.equals("28") || userInfo.response.type.equals("29")) {
                            } else if (userInfo.response.type.equals("31")) {
                            }
                        } else {
                            tvTaskSize.setText(userInfo.response.userFinishNum + "/" + userInfo.response.standardNum);
                        }

                        // Example: userFinishNum 3 and standardNum 10 give "任务进度\n3/10", which is
                        // 9 characters long. The spans cover indexes 4 to 9, the newline and
                        // "3/10", so only the counts are bold and 16dp (the true argument means
                        // dip). The four-character heading keeps the default style.
                        String str = "任务进度\n" + userInfo.response.userFinishNum + "/" + userInfo.response.standardNum;
                        SpannableString sp = new SpannableString(str);
                        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(16, true);
                        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                        sp.setSpan(styleSpan, 4, str.length(), 0);
                        sp.setSpan(sizeSpan, 4, str.length(), 0);
                        tvTaskSize.setText(sp);
                        tvTitle.setText(userInfo.response.title.toString() + "(" + userInfo.response.userFinishNum + "/" + userInfo.response.standardNum + ")");
                        tsrFollowUpRecprdsAdapter.setDatas(userInfo.response.followLists);

                    }
                }
            }
        });
    }


    /**
     * Posts caller-supplied JSON, taken from the refush_qcq broadcast, to the customer search. The
     * response list replaces list and goes through settingItem; on failure the current list is
     * cleared and the empty layout is shown. currentpage is not changed.
     */
    public void getList(String json) {
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://spirit.example:9002/jt/customer/customerSearch", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "http://spirit.example:9002/jt/customer/customerSearch" + "post请求成功" + response);
                AcqusitionHomeListInfo acqusitionHomeListInfo = new Gson().fromJson(response.toString(), AcqusitionHomeListInfo.class);
                if (acqusitionHomeListInfo.code.equals("0")) {
                    if (null != xrecyclerview) {
                        xrecyclerview.loadMoreComplete();
                        xrecyclerview.refreshComplete();
                    }
                    // Here the response field is the row list itself, with no pageNum or
                    // hasNextPage wrapper.
                    list = acqusitionHomeListInfo.response;
                    settingItem(list, false);
                } else {
                    if (list != null) {
                        list.clear();
                    }
                    settingItem(list, false);
                }
            }
        });
    }

    /**
     * 设置布局
     *
     * @param list
     */
    private void settingItem(List<TeamInfo.UserTarget> list,boolean isSearch) {
        if (list.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
            llPersonNor.setVisibility(View.VISIBLE);
        } else {
            if (xrecyclerview != null) {
                llPersonNor.setVisibility(View.GONE);
                xrecyclerview.setVisibility(View.VISIBLE);
                // Replaces the adapter made in initView, so the item-click listener must be set
                // again on the new instance. The sliding-button listener is attached only here,
                // not in initView.
                acquisitionHomeAdapter = new AcquisitionHomeAdapter(context,isSearch);
                xrecyclerview.setAdapter(acquisitionHomeAdapter);
                acquisitionHomeAdapter.refresh(list);
                acquisitionHomeAdapter.setOnItemClickListener(this);
                acquisitionHomeAdapter.setOnIonSlidingViewClickListener(this);
            } else {
                llPersonNor.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onRefresh() {
        if (isquery) {
            searchCustomer(false, currentpage, kysidList);
        } else {
            currentpage = 1;
            postHead(false, currentpage);
        }
    }

    @Override
    public void onLoadMore() {
        if (isquery) {
        } else {
            currentpage = currentpage + 1;
            postHead(true, currentpage);
        }
    }

    /**
     * True only for a nonempty taskType equal to 27, 28, 29, 30 or 31, the same set initView
     * checks.
     */
    private boolean isShownTaskType() {
        String taskType = MyApplication.getIntance().taskType;
        return !TextUtils.isEmpty(taskType) && (taskType.equals("27") || taskType.equals("28")
                || taskType.equals("29") || taskType.equals("30") || taskType.equals("31"));
    }

    /**
     * Listens for three actions: "refush_qcq", this class's TAG string and "refush_followup".
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("refush_qcq");
        myIntentFilter.addAction(TAG);
        myIntentFilter.addAction("refush_followup");
        // From Android 13 (API 33) a receiver flag is passed; RECEIVER_NOT_EXPORTED limits
        // delivery to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mBroadcastReceiver, myIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadcastReceiver, myIntentFilter);
        }
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // With a "json" extra the search runs at once. Without it, message 1 is posted and
            // reloads page 1 after 1000 ms.
            if (action.equals("refush_qcq")) {
                if (intent != null && intent.getStringExtra("json") != null) {
                    getList(intent.getStringExtra("json"));
                } else {
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            } else if (action.equals(TAG)) {
                // When the intent has a "type" extra nothing happens. Otherwise the "name" extra
                // is copied into tvName, which postHead uses as its filter, and page 1 is reloaded
                // together with the task progress.
                if (intent != null && intent.getStringExtra("type") != null) {

                } else {
                    currentpage = 1;
                    if (null != intent) {
                        tvName.setText(intent.getStringExtra("name"));
                    }
                    postHead(false, currentpage);
                    //有正在进行的任务时展示任务进度
                    if (!TextUtils.isEmpty(MyApplication.getIntance().taskId) && isShownTaskType()) {
                        freeView.setVisibility(View.VISIBLE);
                        getTaskList();
                    }
                }
            } else if (action.equals("refush_followup")) {
                // Reloads the current page with isLoading false, so the list is replaced by that
                // page alone. Example: after pages 1 to 3 are loaded, currentpage is 3, and this
                // shows only page 3's rows.
                postHead(false, currentpage);
                //判断有无正在进行的任务
                if (!TextUtils.isEmpty(MyApplication.getIntance().taskId) && isShownTaskType()) {
                    freeView.setVisibility(View.VISIBLE);
                    getTaskList();
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // The "ref_Task" broadcast, with id "3", goes out only while a taskId is set, and always
        // before the receiver is removed.
        super.onDestroy();
        if (!TextUtils.isEmpty(MyApplication.getIntance().taskId)) {
            Intent intent = new Intent();
            intent.setAction("ref_Task");
            intent.putExtra("id", "3");
            sendBroadcast(intent);
        }
        // Pairs with the registration done in onCreate.
        unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public void onItemClick(View view, int position) {
        CustomerDetailsActivity.startIntent(context,list.get(position).customerId );
    }

    @Override
    public void onEditBtnCilck(View view, int position) {

    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        callPhone1(list.get(position).phone);
    }


    @Override
    public void onItemClick1(int position) {

    }

    public void callPhone1(String phoneNUmber) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNUmber));
        startActivity(intent);
    }

    /**
     * 周期，状态，准客户健康度状态
     */
    public void searchCustomer(boolean isLoadMore, final int pageNum, List<String> kysid) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("sex", "0");
        params.put("visitStartTime", "");
        params.put("visitEndTime", "");
        params.put("level", "");
        params.put("name", "");
        // Sizing the target array to the list lets toArray fill it without allocating another one.
        params.put("kycArray", kysid.toArray(new String[kysid.size()]));
        params.put("strategyArray", strategyArray.toArray(new String[strategyArray.size()]));
        params.put("nodeArray", nodeArray.toArray(new String[nodeArray.size()]));
        params.put("pageNum", pageNum + "");
        params.put("pageSize", NetURL.PAGE_SIZE);
        String paramsJson = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(paramsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://spirit.example:9002/jt/strategy/customer/queryList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo acqusitionHomeListInfo = new Gson().fromJson(response.toString(), TeamInfo.class);
                if (acqusitionHomeListInfo.code.equals("0")) {
                    if (null != xrecyclerview) {
                        xrecyclerview.loadMoreComplete();
                        xrecyclerview.refreshComplete();
                    }
                    // onRefresh, the only caller shown, passes false, so this call always takes
                    // the replace branch.
                    if (isLoadMore) {
                        currentpage = acqusitionHomeListInfo.response.pageNum;
                        list.addAll(acqusitionHomeListInfo.response.list);
                        acquisitionHomeAdapter.refresh(list);
                    } else {
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = acqusitionHomeListInfo.response.pageNum;
                        list = acqusitionHomeListInfo.response.list;
                        if (list != null) {
                            list.size();
                        }
                        settingItem(list, true);

                    }
                    // Same end-of-data handling as postHead: the footer shows no more data and
                    // load-more is disabled.
                    if (!acqusitionHomeListInfo.response.hasNextPage) {
                        if (null != xrecyclerview) {
                            xrecyclerview.noMoreLoading();
                            xrecyclerview.setLoadingMoreEnabled(false);
                        }
                    }
                } else {
                    list.clear();
                    acquisitionHomeAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Handles delayed reloads; the activity is held only through a WeakReference, so a pending
     * message does not keep it reachable through this field.
     */
    class MyHandler extends Handler {

        WeakReference<AcquisitionMangerActivity> mactivity;

        public MyHandler(Looper mainLooper, AcquisitionMangerActivity acquistionActivity) {
            super(mainLooper);
            mactivity = new WeakReference<>(acquistionActivity);

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the activity has already been collected, the message is dropped.
            AcquisitionMangerActivity acquisitionActivity = mactivity.get();
            if (acquisitionActivity == null) {
                return;
            }
            // Message 1, posted by the refush_qcq branch when it has no JSON, resets to page 1 and
            // reloads.
            if (msg.what == 1) {
                currentpage = 1;
                postHead(false,currentpage);
            }

        }
    }

}
