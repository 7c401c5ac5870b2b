/*
 * Shows one recorded item. An X5 web page is the header of a paged list of text and voice notes,
 * and the screen also has a collect toggle, a hold-to-talk recorder and a floating audio player.
 * onCreate builds the views in a fixed order and then starts the requests: details, the first note
 * page, and related content. Most requests read the item id again from the intent extra. Voice
 * notes go from the recorder to a WAV file, then an Aliyun OSS upload, then the comment-add
 * request. Playback goes through initTotal and then play, and a Timer posts progress ticks to a
 * main-thread handler. A 10-second handler loop keeps study time in the "studydata" preference,
 * and onDestroy turns the time on screen into study reports and a batched upload before it
 * releases the web view, timer and player.
 */
package com.ellavik.neiquan.spirit.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.Constant.NetURL;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.adapter.NodeAdapter;
import com.ellavik.neiquan.spirit.adapter.TopicInfoStringAdapter;
import com.ellavik.neiquan.spirit.info.BaseInfo;
import com.ellavik.neiquan.spirit.info.BuriedPointInfo;
import com.ellavik.neiquan.spirit.info.DesInfo;
import com.ellavik.neiquan.spirit.info.SaleItemInfo;
import com.ellavik.neiquan.spirit.info.StringBean;
import com.ellavik.neiquan.spirit.info.TopicInfo;
import com.ellavik.neiquan.spirit.info.UserBean;
import com.ellavik.neiquan.spirit.listener.OnItemClickListener;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.KeyBoardUtil;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.PopupWindowUtil;
import com.ellavik.neiquan.spirit.util.TextDrawableUtil;
import com.ellavik.neiquan.spirit.util.TimeUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.ValidatorUtil;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;
import com.ellavik.neiquan.spirit.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.spirit.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.spirit.util.recoder.AudioRecorder;
import com.ellavik.neiquan.spirit.util.recoder.FileUtils;
import com.ellavik.neiquan.spirit.util.utils.X5WebView;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;
import com.ellavik.neiquan.spirit.widget.FreeView;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebViewClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class implements three listeners: the adapter's item callback, the list's refresh and
 * load-more callbacks, and the plain click listener. The click listener also serves views built in
 * code, such as the dialog buttons, the note-editor buttons and the header title.
 */
public class DesActivity extends BaseActivity implements OnItemClickListener, XRecyclerView.LoadingListener, View.OnClickListener {
    /**
     * These extra keys are written by startIntent and newstartIntent. DES_CAN_SHARE and DES_TYPE
     * are read back in initView and settingWebView.
     */
    private final static String DES_CAN_SHARE = "des_can_share";
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";

    /**
     * Match-parent params, shared when the video view goes into the fullscreen holder and when the
     * holder goes into the decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Key of the item id extra. It is the relevanceId or dataId of most requests and the class id
     * in study records.
     */
    private final static String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";

    /**
     * Filled by netDes. The collect buttons do nothing while it is null, and netCollectionAdd
     * reads its type.
     */
    private DesInfo desInfo;//详情的info
    private NodeAdapter nodeAdapter;//评论的Nodeadapter
    private Context context = this;
    /**
     * Page index of the note list. It is set to 1 on refresh and after posting, and set to the
     * server's current page after each list response, so onLoadMore asks for the page after the
     * last one received.
     */
    private int currentpage = 1;
    /**
     * Fallback class id for study records, used only when the intent's item id is empty.
     */
    private String dataId;
    private String html;
    private String wbStringContent;
    private boolean isMy;
    private List<SaleItemInfo> saleItemInfos = new ArrayList<>();
    /**
     * True while the bottom bar is in text mode. netPost sends type 1 when it is true and type 2
     * (voice) when it is false.
     */
    private boolean isPostText = true;
    /**
     * Set by the hold-to-talk handler. It becomes false once the finger has risen more than 200 px
     * above its down point, and then release cancels instead of offering the send button.
     */
    private boolean centerPost = true;
    private AudioManager systemAudioManager;
    /**
     * Audio source last given to initTotal. The play button reuses it to rebuild the player after
     * completion.
     */
    private String localUrl;
    private String isLook = "";
    private String isMe;
    private int TIME = 1000 * 60;
    private Handler handler = new Handler();
    private int i = 0;
    /**
     * Wall-clock bounds of the last voice recording. Their difference is sent as timeLength with
     * every note post.
     */
    private long startTime;
    private long endTime;
    /**
     * Y position where the talk button was pressed, the reference for the slide-to-cancel
     * distance.
     */
    private int startY;

    private String titlestr;
    private String titleType;

    /**
     * Callback of the fullscreen video view. hideCustomView must call it so the web view knows
     * fullscreen has ended.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.des_word)
    EditText word;
    @BindView(R.id.des_post)
    TextView post;
    @BindView(R.id.soundpost)
    TextView soundpost;
    @BindView(R.id.des_write)
    TextView write;
    @BindView(R.id.des_sound)
    TextView sound;
    @BindView(R.id.title_complete)
    ImageView complete;
    @BindView(R.id.title_complete_tv)
    TextView tvComplete;
    @BindView(R.id.des_collection)
    ImageView collection;
    @BindView(R.id.des_center)
    TextView center;
    @BindView(R.id.des_center_icon)
    ImageView centerIcon;
    @BindView(R.id.des_center_linear)
    LinearLayout centerLinear;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    /**
     * Recorder shared through getInstance. Recording starts on touch-down, or after the permission
     * grant, and stops on touch-up.
     */
    private AudioRecorder audioRecorder;

    private View headerView;
    /**
     * Page web view from the list header. onKeyUp uses its history for Back, and onDestroy
     * destroys it.
     */
    private X5WebView webview;
    private TextView tvTitle2;
    private LinearLayout tvTitle;//相关知识
    private LinearLayout llContent;//相关知识
    /**
     * Second web view in the header. postContent loads the related-comment HTML into it.
     */
    private WebView wbContent;//相关知识

    //评论
    private String strResponse;
    /**
     * Drives the once-a-second progress ticks while audio plays. A Java Timer cannot be scheduled
     * again after cancel, so each resume creates a new one.
     */
    private Timer timer;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.current)
    TextView current;
    @BindView(R.id.seekbar)
    SeekBar seekBar;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.rl_gone)
    RelativeLayout rlGone;
    @BindView(R.id.iv_play)
    ImageView ivLogo;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.cardView)
    FreeView freeView;

    /**
     * Anchor layout passed to PopupWindowUtil when the popups are dismissed.
     */
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    /**
     * Index of the note whose audio was picked last. Its selected mark is cleared when recording
     * starts.
     */
    private int currentPos;
    /**
     * Share popup. On Back, onKeyDown closes it if it is showing instead of finishing.
     */
    private PopupWindow sharePop;
    private View shareView;
    /**
     * Note-editor popup. A successful post and the dismiss button close it.
     */
    private PopupWindow etPop;
    private View etView;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    private TextView qzone;
    private TextView weixin;
    private TextView qq;
    private TextView circle;
    private TextView tvFriend;
    private TextView btn_send;
    private TextView tvDiss;
    private EditText et_comment;

    private boolean isOpen = false;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    private View customView;
    /**
     * Black holder added to the decor view while a web video is fullscreen. It is null at all
     * other times.
     */
    private FrameLayout fullscreenContainer;

    /**
     * Related course entries from the last postContent response.
     */
    private List<TopicInfo.Menu> relatedClassList = new ArrayList<>();
    //知识点Adapter
    private TopicInfoStringAdapter topicInfoStringAdapter;

    private long bStartTime = 0;//进入界面时间
    private long tStartTime = 0;//单次浏览界面的时间
    /**
     * Set in onPause to the time since bStartTime. onDestroy uses it when no stored use time is
     * found.
     */
    private long utime = 0;// 打开到最近一次暂停的浏览时长
    private String type;

    private View chargeView;
    private TextView cancel;
    private TextView charge;
    private TextView notice;
    private Dialog chargeDialog;
    /**
     * Note index picked for deletion. It is kept between the delete tap and the dialog's confirm
     * button.
     */
    private int itemPosition;
    /**
     * Handler for the 10-second study-time loop. It is built in onCreate and cleared in onDestroy.
     */
    Handler studyTimeHandler = null;

    /**
     * Type extra read in onCreate. It decides whether the text-speech edit link shows and what it
     * opens.
     */
    private String desType;
    /**
     * The text "true" makes this a study screen. Study time is then saved to preferences and
     * reported on exit.
     */
    private String isStudy;
    /**
     * Target row stored when smoothMoveToPosition must scroll beyond the visible rows, with
     * mShouldScroll marking that a second step is pending.
     */
    private int mToPosition;
    private boolean mShouldScroll;


    /**
     * The study handler is created before anything else. The layout is then bound and the intent
     * flags read. Views come before requests, because the request callbacks write into the header,
     * adapter and list made by initHeaderView, initView and settingItem.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        studyTimeHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // A message with what 1 is one 10-second tick. The tick sends itself again at the
                // end, so the loop runs until onDestroy removes all messages.
                if (msg.what == 1){
                    long tEndTime = System.currentTimeMillis();
                    // With no stored study data, an empty entry list, or a first entry with
                    // neither class nor meal id, initData appends a fresh entry and no entry is
                    // updated.
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("studydata"))){
                        String jsons = MyApplication.spUtil.get("studydata");
                        BuriedPointInfo buriedPointInfo = new Gson().fromJson(jsons,BuriedPointInfo.class);
                        if (buriedPointInfo.mealStudyJson != null && buriedPointInfo.mealStudyJson.size() > 0){
                            if (TextUtils.isEmpty(buriedPointInfo.mealStudyJson.get(0).classId) && TextUtils.isEmpty(buriedPointInfo.mealStudyJson.get(0).mealId)){
                                initData();
                            }else {
                                String classId = "";
                                // The class id is the intent's item id, then the dataId field, and
                                // otherwise empty, so no entry matches.
                                if (!TextUtils.isEmpty(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID))){
                                    classId = getIntent().getStringExtra(INTENT_TO_DES_DATA_ID);
                                }else if (!TextUtils.isEmpty(dataId)){
                                    classId = dataId;
                                }
                                for (int i = 0 ; i < buriedPointInfo.mealStudyJson.size() ; i++){
                                    if (buriedPointInfo.mealStudyJson.get(i).classId.equals(classId)){
                                        // The time since the entry's last startTime is added to
                                        // its useTime, and startTime then moves to now, so each
                                        // tick counts only its own interval. For example,
                                        // startTime 1000, useTime 5000 and now 11000 give useTime
                                        // 15000. Long.valueOf throws on a stored value that is not
                                        // a number.
                                        long userTime = System.currentTimeMillis() - Long.valueOf(buriedPointInfo.mealStudyJson.get(i).startTime) + Long.valueOf(buriedPointInfo.mealStudyJson.get(i).useTime);
                                        buriedPointInfo.mealStudyJson.get(i).endTime =  tEndTime+"";
                                        buriedPointInfo.mealStudyJson.get(i).useTime =  userTime+"";
                                        buriedPointInfo.mealStudyJson.get(i).startTime =  tEndTime+"";
                                    }
                                }
                                // Updated entries are written back only on study screens.
                                // Otherwise the changes made above are dropped.
                                if (!TextUtils.isEmpty(isStudy) && isStudy.equals("true")){
                                String studystros =   new Gson().toJson(buriedPointInfo);
                                MyApplication.spUtil.put("studydata",studystros);
                                }

                            }
                        }else {
                            initData();
                        }
                    }else {
                        initData();
                    }
                    studyTimeHandler.sendEmptyMessageDelayed(1,1000*10);//10s
                }
            }
        };
        super.onCreate(savedInstanceState);

        setContentView(R.layout.me_act_des);
        ButterKnife.bind(this);

        isLook = getIntent().getStringExtra("islook");
        desType =   getIntent().getStringExtra("des_type");
        isMe =   getIntent().getStringExtra("isme");
        isStudy = getIntent().getStringExtra("isStudy");
        // Both are 0 on a fresh instance, so the start times are stamped and the first tick is
        // queued once per creation.
        if (bStartTime == 0 || tStartTime ==0 ){
            bStartTime = System.currentTimeMillis();
            tStartTime = System.currentTimeMillis();
        studyTimeHandler.sendEmptyMessageDelayed(1,1000*10);
        }

        initChargeView();
        initHeaderView();
        initView();
        settingItem();
        settingContent();
        initEtView();

    }

    /**
     * Builds the delete-confirmation dialog once. Its buttons reach onClick through this activity:
     * R.id.charge deletes the note at itemPosition, and R.id.cancel only closes the dialog.
     */
    private void initChargeView() {
        chargeView = LayoutInflater.from(context).inflate(R.layout.me_dialog_charge, null);
        charge = (TextView) chargeView.findViewById(R.id.charge);
        notice = (TextView) chargeView.findViewById(R.id.notice);
        cancel = (TextView) chargeView.findViewById(R.id.cancel);
        notice.setText("您确定要删除吗？");
        charge.setText("确定");
        charge.setOnClickListener(this);
        cancel.setOnClickListener(this);
        chargeDialog = DialogUtil.showDialog(context, chargeView);
    }

    /**
     * Inflates the list header with the page web view and the related-content section. initView
     * adds it to the list, and settingWebView and postContent fill it.
     */
    private void initHeaderView() {
        headerView = LayoutInflater.from(context).inflate(R.layout.me_header_webview, null);
        webview = (X5WebView) headerView.findViewById(R.id.webview);
        tvTitle = (LinearLayout) headerView.findViewById(R.id.tv_head_title);
        tvTitle2 = (TextView) headerView.findViewById(R.id.tv_title2);
        wbContent = (WebView) headerView.findViewById(R.id.tv_content);
        llContent = (LinearLayout) headerView.findViewById(R.id.ll_content);
        tvTitle.setOnClickListener(this);
    }

    /**
     * Starts the page load, the detail request that sets the collect icons, and the first note
     * page. It runs after settingItem because the note callback refreshes the adapter.
     */
    private void settingContent() {
        systemAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        settingWebView();
        netDes();
        netNote(false, currentpage);
    }


    /**
     * Fetches one page of notes for the item. With isLoading true the page is appended to
     * saleItemInfos for load-more. Otherwise it replaces the list, as on refresh. Loading more is
     * turned off when the server reports no next page.
     */
    private void netNote(final boolean isLoading, final int pages) {
        LogUtil.i("=============" + isLoading);
        VolleyUtil.post(context, "http://api.example:8080/telephone-operator/comment/list.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                // Both list spinners stop before the null check, so a null response still ends the
                // pull gesture.
                xrecyclerview.refreshComplete();
                xrecyclerview.loadMoreComplete();
                if (baseInfo != null) {
                    // Taking the page number from the response keeps onLoadMore's currentpage + 1
                    // in step with what the server returned.
                    currentpage = baseInfo.getCurrentPage();
                    if (isLoading) {
                        LogUtil.i("=======isLoading======");
                        if (saleItemInfos != null) {
                            LogUtil.i("=======saleItemInfos != null======");
                            List<SaleItemInfo> list = baseInfo.getList();
                            if (list != null) {
                                saleItemInfos.addAll(list);
                            }
                            LogUtil.i("=======" + "saleItemInfos.addAll(baseInfo.getList());");
                            if (nodeAdapter != null) {
                                nodeAdapter.refresh(saleItemInfos);
                            }
                            LogUtil.i("=======" + "nodeAdapter.refresh(saleItemInfos);======");
                        }
                    } else {
                        LogUtil.i("=======} else {======");
                        // A refresh turns loading more back on, since an earlier last page may
                        // have turned it off.
                        xrecyclerview.setLoadingMoreEnabled(true);
                        // The field now points at the response's list object, and later appends
                        // and deletes change that object.
                        saleItemInfos = baseInfo.getList();
                        nodeAdapter.refresh(saleItemInfos);
                        LogUtil.i("=======" + "baseInfo.getList();======");
                    }
                    if (!baseInfo.isHasNext()) {
                        LogUtil.i("=======!baseInfo.isHasNext() != null======");
                        xrecyclerview.setLoadingMoreEnabled(false);
                        xrecyclerview.noMoreLoading();
                    }
                }

            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // PostValues is a static map on VolleyUtil. What its put returns is handed back as
                // the form parameters, so each callback fills the keys it needs.
                VolleyUtil.PostValues.put("pageIndex", "" + pages);
                VolleyUtil.PostValues.put("pageSize", NetURL.PAGE_SIZE);
                return VolleyUtil.PostValues.put("relevanceId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
            }
        });
    }


    /**
     * Creates the note adapter over the current list and routes row clicks to onItemClick.
     */
    private void settingItem() {
        nodeAdapter = new NodeAdapter(context, saleItemInfos);
        xrecyclerview.setAdapter(nodeAdapter);
        nodeAdapter.setOnItemClickListener(this);
    }


    /**
     * Loads the item's details. desInfo is kept for the collect toggle, and both star icons show
     * collected or not collected depending on whether iscoll is "1".
     */
    private void netDes() {
        VolleyUtil.post(context, "http://api.example:8080/telephone-operator/recording/details.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                desInfo = baseInfo.getDetails();
                titlestr = desInfo.getTitle();
                type = desInfo.getType();


                // The literal is the receiver, so a null iscoll counts as not collected.
                if (("1").equals(desInfo.getIscoll())) {
                    collection.setImageDrawable(getResources().getDrawable(R.mipmap.sc2_tabbar_));
                    complete.setImageDrawable(getResources().getDrawable(R.mipmap.sc2_tabbar_));
                } else {
                    complete.setImageDrawable(getResources().getDrawable(R.mipmap.sc1_tabbar));
                    collection.setImageDrawable(getResources().getDrawable(R.mipmap.sc1_tabbar));
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                return VolleyUtil.PostValues.put("dataId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
            }
        });
    }


    /**
     * Prepares the note-editor view. Send posts the trimmed et_comment text through netPost, and
     * dismiss closes both popups.
     */
    private void initEtView() {
        etView = LayoutInflater.from(context).inflate(R.layout.me_et, null);
        et_comment = (EditText) etView.findViewById(R.id.et_content);
        btn_send = (TextView) etView.findViewById(R.id.tv_send);
        tvDiss = (TextView) etView.findViewById(R.id.tv_diss);
        et_comment.setHint("请输入笔记内容");
        btn_send.setText("完成");
        tvDiss.setOnClickListener(this);
        btn_send.setOnClickListener(this);
    }


    /**
     * Builds the page URL and shows a loading dialog that onPageFinished dismisses. Two kinds of
     * link tap are handled in native code: item links and audio links.
     */
    private void settingWebView() {
        // The base URL comes from the "html5" preference. sj carries the current time in
        // milliseconds, so the URL differs on each load.
        html = MyApplication.spUtil.get("html5") + "?relevanceId=" + getIntent().getStringExtra(INTENT_TO_DES_DATA_ID) + "&type=" + getIntent().getStringExtra(DES_TYPE) + "&sj=" + System.currentTimeMillis() + "&and=1";


        LogUtil.i("html5html " + html);
        DialogUtil.showLoading(context, true);

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView webView, WebResourceRequest webResourceRequest) {
                Log.e("should", "request.getUrl().toString() is " + webResourceRequest.getUrl().toString());
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }

            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView view, String url) {
                LogUtil.i("========onPageFinished==========" + "url==" + url);
                super.onPageFinished(view, url);
                LogUtil.i("========superonPageFinished==========");
                DialogUtil.dismissLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String endurl) {
                Log.d("tag", "url===" + endurl);

                // The text after the "@@@" marker is a name. For example, "x@@@abc" splits into
                // "x" and "abc", and postHead looks up "abc". Returning true keeps the web view
                // from navigating.
                if (endurl.contains("@@@")) {
                    String[] str = endurl.split("@@@");

                    postHead(str[1]);
                    return true;
                } else if(endurl.contains("http://audiobucket.oss")){
                    freeView.setVisibility(View.VISIBLE);
                    // isDrag separates a drag of the floating view from a tap. A tap with a player
                    // present toggles pause and resume. A drag, or a tap with no player, loads
                    // this URL into a new player through initTotal.
                    if(!freeView.isDrag()){
                        if(player!=null){
                                if (player.isPlaying()) {
                                    player.pause();
                                    play.setImageResource(R.mipmap.icon_bofang_des);
                                    timer.cancel();
                                } else {
                                    play.setImageResource(R.mipmap.icon_zhanting);
                                    // Resume starts from the seek bar's position, which the
                                    // progress ticks keep at the last playback position.
                                    player.seekTo(seekBar.getProgress());

                                    player.start();
                                    timer = new Timer();
                                    timer.schedule(new MyTimerTask(), 0, 1000);
                                }

                        }else {
                            initTotal(endurl);

                        }


                    }else {
                        initTotal(endurl);
                    }

                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, endurl);

                }

            }
        });

        webview.loadUrl(html);

    }

    /**
     * 视频播放全屏
     *
     * @param view
     * @param callback
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // A second fullscreen request while one is shown is refused by telling its callback
            // that its view is already hidden.
            callback.onCustomViewHidden();
            return;
        }
        // 1. Stash the current state
        customView = view;
        // 2. Stash the custom view callback
        customViewCallback = callback;
        // 3. Add the custom view to the view hierarchy
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        // The holder paints black and takes every touch, so views under the video get none.
        fullscreenContainer = new FullscreenHolder(DesActivity.this);
        fullscreenContainer.addView(customView, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        // 4. Change the state of the window
        setStatusBarVisibility(false);
    }

    /**
     * 隐藏视频全屏
     */
    private void hideCustomView() {
        // There is nothing to undo when no fullscreen view is shown. The same null test lets
        // onKeyUp decide whether Back leaves fullscreen.
        if (customView == null) {
            return;
        }

        // 1. Remove the custom view
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        // Removing the holder also takes the video view it contains out of the window.
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        //2.Call the custom view callback
        customViewCallback.onCustomViewHidden();

        // Show the content view.
        webview.setVisibility(View.VISIBLE);
    }

    /**
     * Black full-window container for a fullscreen web video.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Returning true for every touch stops events reaching views under the overlay.
            return true;
        }
    }

    /**
     * 全屏
     *
     * @param show
     */
    private void setStatusBarVisibility(boolean show) {
        // With mask FLAG_FULLSCREEN, setFlags sets the flag when show is false and clears it when
        // show is true, since flag is then 0.
        int flag = show ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Back first leaves fullscreen video, then steps back in the page's history, and finishes only
     * when there is no history. onKeyDown also handles Back on the down event and finishes there
     * unless the share popup is showing.
     */
    @Override
    public boolean onKeyUp(int key, KeyEvent event) {
        switch (key) {
            case KeyEvent.KEYCODE_BACK:
                if (customView != null) {
                    hideCustomView();
                } else if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
                return true;
        }
        return super.onKeyUp(key, event);
    }


    /**
     * Sets the star and share icons from the intent and decides whether the edit link shows. It
     * then attaches the header and list and installs the hold-to-talk touch handler. Last, it
     * requests the related content.
     */
    @Override
    protected void initView() {
        super.initView();
        audioRecorder = AudioRecorder.getInstance();
        // When sharing is allowed, only the bottom collect icon shows. Otherwise the share icon is
        // hidden as well. The title star is hidden in both cases.
        if (getIntent().getBooleanExtra(DES_CAN_SHARE, false)) {
            collection.setVisibility(View.VISIBLE);
            complete.setVisibility(View.GONE);
        } else {
            ivShare.setVisibility(View.GONE);
            complete.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("accountType"))){
            // The edit link shows for type "3" or "5" when accountType is "1". && binds tighter
            // than ||, so the test reads (type 3 and account 1) or (type 5 and account 1).
            if (desType.equals("3") && getIntent().getStringExtra("accountType").equals("1") || desType.equals("5") && getIntent().getStringExtra("accountType").equals("1")){
                tvComplete.setVisibility(View.VISIBLE);
            }else {
                tvComplete.setVisibility(View.GONE);
            }
        }
        // A CCM identity, or isme equal to "false", hides the link whatever the test above
        // decided.
        if (MyApplication.spUtil.get("identity").equals("CCM") || (!TextUtils.isEmpty(isMe) && isMe.equals("false") )){
            tvComplete.setVisibility(View.GONE);
        }
        title.setText("");
        title.setVisibility(View.GONE);
        xrecyclerview.addHeaderView(headerView);
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, LinearLayoutManager.VERTICAL);
        xrecyclerview.setLoadingListener(this);
        mAudioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        // Hold-to-talk works in three steps. Down starts recording. Each move decides between send
        // and cancel from how far the finger has risen. Up stops recording and shows either the
        // send button or the talk button again.
        sound.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:

                        // On release, centerPost from the last move decides the outcome. True
                        // shows soundpost to send the recording. False restores the talk button
                        // and nothing is uploaded.
                        if (centerPost) {
                            soundpost.setVisibility(View.VISIBLE);
                            write.setVisibility(View.VISIBLE);
                            sound.setVisibility(View.GONE);
                        } else {
                            soundpost.setVisibility(View.GONE);
                            write.setVisibility(View.VISIBLE);
                            sound.setVisibility(View.VISIBLE);
                        }
                        LogUtil.i("motionevent" + "  " + "upup" + "  " + event.getY());
                        // The recorder stops before audio focus is given back.
                        audioRecorder.stopRecord(context);
                        chronometer.stop();
                        abandonAudioFocus();
                        centerLinear.setVisibility(View.GONE);
                        sound.setText("按住 说话");
                        endTime = System.currentTimeMillis();
                        LogUtil.i("timetimetime" + "   " + TimeUtil.getTimeByMillSecond(endTime - startTime));
                        break;
                    case MotionEvent.ACTION_DOWN:
                        LogUtil.i("isFmActive: " + "closecloseclose");
                        // Any note audio that is playing is stopped and its row deselected before
                        // recording begins. The size check guards currentPos against a list that
                        // has since shrunk.
                        if(player!=null){
                            if (player.isPlaying()){
                                stop();
                                if (currentPos < saleItemInfos.size()) {
                                    saleItemInfos.get(currentPos).setSelected(false);
                                }
                                nodeAdapter.refresh(saleItemInfos);
                            }
                        }

                        startY = (int) event.getY();
                        LogUtil.i("motionevent" + "  " + "start" + "  " + startY);
                        startRecodeSound();
                        centerLinear.setVisibility(View.VISIBLE);
                        sound.setText("松开 结束");

                        requestAudioFocus();

                        // Setting the base to elapsedRealtime makes the chronometer count up from
                        // zero at this press.
                        chronometer.setBase(SystemClock.elapsedRealtime());
                        chronometer.start();
                        startTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        LogUtil.i("motionevent" + "  " + "movesize" + "  " + (startY - event.getY()));
                        // The rise is startY minus the current y. For example, down at 900 and now
                        // at 650 gives 250, which is above 200, so release would cancel.
                        if ((startY - event.getY()) > 200) {
                            centerPost = false;
                            centerIcon.setImageResource(R.mipmap.des_icon_soundcancel);
                            center.setText("松开手指 取消");
                            center.setTextColor(context.getResources().getColor(R.color.red));
                            sound.setText("松开 取消");
                        } else {
                            centerPost = true;
                            centerIcon.setImageResource(R.mipmap.des_icon_sounding);
                            center.setText("手指上滑 取消");
                            center.setTextColor(context.getResources().getColor(R.color.white));
                            sound.setText("松开 结束");
                        }
                        break;
                    default:

                }
                // Returning true keeps the move and up events coming to this listener.
                return true;
            }
        });
        // Fills the header's related-comment and skill section for the same item id.
        postContent(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
    }




    /**
     * Uploads the recorded WAV under the "audio/" prefix. On success it posts a note whose content
     * is the file's URL, made of root path plus object key. Voice mode has set isPostText to
     * false, so netPost sends it as type 2.
     */
    private void netSoundtoAliyun(String path) {
        DialogUtil.showLoading(context, false);
        AliyunUploadUtils.getInstance(this).uploadSound(path, "audio/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(String rootPath, String bucket, String objectKey) {
                DialogUtil.dismissLoading();
                LogUtil.i("RootPath" + "imgsound" + "     " + rootPath + objectKey);
                netPost(rootPath + objectKey);
            }

            @Override
            public void onFailure(String objectKey, OSSException ossException) {
                LogUtil.i("RootPath" + "imgsound" + "   " + "fail" + " " + ossException.toString());
                DialogUtil.dismissLoading();
                ToastUtil.showMust(context, "提交失败，请重试");
            }
        });
    }


    private AudioManager mAudioManager;
    private boolean mAudioFocus;
    /**
     * Each case sets mAudioFocus before calling requestAudioFocus or abandonAudioFocus. Those
     * methods check the flag, so in effect this listener only keeps the flag in step with the
     * system.
     */
    AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_GAIN");
                    mAudioFocus = true;
                    requestAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_LOSS");
                    mAudioFocus = false;
                    abandonAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT://短暂性获取焦点
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_GAIN_TRANSIENT");
                    mAudioFocus = true;
                    requestAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT://短暂性丢失焦点
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT");
                    mAudioFocus = false;
                    abandonAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK");
                    mAudioFocus = true;
                    requestAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                    mAudioFocus = false;
                    abandonAudioFocus();
                    break;
                default:
                    Log.i(TAG, "AudioFocusChange focus = " + focusChange);
            }
        }
    };

    /**
     * Requests transient focus on the music stream only while the flag is false. A denied request
     * leaves the flag false, so the next call tries again.
     */
    private void requestAudioFocus() {
        Log.v(TAG, "requestAudioFocus mAudioFocus = " + mAudioFocus);
        if (!mAudioFocus) {
            int result = mAudioManager.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                mAudioFocus = true;
            } else {
                Log.e(TAG, "AudioManager request Audio Focus result = " + result);
            }
        }
    }

    /**
     * Gives up focus only when the flag says it is held, then clears the flag.
     */
    private void abandonAudioFocus() {
        Log.v(TAG, "abandonAudioFocus mAudioFocus = " + mAudioFocus);
        if (mAudioFocus) {
            mAudioManager.abandonAudioFocus(afChangeListener);
            mAudioFocus = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mAudioManager.abandonAudioFocus(afChangeListener);
    }
    /**
     * A second player, separate from player. stopMediaPlayer is the only method here that touches
     * it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * 停止播放方法
     */
    public void stopMediaPlayer() {
        // A playing player is stopped, released and dropped. One that is not playing is only
        // dropped, without release.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        } else {
            if (mediaPlayer != null) {
                mediaPlayer = null;
            }
        }
    }

    @Override
    @OnClick({R.id.title_back,R.id.des_post, R.id.des_collection, R.id.des_write,R.id.soundpost,R.id.title_complete,R.id.iv_close,R.id.cardView,R.id.title_complete_tv, R.id.play})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete_tv:
                // Type "3" opens the text-speech editor for this item, and type "5" opens nothing.
                // The screen closes either way.
                if (desType.equals("3")){
                    AddTextSpeechActivity.startIntent(context,getIntent().getStringExtra(INTENT_TO_DES_DATA_ID),"");
                }else if (desType.equals("5")){

                }
                finish();
                break;
            case R.id.iv_close:
                // Closing the player panel pauses playback and its timer but keeps the player, so
                // play can resume from the same spot.
                if (player != null && player.isPlaying()) {
                    player.pause();
                    play.setImageResource(R.mipmap.icon_bofang_des);
                    timer.cancel();
                }
                rlGone.setVisibility(View.GONE);
                break;
            case R.id.charge:
                // The delete runs only when the dialog is showing at the time of the tap.
                if (chargeDialog.isShowing()) {
                    chargeDialog.dismiss();
                    netNoteDelete(itemPosition);
                }
                break;
            case R.id.cancel:
                if (chargeDialog.isShowing()) {
                    chargeDialog.dismiss();
                }
                break;
            case R.id.cardView:
                // A tap that ended a drag of the floating view does not open the panel.
                if(!freeView.isDrag()){
                    rlGone.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.play:
                // Same toggle as the web view's audio links, but the source is localUrl. A drag,
                // or a player released after completion, rebuilds the player.
                if(!freeView.isDrag()){
                    if(player!=null){
                        if (player.isPlaying()) {
                            player.pause();
                            play.setImageResource(R.mipmap.icon_bofang_des);
                            timer.cancel();
                        } else {
                            play.setImageResource(R.mipmap.icon_zhanting);
                            player.seekTo(seekBar.getProgress() );

                            player.start();
                            timer = new Timer();
                            timer.schedule(new MyTimerTask(), 0, 1000);
                        }

                    }else {
                        initTotal(localUrl);

                    }

                }else {
                    initTotal(localUrl);
                }
                break;

            case R.id.title_complete:
            case R.id.des_collection:
                // Nothing happens until netDes has filled desInfo. After that, the current iscoll
                // picks remove or add.
                if (desInfo != null) {
                    if (("1").equals(desInfo.getIscoll())) {
                        netCollectionRemove();
                    } else {
                        netCollectionAdd();
                    }
                }
                break;

            case R.id.des_post:
                // A text note needs non-blank text after trimming. Otherwise only a toast shows.
                if (ValidatorUtil.isEmpty(word.getText().toString().trim())) {
                    ToastUtil.showMust(context, "请输入内容");
                } else {
                    netPost(word.getText().toString().trim());
                }
                break;

            case R.id.des_write:
                // Switches the bar between text mode and voice mode. Entering voice mode stops
                // both players first.
                if (isPostText) {
                    stop();
                    stopMediaPlayer();
                    isPostText = false;
                    TextDrawableUtil.settingTextDrawable(context, write, R.mipmap.des_icon_sound, 2);
                    write.setText("语音");
                    sound.setVisibility(View.VISIBLE);
                    post.setVisibility(View.GONE);
                    word.setVisibility(View.GONE);
                    soundpost.setVisibility(View.GONE);
                } else {
                    isPostText = true;
                    TextDrawableUtil.settingTextDrawable(context, write, R.mipmap.icon_write, 2);
                    write.setText("笔记");
                    sound.setVisibility(View.GONE);
                    post.setVisibility(View.VISIBLE);
                    word.setVisibility(View.VISIBLE);
                    soundpost.setVisibility(View.GONE);
                }
                break;

            case R.id.soundpost:
                // A recording is sent only if the last gesture did not cancel. Then the first WAV
                // that FileUtils lists is uploaded, and nothing is sent when the list is empty.
                if (centerPost) {
                    if (FileUtils.getWavFiles().size()!=0){//有录音再上传才行
                        netSoundtoAliyun(FileUtils.getWavFiles().get(0).getAbsolutePath());
                    }
                }
                break;

            case R.id.tv_diss:
                PopupWindowUtil.dismiss(context, etPop, popLinear);
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;

            case R.id.tv_send:
                if (ValidatorUtil.isEmpty(et_comment.getText().toString().trim())) {
                    ToastUtil.showMust(context, "请输入内容");
                } else {
                    netPost(et_comment.getText().toString().trim());
                }
                break;

            default:

        }
    }

    /**
     * Names the recording with a 14-digit yyyyMMddHHmmss timestamp. Without the RECORD_AUDIO
     * permission this press only asks for it with request code 0, and onRequestPermissionsResult
     * starts recording if the user grants it.
     */
    private void startRecodeSound() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date();
        String format = simpleDateFormat.format(date);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.RECORD_AUDIO}, 0);
        } else {
            audioRecorder.createDefaultAudio(format);
            audioRecorder.startRecord(null);
        }

    }

    private static final String TAG = "ContentValues";

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 0 is the RECORD_AUDIO request, so the first result is that permission's
        // grant. Other codes go to the base class.
        if (requestCode == 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                Date date = new Date();
                String format = simpleDateFormat.format(date);
                audioRecorder.createDefaultAudio(format);
                audioRecorder.startRecord(null);
            } else {
                Toast.makeText(context, "请允许录音权限", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Asks for the item's related comment and skill for the current user. A related comment is
     * HTML shown in the header's second web view on a transparent background. Related skill data
     * fills tvTitle2 and a new adapter.
     */
    public void postContent( String id) {

            Map<String, String> mapParams = new HashMap<>();
            mapParams.put("userId", MyApplication.spUtil.get("account"));
            mapParams.put("recordingId", "" +id);
        String str = new Gson().toJson(mapParams);
        try {
           // myJsonObject is reused by postContent, postHead, postShare, postUpdateTime and
           // putUserDo. Each one rebuilds it from a Gson-serialized map just before its request.
           myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,"http://api.example:8080/telephone-operator/recording/info.do",  myJsonObject,  new VolleyUtil.OnSuccessListListenerJson() {
                @Override
                public void OnSuccess(String response) {
                    Log.i("aa", "post请求成功" + response);

                    TopicInfo newInfo = new Gson().fromJson(response.toString(), TopicInfo.class);
                    // Only code "0" changes the header. tvTitle and llContent are hidden in every
                    // branch, and only the comment web view can become visible.
                    if (newInfo.code.equals("0")) {
                        llContent.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(newInfo.response.relatedComment) && wbContent != null) {//相关评论
                            wbStringContent = newInfo.response.relatedComment;
                            wbContent.setVisibility(View.VISIBLE);
                            wbContent.setBackgroundColor(Color.TRANSPARENT);
                            wbContent.loadDataWithBaseURL(null, newInfo.response.relatedComment, "text/html", "uft-8", null);
                            tvTitle.setVisibility(View.GONE);
                        } else {
                            wbContent.setVisibility(View.GONE);
                            tvTitle.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(newInfo.response.relatedSkill) && newInfo.response.relatedClass != null && newInfo.response.relatedClass.size() > 0) {
                            tvTitle2.setText(newInfo.response.relatedSkill);

                            // The stored list is the response's own list object.
                            relatedClassList = newInfo.response.relatedClass;

                            topicInfoStringAdapter = new TopicInfoStringAdapter(context);//将Item数据放入Adapter
                            topicInfoStringAdapter.refresh(relatedClassList);

                            tvTitle.setVisibility(View.GONE);
                        } else {
                            tvTitle2.setVisibility(View.GONE);
                        }
                    }
                }
            });

    }


    /**
     * When a child screen returns with request and result code both 4, the current note page is
     * loaded again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == resultCode) {
            switch (requestCode) {
                case 4:
                    netNote(false, currentpage);
                    break;
            }
        }

    }

    /**
     * Adds a note to the item, type 1 for text or 2 for voice. On success the bar goes back to
     * text mode, both inputs clear, the editor popup closes and the list reloads from page 1.
     */
    private void netPost(final String content) {
        VolleyUtil.post(context, "http://api.example:8080/telephone-operator/comment/add.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                TextDrawableUtil.settingTextDrawable(context, write, R.mipmap.icon_write, 2);
                write.setText("笔记");

                isPostText = true;
                word.setVisibility(View.VISIBLE);
                soundpost.setVisibility(View.GONE);
                write.setVisibility(View.VISIBLE);
                post.setVisibility(View.VISIBLE);
                word.setText("");
                currentpage = 1;
                KeyBoardUtil.closeKeybord(word, DesActivity.this);

                ToastUtil.showCompletedToast_(DesActivity.this, "发表成功");
                        et_comment.setText("");
                PopupWindowUtil.dismiss(context, etPop, popLinear);
                netNote(false, currentpage);//刷新笔记列表
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                if (isPostText) {
                    VolleyUtil.PostValues.put("type", "1");
                } else {
                    VolleyUtil.PostValues.put("type", "2");
                }
                VolleyUtil.PostValues.put("content", content);
                // timeLength is the time between the last recording's start and end. A text note
                // carries whatever the last recording left, or 0 ms if there was none.
                VolleyUtil.PostValues.put("timeLength", TimeUtil.getTimeByMillSecond(endTime - startTime));
                return VolleyUtil.PostValues.put("relevanceId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
            }
        });
    }

    /**
     * Removes the item from the user's collection, then sets desInfo and both star icons to not
     * collected. The loading dialog is dismissed only in the success callback.
     */
    private void netCollectionRemove() {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://api.example:8080/telephone-operator/collection/delete.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                DialogUtil.dismissLoading();
                desInfo.setIscoll("0");
                collection.setImageDrawable(getResources().getDrawable(R.mipmap.sc1_tabbar));
                complete.setImageDrawable(getResources().getDrawable(R.mipmap.sc1_tabbar));
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                return VolleyUtil.PostValues.put("dataId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
            }
        });
    }


    /**
     * Adds the item to the user's collection, then sets desInfo and both star icons to collected.
     */
    private void netCollectionAdd() {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://api.example:8080/telephone-operator/collection/add.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                DialogUtil.dismissLoading();

                strResponse = new Gson().toJson(baseInfo, BaseInfo.class);

                desInfo.setIscoll("1");
                collection.setImageDrawable(getResources().getDrawable(R.mipmap.sc2_tabbar_));
                complete.setImageDrawable(getResources().getDrawable(R.mipmap.sc2_tabbar_));
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // type comes from desInfo. onClick calls this only after netDes has filled
                // desInfo.
                VolleyUtil.PostValues.put("type", desInfo.getType());
                return VolleyUtil.PostValues.put("relevanceId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
            }
        });
    }

    /**
     * @param context 上下文
     * @param canShar
     */
    public static void startIntent(Context context, boolean canShar, String dataID, String name, String type) {
        Intent intent;
        // Above KitKat the DesActivity_ class is started, and this class otherwise. Both get the
        // same four extras.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            intent = new Intent(context, DesActivity_.class);
        } else {
            intent = new Intent(context, DesActivity.class);
        }
        intent.putExtra(INTENT_TO_DES_DATA_ID, dataID);
        intent.putExtra(DES_NAME, name);
        intent.putExtra(DES_TYPE, type);
        intent.putExtra(DES_CAN_SHARE, canShar);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Same as the five-argument form, plus the isStudy flag that turns on study-time saving and
     * reporting on the new screen.
     */
    public static void startIntent(Context context, boolean canShar, String dataID, String name, String type, String isStudy) {
        Intent intent;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            intent = new Intent(context, DesActivity_.class);
        } else {
            intent = new Intent(context, DesActivity.class);
        }
        intent.putExtra(INTENT_TO_DES_DATA_ID, dataID);
        intent.putExtra(DES_NAME, name);
        intent.putExtra(DES_TYPE, type);
        intent.putExtra(DES_CAN_SHARE, canShar);
        intent.putExtra("isStudy", isStudy);
        ((Activity) context).startActivity(intent);
    }


    /**
     * The delete button opens the confirmation dialog for that row. A voice row becomes the only
     * selected row, the seek bar resets to 0, and the row's content URL goes to initTotal, which
     * starts playback once prepared.
     */
    @Override
    public void onItemClick(View v, int position) {
        switch (v.getId()) {
            case R.id.delete:
                if (chargeDialog != null){
                    itemPosition = position;
                    chargeDialog.show();
                }
                break;
            case R.id.sound_linear:
               currentPos = position;
                for (int i = 0 ; i< saleItemInfos.size() ;i++){
                    if (i == position){
                        saleItemInfos.get(i).setSelected(true);
                    }else {
                        saleItemInfos.get(i).setSelected(false);
                    }
                }
                seekBar.setProgress(0);
                initTotal(saleItemInfos.get(position).getContent());
                nodeAdapter.refresh(saleItemInfos);
                break;


            default:

        }

    }
//-------------------------------------播放器-------------------------------------
    private MediaPlayer player;
    /**
     * Reuses or creates the player, resets it and prepares localUrl on a worker thread. Once
     * prepared it seeks to currentpos and starts the 1-second progress timer, with the first tick
     * after 100 ms. initTotal calls this from its own prepared callback, so a new source is
     * prepared twice before playing.
     */
    public void play(final int currentpos) {
        if(player==null)
            player = new MediaPlayer();
        // reset puts the player back in the idle state, where setDataSource is allowed again.
        player.reset();
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    if (!TextUtils.isEmpty(localUrl)){
                        player.setDataSource(localUrl);
                        player.prepareAsync();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

        // The player was created on the main thread, so its prepared and completion callbacks run
        // there and may touch views.
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                LogUtil.i("durcation" + "  " + player.getDuration());
                seekBar.setMax(player.getDuration());
                player.seekTo(currentpos);
                mediaPlayer.start();
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                //每隔1000毫秒刷新一次播放进度
                timer.schedule(new MyTimerTask(), 100, 1000);

            }
        });
        try {
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Completion releases and drops the player, so the next play tap goes through
                    // initTotal.
                    player.release();
                    player = null;
                    timer.cancel();
                    play.setImageResource(R.mipmap.icon_bofang_des);
                    seekBar.setProgress(0);
                }
            });
        } catch (Exception e) {
            LogUtil.i("播放失败");
        }
    }

    //停止播放
    private void stop() {
        // Stops playback and drops the reference. The progress timer is left as it is.
        if (null != player) {
            player.stop();
            player = null;
        }
    }

    /**
     * Runs on the Timer's own thread, so it only posts a what-1 message. myhandler applies it on
     * the main thread.
     */
    class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            Message message = Message.obtain();
            message.what = 1;
            myhandler.sendMessage(message);

        }
    }
    /**
     * Moves the seek bar to the player's position and shows the elapsed time. Exceptions, such as
     * a player already set to null, are caught and logged.
     */
    private Handler myhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {

                    try {
                        seekBar.setProgress(player.getCurrentPosition());

                        // The default time zone's raw offset is subtracted from the position
                        // before formatting. At UTC+8 that offset is 28,800,000 ms.
                        current.setText(TimeUtil.getTimeByMillSecond(player.getCurrentPosition()-TimeZone.getDefault().getRawOffset()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        }
    };

    /**
     * Deletes the note at position by its dataId on the server, then removes it from the local
     * list. The position is read both when the parameters are built and when the response arrives,
     * so the list must not change between the two.
     */
    private void netNoteDelete(final int position) {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://api.example:8080/telephone-operator/comment/delete.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                DialogUtil.dismissLoading();
                saleItemInfos.remove(position);
                nodeAdapter.refresh(saleItemInfos);
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                return VolleyUtil.PostValues.put("dataId", saleItemInfos.get(position).getDataId());
            }
        });
    }

    /**
     * Pull-down refresh always starts again from page 1 and replaces the list.
     */
    @Override
    public void onRefresh() {
        currentpage = 1;
        netNote(false, currentpage);//下拉为刷新 index为1,上拉为加载更多，index++
    }

    /**
     * Asks for the page after the last one returned. currentpage itself moves only when the
     * response arrives.
     */
    @Override
    public void onLoadMore() {
        netNote(true, currentpage + 1);//下拉为刷新 index为1,上拉为加载更多，index++
    }

    /**
     * When the screen was open more than 10 s, it reports the time. Study screens post the unit
     * study time. A study record is then added to the "buriedpointinfo" batch, which is uploaded
     * once it spans at least 20 s. After that the web view, timer, handler loop and player are
     * released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        currentpage = 1;
        String userTime = "";
        long tEndTime = System.currentTimeMillis();

        // Study reporting needs more than 10 s on screen and isStudy equal to "true".
        if ((tEndTime - bStartTime) > 10*1000 && !TextUtils.isEmpty(isStudy) && isStudy.equals("true")) {

            // With stored study data, userTime is the useTime of this class's entry, and the last
            // match wins. Without it, userTime is the time on screen minus the first 10 s, so 45 s
            // open gives 35000.
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("studydata")) ) {
                String  jsons = MyApplication.spUtil.get("studydata");
                BuriedPointInfo  buriedPointInfo = new Gson().fromJson(jsons,BuriedPointInfo.class);
                if (buriedPointInfo.mealStudyJson != null && buriedPointInfo.mealStudyJson.size() > 0){
                    String classId = "";
                    if (!TextUtils.isEmpty(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID))){
                        classId = getIntent().getStringExtra(INTENT_TO_DES_DATA_ID);
                    }else if (!TextUtils.isEmpty(dataId)){
                        classId = dataId;
                    }
                    for (int i = 0 ; i < buriedPointInfo.mealStudyJson.size() ; i++){
                        if (buriedPointInfo.mealStudyJson.get(i).classId.equals(classId)){
                            userTime = buriedPointInfo.mealStudyJson.get(i).useTime;
                        }
                    }
                }
            } else {
                userTime = (tEndTime - bStartTime - 10*1000) + "";  // 将 10s减去。
            }
            if (!TextUtils.isEmpty(isStudy) && isStudy.equals("true")){
                // Stored time is preferred, and utime from the last onPause is the fallback.
                // Either one also needs a meal id in the application state.
                if (!TextUtils.isEmpty(userTime) && Long.valueOf(userTime)>0 && MyApplication.getIntance().mealId != null){
                    postUpdateTime(userTime);
                }else if (utime > 0  && MyApplication.getIntance().mealId != null){
                    postUpdateTime(utime + "");
                }
            }



        }
        if (webview != null) {
            // The header is taken out of the list before its web view is destroyed.
            xrecyclerview.removeView(headerView);
            webview.destroy();
        }
        if ((tEndTime - bStartTime) > 10*1000){
            BuriedPointInfo  buriedPointInfo;
            // The batch keeps the startTime it got when it was created or last uploaded.
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))){//记录app入门考点
                String jsons = MyApplication.spUtil.get("buriedpointinfo");
                buriedPointInfo = new Gson().fromJson(jsons,BuriedPointInfo.class);
            }else {
                buriedPointInfo = new BuriedPointInfo();
                buriedPointInfo.startTime = bStartTime + "";
            }
                BuriedPointInfo.ResponseInfoBean   bean = new BuriedPointInfo.ResponseInfoBean();
                if (!TextUtils.isEmpty(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID))){
                    bean.classId =  getIntent().getStringExtra(INTENT_TO_DES_DATA_ID) ;
                }else if (!TextUtils.isEmpty(dataId)){
                    bean.classId = dataId;
                }

                bean.userId = MyApplication.spUtil.get("account");
                bean.startTime =  tStartTime+"";
                bean.endTime =  tEndTime+"";

                // The record's use time follows the same order: a positive userTime, then a
                // positive utime, otherwise unset.
                if (!TextUtils.isEmpty(userTime) && Long.valueOf(userTime)>0){
                    bean.useTime =  userTime+"";
                }else if (utime > 0){
                    bean.useTime =  utime+"";
                }
                bean.goIntoTyp = MyApplication.getIntance().studyPath ;
                buriedPointInfo.studyJson.add(bean);
                String jsonadd = new Gson().toJson(buriedPointInfo);
                if (buriedPointInfo != null && !TextUtils.isEmpty(buriedPointInfo.startTime)){
                    // Integer division makes this a count of whole 10 s periods. 19,999 ms gives 1
                    // and waits, while 20,000 ms gives 2 and uploads. isStart records which case
                    // happened.
                    long tuseTime = (tEndTime - Long.valueOf(buriedPointInfo.startTime))/1000/10;
                    if (tuseTime > 1){
                        MyApplication.getIntance().isStart = true;
                        LogUtil.i("courseList" + "==========3333333333333333333333======" + new Gson().toJson(buriedPointInfo));
                        putUserDo(buriedPointInfo);
                    }else {
                        MyApplication.getIntance().isStart = false;
                    }
                }

        }

        // Removing all callbacks ends the 10-second study loop started in onCreate.
        studyTimeHandler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
        }
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Measured from bStartTime, so this is the total time since the screen opened, not the
        // time since the last resume.
        utime = (System.currentTimeMillis() - bStartTime);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the share popup if it is showing and finishes otherwise. The key is consumed
        // either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (sharePop != null && sharePop.isShowing()) {
                sharePop.dismiss();
            } else {
                finish();
            }

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }


    }

    /**
     * Looks up a linked item by name. On code "0" it reloads the page and opens a new detail
     * screen for the returned id, title and type, passing on this screen's isStudy.
     */
    public void postHead(String name) {

        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("name", "" + name);

        String str = new Gson().toJson(mapParams);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/chain/selectData.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);

                try {
                    TopicInfo newInfo = new Gson().fromJson(response.toString(), TopicInfo.class);
                    if (newInfo.code.equals("0")) {
                        webview.reload();
                        newstartIntent(context, false, newInfo.response.dataId, newInfo.response.title,newInfo.response.type);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Like startIntent, but it starts DesActivity_ on every SDK level and copies this screen's
     * isStudy flag.
     */
    public void newstartIntent(Context context, boolean canShar, String dataID, String name, String type) {
        Intent intent;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            intent = new Intent(context, DesActivity_.class);
        } else {
            intent = new Intent(context, DesActivity_.class);
        }
        intent.putExtra(INTENT_TO_DES_DATA_ID, dataID);
        intent.putExtra(DES_NAME, name);
        intent.putExtra(DES_TYPE, type);
        intent.putExtra(DES_CAN_SHARE, canShar);
        intent.putExtra("isStudy", isStudy);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Sends a share of url under title for the current user, with bigName "1". On success the
     * loading dialog is dismissed, and the parsed response changes nothing else on screen.
     */
    public void postShare(String url, String title) {
        DialogUtil.showLoading(context, false);

        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("userId", MyApplication.spUtil.get("account"));
        mapParams.put("name", title);
        mapParams.put("bigName", "1");
        mapParams.put("address", url);


        String str = new Gson().toJson(mapParams);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/second_topic/share.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();


                try {
                    TopicInfo newInfo = new Gson().fromJson(response.toString(), TopicInfo.class);
                    newInfo.code.equals("0");
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 上报学习时长
     *
     * @param userTime 时间
     */
    public void postUpdateTime(String userTime) {
        // The class id falls back from the intent to dataId, and the key is left out when both are
        // empty. goIntoType is always "1", and the meal, pass, active and unit ids come from the
        // application object.
        Map<String,String> mapParams = new HashMap<>();
        mapParams.put("userId",MyApplication.spUtil.get("account"));
        if (!TextUtils.isEmpty(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID))){
            mapParams.put("classId",getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
        }else if (!TextUtils.isEmpty(dataId)){
            mapParams.put("classId",dataId);
        }
        mapParams.put("useTime",userTime);
        LogUtil.i("userTIme" + "=======" + userTime);
        mapParams.put("goIntoType","1");
        mapParams.put("mealId", MyApplication.getIntance().mealId);
        mapParams.put("passId", MyApplication.getIntance().passId);
        mapParams.put("activeId", MyApplication.getIntance().activeId);
        mapParams.put("unitId", MyApplication.getIntance().unitId);

        String str =  new Gson().toJson(mapParams);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent with the application context, since this runs from onDestroy as the activity goes
        // away.
        VolleyUtil.postJsonLis(MyApplication.applicationContext,"http://api.example:8080/telephone-operator/track/recordUnitStudyTime.do",myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {

                Log.i("aa","post时间更新" + response);
                try {
                    UserBean userBean  = new Gson().fromJson(response.toString(), UserBean.class);
                    // On code "0", this class's entry is removed from the stored "studydata". A
                    // "ref_tracer_un" broadcast with id "ke" then carries the server's updated
                    // unit time.
                    if (userBean.code.equals("0")){
                        if (!TextUtils.isEmpty(MyApplication.spUtil.get("studydata"))){
                            String jsons = MyApplication.spUtil.get("studydata");
                            BuriedPointInfo resultInfo = new Gson().fromJson(jsons, BuriedPointInfo.class);
                            if (resultInfo.mealStudyJson != null && resultInfo.mealStudyJson.size() > 0){
                                String classId = "";
                                if (!TextUtils.isEmpty(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID))){
                                    classId = getIntent().getStringExtra(INTENT_TO_DES_DATA_ID);
                                }else if (!TextUtils.isEmpty(dataId)){
                                    classId = dataId;
                                }
                            for (int i = 0 ; i <resultInfo.mealStudyJson.size() ; i ++ ){
                                if (resultInfo.mealStudyJson.get(i).classId.equals(classId)){
                                    resultInfo.mealStudyJson.remove(i);
                                }
                            }
                        }
                            String json =  new Gson().toJson(resultInfo);
                            MyApplication.spUtil.put("studydata",json);
                        }
                                Intent intent2 = new Intent();
                                intent2.setAction("ref_tracer_un");
                                intent2.putExtra("id","ke");
                                intent2.putExtra("time",userBean.response.userUnitTime);
                                context.sendBroadcast(intent2);

                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }


            }
        });

    }

    /**
     * Scales a drawable to w by h pixels: it draws it into a bitmap at its intrinsic size, then
     * copies that through a scale matrix. A 48×48 drawable with w = h = 24 gets scale 0.5 on both
     * axes. Bitmap.createBitmap throws when the intrinsic width or height is not positive.
     */
    private Drawable zoomDrawable(Drawable drawable, int w, int h) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap oldbmps = drawableToBitmap(drawable);// drawable转换成bitmap
        Matrix matrix = new Matrix();// 创建操作图片用的Matrix对象
        float scaleWidth = ((float) w / width);// 计算缩放比例
        float scaleHeight = ((float) h / height);
        matrix.postScale(scaleWidth, scaleHeight);// 设置缩放比例
        Bitmap newbmp = Bitmap.createBitmap(oldbmps, 0, 0, width, height, matrix, true);// 建立新的bitmap，其内容是对原bitmap的缩放后的图
        return new BitmapDrawable(null, newbmp);// 把bitmap转换成drawable并返回
    }

    /**
     * Renders the drawable at its intrinsic size. An opaque drawable gets RGB_565, with no alpha
     * and 2 bytes per pixel. Any other opacity uses ARGB_8888, which keeps transparency.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {// drawable转换成bitmap
        int width = drawable.getIntrinsicWidth();// 取drawable的长宽
        int height = drawable.getIntrinsicHeight();
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;// 取drawable的颜色格式
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);// 建立对应bitmap
        Canvas canvas = new Canvas(bitmap);// 建立对应bitmap的画布
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);// 把drawable内容画到画布中
        return bitmap;
    }
    /**
     * //滑动到指定位置
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // There are three cases, depending on where the target row sits against the rows now on
        // screen.
        if (position < firstItem) {
            // 如果跳转位置firstItem 之前(滑动后不可见，跳转位置在firstItem之前)，则直接smoothScrollToPosition可以平滑移动到指定位置
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 如果跳转位置firstItem 与 lastItem之间(滑动后不可见，跳转位置在lastItem之前)，则smoothScrollBy,
            int movePosition = position - firstItem;
            // movePosition is the target's index among the attached children. For example, first
            // visible 10 and target 13 give child 3, and that child's top is the distance to
            // scroll.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                // smoothScrollBy 滑动时需要注意 dy的大小，否则会出现已经到达指定位置，但无法完成滑动的问题。
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 如果要跳转的位置在lastItem 之后，则先调用smoothScrollToPosition平滑滚动到指定位置(目标位置在屏幕显示，及变成跳转位置lastItem之前的情况)，
            // ，再通过onScrollStateChanged控制再次调用smoothMoveToPosition，执行上一个判断中的方法
            mRecyclerView.smoothScrollToPosition(position);
            // Stores the target so a scroll-state listener can finish the move once it comes into
            // view.
            mToPosition = position;
            mShouldScroll = true;
        }
    }
    /**
     * Appends a new study entry for this class to the stored "studydata", or to a fresh record
     * stamped with bStartTime. The entry holds the time since the screen opened and the current
     * meal, pass, active and unit ids. It is saved only on study screens.
     */
    private void initData(){
        long tEndTime = System.currentTimeMillis();
        BuriedPointInfo  buriedPointInfo = new BuriedPointInfo();
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("studydata"))){
            String jsons = MyApplication.spUtil.get("studydata");
            buriedPointInfo = new Gson().fromJson(jsons,BuriedPointInfo.class);
        }else {
            buriedPointInfo = new BuriedPointInfo();
            buriedPointInfo.startTime =   bStartTime +"";
        }
        BuriedPointInfo.ResponseInfoBean   bean = new BuriedPointInfo.ResponseInfoBean();

            if (!TextUtils.isEmpty(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID))){
                bean.classId =  getIntent().getStringExtra(INTENT_TO_DES_DATA_ID) ;
            }else if (!TextUtils.isEmpty(dataId)){
                bean.classId = dataId;
            }
        // useTime covers the whole time since bStartTime, while startTime is set to now. Later
        // ticks therefore add only time after this point: opened 10 s ago gives 10000, and a tick
        // 10 s later makes it 20000.
        long useTime = tEndTime - bStartTime ;
        bean.endTime =  tEndTime+"";
        bean.useTime = useTime +"";
        bean.goIntoTyp = MyApplication.getIntance().studyPath ;
        bean.startTime = System.currentTimeMillis()+"";
        bean.mealId =  MyApplication.getIntance().mealId;
        bean.passId = MyApplication.getIntance().passId;
        bean.activeId =  MyApplication.getIntance().activeId;
        bean.unitId =  MyApplication.getIntance().unitId;

        bean.isStudy = isStudy;
        buriedPointInfo.mealStudyJson.add(bean);
        String jsons = new Gson().toJson(buriedPointInfo);
        if (!TextUtils.isEmpty(isStudy) && isStudy.equals("true")) {
            MyApplication.spUtil.put("studydata",jsons);
        }
    }

    /**
     * Overrides the base class hook by opening WelcomeActivity and finishing this screen.
     */
    @Override
    protected void protectApp() {
        startActivity(new Intent(DesActivity.this, WelcomeActivity.class));
        finish();
    }

    /**
     * Uploads the five buried-point lists. On code "0" it clears them, restarts the batch clock at
     * now and saves the empty batch under "buriedpointinfo". isStart is cleared whenever the
     * response parses.
     */
    public void putUserDo(final BuriedPointInfo buriedPointInfo){
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("studyJson", buriedPointInfo.studyJson);
        mapParams.put("communityJson", buriedPointInfo.communityJson);
        mapParams.put("loginJson", buriedPointInfo.loginJson);
        mapParams.put("modularJson", buriedPointInfo.modularJson);
        mapParams.put("studyScheduleJson", buriedPointInfo.studyScheduleJson);
        String str =  new Gson().toJson(mapParams);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context,"http://api.example:8080/telephone-operator/deed/recordStudyClass.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                try {
                    StringBean stringBean = new Gson().fromJson(response.toString(), StringBean.class);
                    if (stringBean.code.equals("0")){
                         buriedPointInfo.loginJson.clear();
                         buriedPointInfo.studyJson.clear();
                         buriedPointInfo.communityJson.clear();
                         buriedPointInfo.modularJson.clear();
                         buriedPointInfo.studyScheduleJson.clear();
                        buriedPointInfo.startTime =   System.currentTimeMillis() +"";
                        String json = new Gson().toJson(buriedPointInfo);
                        MyApplication.spUtil.put("buriedpointinfo",json);

                    }
                    MyApplication.getIntance().isStart = false;

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Replaces any player with a fresh one for the given URL and prepares it on a worker thread.
     * When prepared it sets the seek bar maximum and the total time, shows the pause icon and
     * calls play with the seek bar's progress.
     */
    private void initTotal(String localUrl) {
        this.localUrl = localUrl;
        if(player!=null){
            player.stop();
            player.release();
            player = null;

        }
        player = new MediaPlayer();

        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // An empty URL leaves the player unprepared, so no prepared callback follows
                    // and nothing plays.
                    if (!TextUtils.isEmpty(localUrl)){
                        player.setDataSource(localUrl);
                        player.prepareAsync();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                LogUtil.i("durcation" + "  " + player.getDuration());
                seekBar.setMax(player.getDuration());
         if ( player.getDuration()>0){
             // In the formatted duration, each "m" becomes ":" and each "s" is removed. A zero or
             // negative duration leaves the total text unchanged.
             total.setText(TimeUtil.generateTime(player.getDuration()).replace("m",":").replace("s",""));

         }
                play.setImageResource(R.mipmap.icon_zhanting);
            play(seekBar.getProgress());

            }
        });
    }

}
