/*
 * Shows a sales-support page for the id passed in the arguments: a fixed four-cell grid of
 * shortcut entries and a list of class entries loaded from the server. initView reads the
 * arguments, registers a broadcast receiver, fills the grid through seetingSale and calls getList.
 * The receiver calls getList again on a refush_salessupport broadcast, and onDestroyView
 * unregisters it. Grid taps open either a report screen or SupperSpeechActivity, and btn_save
 * loads the customer's details and hands them to NewCustomerActivity in edit mode. postHead,
 * onRefresh and onLoadMore page a second endpoint into the same list, but initView turns off both
 * pull-to-refresh and load-more.
 */
package com.ellavik.neiquan.spirit.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.Constant.NetURL;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.NewCustomerActivity;
import com.ellavik.neiquan.spirit.activity.SearchTypeActivity;
import com.ellavik.neiquan.spirit.activity.SpeechPracticeReportActivity;
import com.ellavik.neiquan.spirit.activity.SupperSpeechActivity;
import com.ellavik.neiquan.spirit.adapter.CourseListClassAdapter;
import com.ellavik.neiquan.spirit.adapter.SalesSupportAdapter;
import com.ellavik.neiquan.spirit.base.BaseFragment;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.info.TeamListInfo;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SalesSupportFragment extends BaseFragment implements XRecyclerView.LoadingListener, SalesSupportAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView_courseList)
    XRecyclerView xrecyclerview;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CourseListClassAdapter courseListDetailsAdapter;
    private SalesSupportAdapter salesSupportAdapter;
    /**
     * Entries for the grid, each with only dataTypeName set. Their order fixes the positions that
     * onItemClick1 reacts to.
     */
    private List<TeamListInfo.ResponseInfoBean> itemList = new ArrayList<>();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_bg)
    LinearLayout llNor;
    private int currentpage = 1;
    /**
     * Shared by getList and postHead, and handed to the list adapter by settingItem.
     */
    private List<TeamInfo.UserTarget> listCourst = new ArrayList<>();
    private List<String> labelList = new ArrayList<>();
    private String id;
    private String type;

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_salessupport;
    }

    @Override
    protected void initView() {
        registerBoradcastReceiver();
        if (getArguments() != null) {
            id = getArguments().getString("userId");
            labelList = getArguments().getStringArrayList("list");
            // When type is "details", the save button is hidden, so getInfo and the edit flow it
            // starts cannot be reached from this screen.
            if (!TextUtils.isEmpty(getArguments().getString("type"))) {
                type = getArguments().getString("type");
                if (type.equals("details")) {
                    btnSave.setVisibility(View.GONE);
                }
            }

        }
        // Four columns match the four entries added below, so they fit in one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),4);
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(),xrecyclerview,LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        xrecyclerview.setLoadingListener(this);
        // With both gestures off, the class list only changes through getList, either from
        // initView or from the broadcast.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);

        TeamListInfo.ResponseInfoBean item = new TeamListInfo.ResponseInfoBean();
        item.dataTypeName="话术示范";

        TeamListInfo.ResponseInfoBean item1 = new TeamListInfo.ResponseInfoBean();
        item1.dataTypeName="相关案例";

        TeamListInfo.ResponseInfoBean item2 = new TeamListInfo.ResponseInfoBean();
        item2.dataTypeName="实战录音";

        TeamListInfo.ResponseInfoBean item3 = new TeamListInfo.ResponseInfoBean();
        item3.dataTypeName="营销原理";



        TeamListInfo.ResponseInfoBean item4 = new TeamListInfo.ResponseInfoBean();
        item4.dataTypeName="实战训练";
        // Grid positions follow this order: position 0 is item1 through position 3 is item4.
        itemList.add(item1);
        itemList.add(item2);
        itemList.add(item3);
        itemList.add(item4);
        seetingSale();

        getList();
    }


    @OnClick({R.id.ll_search, R.id.tv_label, R.id.btn_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_label:
                break;
            case R.id.ll_search:
                SearchTypeActivity.startIntent(getActivity(), id);
                break;

            case R.id.btn_save:
                getInfo();
                break;
        }
    }


    /**
     * Sends the stored account as userId together with the customer id. Only a "0" code with a
     * non-empty response replaces listCourst and rebuilds the list view, so an error or an empty
     * answer leaves the current list and its visibility as they were.
     */
    public void getList(){
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("customerId", id);
        String url = "http://api.example:9002/jt/customer/querySaleSupportLatelyClass";
        Gson gson = new Gson();
        String data = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
        @Override
        public void OnSuccess(String response) {
            Log.i("aa", "post请求成功" + response);
            TeamInfo.ResponseInfoBean info = new Gson().fromJson(response.toString(), TeamInfo.ResponseInfoBean.class);
            if (!info.code.equals("0")) return;
            if (info.response==null ||info.response.size()<=0) return;
            listCourst = info.response;
            settingItem(listCourst);
        }
    });}


    /**
     * The adapter is attached before refresh so the four entries show at once, and this fragment
     * receives the taps through onItemClick1.
     */
    private void seetingSale() {
        salesSupportAdapter = new SalesSupportAdapter(getActivity());
        recyclerView.setAdapter(salesSupportAdapter);
        salesSupportAdapter.refresh(itemList);
        salesSupportAdapter.setOnItemClickListener(this);
    }

    /**
     * Unlike getList, this request sends the account and paging fields but no customer id.
     */
    public void postHead(final boolean isLoading, int currentpage) {
        String url = "";
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", currentpage + "");
        map.put("pageSize", NetURL.PAGE_SIZE);
        url = "http://api.example:9002/jt/follow/recentlyScan";
        Gson gson = new Gson();
        String data = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                if (!info.code.equals("0")) return;
                if (xrecyclerview != null) {
                    xrecyclerview.loadMoreComplete();
                    xrecyclerview.refreshComplete();
                }
                if (isLoading) {
                    // The page field is taken from the server's currentPage and not from the local
                    // increment. If the server answers currentPage 2, the next onLoadMore sends
                    // pageNum 3.
                    SalesSupportFragment.this.currentpage = info.response.currentPage;
                    listCourst.addAll(info.response.list);
                    courseListDetailsAdapter.refresh(listCourst);
                } else {
                    // 有更多数据
                    xrecyclerview.setLoadingMoreEnabled(true);
                    SalesSupportFragment.this.currentpage = info.response.currentPage;
                    listCourst = info.response.list;
                    settingItem(listCourst);
                }
                // When the server reports no further page, load-more is turned off again.
                if (!info.response.hasNext) {
                    if (xrecyclerview != null) {
                        xrecyclerview.noMoreLoading();
                        xrecyclerview.setLoadingMoreEnabled(false);
                    }
                }

            }
        });
    }

    /**
     * An empty list hides both the title and the list. A non-empty one shows them, hides the ll_bg
     * layout, and builds a new adapter on every call.
     */
    private void settingItem(List<TeamInfo.UserTarget> list) {
        if (list.size() == 0) {
            tvTitle.setVisibility(View.GONE);
            xrecyclerview.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            if (xrecyclerview != null) {
                llNor.setVisibility(View.GONE);
                xrecyclerview.setVisibility(View.VISIBLE);
                courseListDetailsAdapter = new CourseListClassAdapter(getActivity());
                xrecyclerview.setAdapter(courseListDetailsAdapter);
                courseListDetailsAdapter.refresh(list);
            }
        }
    }


    @Override
    public void onRefresh() {
        currentpage = 1;
        postHead(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        currentpage++;
        postHead(true, currentpage);
    }

    @Override
    public void onItemClick1(int position) {
        // Position 3 opens SpeechPracticeReportActivity with type "1" and the customer id.
        // Positions 0 to 2 pass position+2 as a string, so 0 sends "2", 1 sends "3" and 2 sends
        // "4".
        if (position==3) { Intent intent = new Intent(getActivity(), SpeechPracticeReportActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("cusid", id);
            getActivity().startActivity(intent);
        }else {
            SupperSpeechActivity.startIntent(getActivity(),id,(position+2)+"");
        }


    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this action is in the filter, but the check keeps other broadcasts from
            // triggering a reload.
            if (intent.getAction().equals("refush_salessupport")) {
                getList();
            }
        }
    };

    /**
     * 监听广播：监听刷新
     * 与下面destroyView里的取消注册配合使用
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("refush_salessupport");
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // getActivity can be null once the fragment has left its activity, and the check keeps
        // unregisterReceiver from being called on null.
        if (getActivity() != null && mBroadcastReceiver != null) {
            getActivity().unregisterReceiver(mBroadcastReceiver);
        }

    }

    /**
     * Loads the customer record for the id. On a "0" code with a response, it opens
     * NewCustomerActivity with that record in edit mode and finishes the host activity, so going
     * back does not return to this page.
     */
    public void getInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", id);
        String url = "http://api.example:9002/jt/customer/queryCustomerInfo";
        Gson gson = new Gson();
        String data = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                if (!info.code.equals("0")) return;
                if (info.response == null) return;
                NewCustomerActivity.startIntent(getActivity(), info.response, "", "edit");
                getActivity().finish();
            }
        });
    }


}
