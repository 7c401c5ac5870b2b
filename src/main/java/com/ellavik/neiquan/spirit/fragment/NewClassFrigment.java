/*
 * Shows a three-level category picker above a paged class list, and opens a class's detail screen
 * when a row is tapped. initView builds the layouts and the list header, then postHead() fetches
 * the category tree. On success it marks a default selection, sets labeId from the deepest
 * selected level, and requests page 1 through postHead(boolean,int). Taps on any level,
 * pull-to-refresh and load-more all change labeId or currentpage and call postHead(boolean,int)
 * again. lableList, centerLableList and btmLableList hold the same list objects as the parsed
 * tree, so isCheck flags set on one level are seen by the adapter showing it.
 */
package com.ellavik.neiquan.spirit.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.Constant.NetURL;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.DesActivity;
import com.ellavik.neiquan.spirit.activity.SearchTypeActivity;
import com.ellavik.neiquan.spirit.activity.SuppirtActivity;
import com.ellavik.neiquan.spirit.adapter.ClassLabelAdapter;
import com.ellavik.neiquan.spirit.adapter.ClassTagLabelPositionAdapter;
import com.ellavik.neiquan.spirit.adapter.MealListAdapter;
import com.ellavik.neiquan.spirit.adapter.NewClassLabelListAdapter;
import com.ellavik.neiquan.spirit.adapter.NewClassLabelListCenterAdapter;
import com.ellavik.neiquan.spirit.adapter.StudyListAdapter;
import com.ellavik.neiquan.spirit.base.BaseClassFragment;
import com.ellavik.neiquan.spirit.customview.FlowTagLayout;
import com.ellavik.neiquan.spirit.customview.OnTagClickListener;
import com.ellavik.neiquan.spirit.info.ClassInfo;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.info.TeamListInfo;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object acts as the list's refresh and load-more listener and as the click listener for the
 * label adapters and StudyListAdapter; bottom tags use an anonymous listener instead.
 */
public class NewClassFrigment extends BaseClassFragment implements XRecyclerView.LoadingListener, NewClassLabelListAdapter.OnItemClickListener, NewClassLabelListCenterAdapter.OnItemClickListener, StudyListAdapter.OnItemViewClickListener, StudyListAdapter.IonSlidingViewClickListener, ClassLabelAdapter.OnItemClickListener {


    @BindView(R.id.recyclerView)
    XRecyclerView xRecyclerView;
    /**
     * Set in initView from getActivity(); used for every adapter and request, so those calls only
     * work after initView.
     */
    private Context context;
    private StudyListAdapter classRightAdapter;
    private ClassLabelAdapter classLabelAdapter;
    private NewClassLabelListAdapter newClassLabelListAdapter;
    private NewClassLabelListCenterAdapter newClassLabelListCenterAdapter;
    private ClassTagLabelPositionAdapter classTagLabelPositionAdapter;


    /**
     * 1-based value sent as pageNum: reset to 1 on every selection change or refresh, and
     * incremented on load-more.
     */
    private int currentpage;
    private String type;
    private List<TeamListInfo.ResponseInfoBean> classLabelTop = new ArrayList<>();
    /**
     * Rows of the class list: replaced on a page-1 response and appended on later pages;
     * onItemClick indexes into it by adapter position.
     */
    private List<TeamInfo.Info> responseLableInfoBeanList = new ArrayList<>();
    /**
     * Top categories; each entry's children list becomes centerLableList when that entry is
     * selected.
     */
    private List<TeamListInfo.ResponseInfoBean> lableList = new ArrayList<>();
    /**
     * Holds the selected top entry's children list itself, not a copy.
     */
    private List<TeamListInfo.ResponseInfoBean> centerLableList = new ArrayList<>();
    /**
     * Holds the selected centre entry's children list itself; shown as tags in flowTagLayout.
     */
    private List<TeamListInfo.ResponseInfoBean> btmLableList = new ArrayList<>();
    /**
     * Sent as labelId; holds the dataId of the deepest level picked so far, and stays empty until
     * the first category response.
     */
    private String labeId = "";

    /**
     * Index of the top category to preselect when the category response arrives; 0 picks the first
     * entry.
     */
    private int position;
    private View headerView;
    /**
     * Both views live in headerView rather than the bound layout, so they are looked up in
     * initHeaderView and not by view binding.
     */
    FlowTagLayout flowTagLayout;
    RecyclerView recyclerViewCenter;
    @BindView(R.id.recyclerView_label)
    RecyclerView recyclerViewLabel;
    @BindView(R.id.recyclerview_meal)
    RecyclerView recyclerViewMeal;
    private MealListAdapter mealListAdapter;

    @Override
    protected int getLayoutResource() {
        // Layout holding the three views and two click targets bound by
        // NewClassFrigment_ViewBinding.
        return R.layout.me_act_new_classlist;
    }


    @Override
    protected void initView() {
        context = getActivity();
        // Must run before any response arrives, because settingLableItem and settingBtmLableItem
        // use the header's views.
        initHeaderView();
        // Top categories are laid out five per row.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        recyclerViewLabel.setLayoutManager(layoutManager);
        StaggeredGridLayoutManager layoutManager2 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerViewMeal.setLayoutManager(layoutManager2);
        // Registering this fragment routes pull-to-refresh to onRefresh and scroll-to-end to
        // onLoadMore.
        XRecyclerUtil.initRecyclerViewLinearNor(context, xRecyclerView, LinearLayoutManager.VERTICAL);
        xRecyclerView.setLoadingListener(this);
        mealListAdapter = new MealListAdapter(getActivity());
        recyclerViewMeal.setAdapter(mealListAdapter);
        // Starts the chain: the category tree first, then page 1 of classes from inside its
        // callback.
        postHead();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Both views are wired by the generated binding, which passes clicks through a debouncing
     * listener.
     */
    @OnClick({R.id.ll_search, R.id.ll_zhichi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                SearchTypeActivity.startIntent(getActivity());
                break;
            case R.id.ll_zhichi:
                SuppirtActivity.startIntent(getActivity());
                break;
        }

    }



    private void initHeaderView() {
        // Inflated with no parent and added as a header, so the whole category area scrolls with
        // the class list.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_class, null);
        flowTagLayout = (FlowTagLayout) headerView.findViewById(R.id.flowtagLayout);
        recyclerViewCenter = (RecyclerView) headerView.findViewById(R.id.recyclerView_center);
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerViewCenter, LinearLayoutManager.HORIZONTAL);
        xRecyclerView.addHeaderView(headerView);
    }


    /**
     * Requests the category tree. On a code "0" response it rebuilds all three label levels and
     * triggers the first class-page load.
     */
    public void postHead() {
        Map<String, String> map = new HashMap<>();
        String type = "";
        // Chooses userType from stored values. Traced: identity empty gives "1"; "TL" gives "2";
        // "TSR" gives "1"; "UM" gives "2"; any other identity gives "1", or "2" when studyTime is
        // "UM". This local shadows the type field, which stays unchanged.
        if (TextUtils.isEmpty(MyApplication.spUtil.get("identity")) || (!MyApplication.spUtil.get("identity").equals("TL") && (MyApplication.spUtil.get("identity").equals("TSR") || (!MyApplication.spUtil.get("identity").equals("UM") && !MyApplication.spUtil.get("studyTime").equals("UM"))))) {
            type = "1";
        } else {
            type = "2";
        }
        map.put("userType", type);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        // The map is turned into a JSON string and then a JSONObject; if parsing throws,
        // myJsonObject keeps whatever it held before.
        Gson gson = new Gson();
        String strJson = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(strJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://app.example:9002/jt/bigLecture/queryCategoryList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                //数据解析
                TeamListInfo teamListInfo = new Gson().fromJson(result.toString(), TeamListInfo.class);
                // Only code "0" is handled; any other code leaves the lists and views as they
                // were.
                if (teamListInfo.code.equals("0")) {
                    // Cleared before refilling so a repeated call does not duplicate entries.
                    lableList.clear();
                    if (teamListInfo.response != null) {
                        lableList.addAll(teamListInfo.response);
                        if (lableList != null && lableList.size() > 0) {
                            // Prepends a synthetic child that carries the parent's own dataId, so
                            // choosing it filters by the whole parent. Example: parent dataId "7"
                            // with children [a, b] becomes [new(7), a, b].
                            for (int i = 0; i < lableList.size(); i++) {
                                TeamListInfo.ResponseInfoBean responseInfoBean = new TeamListInfo.ResponseInfoBean();
                                responseInfoBean.title = "全部";
                                responseInfoBean.dataId = lableList.get(i).dataId;
                                if (lableList.get(i).children != null) {
                                    lableList.get(i).children.add(0, responseInfoBean);
                                } else {
                                    lableList.get(i).children = new ArrayList<TeamListInfo.ResponseInfoBean>();
                                    lableList.get(i).children.add(0, responseInfoBean);
                                }
                            }
                            // When a top index was preset, that entry and its first centre child
                            // are marked; no bottom tag is marked, so labeId ends as the first
                            // centre child's dataId.
                            if (position > 0) {
                                for (int i = 0; i < lableList.size(); i++) {
                                    lableList.get(i).isCheck = false;
                                }
                                lableList.get(position).isCheck = true;
                                labeId = lableList.get(position).dataId;
                                centerLableList = lableList.get(position).children;
                                if (centerLableList != null && centerLableList.size() > 0) {
                                    labeId = centerLableList.get(0).dataId;
                                    centerLableList.get(0).isCheck = true;
                                    btmLableList = centerLableList.get(0).children;
                                    if (btmLableList != null) {
                                        btmLableList.size();
                                    }
                                }
                                // Load-more is re-enabled because an earlier last-page response
                                // may have turned it off.
                                currentpage = 1;
                                xRecyclerView.setLoadingMoreEnabled(true);
                                postHead(false, currentpage);
                            } else {
                                // Default path: the first top entry, its first centre child and
                                // that child's first tag are marked, and labeId takes the deepest
                                // of these that exists.
                                for (int i = 0; i < lableList.size(); i++) {
                                    lableList.get(i).isCheck = false;
                                }
                                lableList.get(0).isCheck = true;
                                labeId = lableList.get(0).dataId;
                                currentpage = 1;
                                centerLableList = lableList.get(0).children;
                                if (centerLableList != null) {
                                    if (centerLableList.size() > 0) {
                                        labeId = centerLableList.get(0).dataId;
                                        centerLableList.get(0).isCheck = true;
                                        btmLableList = centerLableList.get(0).children;
                                        if (btmLableList != null && btmLableList.size() > 0) {
                                            labeId = btmLableList.get(0).dataId;
                                            btmLableList.get(0).isCheck = true;
                                        }

                                    }
                                }
                                postHead(false, currentpage);
                            }
                        }
                        // The adapters are rebuilt from the lists chosen above on every successful
                        // response.
                        settingTopLableItem();
                        settingLableItem();
                        settingBtmLableItem();
                    }
                }
            }
        });
    }

    private void settingTopLableItem() {
        // A new adapter is built on each call, so click state comes only from the isCheck flags in
        // lableList.
        classLabelAdapter = new ClassLabelAdapter(context);
        recyclerViewLabel.setAdapter(classLabelAdapter);
        classLabelAdapter.refresh(lableList);
        classLabelAdapter.setOnItemClickListener(this);
        // A preset index above 1 falls back to 0 for the next category response.
        if (position > 1) {
            position = 0;
        }
    }

    private void settingLableItem() {
        // The centre row is hidden when the selected top entry has no children.
        if (centerLableList != null && centerLableList.size() > 0) {
            recyclerViewCenter.setVisibility(View.VISIBLE);
            newClassLabelListCenterAdapter = new NewClassLabelListCenterAdapter(context);
            recyclerViewCenter.setAdapter(newClassLabelListCenterAdapter);
            newClassLabelListCenterAdapter.refresh(centerLableList);
            newClassLabelListCenterAdapter.setOnItemClickListener(this);
        } else {
            recyclerViewCenter.setVisibility(View.GONE);
        }

    }


    private void settingBtmLableItem() {
        // Bottom tags are shown only when the selected centre entry has children; otherwise the
        // flow layout is hidden.
        if (btmLableList != null && btmLableList.size() > 0) {
            flowTagLayout.setVisibility(View.VISIBLE);
            classTagLabelPositionAdapter = new ClassTagLabelPositionAdapter(context, "", "");
            flowTagLayout.setAdapter(classTagLabelPositionAdapter);
            classTagLabelPositionAdapter.refush(btmLableList);
            flowTagLayout.setOnTagClickListener(new OnTagClickListener() {
                @Override
                public void onItemClick(FlowTagLayout parent, View view, int position) {
                    for (int i = 0; i < btmLableList.size(); i++) {
                        btmLableList.get(i).isCheck = false;
                    }
                    // Tags are the deepest level, so the tapped tag's dataId becomes the filter
                    // directly.
                    labeId = btmLableList.get(position).dataId;
                    btmLableList.get(position).isCheck = true;
                    classTagLabelPositionAdapter.notifyDataSetChanged();
                    currentpage = 1;
                    xRecyclerView.setLoadingMoreEnabled(true);
                    postHead(false, currentpage);
                }
            });
        } else {
            flowTagLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Requests one page of classes for labeId. isLoading true appends the rows to the current
     * list; false replaces the list and rebuilds the adapter. The currentpage parameter shadows
     * the field.
     */
    public void postHead(final boolean isLoading, int currentpage) {
        // The loading dialog is dismissed in the success callback.
        DialogUtil.showLoading(context, false);
        Map<String, String> map = new HashMap<>();

        map.put("company", MyApplication.spUtil.get("companyType"));
        map.put("labelId", labeId);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", "" + currentpage);
        map.put("pageSize", NetURL.PAGE_SIZE);
        Gson gson = new Gson();
        String strJson = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(strJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://app.example:9002/jt/bigLecture/queryManyClassList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                // The view is checked because the binding nulls it on unbind, and a response can
                // arrive after that.
                if (xRecyclerView != null) {
                    xRecyclerView.loadMoreComplete();
                    xRecyclerView.refreshComplete();
                }
                //数据解析
                ClassInfo classInfo = new Gson().fromJson(result.toString(), ClassInfo.class);
                // Any code other than "0" only clears the dialog and the refresh and load-more
                // indicators.
                if (classInfo.code.equals("0")) {
                    if (classInfo.response != null) {
                        if (isLoading) {
                            // Appending uses classRightAdapter, which is created by an earlier
                            // page-1 response in settingItem.
                            responseLableInfoBeanList.addAll(classInfo.response.list);
                            classRightAdapter.refresh(responseLableInfoBeanList);
                        } else {
                            // The field now holds the response's list itself, which onItemClick
                            // reads by position.
                            responseLableInfoBeanList = classInfo.response.list;
                            settingItem(responseLableInfoBeanList);
                        }
                        // On the last page load-more is turned off; any later page-1 reload turns
                        // it back on.
                        if (!classInfo.response.hasNextPage) {
                            if (xRecyclerView != null) {
                                xRecyclerView.noMoreLoading();
                                xRecyclerView.setLoadingMoreEnabled(false);
                            }

                        }
                    }
                }
            }
        });

    }

    private void settingItem(List<TeamInfo.Info> responseInfoBeanList) {
        // A fresh adapter is made for every page-1 load and given this fragment for row and
        // swipe-button clicks.
        classRightAdapter = new StudyListAdapter(context, false, false);
        xRecyclerView.setAdapter(classRightAdapter);
        classRightAdapter.setDatas(responseInfoBeanList);
        classRightAdapter.setOnItemViewClickListener(this);
        classRightAdapter.setOnIonSlidingViewClickListener(this);

    }

    @Override
    public void onViewClick(int id, int postion) {

    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1 and replaces the rows.
        currentpage = 1;
        xRecyclerView.setLoadingMoreEnabled(true);
        postHead(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // The next page number is set before the request is sent; the response is appended to the
        // current rows.
        currentpage++;
        postHead(true, currentpage);
    }


    @Override
    public void onDeleteBtnCilck(View view, int position) {

    }

    @Override
    public void onEditBtnCilck(View view, int position) {

    }


    @Override
    public void onItemClick1(int position, String type) {

        // Type "2" is a centre-row tap: the centre entry becomes the filter, and its tags are
        // shown with none marked, so labeId stays at centre level until a tag is tapped.
        if (type.equals("2")) {  //点击了第二层
            for (int i = 0; i < centerLableList.size(); i++) {
                centerLableList.get(i).isCheck = false;
            }
            centerLableList.get(position).isCheck = true;
            labeId = centerLableList.get(position).dataId;
            btmLableList = centerLableList.get(position).children;
            if (btmLableList != null && btmLableList.size() > 0) {
                for (int i = 0; i < btmLableList.size(); i++) {
                    btmLableList.get(i).isCheck = false;
                }
                // Rebuilds the flow layout's adapter with the new tag list.
                settingBtmLableItem();
            } else {
                flowTagLayout.setVisibility(View.GONE);
            }
            currentpage = 1;
            xRecyclerView.setLoadingMoreEnabled(true);
            postHead(false, currentpage);
            newClassLabelListCenterAdapter.notifyDataSetChanged();
        } else {
            // Any other type is handled as a top-level tap.
            for (int i = 0; i < lableList.size(); i++) {
                lableList.get(i).isCheck = false;
            }
            lableList.get(position).isCheck = true;
            newClassLabelListAdapter.notifyDataSetChanged();

            centerLableList = lableList.get(position).children;
            if (centerLableList != null && centerLableList.size() > 0) {
                for (int i = 0; i < centerLableList.size(); i++) {
                    centerLableList.get(i).isCheck = false;
                }
                centerLableList.get(0).isCheck = true;
                btmLableList = centerLableList.get(0).children;
                if (btmLableList != null && btmLableList.size() > 0) {
                    for (int i = 0; i < btmLableList.size(); i++) {
                        btmLableList.get(i).isCheck = false;
                    }
                    settingBtmLableItem();
                } else {
                    flowTagLayout.setVisibility(View.GONE);
                }
                // The existing centre adapter is reused with the new children list.
                newClassLabelListCenterAdapter.refresh(centerLableList);

            }
            // The filter is the top entry's dataId, which is also the dataId of the synthetic
            // first child marked above.
            labeId = lableList.get(position).dataId;
            currentpage = 1;
            xRecyclerView.setLoadingMoreEnabled(true);
            postHead(false, currentpage);
        }


    }

    @Override
    public void onItemClick(View view, int position) {
        // Opens the detail screen for the tapped row using its dataId, title and type.
        DesActivity.startIntent(context, false, responseLableInfoBeanList.get(position).dataId, responseLableInfoBeanList.get(position).title, responseLableInfoBeanList.get(position).type);

    }

    @Override
    public void onItemClick1(int position) {
        for (int i = 0; i < lableList.size(); i++) {
            lableList.get(i).isCheck = false;
        }
        lableList.get(position).isCheck = true;
        // Redraws the top grid so only the tapped entry shows as checked.
        classLabelAdapter.notifyDataSetChanged();

        centerLableList = lableList.get(position).children;

        if (centerLableList != null && centerLableList.size() > 0) {
            for (int i = 0; i < centerLableList.size(); i++) {
                centerLableList.get(i).isCheck = false;
            }
            centerLableList.get(0).isCheck = true;
            btmLableList = centerLableList.get(0).children;
            if (btmLableList != null && btmLableList.size() > 0) {
                for (int i = 0; i < btmLableList.size(); i++) {
                    btmLableList.get(i).isCheck = false;
                }
                settingBtmLableItem();
            } else {
                flowTagLayout.setVisibility(View.GONE);
            }
            // The centre adapter from settingLableItem is refreshed with the new children list.
            newClassLabelListCenterAdapter.refresh(centerLableList);

        }
        labeId = lableList.get(position).dataId;
        currentpage = 1;
        xRecyclerView.setLoadingMoreEnabled(true);
        postHead(false, currentpage);

    }
}
