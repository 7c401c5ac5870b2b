/*
 * Shows a paged list of recordings, either the signed-in user's own or, when a userid extra is
 * given, another account's, with optional date-range filter buttons. Every load goes through
 * netMyTape: a first page or a filter change replaces the list and rebuilds the adapter in
 * settingItem, while scrolling to the end appends the next page, and the server's hasNext flag
 * turns load-more off. Item taps open a detail screen and store the tapped index in MyApplication,
 * which an "edit" broadcast later reads to patch that item's title or remark in place. Deletion,
 * the add screen's result and pull-to-refresh all feed back into the same list, and onPause
 * appends a time-on-screen record to a JSON value in shared storage.
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.ellavik.neiquan.spirit.adapter.CollectionAdapter;
import com.ellavik.neiquan.spirit.info.BaseInfo;
import com.ellavik.neiquan.spirit.info.BuriedPointInfo;
import com.ellavik.neiquan.spirit.info.SaleItemInfo;
import com.ellavik.neiquan.spirit.listener.OnItemClickListener;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.ProjectUtil;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.util.List;
import java.util.Map;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Acts as its own item-click, slide-menu, paging and click listener, so adapter and XRecyclerView
 * callbacks all land on the methods below.
 */
public class MyTapeActivity extends BaseActivity implements OnItemClickListener, XRecyclerView.LoadingListener, CollectionAdapter.IonSlidingViewClickListener, View.OnClickListener {

    /**
     * Held so inner callbacks can pass the activity as a Context; the startActivity calls cast it
     * back to Activity.
     */
    private Context context = this;

    @BindView(R.id.title_back)
    ImageView back;

    @BindView(R.id.title_title)
    TextView title;

    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;

    @BindView(R.id.iv_addluyin)
    ImageView ivAdd;

    /**
     * Account whose recordings are listed; empty or absent means the user's own list, which keeps
     * the add button visible and sets the adapter's last flag to true.
     */
    private String userid;

    private String queryType;//查询类型 0全部、1昨天、2最近一周、3最近一月、4今天

    private CollectionAdapter collectionAdapter;

    private List<SaleItemInfo> saleItemInfos;

    /**
     * Page number last confirmed by the server; onLoadMore requests the one after it, and every
     * reload resets it to 1.
     */
    private int currentpage = 1;

    /**
     * Extra keys read by the detail screen launched from onItemClick.
     */
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";
    private static final String DES_CAN_SHARE = "des_can_share";
    /**
     * Passed through unchanged to the detail screen.
     */
    private String taskType;

    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.radio_thisday)
    RadioButton radioThisDay;
    @BindView(R.id.radio_thisweek)
    RadioButton radioThisWeek;
    @BindView(R.id.radio_thismonth)
    RadioButton radioThisMonth;
    @BindView(R.id.radio_alll)
    RadioButton radioAll;
    @BindView(R.id.radio_yestarday)
    RadioButton radioYestarday;
    @BindView(R.id.ll_bg)
    LinearLayout llNor;//空布局

    /**
     * Start of the current visible period, set in initView and again on every onResume; onPause
     * measures elapsed time from it.
     */
    private long bStartTime = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate so edit broadcasts are caught for the whole life of the
        // activity; onDestroy unregisters it.
        registerBoradcastReceiver();
        super.onCreate(savedInstanceState);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        setContentView(R.layout.me_act_mytape);
        userid = getIntent().getStringExtra("userid");
        queryType = getIntent().getStringExtra("queryType");
        taskType = getIntent().getStringExtra("taskType");
        // Must run after setContentView and before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
        settingContent();
    }

    @Override
    protected void initView() {
        super.initView();
        if (!TextUtils.isEmpty(userid)) {
            // The title depends on whether the stored identity is CCM; viewing someone else's list
            // also hides the add button.
            if (MyApplication.spUtil.get("identity").equals("CCM")) {
                title.setText("组长录音");
            } else {
                title.setText("组员录音");
            }
            ivAdd.setVisibility(View.GONE);
        } else {
            title.setText("我的录音");
        }

            bStartTime = System.currentTimeMillis();


        XRecyclerUtil.initRecyclerViewLinearNor(context, xrecyclerview, LinearLayoutManager.VERTICAL);
        xrecyclerview.setLoadingListener(this);
        // Buttons are checked before the listener below is attached, so restoring the initial
        // filter does not fire an extra request; settingContent performs the first load.
        if (!TextUtils.isEmpty(queryType)) {
            radioGroup.setVisibility(View.VISIBLE);
            if (queryType.equals("4")) {
                radioThisDay.setChecked(true);
            } else if (queryType.equals("2")) {
                radioThisWeek.setChecked(true);
            } else if (queryType.equals("3")) {
                radioThisMonth.setChecked(true);
            } else if (queryType.equals("0")) {
                radioAll.setChecked(true);
            } else if (queryType.equals("1")) {
                radioYestarday.setChecked(true);
            }

        }

        // Each filter change sets queryType, re-enables load-more (which a reply with hasNext
        // false may have turned off) and reloads from page 1, replacing the list.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_thisday:
                        queryType = "4";
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = 1;
                        netMyTape(false, currentpage);
                        break;
                    case R.id.radio_thisweek:
                        queryType = "2";
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = 1;
                        netMyTape(false, currentpage);

                        break;
                    case R.id.radio_thismonth:
                        queryType = "3";
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = 1;
                        netMyTape(false, currentpage);

                        break;
                    case R.id.radio_alll:
                        queryType = "0";
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = 1;
                        netMyTape(false, currentpage);

                        break;
                    case R.id.radio_yestarday:
                        queryType = "1";
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = 1;
                        netMyTape(false, currentpage);

                        break;
                }
            }
        });

        // A task launch opens the add screen straight away with request code 1, the same code
        // onActivityResult checks.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type")) && getIntent().getStringExtra("type").equals("task")) {
            startActivityForResult(new Intent(context, AddTapeKeepActivity.class).putExtra("type", getIntent().getStringExtra("type")).putExtra("passListId", getIntent().getStringExtra("childId")), 1);
        }
    }

    private void settingContent() {
        netMyTape(false, currentpage);
    }

    /**
     * isLoading true appends the page to saleItemInfos and refreshes the existing adapter, so it
     * relies on an earlier replacing load having built one; false replaces the list and rebuilds
     * the adapter through settingItem.
     */
    private void netMyTape(final boolean isLoading, final int page) {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://sales-app.example:8080/telephone-operator/recording/listOfMe.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {
                DialogUtil.dismissLoading();
                // Paging follows the server: after page 2 arrives with currentPage 2, the next
                // onLoadMore asks for page 3.
                currentpage = info.getCurrentPage();
                // Both spinners are stopped whichever action started the request.
                xrecyclerview.loadMoreComplete();
                xrecyclerview.refreshComplete();
                if (isLoading) {
                    saleItemInfos.addAll(info.getList());
                    collectionAdapter.refresh(saleItemInfos);
                } else {
                    saleItemInfos = info.getList();
                    settingItem(saleItemInfos);
                }
                // Last page reached: the footer shows no more items and load-more stays off until
                // a reset re-enables it.
                if (!info.isHasNext()) {
                    xrecyclerview.noMoreLoading();
                    xrecyclerview.setLoadingMoreEnabled(false);
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // Parameters go into the shared VolleyUtil.PostValues map; account and queryType
                // are added only when set, and the map returned by the final put is handed back as
                // the request parameters.
                VolleyUtil.PostValues.put("pageIndex", page + "");
                VolleyUtil.PostValues.put("pageSize", NetURL.PAGE_SIZE);
                if (!TextUtils.isEmpty(userid))
                    VolleyUtil.PostValues.put("account", userid);
                if (!TextUtils.isEmpty(queryType))
                    VolleyUtil.PostValues.put("queryType", queryType);
                return VolleyUtil.PostValues.put("type", "5");
            }
        });
    }

    private void settingItem(List<SaleItemInfo> saleItemInfos) {
        // An empty first page swaps the list for the empty-state layout and builds no adapter.
        if (saleItemInfos.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
            llNor.setVisibility(View.VISIBLE);
        } else {
            xrecyclerview.setVisibility(View.VISIBLE);
            llNor.setVisibility(View.GONE);
            // The fourth adapter flag is true only for the user's own recordings.
            if (!TextUtils.isEmpty(userid)) {
                collectionAdapter = new CollectionAdapter(context, saleItemInfos, false, false);
            } else {
                collectionAdapter = new CollectionAdapter(context, saleItemInfos, false, true);
            }
            xrecyclerview.setAdapter(collectionAdapter);
            collectionAdapter.setOnIonSlidingViewClickListener(this);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.item_sale_linear:
                // Stored so the edit broadcast receiver knows which row to update after the detail
                // screen changes it.
                MyApplication.getIntance().position = position;
                Intent intent;
                // Devices above KitKat open DesActivity_, older ones DesActivity; both receive the
                // same extras.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    intent = new Intent(context, DesActivity_.class);
                } else {
                    intent = new Intent(context, DesActivity.class);
                }
                intent.putExtra(INTENT_TO_DES_DATA_ID, saleItemInfos.get(position).getDataId());
                intent.putExtra(DES_NAME, saleItemInfos.get(position).getTitle());
                intent.putExtra(DES_TYPE, saleItemInfos.get(position).getType());
                intent.putExtra(DES_CAN_SHARE, true);
                intent.putExtra("accountType", saleItemInfos.get(position).getAccountType());
                // isme is sent as a string, "true" when no userid was supplied.
                if (!TextUtils.isEmpty(userid))
                    intent.putExtra("isme", "false");
                else
                    intent.putExtra("isme", "true");
                intent.putExtra("taskType", taskType);
                ((Activity) context).startActivity(intent);
                break;
        }
    }

    @Override
    public void onDeleteBtnCilck(View view, final int position) {
        netDeleteTape(position);

    }

    /**
     * The dataId is read from saleItemInfos at position when parameters are built, and that same
     * index is removed only after the server reports success.
     */
    private void netDeleteTape(final int position) {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://sales-app.example:8080/telephone-operator/recording/delete.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {
                DialogUtil.dismissLoading();
                // Removing, refreshing and then closing the slide menu keeps the adapter in step
                // with the shortened list.
                saleItemInfos.remove(position);
                collectionAdapter.refresh(saleItemInfos);
                collectionAdapter.closeMenu();

                // After the last row goes, the empty layout is shown and load-more is turned off.
                if (saleItemInfos.size() == 0) {
                    llNor.setVisibility(View.VISIBLE);
                    xrecyclerview.setLoadingMoreEnabled(false);
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                VolleyUtil.PostValues.put("type", "5");
                return VolleyUtil.PostValues.put("dataId", saleItemInfos.get(position).getDataId());
            }
        });
    }

    @Override
    public void onEditBtnCilck(View view, int position) {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh re-enables load-more and replaces the list with page 1.
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        netMyTape(false, 1);
    }

    @Override
    public void onLoadMore() {
        // Example: with currentpage 3 this requests page 4 and appends it.
        netMyTape(true, currentpage + 1);
    }

    /**
     * Both launchers cast context to Activity, so they must be called with an Activity.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, MyTapeActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * A type of "task" makes initView open the add screen immediately, and childId is forwarded to
     * it as passListId.
     */
    public static void startIntent(Context context, String type, String childId) {
        Intent intent = new Intent(context, MyTapeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("childId", childId);
        ((Activity) context).startActivity(intent);
    }

    @OnClick({R.id.title_back, R.id.iv_addluyin})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_addluyin:
                // Request code 1 pairs with onActivityResult, which reloads when the add screen
                // returns result code 4.
                startActivityForResult(new Intent(context, AddTapeKeepActivity.class).putExtra("type", getIntent().getStringExtra("type")).putExtra("passListId", getIntent().getStringExtra("childId")), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 4 for request 1 triggers a reload from page 1; any other result leaves
        // the list as it is.
        if (requestCode == 1 && resultCode == 4) {
            xrecyclerview.setLoadingMoreEnabled(true);
            currentpage = 1;
            netMyTape(false, 1);
        }
    }

    /**
     * Action name shared by the filter in registerBoradcastReceiver and the check in onReceive.
     */
    private static String BROADCAST_ACTION = "edit";

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The bounds check covers a broadcast arriving before the list has loaded or after a
            // delete shortened it, since the index comes from MyApplication rather than from the
            // intent.
            if (intent != null && BROADCAST_ACTION.equals(intent.getAction())) {
                int position = MyApplication.getIntance().position;
                if (saleItemInfos == null || collectionAdapter == null
                        || position < 0 || position >= saleItemInfos.size()) {
                    return;
                }
                // Only non-empty extras overwrite fields, so a broadcast carrying just a title
                // leaves the remark untouched.
                if (!TextUtils.isEmpty(intent.getStringExtra("title")))
                    saleItemInfos.get(position).setTitle(intent.getStringExtra("title"));
                if (!TextUtils.isEmpty(intent.getStringExtra("content")))
                    saleItemInfos.get(position).setRemark(intent.getStringExtra("content"));

                collectionAdapter.notifyDataSetChanged();
            }
        }
    };

    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(BROADCAST_ACTION);
        // 注册广播
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and above the receiver is registered as not exported, so broadcasts
            // from other apps are not delivered to it.
            registerReceiver(mBroadcastReceiver, myIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadcastReceiver, myIntentFilter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        bStartTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        long bEndTime = System.currentTimeMillis();
        // Viewing another account (userid set and different from the stored account) is logged
        // with clickType 3 and tsrId into studyScheduleJson; own recordings are logged with
        // clickType 8 into modularJson.
        if (!TextUtils.isEmpty(userid) && !MyApplication.spUtil.get("account").equals(userid)) {//非本人
            BuriedPointInfo buriedPointInfo;
            // Existing records are loaded from the stored JSON and appended to; a fresh record
            // takes bStartTime as its startTime.
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
            } else {
                buriedPointInfo = new BuriedPointInfo();
                buriedPointInfo.startTime = bStartTime + "";

            }
            BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
            responseInfoBean.userId = MyApplication.spUtil.get("account");
            responseInfoBean.startTime = bStartTime + "";
            responseInfoBean.endTime = bEndTime + "";
            // Example: resumed at 1000 ms and paused at 4000 ms gives useTime "3000".
            responseInfoBean.useTime = (bEndTime - bStartTime) + "";
            responseInfoBean.clickType = "3";
            responseInfoBean.tsrId = userid;
            buriedPointInfo.studyScheduleJson.add(responseInfoBean);

            // The whole record is written back under the same key, so the next pause extends it.
            String json = new Gson().toJson(buriedPointInfo);
            MyApplication.spUtil.put("buriedpointinfo", json);
        } else {//本人
            BuriedPointInfo buriedPointInfo;
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
            } else {
                buriedPointInfo = new BuriedPointInfo();
                buriedPointInfo.startTime = bStartTime + "";

            }
            BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
            responseInfoBean.userId = MyApplication.spUtil.get("account");
            responseInfoBean.startTime = bStartTime + "";
            responseInfoBean.endTime = bEndTime + "";
            responseInfoBean.useTime = (bEndTime - bStartTime) + "";
            responseInfoBean.clickType = "8";
            buriedPointInfo.modularJson.add(responseInfoBean);

            String json = new Gson().toJson(buriedPointInfo);
            MyApplication.spUtil.put("buriedpointinfo", json);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregister the Broadcast Receiver
        unregisterReceiver(mBroadcastReceiver);
    }
}
