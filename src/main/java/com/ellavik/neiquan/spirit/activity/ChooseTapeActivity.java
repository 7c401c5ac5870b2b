/*
 * Shows a list of recordings, lets the user pick one, and hands the choice back to the caller. The
 * isOut extra picks the source: "true" lists songs found on the device through AudioUtils, "this"
 * loads only the server list, and any other value loads the server list too. For any other value,
 * when the stored identity is "TL", postList also fills a horizontal strip of members whose
 * recordings can be loaded through netMyTape. Server lists are paged through XRecyclerView's
 * refresh and load-more callbacks. The sure button returns the selected recording, tracked by
 * currentpos and, for server rows, by dataId, url and tapeTitle.
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.Constant.NetURL;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.adapter.ChooseTapeAdapter;
import com.ellavik.neiquan.spirit.adapter.ChooseTapeSongAdapter;
import com.ellavik.neiquan.spirit.adapter.TempletTsrAdapter;
import com.ellavik.neiquan.spirit.info.BaseInfo;
import com.ellavik.neiquan.spirit.info.ResponseInfo;
import com.ellavik.neiquan.spirit.info.SaleItemInfo;
import com.ellavik.neiquan.spirit.info.Song;
import com.ellavik.neiquan.spirit.listener.OnItemClickListener;
import com.ellavik.neiquan.spirit.util.AudioUtils;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.ProjectUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.ValidatorUtil;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements three callbacks: list row clicks, XRecyclerView paging, and taps on the member strip.
 */
public class ChooseTapeActivity extends BaseActivity implements OnItemClickListener, XRecyclerView.LoadingListener, TempletTsrAdapter.OnItemClickListener {


    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    ImageView complete;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.skip)
    TextView skip;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.none)
    TextView none;
    private ChooseTapeAdapter chooseTapeAdapter;
    private TempletTsrAdapter templetTsrAdapter;
    private ChooseTapeSongAdapter chooseTapeSongAdapter;
    private String type;
    private String passListId;
    /**
     * Selects the list source: "true" for device songs, "this" for the server list only, anything
     * else for the server list plus the member strip.
     */
    private String isOut;
    private List<SaleItemInfo> saleItemInfos;
    private Context context = this;
    /**
     * Page index last reported by the server; load-more asks for currentpage + 1.
     */
    private int currentpage = 1;
    /**
     * Id of the selected server recording; an empty value means no selection, and the sure button
     * checks for that.
     */
    private String dataId = "";
    private String url = "";
    private String tapeTitle = "";
    /**
     * Taken from the launching intent and only forwarded in the "to_url" broadcast.
     */
    private String position = "";
    /**
     * Index of the selected row in the list now shown, or -1 for none; it is reset whenever a list
     * is replaced, so an old index never points into new data.
     */
    private int currentpos = -1;
    /**
     * Account whose recordings netMyTape loads; postList sets it to the user's own account and a
     * tap on the strip sets it to that member.
     */
    private String userId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_choosetape);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        type = getIntent().getStringExtra("type");
        passListId = getIntent().getStringExtra("passListId");
        //是本地还是网络录音
        isOut = getIntent().getStringExtra("isOut");
        //item position
        position = getIntent().getStringExtra("position");
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because loading happens here and not in onCreate, the list reloads and the selection
        // resets each time the screen returns to the foreground.
        settingContent();
    }

    /**
     * 设置内容
     */
    private void settingContent() {
        if (!TextUtils.isEmpty(isOut) && isOut.equals("true")) {
            // Device songs are all loaded at once, so pull-to-refresh and load-more are turned
            // off.
            xrecyclerview.setPullRefreshEnabled(false);
            xrecyclerview.setLoadingMoreEnabled(false);
            // onResume already runs on the UI thread, so runOnUiThread runs this immediately and
            // the device query happens on the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    songArrayList = AudioUtils.getAllSongs(context);
                    currentpos = -1;
                    settingItemOut(songArrayList);
                }
            });
        } else if (!TextUtils.isEmpty(isOut) && isOut.equals("this")) {
            netTape(false, 1);

        } else {
            //网络录音
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TL")) {
                //获取伺服器列表
                postList();

            }

            netTape(false, 1);

        }

    }

    /**
     * Keyword from the search box; both requests send it as "keywords" while it is non-empty, and
     * it persists across refresh and paging.
     */
    private String search;

    /**
     * 录音列表
     */
    private void netTape(final boolean isdrop, final int page) {
        // When isdrop is true the returned page is appended to the shown list (load-more); when
        // false it replaces the list and a new adapter is built.
        DialogUtil.showLoading(context, true);

        VolleyUtil.post(context, "http://app.example:8080/telephone-operator/recording/listOfMe.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                DialogUtil.dismissLoading();

                // Taking the server's page number means the next load-more asks for the page after
                // the one actually returned.
                currentpage = baseInfo.getCurrentPage();

                xrecyclerview.loadMoreComplete();
                xrecyclerview.refreshComplete();
                // Cleared on every response, appended pages included, so after a load-more the
                // sure button reports no selection until a row is tapped again.
                dataId = "";
                if (!isdrop) {
                    currentpos = -1;
                    saleItemInfos = baseInfo.getList();
                    settingItem(saleItemInfos);

                } else {
                    // The append path relies on saleItemInfos and chooseTapeAdapter from an
                    // earlier replacing load.
                    saleItemInfos.addAll(baseInfo.getList());
                    chooseTapeAdapter.refresh(saleItemInfos);

                }

                // When the server reports no next page, load-more is switched off; onRefresh and a
                // strip tap switch it back on.
                if (!baseInfo.isHasNext()) {
                    xrecyclerview.noMoreLoading();
                    xrecyclerview.setLoadingMoreEnabled(false);
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // PostValues is reached as a static member of VolleyUtil; its put returns the map,
                // so the last put both adds type "5" and supplies the return value.
                VolleyUtil.PostValues.put("pageIndex", page + "");
                VolleyUtil.PostValues.put("pageSize", NetURL.PAGE_SIZE);
                if (!TextUtils.isEmpty(search)) {
                    VolleyUtil.PostValues.put("keywords", search);
                }
                return VolleyUtil.PostValues.put("type", "5");
            }
        });
    }

    /**
     * Device songs for the "true" mode; search toggles each Song's isvib flag and does not remove
     * entries, so currentpos indices stay valid.
     */
    private ArrayList<Song> songArrayList = new ArrayList<>();

    /**
     * 设置录音列表
     *
     * @param saleItemInfos
     */
    private void settingItem(List<SaleItemInfo> saleItemInfos) {
        // An empty list hides the recycler and shows the "none" placeholder; otherwise a new
        // adapter is built each time.
        if (saleItemInfos.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
            none.setVisibility(View.VISIBLE);
        } else {
            xrecyclerview.setVisibility(View.VISIBLE);
            none.setVisibility(View.GONE);
            chooseTapeAdapter = new ChooseTapeAdapter(context, saleItemInfos);
            xrecyclerview.setAdapter(chooseTapeAdapter);
            chooseTapeAdapter.setOnItemClickListener(this);
        }
    }

    /**
     * Same as settingItem, but for device songs and their own adapter.
     */
    private void settingItemOut(List<Song> songs) {
        if (songs.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
            none.setVisibility(View.VISIBLE);
        } else {
            xrecyclerview.setVisibility(View.VISIBLE);
            none.setVisibility(View.GONE);
            chooseTapeSongAdapter = new ChooseTapeSongAdapter(context, songs);
            xrecyclerview.setAdapter(chooseTapeSongAdapter);
            chooseTapeSongAdapter.setOnItemClickListener(this);
        }
    }


    @Override
    protected void initView() {
        super.initView();
        title.setText("选择录音");
        complete.setVisibility(View.GONE);
        //初始化列表
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, LinearLayoutManager.VERTICAL);
        //templetTsr  初始化
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.HORIZONTAL);
        //设置加载监听
        if (TextUtils.isEmpty(isOut) || !isOut.equals("true")) {
            // Paging callbacks are attached only for server lists.
            xrecyclerview.setLoadingListener(this);
        }
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override

            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // In device mode, any editor action filters locally with a case-insensitive
                // substring match on the title. For example, the title "Meeting Note" and the
                // query "note" become "MEETING NOTE" and "NOTE", so the row stays visible. An
                // empty query marks every song visible.
                if (!TextUtils.isEmpty(isOut) && isOut.equals("true")) {
                    if (!TextUtils.isEmpty(etContent.getText().toString())) {
                        for (int k = 0; k < songArrayList.size(); k++) {
                            if (!TextUtils.isEmpty(songArrayList.get(k).getTitle().toUpperCase()) && !TextUtils.isEmpty(etContent.getText().toString().toUpperCase()) && songArrayList.get(k).getTitle().toUpperCase().contains(etContent.getText().toString().toUpperCase())) {
                                songArrayList.get(k).setIsvib(true);
                            } else {
                                songArrayList.get(k).setIsvib(false);
                            }
                        }
                        if (chooseTapeSongAdapter != null) {
                            chooseTapeSongAdapter.notifyDataSetChanged();
                        }
                    } else {
                        for (int k = 0; k < songArrayList.size(); k++) {
                            songArrayList.get(k).setIsvib(true);
                        }
                        if (chooseTapeSongAdapter != null) {
                            chooseTapeSongAdapter.notifyDataSetChanged();
                        }
                    }

                } else {

                    // In server mode only the search action triggers a reload: the keyword is
                    // stored and page 1 is fetched again.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                        search = etContent.getText().toString();
                        netTape(false, 1);
                    }
                }

                // Returning false leaves the EditText's default action handling in place.
                return false;
            }

        });

    }

    @OnClick({R.id.title_back, R.id.title_complete, R.id.skip, R.id.sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;

            case R.id.sure://选择好录音点击
                Intent intent = new Intent();

                if (!TextUtils.isEmpty(isOut) && isOut.equals("true")) {
                    // Requires a tapped song first; currentpos is -1 until then.
                    if (currentpos < 0) {
                        ToastUtil.showMust(context, "请先选择录音");
                    } else {
                        Song song = songArrayList.get(currentpos);
                        intent.putExtra("file", song.getFileUrl());
                        intent.putExtra("duration", song.getDuration() + "");
                        intent.putExtra("title", song.getTitle());
                        // Device choice: result code 2 carries the file path, the duration as a
                        // string and the title.
                        setResult(2, intent);
                        finish();
                    }

                } else {
                    if (ValidatorUtil.isEmptyIgnoreBlank(dataId)) {
                        ToastUtil.showMust(context, "请先选择录音");
                    } else {
                        intent.putExtra("url", url);
                        intent.putExtra("title", tapeTitle);
                        intent.putExtra("dataId", dataId);
                        // Server choice: result code 4 carries url, title and dataId, and the same
                        // data plus position also goes out as a "to_url" broadcast.
                        setResult(4, intent);

                        Intent intent1 = new Intent();
                        intent1.setAction("to_url");
                        intent1.putExtra("url", url);
                        intent1.putExtra("title", tapeTitle);
                        intent1.putExtra("dataId", dataId);
                        intent1.putExtra("position", position);
                        sendBroadcast(intent1);

                        finish();
                    }
                }


                break;
        }
    }

    /**
     * The context must be an Activity, or the cast throws; started without a result, so setResult
     * has no effect for this caller.
     */
    public static void startIntent(Context context, String type, String passListId, String isOut) {
        Intent intent = new Intent(context, ChooseTapeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("passListId", passListId);
        intent.putExtra("isOut", isOut);
        ((Activity) context).startActivity(intent);

    }

    /**
     * The result value is used as the request code and also sent as a "result" extra.
     */
    public static void startIntent(Context context, String type, String passListId, String isOut, int result) {
        Intent intent = new Intent(context, ChooseTapeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("passListId", passListId);
        intent.putExtra("isOut", isOut);
        intent.putExtra("result", result);

        ((Activity) context).startActivityForResult(intent, result);

    }

    @Override
    public void onItemClick(View view, int position) {
        // Only clicks on R.id.linear select a row. The old row is unselected, then the new one is
        // marked; for example, with currentpos 2, tapping row 5 clears row 2, selects row 5 and
        // sets currentpos to 5.
        switch (view.getId()) {

            case R.id.linear:
                if (!TextUtils.isEmpty(isOut) && isOut.equals("true")) {
                    if (currentpos != -1) {
                        songArrayList.get(currentpos).setSelected(false);
                    }
                    currentpos = position;
                    songArrayList.get(position).setSelected(true);
                    chooseTapeSongAdapter.notifyDataSetChanged();
                } else {
                    // Kept for the sure button to return and broadcast.
                    dataId = saleItemInfos.get(position).getDataId();
                    url = saleItemInfos.get(position).getContent();
                    tapeTitle = saleItemInfos.get(position).getTitle();

                    if (currentpos != -1) {
                        saleItemInfos.get(currentpos).setSelected(false);
                    }
                    currentpos = position;
                    saleItemInfos.get(position).setSelected(true);
                    chooseTapeAdapter.notifyDataSetChanged();
                }

                break;

        }

    }



    @Override
    public void onRefresh() {
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;

        // "TL" users reload the member chosen on the strip; if postList has not succeeded, userId
        // is null and no account is sent.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TL")) {
            //伺服人员
            netMyTape(false, currentpage, userId);
        } else {
            //普通成员
            netTape(false, currentpage);
        }

    }


    @Override
    public void onLoadMore() {
        //列表加载

        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TL")) {
            //伺服人员
            netMyTape(true, currentpage + 1, userId);
        } else {
            // Requests the page after the last one returned; the response appends rows.
            netTape(true, currentpage + 1);
        }
    }



    /**
     * Members shown on the strip; postList prepends an entry for the user's own account.
     */
    private List<SaleItemInfo> tsrInfos = new ArrayList<>();

    /**
     * Posts the user's account and companyType as JSON; on code "0" with a non-empty tsrList, it
     * shows the strip with the user's own entry first and selected.
     */
    public void postList() {

        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("orgCode", MyApplication.spUtil.get("companyType"));

        Gson gson = new Gson();
        // The map goes through Gson to get JSON text for JSONObject; on a JSONException,
        // myJsonObject keeps whatever it held before.
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://app.example:9002/jt/questionLabel/questionOneLabelList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                ResponseInfo responseInfo = new Gson().fromJson(json, ResponseInfo.class);
                if (responseInfo != null) {
                    if ("0".equals(responseInfo.getCode())) {
                        BaseInfo baseInfo = responseInfo.getResponse();
                        if (baseInfo.getTsrList() != null && baseInfo.getTsrList().size() > 0) {
                            tsrInfos = baseInfo.getTsrList();

                            Parcel parcel = Parcel.obtain();
                            // The own-account entry is built through the Parcel constructor, then
                            // given its name, its userId and the selected flag.
                            SaleItemInfo saleItemInfo = new SaleItemInfo(parcel);
                            //默认选中自己
                            saleItemInfo.setName("自己");
                            // userId starts as the user's own account, matching the entry selected
                            // by default.
                            userId = MyApplication.spUtil.get("account");
                            saleItemInfo.setUserId(MyApplication.spUtil.get("account"));
                            saleItemInfo.setSelected(true);
                            // Inserted at index 0 so the user's own entry is first on the strip.
                            tsrInfos.add(0, saleItemInfo);

                            settingItem();

                        }

                    }

                }

            }
        });

    }

    /**
     * Overload for the member strip, which is hidden when there are no members.
     */
    private void settingItem() {
        if (tsrInfos != null && tsrInfos.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            templetTsrAdapter = new TempletTsrAdapter(context, tsrInfos);
            recyclerView.setAdapter(templetTsrAdapter);

            templetTsrAdapter.setOnItemClickListener(this);

        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(int position) {
        // Switching member restarts paging at page 1 and turns load-more back on.
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;

        // Single selection: clear every flag, then mark the tapped member.
        for(int i=0;i<tsrInfos.size();i++){
            tsrInfos.get(i).setSelected(false);
        }
        tsrInfos.get(position).setSelected(true);
        templetTsrAdapter.notifyDataSetChanged();

        userId = tsrInfos.get(position).getUserId();
        netMyTape(false, currentpage, userId);
    }

    /**
     * 指定成员的录音列表
     */

    private void netMyTape(final boolean isdrop, final int page, final String userid) {
        // Same request as netTape, except that it also sends "account" and clears dataId only
        // when it replaces the list.
        DialogUtil.showLoading(context, true);

        VolleyUtil.post(context, "http://app.example:8080/telephone-operator/recording/listOfMe.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                DialogUtil.dismissLoading();

                currentpage = baseInfo.getCurrentPage();

                xrecyclerview.loadMoreComplete();
                xrecyclerview.refreshComplete();

                if (!isdrop) {
                    dataId = "";
                    currentpos = -1;
                    saleItemInfos = baseInfo.getList();
                    settingItem(saleItemInfos);

                } else {
                    saleItemInfos.addAll(baseInfo.getList());
                    chooseTapeAdapter.refresh(saleItemInfos);

                }

                if (!baseInfo.isHasNext()) {
                    xrecyclerview.noMoreLoading();
                    xrecyclerview.setLoadingMoreEnabled(false);
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                VolleyUtil.PostValues.put("pageIndex", page + "");
                VolleyUtil.PostValues.put("pageSize", NetURL.PAGE_SIZE);
                // No account is sent while userid is empty, for example before postList has set
                // it.
                if (!TextUtils.isEmpty(userid)) {
                    VolleyUtil.PostValues.put("account", userid);
                }
                if (!TextUtils.isEmpty(search)) {
                    VolleyUtil.PostValues.put("keywords", search);
                }
                return VolleyUtil.PostValues.put("type", "5");
            }
        });
    }


}
