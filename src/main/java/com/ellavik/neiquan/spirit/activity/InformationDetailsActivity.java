/*
 * Shows one consultation article and its comments. postHead fetches the details and loads the
 * article page into one of two web views, either the system WebView or the X5WebView depending on
 * SDK level. postCommentList fills a paged comment list, and a shared popup sends comments and
 * complaints. An optional audio track runs on mPlayer, driven by the self-repeating mHandler.
 * Links tapped inside the page can open a floating video card run by player, Timer, MyTimerTask
 * and myhandler. Every request builds a HashMap, turns it into JSON through Gson into
 * myJsonObject, posts it with VolleyUtil, and acts only when the parsed code is "0". onDestroy
 * stores and uploads a visit record when the stay exceeded ten seconds.
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.Constant.NetURL;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.adapter.InformationCommentListAdapter;
import com.ellavik.neiquan.spirit.info.BuriedPointInfo;
import com.ellavik.neiquan.spirit.info.InformationInfo;
import com.ellavik.neiquan.spirit.info.StringBean;
import com.ellavik.neiquan.spirit.info.TopicInfo;
import com.ellavik.neiquan.spirit.listener.OnItemClickListener;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.PopupWindowUtil;
import com.ellavik.neiquan.spirit.util.TextDrawableUtil;
import com.ellavik.neiquan.spirit.util.TimeUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;
import com.ellavik.neiquan.spirit.util.utils.X5WebView;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;
import com.ellavik.neiquan.spirit.widget.AlertDialog;
import com.ellavik.neiquan.spirit.widget.CustomScrollView;
import com.ellavik.neiquan.spirit.widget.FreeView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

//资讯、精选详情、评论
public class InformationDetailsActivity extends BaseActivity  implements XRecyclerView.LoadingListener,InformationCommentListAdapter.OnItemViewClickListener, InformationCommentListAdapter.OnItemClickListener,View.OnClickListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener, CustomScrollView.OnScrollChangeListener, OnItemClickListener {
    /**
     * Kept as a field so that anonymous callbacks and the utility helpers can pass the activity as
     * a Context without writing InformationDetailsActivity.this.
     */
    private Context context = this;
    @BindView(R.id.scroll_view)CustomScrollView      scrollView;
    @BindView(R.id.title_iv)ImageView         ivTitle;
    @BindView(R.id.title_title)TextView        title;
    @BindView(R.id.rv_lable)RecyclerView recyclerView;
    @BindView(R.id.recyclerview_list)RecyclerView recyclerViewList;
    @BindView(R.id.tv_title)TextView        tvTitle;
    @BindView(R.id.tv_time)TextView        tvTime;
    @BindView(R.id.tv_name)TextView        tvName;
    @BindView(R.id.title_back)ImageView         back;
    @BindView(R.id.xrecyclerview)XRecyclerView xrecyclerview;
    @BindView(R.id.rl_comment)RelativeLayout        rlComment;
    @BindView(R.id.tv_zan)TextView              tvZan;//获赞
    @BindView(R.id.tv_zanlive)TextView              tvZanLive;//直播点赞
    @BindView(R.id.tv_comment)TextView              tvComent;//评论
    @BindView(R.id.tv_commentnum)TextView              tvComentNum;//评论条数
    @BindView(R.id.iv_shoucang)ImageView             ivShouCang;//收藏、取消收藏

    /**
     * initWebView makes exactly one of webView (system) and webview (X5WebView) visible, using the
     * same SDK test that postHead uses to pick which one loads the article URL.
     */
    @BindView(R.id.webview)WebView               webView;
    @BindView(R.id.webview_x5)X5WebView             webview;
    /**
     * rlRecord and rlTitle become visible only when the article type is "1" and it carries a
     * non-empty record URL.
     */
    @BindView(R.id.testquesition_ll4)RelativeLayout        rlRecord;//音频播放条上部分
    @BindView(R.id.title)LinearLayout          rlTitle;//音频播放条
    private String                TAG="tag";
    private boolean               mIsLiveStreaming = false;
    private String                videoUrl="http://gslb.miaopai.com/stream/ed5HCfnhovu3tyIQAiv60Q__.mp4";


    /**
     * The last page number the server reported. onLoadMore and onScrollToEnd request currentpage +
     * 1, and onRefresh resets it to 1 before requesting.
     */
    private int                   currentpage = 1;

    // 占位布局
    @BindView(R.id.ll_bg)  LinearLayout      llNorthingBg;
    private TextView              addFriend;
    private TextView              addGroup;
    private View                  AddView;
    private PopupWindow           sharePop;

    /**
     * Comments currently shown. Load-more appends to this list and a first-page load replaces it.
     * The positions that onViewClick receives index into this list, so it has to match what the
     * adapter shows.
     */
    private List<TopicInfo.ListInfo>      itemInfos         = new ArrayList<>();
    /**
     * Both lists are assigned from the detail response in postHead.
     */
    private List<TopicInfo.ListInfo>      lableList         = new ArrayList<>();
    private List<TopicInfo.ListInfo>      wonderfulList         = new ArrayList<>();

    /**
     * The input, cancel and send views live in the inflated popup layout, not in the activity
     * layout. initAddView finds them through AddView instead of ButterKnife.
     */
    private EditText              etContent;
    private TextView tvDiss;//取消
    private TextView              tvSend;//发射

    private InformationCommentListAdapter informationCommentListAdapter;
    private String                audioUrl="";
    /**
     * Decides whether the star button calls DeteteCollHead (true) or CollHead (false). It is set
     * from the server's isColl on load and changed only after a successful response.
     */
    private boolean               isColl = false;//是否收藏
    /**
     * Chooses what tv_send submits: true sends a complaint, false sends a comment. It starts true.
     * The comment button sets it false, and the report entry in the popup sets it back to true.
     */
    private boolean               isTouSu = true;
    /**
     * Set only in onPrepared. mHandler reads the audio position and starts playback only after it
     * is true.
     */
    private boolean               isPrepared = false;
    private  ImageView     ivPlay;
    /**
     * Set by the audio play button. While it is true and the track is prepared, each mHandler tick
     * calls start(), so clearing it stops that tick from starting the track again.
     */
    private boolean               isStart = false;//是否开始播放
    private MediaPlayer           mPlayer;
    @BindView(R.id.testquest_seekbar4)  SeekBar seekBar;
    @BindView(R.id.testquest_time4)  TextView tvTime4;
    @BindView(R.id.testquest_time24)  TextView tvTime24;
    @BindView(R.id.seekbar)  SeekBar seekBarWeb;
    @BindView(R.id.play)  ImageView play;
    @BindView(R.id.tv_comment1)
    TextView tvCommentTwo;
    @BindView(R.id.pop_linear)
    LinearLayout       popLinear;
    //视频播放
    @BindView(R.id.cardView)
    FreeView           freeView;
    @BindView(R.id.iv_close)
    ImageView          ivClose;
    /**
     * The video player for the floating card, separate from the audio player mPlayer. It is
     * released and recreated by initTotal, reset by play, and set to null on completion and in
     * onDestroy.
     */
    private MediaPlayer          player;
    /**
     * Fires MyTimerTask once a second while video plays. A java.util.Timer cannot be scheduled
     * again after cancel(), so every resume creates a new one.
     */
    private Timer                timer;
    @BindView(R.id.current)
    TextView                       current;
    @BindView(R.id.total)
    TextView                       total;
    private String  strtitle;
    /**
     * The last video URL handed to initTotal. The web view clients compare against it so the same
     * link is not prepared twice, and play() reloads it after reset().
     */
    private String  localUrl;
    @BindView(R.id.iv_play)
    ImageView              ivLogo;
    @BindView(R.id.rl_gone)
    RelativeLayout              rlGone;
    @BindView(R.id.ll_bg_xia)LinearLayout      llBGXia;// 占位布局
    // 底部布局
    @BindView(R.id.ll_btm)LinearLayout      llBtm;
    /**
     * Both values come from the launching intent's extras. id is sent as consultationId in most
     * requests.
     */
    private String id,type;
    private LinearLayout  llAdd;
    private LinearLayout llTouSu;
    private String titlestr;

    /**
     * Both timestamps are taken in onCreate. onDestroy measures the stay from bStartTime and adds
     * utime, and reports tStartTime as the record's start.
     */
    private long bStartTime = 0L;
    private long tStartTime = 0L;
    private long utime = 0L;

    private boolean isMax = false  ;//是不是大的比例
    private Handler handler1 = new Handler();
    private int TIME = 5000;
    private boolean isFull = false;
    /**
     * Toggled by the iv_play button to show or hide rlGone.
     */
    private boolean isOpenView = true;

    /**
     * Single click handler for the ButterKnife-bound views and for tvDiss and tvSend, which
     * initAddView registers with this listener. It dispatches on the view id, so a new clickable
     * view needs both a binding and a case here.
     */
    @Override
    @OnClick({2131297614, 2131297701, 2131297618, 2131296833, 2131297963, 2131297964, 2131296834, 2131297275,
            2131296461, 2131297151, 2131296792, 2131296829})
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.cardView:
                // freeView is draggable. Checking isDrag() keeps the end of a drag over the card
                // from counting as a tap.
                if (!freeView.isDrag()) {
                    rlGone.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.play:
                // Toggles video playback. On resume it seeks to the seek bar position and starts a
                // fresh timer. The else branch runs when the card is being dragged or no player
                // exists, and rebuilds the player from localUrl through initTotal.
                if (!freeView.isDrag() && player!=null) {
                    if (player.isPlaying()) {
                        player.pause();
                        play.setImageResource(R.mipmap.icon_bofang_des);
                        timer.cancel();
                    } else {
                        play.setImageResource(R.mipmap.icon_zhanting);
                        player.seekTo(seekBarWeb.getProgress());
                        player.start();
                        timer = new Timer();
                        timer.schedule(new MyTimerTask(), 0, 1000);
                    }
                } else {
                    initTotal(localUrl);
                }
                break;
            // Closing pauses and hides the card but keeps player and localUrl. Tapping the same
            // link again then only shows the card, because the web view clients skip initTotal for
            // an identical URL.
            case R.id.iv_close:
                if (player != null && player.isPlaying()) {
                    player.pause();
                    play.setImageResource(R.mipmap.icon_bofang_des);
                    timer.cancel();
                }
                freeView.setVisibility(View.GONE);
                break;
            // The icon is not flipped here. CollHead and DeteteCollHead update isColl and the icon
            // only when the server answers with code "0".
            case R.id.iv_shoucang://收藏、取消收藏
                if (isColl){//取消收藏
                    DeteteCollHead();
                }else{
                    CollHead();
                }
                break;
            case R.id.title_back://返回
                finish();
                break;
            // Opens the shared popup in menu mode (llAdd shown). sharePop keeps the window so
            // tv_diss and tv_send can dismiss it later.
            case R.id.title_iv://添加
                llAdd.setVisibility(View.VISIBLE);
                llTouSu.setVisibility(View.GONE);
                sharePop= PopupWindowUtil.showPopImg3(context,AddView,popLinear);
                break;
            // Opens the same popup directly in input mode, with isTouSu false so that tv_send
            // posts a comment.
            case R.id.tv_comment1://评论
                isTouSu = false;
                llAdd.setVisibility(View.GONE);
                llTouSu.setVisibility(View.VISIBLE);
                etContent.setHint("请输入您的评论");
                sharePop=PopupWindowUtil.showPopImg3(context,AddView,popLinear);
                break;
            case R.id.iv_play:
                if (isOpenView){
                    rlGone.setVisibility(View.GONE);
                    isOpenView=false;
                }else{
                    rlGone.setVisibility(View.VISIBLE);
                    isOpenView=true;
                }
                break;
            case   R.id.tv_diss://点击消失
                PopupWindowUtil.dismiss(context,sharePop,popLinear);
                break;
            // The popup is dismissed first. The request methods then read etContent, which still
            // holds the text because only a successful SaveComment clears it.
            case R.id.tv_send:
                PopupWindowUtil.dismiss(context,sharePop,popLinear);
                if (isTouSu){//true投诉
                    ComplaintConsulta();
                }else{
                    SaveComment();
                }
                break;
            case R.id.rl_comment://评论
                // Posting runs the scroll on a later main-thread turn, and tvComent.getTop() is
                // read at that time rather than now.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(0, tvComent.getTop());
                    }
                });
               break;
            // Both like buttons send the same article-level like request.
            case R.id.tv_zanlive://赞直播
                FadHead();
                break;
            case R.id.tv_zan:
                FadHead();
                break;
        }
    }
    /**
     * Opens the details screen for a consultation id and type. The context is cast to Activity, so
     * a non-Activity context throws ClassCastException.
     */
    public static void startIntent(Context context, String id,String type) {
        Intent intent = new Intent(context, InformationDetailsActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("type",type);
        ((Activity) context).startActivity(intent);
    }
    //title精选名字
    public static void startIntent(Context context, String id,String type,String title) {
        Intent intent = new Intent(context, InformationDetailsActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("type",type);
        intent.putExtra("title",title);
        ((Activity) context).startActivity(intent);
    }

    /**
     * ButterKnife.bind has to run before initView, because initView uses the bound views and
     * immediately starts the detail, read-count and comment requests. Both start timestamps are
     * recorded here so the dwell time covers the whole visit.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_informationdetails);
        ButterKnife.bind(this);
        bStartTime=System.currentTimeMillis();
        tStartTime=System.currentTimeMillis();

        initView();
        initAddView();
        setSeekBarListener();

    }
    /**
     * Fetches the article details with postJsonLisNO, unlike the other requests, which use
     * postJsonLis. On code "0" it hides the placeholder, loads the article page into the visible
     * web view, and fills the title, time, author, like count, audio bar and collect state. Any
     * other code shows the lower placeholder and hides the bottom bar.
     */
    public void postHead(){
        Map<String, Object> param = new HashMap<>();
        param.put("consultationId", id);
        param.put("userId", MyApplication.spUtil.get("account"));

        String text = new Gson().toJson(param);
        try {
            myJsonObject=new JSONObject(text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLisNO(context, "http://api.example:8080/telephone-operator/consultation/info.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa","post请求成功yrl"+json);
                DialogUtil.dismissLoading();
                InformationInfo  info=null;
                Gson gs=new Gson();
                info= gs.fromJson(json.toString(), InformationInfo.class);
                if (info.code.equals("0")){
                    llBGXia.setVisibility(View.GONE);
                    html="http://api.example:8080/telephone-operator/consultation/consultationInfo.do?id="+id;
                    // Must match the SDK test in initView, so the URL goes to the web view that
                    // initWebView made visible.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                        webView.loadUrl(html);
                    } else {
                        webview.loadUrl(html);
                    }
                    titlestr=info.response.info.title;
                    lableList=info.response.info.labelList;
                    tvTitle.setText(titlestr);
                    tvTime.setText(info.response.info.dtCreat);
                    tvName.setText(info.response.info.authorUserId);
                    // postCommentList also writes tvComentNum, with the comment count. Whichever
                    // response arrives last decides what it shows.
                    if (!TextUtils.isEmpty(info.response.info.zanNum)){
                        if (!info.response.info.zanNum.equals("0")){
                            tvComentNum.setText(info.response.info.zanNum);
                            tvComentNum.setVisibility(View.VISIBLE);
                        }
                    }
                    wonderfulList=info.response.wonderful;
                        // Only type "1" with a non-empty record gets the audio bar. initPlay then
                        // builds and prepares mPlayer, and the live-like button is hidden.
                        if (info.response.info.type.equals("1")){
                        if (!TextUtils.isEmpty(info.response.info.record)){
                            rlTitle.setVisibility(View.VISIBLE);
                            rlRecord.setVisibility(View.VISIBLE);
                            audioUrl = info.response.info.record;
                            initPlay();

                            //隐藏直播点赞
                            tvZanLive.setVisibility(View.GONE);
                        }
                    }
                    if (!info.response.info.isFab.equals("0")){
                        tvZan.setText(info.response.info.zanNum+"获赞");
                    }
                    tvZan.setText(info.response.info.zanNum+"获赞");
                    // Kept so FadHead can show the count plus one after a successful like.
                    zanNum=info.response.info.zanNum;
                    //是否收藏
                    if (!info.response.info.isColl.equals("0")){
                        ivShouCang.setImageDrawable(getResources().getDrawable(R.mipmap.sc2_tabbar_));
                        isColl = true ;
                    }
                }else{
                    llBGXia.setVisibility(View.VISIBLE);
                    llBtm.setVisibility(View.GONE);
                }
            }
        });
    }

   /**
    * Reads the intent extras before any request, because every request body uses id. It then
    * configures the lists and web view, starts the detail, read-count and comment requests, and
    * wires the video seek bar.
    */
   @Override
    protected void initView() {
         super.initView();
       ivPlay = (ImageView) findViewById(R.id.testquest_play4);
       scrollView.setOnScrollChangeListener(this);
       id=getIntent().getStringExtra("id");
       type=getIntent().getStringExtra("type");
       //标题
       strtitle=getIntent().getStringExtra("title");
       if (!TextUtils.isEmpty(strtitle)){
           title.setText(strtitle);
       }else{
           title.setText("精选详情");
       }
       ivTitle.setImageDrawable(getResources().getDrawable(R.mipmap.point_nav_shequxq));
       ivTitle.setVisibility(View.VISIBLE);
       XRecyclerUtil.initRecyclerViewLinear(context,xrecyclerview,LinearLayoutManager.VERTICAL);
       // Pull-to-refresh is turned off, so the list only grows through load-more or through
       // onScrollToEnd of the outer scroll view.
       xrecyclerview.setPullRefreshEnabled(false);
       xrecyclerview.setLoadingListener(this);
       LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
       linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
       recyclerViewList.setLayoutManager(linearLayoutManager);
       xrecyclerview.setHasFixedSize(true);
       // With nested scrolling off, the outer CustomScrollView does the scrolling, and its
       // onScrollToEnd callback drives paging.
       xrecyclerview.setNestedScrollingEnabled(false);
       // 水平滑动
       LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
       linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
       recyclerView.setLayoutManager(linearLayoutManager1);

       if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
           initWebView(true);
       } else {
           initWebView(false);
       }
       postHead();
       SaveHead();
       settingContent();

       // Listens on the video seek bar. Seeking happens only when the thumb is released, so
       // dragging does not seek on every step.
       seekBarWeb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
           @Override
           public void onProgressChanged(SeekBar seekBar, int progress,
                                         boolean fromUser) {
           }
           @Override
           public void onStartTrackingTouch(SeekBar seekBar) {
           }
           @Override
           public void onStopTrackingTouch(SeekBar seekBar) {
               //点击时暂停
               if (player!=null){
                   // The player is paused before seekTo and restarted only if it was playing, so a
                   // paused video stays paused after a seek.
                   boolean wasPlaying = player.isPlaying();
                   player.pause();

               player.seekTo(seekBar.getProgress());
               if (wasPlaying) {
                   player.start();
               }
               }
               // Shows the released position. The default zone's raw offset is subtracted before
               // formatting, the same adjustment myhandler applies on each tick.
               current.setText(TimeUtil.getTimeByMillSecond(seekBar.getProgress()
                       -TimeZone.getDefault().getRawOffset()));
           }
       });

    }

    /**
     * Makes exactly one web view visible and installs a client on it with the same link rules in
     * both branches. A URL containing "@@@" is looked up through postHead(String) and not loaded.
     * A URL on the media host opens the floating video card. Anything else loads normally.
     * onPageFinished dismisses the loading dialog.
     */
    public void initWebView(boolean useSystemWebView) {
        if (useSystemWebView) {
            webview.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.setWebViewClient( new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Math.min caps the logged prefix at 18 characters, so URLs shorter than that
                    // do not make substring throw.
                    Log.d(TAG, "url===" + url+"u=="+url.substring(0, Math.min(18, url.length())));
                    if (url.contains("@@@")) {
                        // The part after the first marker is sent. For example "x@@@abc" splits
                        // into ["x", "abc"] and "abc" is posted.
                        String[] split = url.split("@@@");
                        postHead(split[1]);
                        return true;
                    }
                    if (url.contains("http://media.example")) {
                        freeView.setVisibility(View.VISIBLE);
                        //不重复加载同一个网址
                        if (TextUtils.isEmpty(localUrl) ||!TextUtils.isEmpty(localUrl) && !localUrl.equals(url) ) {
                            initTotal(url);
                        }
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    return super.shouldInterceptRequest(view, request);

                }
                @Override
                public void onPageFinished(WebView webView, String url) {
                    LogUtil.i("========onPageFinished=====url=====" + url);
                    super.onPageFinished(webView,url);
                    LogUtil.i("========superonPageFinished==========");
                    DialogUtil.dismissLoading();
                }
            });

            // The page needs JavaScript and DOM storage. Wide viewport together with overview mode
            // fits the page to the screen width, and zoom stays available.
            WebSettings webSettings = webView.getSettings();
            webSettings.setAllowFileAccess(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setSupportMultipleWindows(false);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setGeolocationEnabled(true);

        }else{
            webView.setVisibility(View.GONE);
            webview.setVisibility(View.VISIBLE);
            // Same link routing as the system client, written against the X5WebView client types.
            // This version also logs every intercepted request URL.
            webview.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
                    Log.d(TAG, "url===" + url);
                    if (url.contains("@@@")) {
                        String[] split = url.split("@@@");
                        postHead(split[1]);
                        return true;
                    }
                    if (url.contains("http://media.example")) {
                        freeView.setVisibility(View.VISIBLE);
                        //不重复加载同一个网址
                        if (TextUtils.isEmpty(localUrl) ||!TextUtils.isEmpty(localUrl) && !localUrl.equals(url) ) {
                            initTotal(url);
                        }
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public com.tencent.smtt.export.external.interfaces.WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView view,
                                                                                                   com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
                    Log.e("should","request.getUrl().toString() is "+request.getUrl().toString());
                    return super.shouldInterceptRequest(view, request);

                }

                @Override
                public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String url) {
                    LogUtil.i("========onPageFinished==========url=="+url);

                    super.onPageFinished(webView,url);
                    LogUtil.i("========superonPageFinished==========");
                    DialogUtil.dismissLoading();

                }
            });
        }
    }
    //阅读数
    public void SaveHead(){
        Map<String, Object> param = new HashMap<>();
        param.put("consultationId", id);
        String text = new Gson().toJson(param);
        try {
            myJsonObject=new JSONObject(text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/consultation/saveConsultationReadNum.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa","post请求成功"+json);
                DialogUtil.dismissLoading();
                InformationInfo  info=null;
                Gson gs=new Gson();
                info= gs.fromJson(json.toString(), InformationInfo.class);
                if (info.code.equals("0")){
                }
            }
        });
    }
    /**
     * The like count as a string from the detail response. It is null or empty until postHead
     * succeeds.
     */
    private String zanNum;
    //点赞
    public void FadHead(){
        Map<String, Object> param = new HashMap<>();
        param.put("consultationId", id);
        param.put("userId", MyApplication.spUtil.get("account"));
        String text = new Gson().toJson(param);
        try {
            myJsonObject=new JSONObject(text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/consultation/consultationFab.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa","post请求成功"+json);
                DialogUtil.dismissLoading();
                InformationInfo  info=null;
                Gson gs=new Gson();
                info= gs.fromJson(json.toString(), InformationInfo.class);
                if (info.code.equals("0")){
                   isLike="1";//是否点赞
                    TextDrawableUtil.settingTextDrawableTwo(context,tvZanLive,getResources().getDrawable(R.mipmap.zan2_shipin_),2);
                    tvZan.setText((TextUtils.isEmpty(zanNum) ? 0 : Integer.valueOf(zanNum))+1+"人赞过");
                }

            }
        });
    }
    //收藏
    public void CollHead(){
        Map<String, Object> param = new HashMap<>();
        param.put("consultationId", id);
        param.put("userId", MyApplication.spUtil.get("account"));
        String text = new Gson().toJson(param);
        try {
            myJsonObject=new JSONObject(text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/consultation/saveConsultationColl.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa","post请求成功"+json);
                DialogUtil.dismissLoading();
                InformationInfo  info=null;
                Gson gs=new Gson();
                info= gs.fromJson(json.toString(), InformationInfo.class);
                if (info.code.equals("0")){
                    isCollection="1";
                    isColl = true ;//收藏
                    ivShouCang.setImageDrawable(getResources().getDrawable(R.mipmap.sc2_tabbar_));
                }
            }
        });
    }
    //投诉
    public void ComplaintConsulta(){
        Map<String, Object> param = new HashMap<>();
        param.put("contentId",id);
        param.put("userId",MyApplication.spUtil.get("account"));
        param.put("content", etContent.getText().toString());
        param.put("type", "1");
        String text = new Gson().toJson(param);
        try {
            myJsonObject=new JSONObject(text);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/consultation/complaintConsultation.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa","post请求成功"+json);
                DialogUtil.dismissLoading();
                InformationInfo  info=null;
                Gson gs=new Gson();
                info= gs.fromJson(json.toString(), InformationInfo.class);
                if (info.code.equals("0")){
                    ToastUtil.showTest(context,"投诉成功");
                }
            }
        });
    }
    //评论
    public void SaveComment(){
        Map<String, Object> param = new HashMap<>();
        param.put("consultationId",id);
        param.put("userId",MyApplication.spUtil.get("account"));
        param.put("content", etContent.getText().toString());
        String text = new Gson().toJson(param);
        try {
            myJsonObject=new JSONObject(text);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/consultation/saveComment.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa","post请求成功"+json);
                DialogUtil.dismissLoading();
                InformationInfo  info=null;
                Gson gs=new Gson();
                info= gs.fromJson(json.toString(), InformationInfo.class);
                if (info.code.equals("0")){
                    ToastUtil.showTest(context,"评论成功");
                    etContent.setText("");
                    isComment="1";//1评论
                    postCommentList(false,1);
                }
            }
        });
    }
    //取消收藏
    public void DeteteCollHead(){
        Map<String, Object> param = new HashMap<>();
        param.put("consultationId", id);
        param.put("userId", MyApplication.spUtil.get("account"));
        String text = new Gson().toJson(param);
        try {
            myJsonObject=new JSONObject(text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/consultation/deleteConsultationColl.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa","post请求成功"+json);
                DialogUtil.dismissLoading();
                InformationInfo  info=null;
                Gson gs=new Gson();
                info= gs.fromJson(json.toString(), InformationInfo.class);
                if (info.code.equals("0")){
                    isColl = false ;//取消收藏
                    ivShouCang.setImageDrawable(getResources().getDrawable(R.mipmap.sc1_tabbar));
                }

            }
        });
    }

    /**
     * Shows the blocking loading dialog and requests currentpage as a fresh load. The result
     * replaces the list with only that page's items, and the response callback dismisses the
     * dialog.
     */
    private void settingContent() {
        DialogUtil.showLoading(context, false);
        postCommentList(false,currentpage);

    }

    /**
     * The server's hasNext flag from the last comment response. onScrollToEnd requests the next
     * page only while it is true.
     */
    private boolean hasNext;
    /**
     * 分页请求
     * @param isLoadMore
     * @param pageNum
     */
    public void postCommentList(final boolean isLoadMore, int pageNum) {
        Map<String, Object> param = new HashMap<>();
        param.put("consultationId", id);
        param.put("pageNum", pageNum+"");
        param.put("pageSize", NetURL.PAGE_SIZE);
        param.put("userId", MyApplication.spUtil.get("account"));
        String text = new Gson().toJson(param);
        try {
            myJsonObject=new JSONObject(text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/consultation/consultationComment.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa","post请求成功"+json);
                DialogUtil.dismissLoading();
                // Guarded because settingItem also handles a null xrecyclerview.
                if (xrecyclerview != null) {
                    xrecyclerview.loadMoreComplete();
                    xrecyclerview.refreshComplete();
                }
                InformationInfo  info=null;
                Gson gs=new Gson();
                info= gs.fromJson(json.toString(), InformationInfo.class);
                if (info.code.equals("0")){
                    if (info.response!=null){
                        if (isLoadMore) {
                            currentpage =info.response.currentPage;
                            itemInfos.addAll(info.response.list);
                            informationCommentListAdapter.refresh(itemInfos);
                        } else {
                            currentpage =info.response.currentPage;
                            // itemInfos now refers to the list object from the response, so later
                            // load-more calls append to that same object.
                            itemInfos = info.response.list;
                            if (!TextUtils.isEmpty(info.response.count)){
                                if (!info.response.count.equals("0")){
                                    tvComentNum.setText(info.response.count);
                                    tvComentNum.setVisibility(View.VISIBLE);
                                }
                            }
                            settingItem(itemInfos);
                        }
                        // Any response, fresh or load-more, updates the flag that onScrollToEnd
                        // checks.
                        hasNext = info.response.hasNext;
                        if (!hasNext) {
                            if (xrecyclerview != null) {
                                xrecyclerview.noMoreLoading();
                                xrecyclerview.setLoadingMoreEnabled(false);
                            }
                        }
                    }
                }
            }
        });
    }
    /**
     * Visit flags copied into the record in onDestroy. "2" is the starting value, and "1" is set
     * when the action succeeds during this visit.
     */
    private String isComment="2";//1评论
    private String  isLike="2";//是否点赞
    private String isShare="2";//是否分享
    private String isCollection="2";//1收藏
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * Clears isStart while audio plays, so mHandler's next tick will not call start() again.
     * mPlayer itself is not paused here.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mPlayer!=null&&mPlayer.isPlaying()) {
            isStart=false;
        }
    }
    /**
     * Releases the audio player, then reloads and destroys both web views. If the stay was longer
     * than 10000 ms it adds a record to the stored BuriedPointInfo and uploads it. Finally it
     * releases the video player and cancels its timer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
     currentpage=1;
        stop();
        if ( webView != null) {
            webView.reload();
            webView.destroy();
        }
        if ( webview != null) {
            webview.reload();
            webview.destroy();
        }

        long eTime=System.currentTimeMillis();
        // For example, opening at 1,000,000 ms and closing at 1,012,500 ms with utime 0 gives
        // 12,500, which is more than 10,000, so a record is written. A 9,000 ms stay writes
        // nothing.
        long time =  eTime-bStartTime+utime;
        if((time)>10000){
            BuriedPointInfo buriedPointInfo;
            // Any stored pending record is read back and extended. Without one, a new record
            // starts with this visit's bStartTime.
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"),BuriedPointInfo.class);
            }else{
                buriedPointInfo =new BuriedPointInfo();
                buriedPointInfo.startTime=bStartTime+"";
            }
            BuriedPointInfo. ResponseInfoBean  info=new BuriedPointInfo.ResponseInfoBean();
            info.consultationId=id;
            info.userId=MyApplication.spUtil.get("account");
            info.startTime=tStartTime+"";
            info.useTime=((eTime-bStartTime)+utime)+"";
            info.endTime=eTime+"";
            info.goIntoTyp=MyApplication.getIntance().studyPath;
            info.isComment=isComment;
            info.isShare=isShare;
            info.isCollection=isCollection;
            info.isPraise=isLike;
            // The new entry goes into communityJson and the whole object is saved to storage
            // before the upload, so the record survives even if the request fails.
            buriedPointInfo.communityJson.add(info);
            Gson gs=new Gson();
            String s=gs.toJson(buriedPointInfo);
            MyApplication.spUtil.put("buriedpointinfo", s);
            //上传埋点数据
            putUserDo(buriedPointInfo);
        }
        if (player!=null){
        player.release();
        player=null;
        if (timer != null) {
            timer.cancel();
        }
        }
    }
    /**
     * Uploads all five record lists from buriedPointInfo in one request. When the code is "0" it
     * passes the object to BuriedPointInfo.keepUnsent. The application's isStart is cleared
     * whenever the response parses, whatever the code. A JsonSyntaxException skips both steps.
     */
    public void putUserDo(final BuriedPointInfo buriedPointInfo ){
        Map<String, Object> param = new HashMap<>();
        param.put("studyJson",buriedPointInfo.studyJson);
        param.put("communityJson",buriedPointInfo.communityJson);
        param.put("loginJson",buriedPointInfo.loginJson);
        param.put("modularJson",buriedPointInfo.modularJson );
        param.put("studyScheduleJson",buriedPointInfo.studyScheduleJson);
        String text = new Gson().toJson(param);
        try {
            myJsonObject=new JSONObject(text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/deed/recordStudyClass.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                StringBean info = null;
                try {
                    Gson gs = new Gson();
                    info = gs.fromJson(json.toString(), StringBean.class);
                    if (info.code.equals("0")) {
                        BuriedPointInfo.keepUnsent(buriedPointInfo);
                    }
                    MyApplication.getIntance().isStart=false;
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    //XRecyclerView的回调方法
    @Override
    public void onRefresh() {
        // Requests the first page again and replaces the list with it.
        currentpage = 1;
        postCommentList(false,currentpage);
    }
    @Override
    public void onLoadMore() {
        // Asks for the page after the last one the server reported, and appends it.
        postCommentList(true,currentpage+1);
    }

    /**
     * Builds a new adapter and registers this activity for item and item-view clicks, but only
     * when the list is non-empty. An empty first page leaves the previous adapter and the
     * placeholder visibility unchanged. A null xrecyclerview is looked up again and the page
     * re-requested through settingContent, which comes back here.
     */
    private void settingItem(List<TopicInfo.ListInfo> list) {
        if(list.size()!=0){
            if (xrecyclerview!=null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                llNorthingBg.setVisibility(View.GONE);
                informationCommentListAdapter = new InformationCommentListAdapter(context,"");
                xrecyclerview.setAdapter(informationCommentListAdapter);
                informationCommentListAdapter.setDatas(list);
                informationCommentListAdapter.setOnItemClickListener(this);
                informationCommentListAdapter.setOnItemViewClickListener(this);
            } else {
                try {
                    //为空去新建
                    initXrecycleView();
                    settingContent();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }



    private void initXrecycleView() {
        xrecyclerview = (XRecyclerView) this.findViewById(R.id.xrecyclerview);
    }

    /**
     * Handles taps inside a comment row. clickType 1 sends CommentZan when the item's isFab is "1"
     * and CommentDeleteZan otherwise. clickType 2 asks for confirmation and then deletes. Any
     * other type opens the comment's detail screen. position indexes itemInfos.
     */
    @Override
    public void onViewClick(final int position, int clickType) {
        switch (clickType){
            case  1:
                if (itemInfos.get(position).isFab.equals("1")){
                    CommentZan(itemInfos.get(position).id);                 //点赞
                }else{
                    CommentDeleteZan(itemInfos.get(position).id);                 //取消点赞
                }
                break;
            case  2:
                new AlertDialog.Builder(this).setTitle("提示").setMessage("确定要删除吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // position is final and captured, so the delete uses the index
                                // from the original tap even though the dialog is confirmed later.
                                CommentDelete(itemInfos.get(position).id,position);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
                break;
            default:
                HotCommentDetailAtivity.startIntent(context , itemInfos.get(position).id,itemInfos.get(position));
                break;
        }
    }
    //点赞
    public void CommentZan(final String id){
        Map<String, Object> param = new HashMap<>();
        param.put("userId", MyApplication.spUtil.get("account"));
        param.put("commentId", id);
        String text = new Gson().toJson(param);
        try {
            myJsonObject=new JSONObject(text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/consultation/commentFab.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa","post请求成功"+json);
                TopicInfo  info=null;
                try {
                    Gson gs = new Gson();
                    info= gs.fromJson(json.toString(), TopicInfo.class);
                    if (info.code.equals("0")){
                        settingContent();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }


            }
        });
    }
    //取消点赞
    public void CommentDeleteZan(String id){
        Map<String, Object> param = new HashMap<>();
        param.put("userId", MyApplication.spUtil.get("account"));
        param.put("commentId", id);
        String text = new Gson().toJson(param);
        try {
            myJsonObject=new JSONObject(text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/consultation/deleteCommentFab.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa","post请求成功"+json);
                TopicInfo  info=null;
                try {
                    Gson gs = new Gson();
                    info= gs.fromJson(json.toString(), TopicInfo.class);
                    if (info.code.equals("0")){
                        settingContent();

                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }
        });
    }
    //删除
    public void CommentDelete(String id,final int position){
        Map<String, Object> param = new HashMap<>();
        param.put("userId", MyApplication.spUtil.get("account"));
        param.put("commentId", id);
        String text = new Gson().toJson(param);
        try {
            myJsonObject=new JSONObject(text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/consultation/deleteComment.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa","post请求成功"+json);
                TopicInfo  info=null;
                try {
                    Gson gs = new Gson();
                    info= gs.fromJson(json.toString(), TopicInfo.class);
                    if (info.code.equals("0")){
                        itemInfos.remove(position);
                        informationCommentListAdapter.notifyDataSetChanged();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Finishes the activity on an item click.
     */
    @Override
    public void onItemClick(int position) {
        finish();
    }
    /**
     * One-second loop for the audio bar, started by the play button. Each tick re-posts itself. It
     * stops only when mPlayer is null, which happens after stop(). While prepared it updates the
     * seek bar and elapsed time, and also starts playback while isStart is true.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (mPlayer==null){
                return;
            }
            if (isPrepared){
                // A play tap made before preparation leaves the spinning loading icon in place.
                // The first tick after preparation then starts the track and swaps in the playing
                // icon.
                if (isStart){
                    mPlayer.start();
                    ivPlay.clearAnimation();
                    ivPlay.setImageDrawable(getResources().getDrawable(
                            R.mipmap.addsoundspeech_ing));
                }
                int currentPosition = mPlayer.getCurrentPosition();
                seekBar.setProgress(currentPosition);
                String strTime = formatTime(currentPosition);
                tvTime4.setText(strTime);
            }
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }
    };
    /**
     * Creates and asynchronously prepares mPlayer from audioUrl. Preparation ends in this
     * activity's onPrepared. It also wires the play button, which pauses the track or sets
     * isStart, shows a spinner and starts the mHandler loop.
     */
    public  void initPlay() {
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(audioUrl);
            mPlayer.prepareAsync();
            mPlayer.setOnPreparedListener(this);
        } catch (IOException e) {
            e.printStackTrace();  }
        //播放按钮
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mPlayer!=null) {
                        if (mPlayer.isPlaying()) {
                            isStart=false;
                            setPause();
                        } else {
                            isStart=true;
                            // The pivot arguments use type 1, which is RELATIVE_TO_SELF, at 0.5,
                            // so the icon spins about its centre. 3,600,000 degrees over
                            // 20,000,000 ms gives 0.18 degrees per ms, or 180 degrees a second.
                            // Repeat count -1 is INFINITE and mode 1 is RESTART.
                            RotateAnimation localRotateAnimation = new  RotateAnimation(0.0f, 3600000, 1, 0.5f, 1, 0.5f);
                            localRotateAnimation.setDuration(20000000);
                            localRotateAnimation.setInterpolator(new LinearInterpolator());
                            localRotateAnimation.setRepeatCount(-1);
                            localRotateAnimation.setRepeatMode(1);
                            ivPlay.setImageDrawable(getResources().getDrawable(
                                    R.mipmap.icon_play_loding));
                            ivPlay.startAnimation(localRotateAnimation);
                            mHandler.sendEmptyMessageDelayed(0, 1000);
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Pauses only a playing track. isStart is cleared by the caller, so the next mHandler tick
     * does not restart it.
     */
    public void setPause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
        }
    }
    /**
     * Setting mPlayer to null after release also ends mHandler's loop on its next tick.
     */
    public void stop() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }
    /**
     * Only user-driven changes seek. When mHandler calls setProgress, fromUser is false, so
     * updating the bar does not feed back into seekTo.
     */
    public void setSeekBarListener() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                if (mPlayer != null && fromUser) {
                    mPlayer.seekTo(progress);
                }
            }
        });
    }

    /**
     * Registered only on the audio player; the video players use their own listeners. Setting the
     * seek bar max to the duration in milliseconds makes progress, getCurrentPosition and seekTo
     * share one unit.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        isPrepared = true;
        int trackDuration = mPlayer.getDuration();
        String trackDurationText = formatTime(trackDuration);
        tvTime24.setText(trackDurationText);
        seekBar.setMax(trackDuration);
    }
    /**
     * Inflates the shared popup once. It has two modes: llAdd, a menu whose single visible entry
     * is the complaint item, and llTouSu, the text input. Typing hides the menu and turns the send
     * text red. Clearing the text does not change the color back.
     */
    private void initAddView() {
        AddView = LayoutInflater.from(context).inflate(R.layout.me_pop_add, null);
        addFriend = (TextView) AddView.findViewById(R.id.pop_addfriend);
        llTouSu = (LinearLayout) AddView.findViewById(R.id.ll_tousu);
        llAdd = (LinearLayout) AddView.findViewById(R.id.ll_add);
        tvDiss = (TextView) AddView.findViewById(R.id.tv_diss);
        tvSend = (TextView) AddView.findViewById(R.id.tv_send);
        etContent = (EditText)AddView. findViewById(R.id.et_content);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())){//输入改变中
                    llAdd.setVisibility(View.GONE);
                    tvSend.setTextColor(getResources().getColor(R.color.newred));
                }
            }
        });
        addFriend.setText("举报投诉");
        TextDrawableUtil.settingTextDrawable(context,addFriend,R.mipmap.nubao_shequ,1);
        addGroup = (TextView) AddView.findViewById(R.id.pop_addgroup);
        addGroup.setVisibility(View.GONE);
        //取消
        tvDiss.setOnClickListener(this);
        //确定
        tvSend.setOnClickListener(this);
        // Moves the popup from menu mode to input mode and makes tv_send post a complaint.
        addFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTouSu = true;
                llAdd.setVisibility(View.GONE);
                llTouSu.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Each byte is masked to 0..255, and the high and low nibbles select two digits. For example
     * the byte -1 becomes 255, which gives "FF". The result is always twice as long as the input.
     */
    private String bytesToHex(byte[] bytes) {
        char[] hexDigits = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int value = bytes[i] & 0xff;
            int index = i * 2;
            hexChars[index] = hexDigits[value >>> 4];
            hexChars[index + 1] = hexDigits[value & 0xf];
        }
        return new String(hexChars);
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. For example 10 dp at density 2.75
     * gives 27.5 + 0.5 = 28.0, which is 28.
     */
    private int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    //毫秒转为 分:秒
    public static String formatTime(int length) {
        int seconds = length / 1000;
        int remainder = seconds % 60;
        if (remainder < 10) {
            return seconds / 60 + ":0" + remainder;
        }
        return seconds / 60 + ":" + remainder;
    }

    /**
     * Extra keys that newstartIntent writes for the destination screen.
     */
    private static final String DES_TYPE = "des_type";
    private static final String DES_NAME = "des_name";
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_CAN_SHARE = "des_can_share";
    /**
     * Only request code 1 returned with result code 4 reloads the comment list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==1){
            if(resultCode==4){
                settingContent();
            }
        }
    }
    /**
     * The 200 ms delay lets the current layout settle before paging. The next page is requested
     * only while the last response reported hasNext.
     */
    @Override
    public void onScrollToEnd() {  //滚到尾部加载更多
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (hasNext){
                    postCommentList(true, currentpage+1);
                }
            }
        },200);
    }


    @Override
    public void onScrollToStart() {

    }
    /**
     * Runs on the Timer's background thread. It posts message 1 so that myhandler updates the seek
     * bar and time on the thread that owns those views.
     */
    class MyTimerTask extends TimerTask{
        @Override
        public void run() {
            Message message = Message.obtain();
            message.what = 1;
            myhandler.sendMessage(message);
        }
    }

    private String  html;
    /**
     * Handles the timer's ticks by copying the video position into the seek bar and time label.
     * The try/catch covers ticks that arrive after completion has released player and set it to
     * null.
     */
    private Handler myhandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                try {
                    seekBarWeb.setProgress(player.getCurrentPosition());
                    current.setText(TimeUtil.getTimeByMillSecond(player.getCurrentPosition()-TimeZone.getDefault()
                            .getRawOffset()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Stores url in localUrl first, so the web view clients see it, and releases any previous
     * player before creating a new one. setDataSource and prepareAsync run on a background thread.
     * The onPrepared listener does not start playback directly: it shows the duration and calls
     * play, which resets the player and prepares localUrl again before seeking and starting.
     */
    private void initTotal(String url) {
        localUrl=url;

        if (player!=null){
            player.stop();
            player.release();
            player = null;
        }

        player = new MediaPlayer();

        new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    if (!TextUtils.isEmpty(url)){
                    player.setDataSource(url);
                    player.prepareAsync();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                LogUtil.i("durcation  "+player.getDuration());
                seekBarWeb.setMax(player.getDuration());
                if (player.getDuration()>0){
                    // The total is shown only for a positive duration. The TimeUtil text is
                    // converted by replacing "m" with ":" and dropping "s".
                    total.setText(TimeUtil.generateTime(player.getDuration()).
                            replace("m", ":" ).replace("s",""));
                }
                    play.setImageResource(R.mipmap.icon_zhanting);
                    play(seekBarWeb.getProgress());

            }
        });

    }
    /**
     * Reads the view id and discards it, so item clicks routed here have no effect.
     */
    @Override
    public void onItemClick(View view, int pos) {
        view.getId();
    }
    /**
     * reset() returns the player to the idle state, which MediaPlayer requires before
     * setDataSource can be called again. Preparation again happens on a background thread. When
     * prepared, playback seeks to currentpos, starts, and a new timer ticks first after 100 ms and
     * then every second.
     */
    public void play(final int currentpos) {
        if (player==null){
            player = new MediaPlayer();
        }
        player.reset();
        //让prepare在子线程中运行，不影响ui线程
        new Thread(){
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
        //监听资源是否准备好
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                seekBarWeb.setMax(player.getDuration());
                player.seekTo(currentpos );
                mp.start();
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                timer.schedule(new MyTimerTask(), 100, 1000);
            }
        });
        try {
            // Completion releases the player, sets it to null and puts the seek bar back to 0. The
            // next play tap therefore goes through initTotal and starts from the beginning.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    player.release();
                    player=null;
                    timer.cancel();
                    play.setImageResource(R.mipmap.icon_bofang_des);
                    seekBarWeb.setProgress(0);
                }
            });
        } catch (Exception e) {
            LogUtil.i( "播放失败");
        }
    }
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {}
    /**
     * Resolves the value taken from a "@@@" link by sending it as "name". On success it reloads
     * the webview field, which is the X5WebView, and opens the destination screen with the
     * returned dataId, title and type, with sharing off.
     */
    public void postHead(String url){
        Map<String, Object> param = new HashMap<>();
        param.put("name",url+"");
        String text = new Gson().toJson(param);
        try {
            myJsonObject=new JSONObject(text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/chain/selectData.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa","post请求成功"+json);
                TopicInfo  info=null;
                Gson gs=new Gson();
                info= gs.fromJson(json.toString(), TopicInfo.class);
                if (info.code.equals("0")){
                    //更新
                    webview.reload();
                    newstartIntent(context,false,info.response.dataId,info.response.title,info.response.type);
                }
            }
        });
    }
    /**
     * Above KITKAT this opens DesActivity_, and otherwise DesActivity, matching the web view split
     * used elsewhere. isStudy is passed as the string "false", not a boolean. The context is cast
     * to Activity, so callers must pass one.
     */
    public void  newstartIntent(Context context , boolean canShare, String dataId ,String desName,String desType) {
        Intent intent ;

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            intent = new Intent(context, DesActivity_.class);
        } else{
            intent = new Intent(context, DesActivity.class);
        }
        intent.putExtra(INTENT_TO_DES_DATA_ID, dataId );
        intent.putExtra(DES_NAME, desName);
        intent.putExtra(DES_TYPE, desType);
        intent.putExtra(DES_CAN_SHARE, canShare);
        intent.putExtra("isStudy","false");
        ((Activity) context).startActivity(intent);
    }
}
