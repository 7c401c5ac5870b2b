/*
 * Shows the user's saved items in a pull-to-refresh, load-more list, drawing from one of two
 * server feeds chosen by the "type" argument: "zixun" selects the consultation feed fetched by
 * getShe, and any other value selects the collection list fetched by netCollection. On creation
 * the fragment reads the argument, sets up the list and loads page 1. onRefresh and onLoadMore
 * reuse the same two fetchers with a page number derived from currentpage. Each fetcher either
 * replaces its backing list and builds a fresh adapter, or appends to the list and refreshes the
 * existing adapter. Swipe-menu deletes post a removal request and then drop the row locally.
 */
package com.ellavik.neiquan.spirit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.Constant.NetURL;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.DesActivity;
import com.ellavik.neiquan.spirit.adapter.CollectionAdapter;
import com.ellavik.neiquan.spirit.adapter.InformationAdapter;
import com.ellavik.neiquan.spirit.info.BaseInfo;
import com.ellavik.neiquan.spirit.info.CollectionTopicInfo;
import com.ellavik.neiquan.spirit.info.SaleItemInfo;
import com.ellavik.neiquan.spirit.info.TopicInfo;
import com.ellavik.neiquan.spirit.listener.OnItemClickListener;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCollectionFragment extends Fragment implements OnItemClickListener, XRecyclerView.LoadingListener, CollectionAdapter.IonSlidingViewClickListener, InformationAdapter.OnItemClickListener{
    private View view;
    /**
     * Feed selector taken from the "type" argument; it starts as "", so with no arguments
     * settingContent falls through to the collection feed.
     */
    private String type = "";
    private Context context;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    private CollectionAdapter collectionAdapter;
    private InformationAdapter informationAdapter;
    /**
     * Rows of the collection feed. A first-page load replaces this list and load-more appends to
     * it; row clicks and deletes index into it by adapter position.
     */
    private List<SaleItemInfo> itemInfos;
    private BaseInfo baseResponseInfo;
    /**
     * Page number last reported by the server rather than the one requested; load-more asks for
     * currentpage + 1 and refresh resets it to 1.
     */
    private int currentpage = 1;
    /**
     * Request body for getShe, rebuilt by each getShe call before posting.
     */
    public JSONObject myJsonObject;
    /**
     * Rows of the consultation feed, managed like itemInfos but by getShe.
     */
    private List<TopicInfo.ListInfo> itemInfosTopic = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        view = inflater.inflate(R.layout.me_frag_mycollection, container, false);
        // Binding must come before initView, which configures xrecyclerview and would otherwise
        // find it null.
        ButterKnife.bind(this, view);
        initView();
        settingContent();
        return view;
    }

    private void initView() {
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, LinearLayoutManager.VERTICAL);
        // This fragment receives the refresh and load-more callbacks, onRefresh and onLoadMore.
        xrecyclerview.setLoadingListener(this);
    }

    private void settingContent() {
        if (type.equals("zixun")) {
            getShe(false, currentpage);
        } else {
            netCollection(false, currentpage);
        }
    }

    @Override
    public void onItemClick(int i) {
        // Records "4" in the app-wide studyPath; nothing else happens for this click.
        MyApplication.getIntance().studyPath= "4";
    }

    private void netCollection(final boolean isLoading, final int page) {
        // Posts for one page of the collection list. When isLoading is true the rows are appended
        // to the existing ones; when false they replace them and the adapter is rebuilt.
        VolleyUtil.post(getActivity(), "http://api.example:8080/telephone-operator/collection/list.do",
                new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo baseResponseInfo) {
                        MyCollectionFragment.this.baseResponseInfo = baseResponseInfo;
                        // Tracks the page the server says it returned, so a later load-more asks
                        // for the next one: after page 2 arrives, onLoadMore requests 3.
                        currentpage = baseResponseInfo.getCurrentPage();

                        // Ends the refresh or load-more animation before the rows change.
                        xrecyclerview.complete();
                        if (isLoading) {
                            // The append path relies on itemInfos and collectionAdapter having
                            // been set by an earlier non-loading call.
                            itemInfos.addAll(baseResponseInfo.getList());
                            collectionAdapter.refresh(itemInfos);
                        } else {
                            itemInfos = baseResponseInfo.getList();
                            settingItem(itemInfos);
                        }
                        // On the last page load-more is switched off; onRefresh switches it on
                        // again.
                        if (!baseResponseInfo.isHasNext()) {
                            xrecyclerview.noMoreLoading();
                            xrecyclerview.setLoadingMoreEnabled(false);
                        }


                    }
                }, new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        // Parameters go into the shared VolleyUtil.PostValues map under pageIndex,
                        // pageSize and type, with the page sent as text.
                        VolleyUtil.PostValues.put("pageIndex", "" + page);
                        VolleyUtil.PostValues.put("pageSize", NetURL.PAGE_SIZE);
                        return VolleyUtil.PostValues.put("type", type);
                    }
                });

    }

    /**
     * Shows the ll_bg background instead of the list when there are no rows. Otherwise it builds a
     * new CollectionAdapter over the list and makes this fragment its swipe-menu listener.
     */
    private void settingItem(List<SaleItemInfo> itemInfos) {
        if (itemInfos.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
            llBg.setVisibility(View.VISIBLE);
        } else {
            llBg.setVisibility(View.GONE);
            xrecyclerview.setVisibility(View.VISIBLE);
            collectionAdapter = new CollectionAdapter(context, itemInfos, false, true);
            xrecyclerview.setAdapter(collectionAdapter);
            collectionAdapter.setOnIonSlidingViewClickListener(this);
        }
    }

    /**
     * Makes the same empty-or-list choice for the consultation rows, using an InformationAdapter
     * whose row clicks come back to this fragment.
     */
    private void settingItemTopic(List<TopicInfo.ListInfo> itemInfos) {
        if (itemInfos.size() == 0) {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.GONE);
            }
            xrecyclerview.setVisibility(View.GONE);
            llBg.setVisibility(View.VISIBLE);
        } else {
            llBg.setVisibility(View.GONE);
            xrecyclerview.setVisibility(View.VISIBLE);
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                informationAdapter = new InformationAdapter(getActivity(), "bom");
                xrecyclerview.setAdapter(informationAdapter);
                informationAdapter.setDatas(itemInfos);
                informationAdapter.setOnItemClickListener(this);
            } else {
                try {
                    settingContent();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }


    @Override
    public void onItemClick(View view, int position) {
        // Only taps on the item_sale_linear view act: they record "6" in studyPath and open
        // DesActivity with the row's dataId, title and type.
        switch (view.getId()) {
            case R.id.item_sale_linear:
        MyApplication.getIntance().studyPath= "6";
                DesActivity.startIntent(context, false, itemInfos.get(position).getDataId(),
                        itemInfos.get(position).getTitle(), itemInfos.get(position).getType());
                break;
        }
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        // The swipe menu is closed before the delete request; the row itself is removed only once
        // the server answers.
        collectionAdapter.closeMenu();
        netCollectionRemove(position);
    }

    @Override
    public void onEditBtnCilck(View view, int position) {
    }

    @Override
    public void onRefresh() {
        // Refresh re-enables load-more, which may have been turned off at the last page, then
        // reloads page 1 and replaces the rows.
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        if (type.equals("zixun")) {
            getShe(false, currentpage);
        } else {
            netCollection(false, currentpage);
        }
    }

    @Override
    public void onLoadMore() {
        // Asks, in append mode, for the page after the last one the server reported.
        if (type.equals("zixun")) {
            getShe(true, currentpage + 1);
        } else {
            netCollection(true, currentpage + 1);
        }
    }

    /**
     * Deletes the collection row at adapterPosition. It shows a loading dialog and posts the row's
     * dataId; on success it removes the row from itemInfos, refreshes the adapter and hides the
     * list if it became empty.
     */
    private void netCollectionRemove(final int adapterPosition) {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(getActivity(), "http://api.example:8080/telephone-operator/collection/delete.do",
                new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo baseResponseInfo) {
                        Log.i("aaa", "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
                        DialogUtil.dismissLoading();
                        itemInfos.remove(adapterPosition);
                        collectionAdapter.refresh(itemInfos);
                        if (itemInfos.size() == 0) {
                            xrecyclerview.setVisibility(View.GONE);
                        }

                    }
                }, new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        // dataId is read when the request parameters are built, before the row is
                        // removed on success, so the position and the id refer to the same row.
                        return VolleyUtil.PostValues.put("dataId", itemInfos.get(adapterPosition).getDataId());
                    }
                });
    }

    /**
     * Fetches one page of the consultation feed as a JSON body; isLoading has the same
     * append-or-replace meaning as in netCollection.
     */
    public void getShe(final boolean isLoading, final int page) {
        Map paramMap = new HashMap<>();
        // userId is the stored account. This feed names its page parameter pageNum, where the
        // collection feed uses pageIndex.
        paramMap.put("userId", MyApplication.spUtil.get("account"));
        paramMap.put("pageNum", "" + page);
        paramMap.put("pageSize", NetURL.PAGE_SIZE);
        Gson gson = new Gson();
        // The map goes through a Gson string into a JSONObject because the JSON post takes a
        // JSONObject body.
        String jsonStr = gson.toJson(paramMap);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/share/queryConsultation.do",
                myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        // Closes any loading dialog before the response is parsed.
                        DialogUtil.dismissLoading();
                        try {
                            CollectionTopicInfo baseInfo = new Gson().fromJson(response.toString(), CollectionTopicInfo.class);
                            xrecyclerview.complete();
                            // Rows change only when code is "0" and a response body is present;
                            // any other answer leaves the list as it was.
                            if (baseInfo.code.equals("0")) {
                                if (baseInfo.response != null) {
                                    if (isLoading) {

                                        currentpage = baseInfo.response.currentPage;
                                        itemInfosTopic.addAll(baseInfo.response.list);
                                        informationAdapter.refresh(itemInfosTopic);
                                    } else {
                                        currentpage = baseInfo.response.currentPage;
                                        itemInfosTopic = baseInfo.response.list;
                                        settingItemTopic(itemInfosTopic);
                                    }
                                    // hasNext false ends paging as in netCollection, with
                                    // xrecyclerview checked for null first.
                                    if (!baseInfo.response.hasNext) {
                                        if (xrecyclerview != null) {
                                            xrecyclerview.noMoreLoading();
                                            xrecyclerview.setLoadingMoreEnabled(false);
                                        }
                                    }

                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
