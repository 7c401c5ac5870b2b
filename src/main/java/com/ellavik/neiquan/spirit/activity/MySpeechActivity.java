/*
 * Shows a paged list of the user's saved text items (request type "3") from a listing endpoint,
 * optionally filtered by a queryType period picked in a radio group. netMySpeech is the single
 * fetch path. Radio changes, pull-to-refresh and a data-less result reset currentpage to 1 and
 * replace the list, while load-more appends the next page. saleItemInfos and collectionAdapter are
 * shared by the fetch, delete, item-click and edit-result paths. The index that onItemClick stores
 * in MyApplication's position field is what later results and "edit" broadcasts use to update a
 * row. onResume appends a timing record to a JSON string kept under "buriedpointinfo".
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.Constant.NetURL;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.adapter.CollectionAdapter;
import com.ellavik.neiquan.spirit.info.BaseInfo;
import com.ellavik.neiquan.spirit.info.BuriedPointInfo;
import com.ellavik.neiquan.spirit.info.SaleItemInfo;
import com.ellavik.neiquan.spirit.listener.OnItemClickListener;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.ProjectUtil;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.util.List;
import java.util.Map;

/**
 *我的话术
 */

public class MySpeechActivity extends FragmentActivity implements OnItemClickListener, XRecyclerView.LoadingListener, CollectionAdapter.IonSlidingViewClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_iv)
    ImageView ivTitle;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.none)
    TextView none;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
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


    private Context context = this;
    private CollectionAdapter collectionAdapter;
    /**
     * Page number of the last successful fetch, overwritten with the server's reported current
     * page; onLoadMore asks for this plus one.
     */
    private int currentpage = 1;
    /**
     * Server flag for a further page; when false, load-more is switched off until a page-1 reload
     * turns it back on.
     */
    private boolean hasNext;
    /**
     * Extra keys passed to the detail screen opened from onItemClick.
     */
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";
    private static final String DES_CAN_SHARE = "des_can_share";
    /**
     * Compared with "1" in netMySpeech to choose the adapter's isme flag.
     */
    private String wordstype = "";
    /**
     * Account from the "userid" extra. When non-empty it is sent as "account", rows open with isme
     * "false", and the adapter gets isme and isedit both false.
     */
    private String userid = "";
    /**
     * Set in initView; onResume measures elapsed time from it.
     */
    private long bStartTime = 0;

    /**
     * Period filter sent to the server, mapped by the radio buttons: "0" all, "1" yesterday, "2"
     * this week, "3" this month, "4" today.
     */
    private String queryType;
    private String taskType;

    /**
     * Rows backing the adapter: null until the first successful fetch, replaced on a page-1 load,
     * extended on load-more.
     */
    private List<SaleItemInfo> saleItemInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The receiver is registered before the layout is set, and bind must come before initView
        // because initView uses the bound views.
        super.onCreate(savedInstanceState);
        // 第一步：注册广播
        registerBoradcastReceiver();
        MyApplication.add(ProjectUtil.getClassName(context), context);
        setContentView(R.layout.me_frg_collection);
        // Extras are read once and any of them may be null; the TextUtils.isEmpty checks below
        // treat null as empty.
        userid = getIntent().getStringExtra("userid");
        queryType = getIntent().getStringExtra("queryType");
        taskType = getIntent().getStringExtra("taskType");

        ButterKnife.bind(this);
        initView();
        settingContent();
    }

    /**
     * Sets up the title bar and list, issues a fetch, preselects the radio button matching
     * queryType and, for type "task", opens the add screen at once.
     */
    private void initView() {
        title.setText("我的灵感库");
        bStartTime = System.currentTimeMillis();
        ivTitle.setImageDrawable(getResources().getDrawable(R.mipmap.icon_add));
        ivTitle.setVisibility(View.VISIBLE);

        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, LinearLayoutManager.VERTICAL);
        xrecyclerview.setLoadingListener(this);
        settingContent();
        // The radio group is only shown when a queryType arrived with the intent. Checking a
        // button here happens before the listener below is attached, so it triggers no extra
        // fetch.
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

        // Each choice sets its queryType code and re-enables load-more, which a last page may have
        // turned off. It then reloads from page 1, replacing the list.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_alll:
                        queryType = "0";
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = 1;
                        netMySpeech(false, currentpage);
                        break;
                    case R.id.radio_thisday:
                        queryType = "4";
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = 1;
                        netMySpeech(false, currentpage);
                        break;
                    case R.id.radio_thismonth:
                        queryType = "3";
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = 1;
                        netMySpeech(false, currentpage);
                        break;
                    case R.id.radio_thisweek:
                        queryType = "2";
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = 1;
                        netMySpeech(false, currentpage);
                        break;

                    case R.id.radio_yestarday:
                        queryType = "1";
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = 1;
                        netMySpeech(false, currentpage);
                        break;

                }

            }
        });

        // A "type" of "task" opens the add screen right away with request code 1, forwarding the
        // "childId" extra as passListId.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {

            if (getIntent().getStringExtra("type").equals("task")) {
                //编辑灵感
                startActivityForResult(new Intent(context, AddTextSpeechActivity.class).putExtra("type", getIntent().getStringExtra("type")).putExtra("passListId", getIntent().getStringExtra("childId")), 1);

            }


        }
    }

    /**
     * title_complete is bound as well but falls through to default, so clicking it does nothing.
     */
    @OnClick({R.id.title_back, R.id.title_complete, R.id.title_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_iv:
                //编辑灵感
                startActivityForResult(new Intent(context, AddTextSpeechActivity.class).putExtra("type", getIntent().getStringExtra("type")).putExtra("passListId", getIntent().getStringExtra("childId")), 1);
                break;
            case R.id.title_back:
                //返回
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * The context must be an Activity, because it is cast before starting.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, MySpeechActivity.class);
        ((Activity) context).startActivity(intent);

    }

    /**
     * Stores type and childId, which initView and the add button forward to AddTextSpeechActivity.
     */
    public static void startIntent(Context context, String type, String listid) {
        Intent intent = new Intent(context, MySpeechActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("childId", listid);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i("resultconre==" + resultCode);
        // Request code 1 is used for both the add screen and the detail screen, and only result
        // code 4 is acted on. With data, title and content are patched into the row at
        // MyApplication's saved position without a refetch; with no data, the list reloads from
        // page 1.
        if (requestCode == 1 && resultCode == 4) {
            if (data != null) {
                if (!TextUtils.isEmpty(data.getStringExtra("title"))) {
                    saleItemInfos.get(MyApplication.getIntance().position).setTitle(data.getStringExtra("title"));

                }
                if (!TextUtils.isEmpty(data.getStringExtra("content"))) {
                    saleItemInfos.get(MyApplication.getIntance().position).setRemark(data.getStringExtra("content"));
                }
                collectionAdapter.notifyDataSetChanged();
            } else {
                xrecyclerview.setLoadingMoreEnabled(true);
                currentpage = 1;
                netMySpeech(false, currentpage);
            }

        }

    }

    /**
     * Fetches whatever page currentpage holds, which is 1 on the first call.
     */
    private void settingContent() {
        netMySpeech(false, currentpage);
    }


    /**
     * 获取我创建的话术
     */


    private void netMySpeech(final boolean isLoading, final int page) {
        // isLoading picks append (load-more) or replace; page is sent as pageIndex.
        String url = "http://api.example:8080/telephone-operator/recording/listOfMe.do";
        VolleyUtil.post(context, url, new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo baseInfo) {
                        // The server's page number and hasNext overwrite local state, so the next
                        // load-more asks for its page plus one. Both list spinners are stopped for
                        // either kind of request.
                        currentpage = baseInfo.getCurrentPage();
                        hasNext = baseInfo.isHasNext();

                        xrecyclerview.loadMoreComplete();
                        xrecyclerview.refreshComplete();
                        // Appending keeps the current adapter and refreshes it with the grown
                        // list.
                        if (isLoading) {
                            saleItemInfos.addAll(baseInfo.getList());
                            collectionAdapter.refresh(saleItemInfos);
                        } else {
                            // A fresh load builds a new adapter. isme is true only when wordstype
                            // is "1" and userid is empty, and isedit is true whenever userid is
                            // empty. Example: userid empty and wordstype "" gives (false, true).
                            xrecyclerview.setLoadingMoreEnabled(true);
                            saleItemInfos = baseInfo.getList();
                            if (wordstype.equals("1")) {
                                if (!TextUtils.isEmpty(userid)) {
                                    settingItem(saleItemInfos, false, false);
                                } else {

                                    settingItem(saleItemInfos, true, true);
                                }
                            } else {
                                if (!TextUtils.isEmpty(userid)) {
                                    settingItem(saleItemInfos, false, false);
                                } else {
                                    settingItem(saleItemInfos, false, true);
                                }
                            }

                        }
                        // On the last page load-more is disabled; every page-1 path re-enables it
                        // before fetching.
                        if (!hasNext) {
                            xrecyclerview.noMoreLoading();
                            xrecyclerview.setLoadingMoreEnabled(false);
                        }

                    }
                },
                new VolleyUtil.OnPostListener() {

                    @Override
                    public Map<String, String> getPostParams() {
                        // Parameters are written into VolleyUtil's shared PostValues map. account
                        // and queryType are added only when non-empty, and type "3" is always
                        // sent.
                        VolleyUtil.PostValues.put("pageIndex", "" + page);
                        VolleyUtil.PostValues.put("pageSize", NetURL.PAGE_SIZE);

                        if (!TextUtils.isEmpty(userid)) {
                            VolleyUtil.PostValues.put("account", userid);
                        }
                        if (!TextUtils.isEmpty(queryType)) {
                            VolleyUtil.PostValues.put("queryType", queryType);
                        }

                        return VolleyUtil.PostValues.put("type", "3");
                    }
                }

        );

    }


    /**
     * 适配器
     */
    private void settingItem(List<SaleItemInfo> data, boolean isme, boolean isedit) {
        // An empty list hides the recycler and shows the llBg placeholder. Otherwise a new
        // CollectionAdapter is built and this activity registers for its slide-menu delete/edit
        // callbacks.
        if (data.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
            llBg.setVisibility(View.VISIBLE);
        } else {
            xrecyclerview.setVisibility(View.VISIBLE);
            llBg.setVisibility(View.GONE);
            collectionAdapter = new CollectionAdapter(context, data, isme, isedit);
            xrecyclerview.setAdapter(collectionAdapter);
            collectionAdapter.setOnIonSlidingViewClickListener(this);

        }
    }


    @Override
    public void onItemClick(View v, int position) {
        // Only taps on item_sale_linear are handled. The tapped index is saved in MyApplication so
        // a later result or "edit" broadcast can patch that row. The detail screen gets the row's
        // id, title, type and account type, plus taskType and "isme", which is "true" only when no
        // userid was given.
        switch (v.getId()) {
            case R.id.item_sale_linear:
                MyApplication.getIntance().position = position;
                Intent intent = new Intent(context, DesActivity_.class);

                intent.putExtra(INTENT_TO_DES_DATA_ID, saleItemInfos.get(position).getDataId());
                intent.putExtra(DES_NAME, saleItemInfos.get(position).getTitle());
                intent.putExtra(DES_TYPE, saleItemInfos.get(position).getType());
                intent.putExtra(DES_CAN_SHARE, true);
                intent.putExtra("taskType", taskType);
                intent.putExtra("accountType", saleItemInfos.get(position).getAccountType());
                if (!TextUtils.isEmpty(userid)) {
                    intent.putExtra("isme", "false");
                } else {
                    intent.putExtra("isme", "true");
                }
                startActivityForResult(intent, 1);
                break;


            default:
                break;
        }
    }


    @Override
    public void onDeleteBtnCilck(View view, final int position) {
        // The row is deleted on the server first and removed locally only on success.
        netDeleteSpeech(position);
    }

    @Override
    public void onEditBtnCilck(View view, final int position) {
        // Opens the add screen through its static starter rather than for a result, so no
        // onActivityResult follows this edit.
        AddTextSpeechActivity.startIntent(context, saleItemInfos.get(position).getDataId(),"");
    }

    /**
     * 删除话术
     */
    private void netDeleteSpeech(final int position) {
        // Posts dataId with type "3". On success it dismisses the loading dialog, removes the row
        // at position, refreshes the adapter and closes the open slide menu. position must still
        // index the same row when both the request and the response read saleItemInfos.
        DialogUtil.showLoading(context, true);
        String url = "http://api.example:8080/telephone-operator/recording/delete.do";
        VolleyUtil.post(context, url, new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo baseInfo) {
                        DialogUtil.dismissLoading();
                            saleItemInfos.remove(position);
                            collectionAdapter.refresh(saleItemInfos);
                            collectionAdapter.closeMenu();

                        // When the last row goes, the placeholder is shown and load-more is
                        // disabled; the recycler itself stays visible.
                        if (saleItemInfos.size() == 0) {
                            llBg.setVisibility(View.VISIBLE);
                            xrecyclerview.setLoadingMoreEnabled(false);
                        }

                    }
                },
                new VolleyUtil.OnPostListener() {

                    @Override
                    public Map<String, String> getPostParams() {
                        //灵感类型
                        VolleyUtil.PostValues.put("type", "3");
                        return VolleyUtil.PostValues.put("dataId", saleItemInfos.get(position).getDataId());
                    }
                }
        );
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh re-enables load-more and replaces the list with page 1.
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        netMySpeech(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // Requests the page after the one the server last reported, and appends it.
        netMySpeech(true, currentpage + 1);
    }

    /**
     * Action the receiver listens for; senders use it to push an edited title or content.
     */
    private static String BROADCAST_ACTION = "edit";

    /**
     * Patches the row at MyApplication's saved position with any non-empty title/content extras
     * and redraws, as onActivityResult does when it gets data.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {// 非静态static

        @Override
        public void onReceive(Context context, Intent intent) {

            //收到广播......
            if (intent.getAction().equals(BROADCAST_ACTION) && intent != null) {

                if (!TextUtils.isEmpty(intent.getStringExtra("title"))) {
                    saleItemInfos.get(MyApplication.getIntance().position).setTitle(intent.getStringExtra("title"));

                }
                if (!TextUtils.isEmpty(intent.getStringExtra("content"))) {
                    saleItemInfos.get(MyApplication.getIntance().position).setRemark(intent.getStringExtra("content"));
                }
                collectionAdapter.notifyDataSetChanged();
            }
        }
    };

    // 第二步：注册广播
    public void registerBoradcastReceiver() {
        // Registered in onCreate and unregistered in onDestroy, so updates are received for the
        // activity's whole life, including while it is in the background.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(BROADCAST_ACTION);
        //注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * Each resume appends one timing record to the JSON under "buriedpointinfo", creating the
     * object with bStartTime if none is stored. Viewing another account's list (userid set and
     * different from the stored account) adds a clickType "1" record with tsrId to
     * studyScheduleJson. Otherwise a clickType "7" record goes to modularJson. useTime is end
     * minus start in ms: start 1000 and end 4500 give "3500". bStartTime is set only once, so
     * later resumes measure from creation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        long bEndTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(userid)) {
            if (!MyApplication.spUtil.get("account").equals(userid)) {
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
                responseInfoBean.clickType = "1";
                responseInfoBean.tsrId = userid;
                buriedPointInfo.studyScheduleJson.add(responseInfoBean);
                String json = new Gson().toJson(buriedPointInfo);
                MyApplication.spUtil.put("buriedpointinfo", json);
            } else {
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
                responseInfoBean.clickType = "7";
                buriedPointInfo.modularJson.add(responseInfoBean);
                String json = new Gson().toJson(buriedPointInfo);
                MyApplication.spUtil.put("buriedpointinfo", json);
            }
        } else {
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
            responseInfoBean.clickType = "7";
            buriedPointInfo.modularJson.add(responseInfoBean);
            String json = new Gson().toJson(buriedPointInfo);
            MyApplication.spUtil.put("buriedpointinfo", json);

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; without it the receiver would outlive the
        // activity.
        super.onDestroy();
        //取消广播注册
        unregisterReceiver(mBroadcastReceiver);

    }


}
