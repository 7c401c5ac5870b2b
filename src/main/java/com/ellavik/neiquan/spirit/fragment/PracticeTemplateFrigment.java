/*
 * Shows a paged list of practice templates in an XRecyclerView and opens a practice screen when a
 * row is tapped. onResume copies the fragment arguments into fields and calls onRefresh, which
 * resets to page 1, while onLoadMore moves to the next page. Both go through postHead, which posts
 * a JSON body and, in its success callback, either replaces the list and rebuilds the adapter
 * through settingItem or appends to the list. saleListInfoList is shared by that callback and
 * onItemClick, so a tapped position indexes it directly. The type argument picks both the endpoint
 * and the screen a tap opens.
 */
package com.ellavik.neiquan.spirit.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.app.hubert.guide.core.Controller;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.Constant.NetURL;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.BeginSpeakingExerciseActivity;
import com.ellavik.neiquan.spirit.activity.PracticeTemplateActivity;
import com.ellavik.neiquan.spirit.adapter.PracticeTemplateAdapter;
import com.ellavik.neiquan.spirit.base.BaseFragment;
import com.ellavik.neiquan.spirit.info.PracticeTemplateInfo;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PracticeTemplateFrigment extends BaseFragment implements XRecyclerView.LoadingListener, PracticeTemplateAdapter.OnItemClickListener {
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    private Controller controller;
    private LinearLayoutManager layoutManager;
    private PracticeTemplateAdapter practiceTemplateAdapter;
    /**
     * Holds the rows the adapter shows. A refresh replaces it with the response's own list object,
     * and a load-more appends to it.
     */
    private List<PracticeTemplateInfo.Info> saleListInfoList = new ArrayList<>();
    /**
     * The 1-based page last requested. The success callback lowers it again when a load-more
     * fails.
     */
    private int currentpage = 1;
    /**
     * Filled from the arguments in onResume and read by postHead and onItemClick. type must be
     * non-null by then, because it is compared with equals.
     */
    private String id, type, title, cusId, productId, queryType, sceneId, fenshu;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_seleposition2;
    }


    @Override
    protected void initView() {
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        xrecyclerview.setLayoutManager(layoutManager);
        // Routes pull-to-refresh and scroll-to-end to onRefresh and onLoadMore on this fragment.
        xrecyclerview.setLoadingListener(this);
    }

    /**
     * Every resume re-reads the arguments and reloads from page 1 with isLoading false. The list
     * is replaced, not appended.
     */
    @Override
    public void onResume() {
        super.onResume();
        type = getArguments().getString("type");
        sceneId = getArguments().getString("StudyType");
        if (getArguments() != null) {
            cusId = getArguments().getString("cusId");
            productId = getArguments().getString("productId");
            queryType = getArguments().getString("queryType");
            fenshu = getArguments().getString("fenshu");
        }
        onRefresh();
    }


    /**
     * The currentpage parameter shadows the field and is only sent in the request. The callback
     * changes the field itself through PracticeTemplateFrigment.this.
     */
    public void postHead(final boolean isLoading, int currentpage) {
        id = getArguments().getString("id");

        String url = "";
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", currentpage + "");
        map.put("pageSize", NetURL.PAGE_SIZE);
        map.put("type", type);
        // A customer filter turns load-more off before the request is sent, so customer-scoped
        // lists only ever show their first page, even though onRefresh has just turned it back on.
        if (!TextUtils.isEmpty(cusId)) {
            if (xrecyclerview != null) {
                xrecyclerview.noMoreLoading();
                xrecyclerview.setLoadingMoreEnabled(false);
            }
            map.put("customerId", cusId);
        }
        if (!TextUtils.isEmpty(productId)) {
            map.put("productId", productId);
        }
        // When type is "1", the first endpoint is used and the organisation code stored under
        // companyType is added to the body. Any other type uses the second endpoint without it.
        if (type.equals("1")) {
            map.put("orgCode", MyApplication.spUtil.get("companyType"));
            url = "http://api.example:8080/telephone-operator/aiTopic/stageListByOrg.do";
        } else {
            url = "http://api.example:8080/telephone-operator/aiTopic/stageList.do";
        }
        // The map is turned into a JSON string and then into a JSONObject, which is kept in the
        // myJsonObject field inherited from BaseFragment.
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
                // The loading dialog and both XRecyclerView spinners are closed before the code
                // check, so they also stop when the server reports an error.
                DialogUtil.dismissLoading();
                if (xrecyclerview != null) {
                    xrecyclerview.loadMoreComplete();
                    xrecyclerview.refreshComplete();
                }

                PracticeTemplateInfo info = new Gson().fromJson(response, PracticeTemplateInfo.class);
                // With a non-zero code, a failed load-more undoes its increment. For example,
                // requesting page 3 fails, the field drops back to 2, and the next scroll asks for
                // page 3 again.
                if (!info.code.equals("0")) {
                    if (isLoading) {
                        PracticeTemplateFrigment.this.currentpage--;
                    }
                    return;
                }
                if (isLoading) {
                    // The adapter gets the whole accumulated list, not only the new page.
                    saleListInfoList.addAll(info.response.list);
                    practiceTemplateAdapter.refresh(saleListInfoList);
                } else {
                    // A refresh swaps in the response list and builds a fresh adapter, so earlier
                    // pages are dropped.
                    saleListInfoList = info.response.list;
                    settingItem(saleListInfoList);
                }

                // When the server reports no further page, load-more is turned off until the next
                // onRefresh turns it on again.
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
     * Hides the list when it is empty. Otherwise it makes a new adapter on every call, passes it
     * type, and registers this fragment for row taps.
     */
    private void settingItem(List<PracticeTemplateInfo.Info> list) {
        if (list.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                practiceTemplateAdapter = new PracticeTemplateAdapter(getActivity(), list, type);
                xrecyclerview.setAdapter(practiceTemplateAdapter);
                practiceTemplateAdapter.notifyDataSetChanged();
                practiceTemplateAdapter.setOnItemClickListener(this);
            }
        }
    }


    @Override
    public void onRefresh() {
        // Load-more is turned back on here because an earlier last page or customer filter may
        // have turned it off.
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        postHead(false, currentpage);

    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request. postHead's callback lowers it again if the server
        // returns an error code.
        currentpage++;
        postHead(true, currentpage);
    }

    @Override
    public void onItemClick(int position) {
        // Type "1" opens PracticeTemplateActivity with the row's image, id, title and introduction
        // plus queryType. Other types open BeginSpeakingExerciseActivity with the row's fields and
        // the fenshu argument.
        if (type.equals("1")) {
            PracticeTemplateActivity.startIntent(getActivity(), saleListInfoList.get(position).stageImg, saleListInfoList.get(position).id, saleListInfoList.get(position).title, saleListInfoList.get(position).introduction, type, queryType);
        } else {
            Intent intent = new Intent(getActivity(), BeginSpeakingExerciseActivity.class);
            intent.putExtra("title", saleListInfoList.get(position).title);
            intent.putExtra("id", saleListInfoList.get(position).id);
            intent.putExtra("type", type);
            intent.putExtra("content", saleListInfoList.get(position).introduction);
            intent.putExtra("fenshu", fenshu);
            startActivity(intent);
        }
    }

}
