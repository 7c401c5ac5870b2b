/*
 * Shows the signed-in user's shared posts as a paged list with pull-to-refresh and load-more.
 * initView loads page 1, onRefresh reloads page 1 and replaces the list, and onLoadMore requests
 * the next page and appends it. All three go through postHead, whose success callback hides the
 * loading dialog, ends the list's refresh or load animation and either builds a fresh adapter or
 * refreshes the existing one. The currentpage counter is shared by these paths, and tapping an
 * item opens its details using the same list the adapter shows.
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.adapter.MyFrendContentAdapter;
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
import androidx.recyclerview.widget.LinearLayoutManager;

public class MyFrendContentActivity extends BaseActivity implements XRecyclerView.LoadingListener, MyFrendContentAdapter.OnItemClickListener {
    @BindView(R.id.title_iv)
    ImageView ivTitleRight;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerView;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;

    /**
     * The activity itself serves as the context for dialogs, adapters and starting other screens.
     */
    private Context context = this;
    private MyFrendContentAdapter myFrendContentAdapter;
    /**
     * The same list feeds the adapter and is indexed by onItemClick1, so positions in the two stay
     * in step.
     */
    private List<TeamInfo.Info> responseLableInfoBeanList = new ArrayList<>();
    /**
     * Last page requested; onLoadMore advances it before the request, and postHead steps it back
     * if that page comes back empty or as an error.
     */
    private int currentpage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_my_frend_content);
        // Views are bound before initView because it uses the annotated fields right away.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("我的分享");
        recyclerView.setLoadingListener(this);
        ivTitleRight.setImageDrawable(getResources().getDrawable(R.mipmap.icon_add));
        ivTitleRight.setVisibility(View.VISIBLE);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.VERTICAL);
        // The first load goes through the replace path, which is also where the adapter gets
        // created.
        postHead(false, currentpage);
    }

    @OnClick({R.id.title_back, R.id.title_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_iv:
                // The title-bar image button opens the screen for adding a new share.
                AddSheardActivity.startIntent(context);
                break;
        }
    }

    // 获取用户分享列表（分页）
    public void postHead(final boolean isLoading, int pageNum) {
        // The loading dialog is dismissed only in the success callback below.
        DialogUtil.showLoading(context, false);
        Map<String, Object> map = new HashMap<>();
        // Company and user id come from the app's spUtil store under the keys companyType and
        // account.
        map.put("company", MyApplication.spUtil.get("companyType"));
        map.put("userId", MyApplication.spUtil.get("account"));
        // The page number is sent as a string, and pages are fixed at 20 items.
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "20");
        // The map goes through Gson to a JSON string and then into a JSONObject for the request; a
        // JSONException only prints its stack trace.
        Gson gson = new Gson();
        String jsons = gson.toJson(map);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsons);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://app-server.example:9002/jt/friend/userList", jsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String mJson) {
                Log.i("aa", "post请求成功" + mJson);
                DialogUtil.dismissLoading();
                // The view field may be null once its bindings have been cleared, so the
                // completion calls are guarded.
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }
                Gson gson = new Gson();
                ClassInfo thirdInfoBean = gson.fromJson(mJson.toString(), ClassInfo.class);
                // Rolls back a failed load-more so the next attempt asks for the same page again.
                // For example, with currentpage at 2, onLoadMore sets it to 3; a non-"0" code or a
                // null response brings it back to 2.
                if (isLoading && (!thirdInfoBean.code.equals("0") || thirdInfoBean.response == null)) {
                    currentpage--;
                }
                if (thirdInfoBean.code.equals("0")) {
                    if (thirdInfoBean.response != null) {
                        // A load-more appends to the list and refreshes the adapter that an
                        // earlier page-1 load created; a page-1 load replaces the list with the
                        // response's list and builds a new adapter.
                        if (isLoading == true) {
                            responseLableInfoBeanList.addAll(thirdInfoBean.response.list);
                            myFrendContentAdapter.refresh(responseLableInfoBeanList);
                        } else {
                            responseLableInfoBeanList = thirdInfoBean.response.list;
                            settingItem(responseLableInfoBeanList);
                        }
                        // On the last page, load-more is turned off until onRefresh turns it back
                        // on.
                        if (!thirdInfoBean.response.hasNextPage && recyclerView != null) {
                            recyclerView.noMoreLoading();
                            recyclerView.setLoadingMoreEnabled(false); //设置禁止上拉
                        }
                    }
                }


            }

        });
    }

    //    设置适配器显示等操作
    private void settingItem(List<TeamInfo.Info> responseLableInfoList) {
        // A new adapter is built on every page-1 load, and this activity is registered for its
        // item clicks.
        myFrendContentAdapter = new MyFrendContentAdapter(context);
        recyclerView.setAdapter(myFrendContentAdapter);
        myFrendContentAdapter.refresh(responseLableInfoList);
        myFrendContentAdapter.setOnItemClickListener(this);
    }

    /**
     * The context must be an Activity, because the cast here throws otherwise.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, MyFrendContentActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Refresh resets paging to page 1 and re-enables load-more, which an earlier last page may
        // have disabled.
        currentpage = 1;
        recyclerView.setLoadingMoreEnabled(true);
        postHead(false, 1);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; postHead undoes this if the response is an
        // error or empty.
        currentpage++;
        postHead(true, currentpage);
    }

    @Override
    public void onItemClick1(int position, String value) {
        // The position indexes the list the adapter was given, and both the item's id and the item
        // itself are passed to the details screen.
        FrendContentDetailsActivity.startIntent(context,responseLableInfoBeanList.get(position).id,responseLableInfoBeanList.get(position));
    }
}
