/*
 * Shows one course detail page: a web page and rich-text header, an audio clip player in a
 * floating card, a video player for items of type "6", a paged comment list, a notes list, and a
 * text or voice note composer. onCreate wires the views and then fires several requests (details,
 * recording info, first comment page, an optional task log) alongside the web page load, and their
 * callbacks fill the header, the video player and the two recycler views. Audio from web links or
 * note items goes through initTotal, which builds a MediaPlayer and hands off to play, while a
 * one-second TimerTask posts to myhandler to move the seek bar. Study time is kept in bStartTime
 * and thisUtime, folded every ten seconds by MyHandler into the stored "buriedpointinfo" and
 * "studydata" records, and settled in onDestroy, which also updates the "historicalPlay" list and
 * may upload or post the time.
 */
package com.ellavik.neiquan.spirit.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.Constant.NetURL;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.adapter.DesCommentListAdapter;
import com.ellavik.neiquan.spirit.adapter.NodeAdapter;
import com.ellavik.neiquan.spirit.adapter.TopicInfoStringAdapter;
import com.ellavik.neiquan.spirit.info.BaseInfo;
import com.ellavik.neiquan.spirit.info.BuriedPointInfo;
import com.ellavik.neiquan.spirit.info.DesInfo;
import com.ellavik.neiquan.spirit.info.InformationInfo;
import com.ellavik.neiquan.spirit.info.ResponseBeanInfo;
import com.ellavik.neiquan.spirit.info.ResponseInfo;
import com.ellavik.neiquan.spirit.info.SaleItemInfo;
import com.ellavik.neiquan.spirit.info.StringBean;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.info.TopicInfo;
import com.ellavik.neiquan.spirit.info.UserBean;
import com.ellavik.neiquan.spirit.listener.OnItemClickListener;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.GlideUtil;
import com.ellavik.neiquan.spirit.util.KeyBoardUtil;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.PopupWindowUtil;
import com.ellavik.neiquan.spirit.util.ProjectUtil;
import com.ellavik.neiquan.spirit.util.ScreenUtil;
import com.ellavik.neiquan.spirit.util.TextDrawableUtil;
import com.ellavik.neiquan.spirit.util.TimeUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.Util;
import com.ellavik.neiquan.spirit.util.ValidatorUtil;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;
import com.ellavik.neiquan.spirit.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.spirit.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.spirit.util.recoder.AudioRecorder;
import com.ellavik.neiquan.spirit.util.recoder.FileUtils;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;
import com.ellavik.neiquan.spirit.widget.AlertDialog;
import com.ellavik.neiquan.spirit.widget.FreeView;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.model.ISuperPlayerListener;
import com.tencent.rtmp.TXVodPlayer;

import java.lang.ref.WeakReference;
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

import static android.content.ContentValues.TAG;

public class DesActivity_ extends BaseActivity  implements OnItemClickListener, XRecyclerView.LoadingListener, View.OnClickListener, DesCommentListAdapter.OnItemViewClickListener, DesCommentListAdapter.OnItemClickListener {
    /**
     * Intent extra keys shared by startIntent, newstartIntent and the getIntent() reads below; the
     * data id stored under INTENT_TO_DES_DATA_ID is the class id used by every request and every
     * stored record on this page.
     */
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";
    private static final String DES_CAN_SHARE = "des_can_share";
    /**
     * Saved history entry for this class, picked in initHistorica from "historicalPlay"; initTotal
     * uses its playUrl and playTime to resume a clip, and clip completion resets playTime to "0".
     */
    private BuriedPointInfo.ResponseInfoBean HistoricalinfoBean;
    private boolean isFull=false;
    private boolean isSpech = false;
    private RecyclerView recyclerView;
    private Context context = this;
    private NodeAdapter nodeAdapter;
    /**
     * Last page number the server reported for whichever list loaded last; onLoadMore asks for the
     * next one, and refresh, note posting or comment posting set it back to 1.
     */
    private int currentpage = 1;
    /**
     * Note items shown by nodeAdapter; netNote either appends to this list or replaces it, and
     * every nodeAdapter.refresh call passes the current instance of this field.
     */
    private List<SaleItemInfo> saleItemInfos = new ArrayList<>();
    private String dataId;
    private boolean hasNext;
    private View headerView;
    private WebView wbContent;
    private String wbStringContent;
    private LinearLayout tvTitle;
    private TextView tvTitle2;
    private TextView tvBijiTitle;
    private TopicInfoStringAdapter topicInfoStringAdapter;
    private List<TopicInfo.Menu> relatedClassList=new ArrayList<>();
    private String isLook = "";
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_complete)
    ImageView complete;
    @BindView(R.id.des_collection)
    ImageView collection;
    @BindView(R.id.title_complete_tv)
    TextView tvComplete;
    private DesInfo desInfo;
    @BindView(R.id.title_title)
    TextView title;
    private TextView charge;
    @BindView(R.id.des_write)
    TextView write;
    @BindView(R.id.des_center)
    TextView center;
    @BindView(R.id.des_post)
    TextView post;
    private TextView cancel;
    @BindView(R.id.current111)
    TextView current;
    @BindView(R.id.total111)
    TextView total;
    private TextView notice;
    private TextView friend;
    @BindView(R.id.des_sound)
    TextView sound;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_play)
    ImageView ivLogo;
    /**
     * URL of the clip currently loaded into player, set in initTotal; compared with tapped links
     * to choose between toggling and reloading, opened outside the app by iv_down, and saved as
     * playUrl in the history record.
     */
    private String localUrl;
    @BindView(R.id.des_center_linear)
    LinearLayout centerLinear;
    @BindView(R.id.tv_html)
    TextView tvHtml;
    @BindView(R.id.des_word)
    EditText word;
    /**
     * True while the composer is in text mode; netPost sends type "1" for text and "2" for voice
     * based on it, and des_write flips it.
     */
    private boolean isPostText = true;
    @BindView(R.id.ll_pl)
    LinearLayout tvCommentTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_gone)
    RelativeLayout rlGone;
    @BindView(R.id.rl_video)
    LinearLayout rlVideo;
    private LinearLayout llContent;
    /**
     * Set by the record button's move handling: true while the finger stays within 200 pixels
     * above the press point, meaning the recording is kept and offered for upload; false means it
     * is cancelled.
     */
    private boolean centerPost = true;
    @BindView(R.id.des_center_icon)
    ImageView centerIcon;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.xrecyclerviewComment)
    XRecyclerView xrecyclerviewComment;
    private View chargeView;
    private Dialog chargeDialog;
    @BindView(R.id.seekbar)
    SeekBar seekBar;
    /**
     * player plays web clips and note recordings; mediaPlayer is only stopped and cleared by
     * stopMediaPlayer.
     */
    private MediaPlayer player,mediaPlayer;
    /**
     * Fires MyTimerTask once a second while a clip plays; a cancelled java.util.Timer cannot take
     * new tasks, so each resume of playback creates a new one.
     */
    private Timer timer;
    private AudioRecorder audioRecorder;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    private long startTime, endTime;
    /**
     * Whether this page holds audio focus through afChangeListener; requestAudioFocus and
     * abandonAudioFocus read it to avoid repeat requests or releases.
     */
    private boolean mAudioFocus;
    private AudioManager mAudioManager;
    private String isMe;
    private int TIME = 60 * 1000;
    private Handler handler = new Handler();
    private int counter = 0;
    private boolean isOpen = false;
    private String htmlStr = "";
    /**
     * bStartTime marks the start of the current counted study segment and tStartTime the moment
     * the page opened; thisUtime accumulates closed segments in milliseconds. Both starts are
     * stamped in onCreate, and bStartTime then moves on each tick, pause, resume and clip
     * completion.
     */
    private long bStartTime=0;
    private long tStartTime = 0;
    private long thisUtime;
    /**
     * isPlay is true while a clip is meant to be playing and isPause is true between onPause and
     * onResume; together they decide whether time keeps counting and whether MyHandler keeps
     * ticking.
     */
    private boolean isPlay=false;
    private boolean isPause=false;
    private AudioManager audioManager;
    private FrameLayout mFrameLayout;
    private MyWebChromeClient mMyWebChromeClient;
    private WebView webview;
    private String html;
    /**
     * Set by the back paths, clip completion and after the background-playback toast has shown;
     * onPause shows that toast only while this is still false.
     */
    private boolean isFirst = false;
    private String desType,isStudy,taskType;
    /**
     * currentPos is the note item selected for playback, itemPosition the note waiting for delete
     * confirmation.
     */
    private int currentPos,itemPosition;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    private TextView tvDiss, btn_send;
    private EditText et_comment;
    private PopupWindow etPop;
    private View etView;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.soundpost)
    TextView soundpost;
    @BindView(R.id.cardView)
    FreeView freeView;
    @BindView(R.id.title_video_title)
    TextView tvVideoTitle;
    private String type,titlestr,titleType;
    /**
     * Exclusive speed toggles for player: isSuperPlay10 stands for 2x and isSuperPlay20 for 3x,
     * and turning one on turns the other off.
     */
    private boolean isSuperPlay10=false,isSuperPlay20=false;
    private boolean mIsLiveStreaming = false;

    @BindView(R.id.video_player)
    SuperPlayerView superPlayerView;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.ll_play10)
    LinearLayout llPlay10;
    @BindView(R.id.tv_play10)
    TextView tvPlay10;
    @BindView(R.id.super_play1)
    ImageView ivvSuperPlay10;
    @BindView(R.id.super_play2)
    ImageView ivvSuperPlay20;
    @BindView(R.id.tv_play20)
    TextView tvPlay20;
    @BindView(R.id.ll_play20)
    LinearLayout llPlay20;
    /**
     * Study-time ticker driven by message 1 every ten seconds; it is bound to the looper of the
     * thread that builds the activity and holds the activity only through a weak reference.
     */
    MyHandler activityHandler = new MyHandler(Looper.myLooper(), DesActivity_.this);

    /**
     * Reads the launch extras, then builds the views in a fixed order: the header must exist
     * before initView adds it to xrecyclerview, the note adapter must exist before settingContent
     * fires requests whose callbacks refresh it, and the saved history entry is looked up last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_des);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        ButterKnife.bind(this);
        isLook = getIntent().getStringExtra("islook");
        desType = getIntent().getStringExtra(DES_TYPE);
        isMe = getIntent().getStringExtra("isme");
        isStudy = getIntent().getStringExtra("isStudy");
        taskType = getIntent().getStringExtra("taskType");
        // Both values are 0 on a fresh instance, so this stamps the page's open time; later
        // segment starts are moved by pause, resume and ticks.
        if (bStartTime == 0 || tStartTime == 0) {
            bStartTime = System.currentTimeMillis();
            tStartTime = System.currentTimeMillis();
        }
        initHeaderView();
        initView();
        initChargeView();
        settingItem();
        settingContent();
        initEtView();
        initHistorica();
    }

    /**
     * Builds the note delete-confirmation dialog once; its confirm and cancel buttons route
     * through onClick, where confirm deletes the note at itemPosition.
     */
    private void initChargeView() {
        chargeView = LayoutInflater.from(context).inflate(R.layout.me_dialog_charge, null);
        charge = chargeView.findViewById(R.id.charge);
        notice = chargeView.findViewById(R.id.notice);
        cancel = chargeView.findViewById(R.id.cancel);
        charge.setText("确定");
        notice.setText("您确定要删除吗？");
        charge.setOnClickListener(this);
        cancel.setOnClickListener(this);
        chargeDialog = DialogUtil.showDialog(context, chargeView);
    }

    /**
     * Inflates the list header that holds the web page, the rich-text view, the related-class list
     * and the notes title; initView attaches it to xrecyclerview.
     */
    private void initHeaderView() {
        headerView = LayoutInflater.from(context).inflate(R.layout.me_header_webview_, null);
        webview = headerView.findViewById(R.id.webview);
        tvBijiTitle = headerView.findViewById(R.id.tv_biji_title);
        tvTitle = headerView.findViewById(R.id.tv_head_title);
        tvTitle2 = headerView.findViewById(R.id.tv_title2);
        wbContent = headerView.findViewById(R.id.tv_content);
        llContent = headerView.findViewById(R.id.ll_content);
        recyclerView = headerView.findViewById(R.id.xrecyclerview);
        // mFrameLayout comes from the activity layout rather than the header and is where
        // MyWebChromeClient places full-screen web video.
        mFrameLayout=(FrameLayout)findViewById(R.id.mFrameLayout);
        tvTitle.setOnClickListener(this);
    }

    /**
     * Loads everything from the network: the web page, course details, the comment page at
     * currentpage, plus the task log when launched with taskType "16". CommentZan and
     * CommentDeleteZan call this again, so a like change reloads the whole page content.
     */
    private void settingContent() {
        audioManager = (AudioManager) context.getSystemService(AUDIO_SERVICE);
        settingWebView();
        netDes();
        LogUtil.i("desType===" + desType + "isme===" + isMe);
        postCommentList(false,currentpage);
        if (!TextUtils.isEmpty(taskType) && taskType.equals("16")) {
            postSaveTask();
        }
    }

    /**
     * Fetches a page of notes for this class. isResh true appends the page to saleItemInfos for
     * load-more; false replaces the list, re-enables load-more and shows the notes title only when
     * something came back. When the server reports no next page, load-more is switched off.
     */
    private void netNote(boolean isResh, int page) {
        VolleyUtil.post(context, "http://api.example:8080/telephone-operator/comment/list.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                // Both loading indicators are stopped first so the list stops spinning whatever
                // the reply holds.
                xrecyclerview.refreshComplete();
                xrecyclerview.loadMoreComplete();
                currentpage = baseInfo.getCurrentPage();
                if (baseInfo != null) {
                    currentpage = baseInfo.getCurrentPage();
                    if (isResh) {
                        LogUtil.i("=======isLoading======");
                        if (saleItemInfos != null) {
                            LogUtil.i("=======saleItemInfos != null======");
                            List<SaleItemInfo> list = baseInfo.getList();
                            if (list != null) {
                                saleItemInfos.addAll(list);
                            }
                            LogUtil.i("=======saleItemInfos.addAll(baseInfo.getList());");
                            if (nodeAdapter != null) {
                                nodeAdapter.refresh(saleItemInfos);
                            }
                            LogUtil.i("=======nodeAdapter.refresh(saleItemInfos);======");
                        }
                    } else {

                        LogUtil.i("=======} else {======");
                        xrecyclerview.setLoadingMoreEnabled(true);
                        saleItemInfos = baseInfo.getList();
                        if (saleItemInfos != null && saleItemInfos.size() > 0) {
                            tvBijiTitle.setVisibility(View.VISIBLE);
                        } else {
                            tvBijiTitle.setVisibility(View.GONE);
                        }
                        nodeAdapter.refresh(saleItemInfos);
                        LogUtil.i("=======baseInfo.getList();======");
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
                // Parameters go into the shared VolleyUtil.PostValues map, and the value returned
                // by the last put is what the request sends.
                VolleyUtil.PostValues.put("pageIndex", "" + page);
                if (getIntent().getStringExtra(INTENT_TO_DES_DATA_ID) != null)
                    VolleyUtil.PostValues.put("relevanceId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
                return VolleyUtil.PostValues.put("pageSize", NetURL.PAGE_SIZE);
            }
        });
    }

    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();
    private DesCommentListAdapter informationCommentListAdapter;

    /**
     * Loads one page of comments for this class as a JSON request. isResh true (load-more) appends
     * to itemInfos only when an adapter already exists; false replaces itemInfos and rebuilds the
     * adapter through settingItem(list). Example: onLoadMore after page 2 asks for page 3, and on
     * success currentpage takes whatever page the server reports.
     */
    public void postCommentList(boolean isResh, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("consultationId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
        map.put("pageNum", "" + page);
        map.put("pageSize", NetURL.PAGE_SIZE);
        map.put("userId", MyApplication.spUtil.get("account"));
        // The map is turned into a JSON string by Gson and parsed back into the shared
        // myJsonObject, which each request builder on this page overwrites just before sending.
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/consultation/consultationComment.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                if (xrecyclerviewComment != null) {
                    xrecyclerviewComment.loadMoreComplete();
                    xrecyclerviewComment.refreshComplete();
                    xrecyclerview.refreshComplete();
                    xrecyclerview.loadMoreComplete();
                }

                Gson gson = new Gson();
                InformationInfo stringBean = gson.fromJson(response.toString(), InformationInfo.class);
                // Only a code of "0" with a response body changes the list; any other reply leaves
                // the shown comments as they are.
                if (stringBean.code.equals("0")) {
                    if (stringBean.response != null) {
                        if (isResh) {
                            if (informationCommentListAdapter != null) {
                                currentpage = stringBean.response.currentPage;
                                itemInfos.addAll(stringBean.response.list);
                                informationCommentListAdapter.refresh(itemInfos);
                            }
                        } else {
                            currentpage = stringBean.response.currentPage;
                            itemInfos = stringBean.response.list;
                            settingItem(itemInfos);
                        }
                        // hasNext is remembered, and a false value stops further load-more
                        // requests on the comment list.
                        hasNext = stringBean.response.hasNext;
                        if (!stringBean.response.hasNext) {
                            if (xrecyclerviewComment != null) {
                                xrecyclerviewComment.noMoreLoading();
                                xrecyclerviewComment.setLoadingMoreEnabled(false);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Creates the notes adapter over the current saleItemInfos and routes item clicks back to this
     * activity; the notes title shows only when there is at least one note.
     */
    private void settingItem() {
        if (saleItemInfos != null && saleItemInfos.size() > 0) {
            tvBijiTitle.setVisibility(View.VISIBLE);
        } else {
            tvBijiTitle.setVisibility(View.GONE);
        }
        nodeAdapter = new NodeAdapter(context, saleItemInfos);
        xrecyclerview.setAdapter(nodeAdapter);
        nodeAdapter.setOnItemClickListener(this);
    }

    /**
     * Shows a fresh first page of comments: an empty list hides the section title, otherwise a new
     * adapter is built, given the list and both click listeners, and the section shown. Append
     * loads reuse the adapter built here.
     */
    private void settingItem(List<TopicInfo.ListInfo> list) {
        if (list.size() == 0) {
            tvCommentTitle.setVisibility(View.GONE);
        } else {
            if (xrecyclerviewComment != null) {
                xrecyclerviewComment.setVisibility(View.VISIBLE);
                informationCommentListAdapter = new DesCommentListAdapter(context, "no");
                xrecyclerviewComment.setAdapter(informationCommentListAdapter);
                informationCommentListAdapter.setDatas(list);
                informationCommentListAdapter.setOnItemClickListener(this);
                informationCommentListAdapter.setOnItemViewClickListener(this);
                tvCommentTitle.setVisibility(View.VISIBLE);
            } else {
                tvCommentTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fetches course details by account and data id. On code "0" it keeps desInfo, the title and
     * the type; for type "6" it fills the video area, loads the rich text and starts
     * superPlayerView on the URL held in remark. For every type the collection icons then follow
     * iscoll.
     */
    public void netDes() {
        Map<String, String> map = new HashMap<>();
        map.put("account", MyApplication.spUtil.get("account"));
        map.put("dataId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9002/jt/bigLecture/details", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "http://api.example:9002/jt/bigLecture/details" + "post请求成功DETAILS" + response);
                Gson gson = new Gson();
                try {
                    ResponseInfo responseInfo = gson.fromJson(response, ResponseInfo.class);
                    if (responseInfo != null && "0".equals(responseInfo.getCode())) {
                        BaseInfo baseInfo = responseInfo.getResponse();
                        desInfo = baseInfo.getDetails();
                        titlestr = desInfo.getTitle();
                        type = desInfo.getType();
                        // Only type "6" uses the video layout; other types leave rlVideo as laid
                        // out and rely on the web page and header.
                        if (type.equals("6")) {
                            rlVideo.setVisibility(View.VISIBLE);
                            tvHtml.setText(Html.fromHtml(desInfo.getContent()));
                            if (!TextUtils.isEmpty(desInfo.getContent())) {
                                wbContent.loadData(desInfo.getContent(), "text/html", null);
                            }
                            // Backslashes are stripped from the cover URL before loading, so an
                            // escaped path such as a\/b becomes a/b.
                            String cover = desInfo.getCover().replace("\\", "");
                            String convertUrl = desInfo.getRemark();
                            if (!TextUtils.isEmpty(desInfo.getTitle())) {
                                tvVideoTitle.setText(titlestr);
                                tvVideoTitle.setVisibility(View.VISIBLE);
                                tvHtml.setVisibility(View.VISIBLE);
                            }
                            ImageView view = new ImageView(DesActivity_.this);
                            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            GlideUtil.glideImg(context, cover, view);
                            // The stream URL is the details' remark field, passed to
                            // playWithModelNeedLicence together with the flag true.
                            SuperPlayerModel model = new SuperPlayerModel();
                            // 在此填入播放器服务的 appId
                            model.appId = 0;
                            model.url = convertUrl;
                            superPlayerView.playWithModelNeedLicence(model,true);
                            // All four listener methods are empty, so the player's own network and
                            // play events are not acted on here.
                            superPlayerView.setSuperPlayerListener(new ISuperPlayerListener() {
                                @Override
                                public void onLiveNetStatus(Bundle bundle) {

                                }

                                @Override
                                public void onLivePlayEvent(int i, Bundle bundle) {

                                }

                                @Override
                                public void onVodNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

                                }

                                @Override
                                public void onVodPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {

                                }
                            });
                        }
                        // Both collection icons mirror iscoll so des_collection and title_complete
                        // show the same state; onClick reads the same field to choose between add
                        // and remove.
                        if ("1".equals(desInfo.getIscoll())) {
                            collection.setImageDrawable(getResources().getDrawable(R.mipmap.sc2_tabbar_));
                            complete.setImageDrawable(getResources().getDrawable(R.mipmap.sc2_tabbar_));
                        } else {
                            complete.setImageDrawable(getResources().getDrawable(R.mipmap.sc1_tabbar));
                            collection.setImageDrawable(getResources().getDrawable(R.mipmap.sc1_tabbar));
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Inflates the pop-up comment editor opened by iv_add and des_word; its send button submits
     * through SaveComment and its dismiss button closes the pop-up, both via onClick.
     */
    private void initEtView() {
        etView = LayoutInflater.from(context).inflate(R.layout.me_et, null);
        et_comment = etView.findViewById(R.id.et_content);
        btn_send = etView.findViewById(R.id.tv_send);
        tvDiss = etView.findViewById(R.id.tv_diss);
        btn_send.setText("完成");
        tvDiss.setOnClickListener(this);
        btn_send.setOnClickListener(this);
    }

    /**
     * Builds the web page URL from the data id and type plus the current time, so each load is a
     * distinct URL, then sets up link handling, asks for audio focus and loads the page.
     */
    private void settingWebView() {
        html = "http://api.example:8080/telephone-operator/chain/queryDetail.do?relevanceId=" + getIntent().getStringExtra(INTENT_TO_DES_DATA_ID) + "&type=" + getIntent().getStringExtra(DES_TYPE) + "&sj=" + System.currentTimeMillis() + "&and=" + "1";
        LogUtil.i("html5html " + html);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("tag", "url===" + url);
                if (url.contains(".doc")) {
                    webview.loadUrl("https://view.officeapps.live.com/op/view.aspx?src=" + url);

                    return true;
                } else if (url.contains("@@@")) {
                    // The text after the first "@@@" is the name sent to postHead; for "x@@@Intro"
                    // that is "Intro".
                    String[] contens = url.split("@@@");
                    postHead(contens[1]);
                    return true;
                } else if (url.contains("http://media.example") || url.contains("http://android-audio")) {
                    freeView.setVisibility(View.VISIBLE);
                    // Tapping the link already loaded toggles pause and play, unless the card was
                    // dragged or no player exists, in which case the clip is loaded again through
                    // initTotal.
                    if (!TextUtils.isEmpty(localUrl) && localUrl.equals(url)) { //如果是同一链接
                        if (freeView.isDrag() || player == null) {//拖动过或没有播放器时重新加载
                            initTotal(url);
                        } else {//根据播放器状态去操作
                            if (player.isPlaying()) {
                                player.pause();
                                play.setImageResource(R.mipmap.icon_bofang_des);
                                timer.cancel();
                                isPlay = false;
                                // On pause the running segment is closed into thisUtime with 10
                                // seconds held back, and the new segment start is moved 10 seconds
                                // earlier, so the held-back time is counted when the next segment
                                // closes. Example: bStartTime 20000, now 50000 and thisUtime 0
                                // give thisUtime 20000 and bStartTime 40000.
                                if (bStartTime > 0) {
                                    long bEndTime = System.currentTimeMillis();
                                    thisUtime = bEndTime - bStartTime + thisUtime - 10000;
                                    bStartTime = System.currentTimeMillis() - 10000;
                                }
                            } else {
                                isPlay = true;
                                play.setImageResource(R.mipmap.icon_zhanting);
                                // Playback resumes from the seek bar position, and a new Timer is
                                // needed because the paused one was cancelled.
                                player.seekTo(seekBar.getProgress());
                                player.start();
                                timer = new Timer();
                                timer.schedule(new MyTimerTask(), 0, 1000);
                            }
                        }
                    } else {
                        initTotal(url);
                    }
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtil.i("========onPageFinished==========url==" + url);
                super.onPageFinished(view, url);
                LogUtil.i("========superonPageFinished==========");
                DialogUtil.dismissLoading();
            }
        });

        AudioManager audioman = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Asks for transient music focus up to 10 times, stopping at the first grant; the listener
        // here only logs changes and the result does not touch mAudioFocus.
        int i = 0;
        do {
            int requestResult = audioman.requestAudioFocus(new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    LogUtil.i("onAudioFocusChange: " + focusChange);
                }

            }, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            if (requestResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                LogUtil.i("I get Audio right: ");
                break;
            }
        } while (++i < 10);

        // JavaScript and the wide viewport are on for the page, while file access and access from
        // file URLs are switched off.
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
//设置支持缩放
        webSettings.setSupportZoom(true);
//扩大比列的缩放
        webSettings.setLoadWithOverviewMode(true);

        webview.loadUrl(html);//加载需要显示的网页
    }

    /**
     * 评论点赞、删除和查看详情
     */
    @Override
    public void onViewClick(int position, int type) {

        // type 1 toggles the like: isFab of "1" goes to CommentZan, anything else to
        // CommentDeleteZan. type 2 asks for confirmation and then deletes the comment at that
        // position. Any other type opens the comment detail page. position indexes itemInfos, so
        // it must match the list the adapter shows.
        if (type == 1) {
            if (itemInfos.get(position).isFab.equals("1")) {
                CommentZan(itemInfos.get(position).id);
            } else {
                CommentDeleteZan(itemInfos.get(position).id);
            }
        } else if (type == 2) {
            new AlertDialog.Builder(DesActivity_.this)
                    .setTitle("提示")
                    .setMessage("确定要删除吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            CommentDelete(itemInfos.get(position).id, position);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create().show();
        } else {
            HotCommentDetailAtivity.startIntent(context, itemInfos.get(position).id, itemInfos.get(position));
        }
    }

    private boolean isOpenView = true;

    /**
     * In landscape the window goes full screen; in portrait the full-screen flag is cleared and
     * the not-full-screen flag forced so the system bars return. Other orientations change
     * nothing.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE: //横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT: //竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the web view's own history and only closes the page when there is none;
        // isFirst is set so leaving does not raise the background-playback toast in onPause.
        isFirst = true;
        if(webview.canGoBack()){
            webview.goBack();
        }else{
            super.onBackPressed();
        }
    }

    /**
     * Sets visibility from the launch extras, configures both recycler views, wires the
     * hold-to-record button, seek bar, long-press speed and video full-screen callbacks, creates
     * the Timer, and starts the recording info request.
     */
    @Override
    protected void initView() {
        super.initView();
        audioRecorder = AudioRecorder.getInstance();

        // collection shows only when sharing is allowed; complete shows in both cases.
        if (getIntent().getBooleanExtra(DES_CAN_SHARE, false)) {
            collection.setVisibility(View.VISIBLE);
            complete.setVisibility(View.VISIBLE);
        } else {
            complete.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID))) {
            finish();
        }
        if (!TextUtils.isEmpty(desType) && desType.equals("1")) {
            ivShare.setVisibility(View.GONE);
        }
        // The text button tvComplete shows only when accountType is "1" and the type is "3" or
        // "5"; an isme of "false" hides it again whatever the type.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("accountType"))) {
            if (!TextUtils.isEmpty(desType) && desType.equals("3") && getIntent().getStringExtra("accountType").equals("1")
                    || desType.equals("5") && getIntent().getStringExtra("accountType").equals("1")) {
                tvComplete.setVisibility(View.VISIBLE);
            } else {
                if (!TextUtils.isEmpty(desType) && desType.equals("1")) {
                    ivShare.setVisibility(View.GONE);
                }
                tvComplete.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(isMe) && isMe.equals("false")) {
            tvComplete.setVisibility(View.GONE);
        }
        title.setText("课程详情");
        title.setVisibility(View.GONE);
        xrecyclerview.addHeaderView(headerView);
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerviewComment, LinearLayoutManager.VERTICAL);
        xrecyclerviewComment.setPullRefreshEnabled(false);
        xrecyclerviewComment.setLoadingListener(this);
        xrecyclerview.setHasFixedSize(true);
        xrecyclerview.setNestedScrollingEnabled(false);
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerView, LinearLayoutManager.VERTICAL);
        // Both lists report to this activity's onRefresh and onLoadMore, and both of those page
        // the comment list only; the comment list has pull-to-refresh off and pages through
        // load-more alone.
        xrecyclerview.setLoadingListener(this);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        sound.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Press-and-hold recording: down stops any clip and starts recording, move
                // switches between keep and cancel by how far the finger rose, and up stops the
                // recorder and picks the next buttons by the last move state.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN://停止播放并开始录音
                        LogUtil.i("isFmActive: closecloseclose");
                        if (player != null && player.isPlaying()) {
                            stop();
                            // The selected note is cleared only when currentPos is still inside
                            // the list, since notes may have been reloaded or deleted since it was
                            // chosen.
                            if (currentPos < saleItemInfos.size()) {
                                saleItemInfos.get(currentPos).setSelected(false);
                            }
                            nodeAdapter.refresh(saleItemInfos);
                        }
                        startY = (int) event.getY();
                        LogUtil.i("motionevent  start  " + startY);
                        startRecodeSound();
                        centerLinear.setVisibility(View.VISIBLE);
                        sound.setText("松开 结束");
                        requestAudioFocus();
                        chronometer.setBase(SystemClock.elapsedRealtime());  //计时器清零
                        chronometer.start();
                        startTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        // When kept, the upload button replaces the hold button; when cancelled,
                        // the hold button stays and nothing is offered for upload.
                        if (centerPost) {
                            soundpost.setVisibility(View.VISIBLE);
                            write.setVisibility(View.VISIBLE);
                            sound.setVisibility(View.GONE);
                        } else {
                            soundpost.setVisibility(View.GONE);
                            write.setVisibility(View.VISIBLE);
                            sound.setVisibility(View.VISIBLE);
                        }
                        LogUtil.i("motionevent  upup  " + event.getY());
                        audioRecorder.stopRecord(context);
                        chronometer.stop();
                        abandonAudioFocus();
                        centerLinear.setVisibility(View.GONE);
                        sound.setText("按住 说话");
                        endTime = System.currentTimeMillis();
                        LogUtil.i("timetimetime   " + TimeUtil.getTimeByMillSecond((endTime - startTime)));
                        break;
                    case MotionEvent.ACTION_MOVE:
                        LogUtil.i("motionevent  movesize  " + (startY - event.getY()));
                        // A rise of more than 200 pixels from the press point means cancel.
                        // Example: pressed at y 800 and now at 550 gives 250, so centerPost
                        // becomes false; at 650 it is 150 and the recording is kept.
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
                        break;
                }
                // Returning true for every event, including down, keeps the following move and up
                // events coming to this listener.
                return true;
            }
        });

        postContent(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));

        // A Timer exists from the start so the pause and close paths can cancel it even before any
        // clip has played.
        if (timer == null) {
            timer = new Timer();
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //手指松开后 让录音跳转到进度条对应的位置播放
                if (player != null) {
                    player.pause();
                    player.seekTo(seekBar.getProgress());
                    player.start();
                }
                // The label follows the bar even when no player exists; the position is shifted by
                // the device's raw time-zone offset before formatting, the same as in the
                // per-second update in myhandler.
                current.setText(TimeUtil.getTimeByMillSecond(seekBar.getProgress() - TimeZone.getDefault().getRawOffset()));

            }
        });
        // Holding the logo posts mLongPressed after one second for double speed; lifting removes a
        // pending post and returns to normal speed, so a press shorter than one second never
        // changes speed.
        ivLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    handlerLongClick.postDelayed(mLongPressed, 1000);
                }
                if ((event.getAction() == MotionEvent.ACTION_UP)) {
                    handlerLongClick.removeCallbacks(mLongPressed);
                    setPlaySpeed(1.0f);
                }
                return true;
            }
        });

        // Entering full-screen video hides the title bar and stretches rlVideo to the screen
        // height minus the status bar; the small return button restores the title and a 200 dp
        // height, while onStopFullScreenPlay only shows the title again.
        superPlayerView.setPlayerViewCallback(new SuperPlayerView.OnSuperPlayerViewCallback() {
            @Override
            public void onStartFullScreenPlay() {
                LogUtil.i("onStartFullScreenPlay=================="+ScreenUtil.getScreenWidth(context));
                rlTitle.setVisibility(View.GONE);
                rlVideo.getLayoutParams().height=ScreenUtil.getScreenHeight(context)-ScreenUtil.getStatusHeight(context);
            }

            @Override
            public void onStopFullScreenPlay() {
                LogUtil.i("onStopFullScreenPlay==================");
                rlTitle.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickFloatCloseBtn() {

            }

            @Override
            public void onClickSmallReturnBtn() {
                rlTitle.setVisibility(View.VISIBLE);
                rlVideo.getLayoutParams().height= Util.dip2px(context,200);
            }

            @Override
            public void onStartFloatWindowPlay() {

            }

            @Override
            public void onPlaying() {

            }

            @Override
            public void onPlayEnd() {

            }

            @Override
            public void onError(int code) {

            }

            @Override
            public void onShowCacheListClick() {

            }
        });
    }

    private Handler handler1=new Handler();
    /**
     * Carries the delayed long-press runnable for the logo so lifting the finger can remove it.
     */
    final Handler handlerLongClick = new Handler();

    private boolean isMax = false;

    /**
     * Runs after a one-second hold on the logo and switches player to double speed.
     */
    final Runnable mLongPressed = new Runnable() {
        @Override
        public void run() {
            setPlaySpeed(2.0f);
        }
    };

    /***
     * 设置播放速度
     */
    private boolean setPlaySpeed(float speed) {
        // Speed through PlaybackParams needs API 23 (M) or later; on older devices, or on any
        // exception such as a null player, nothing changes and false is returned. Returns true
        // once the speed is applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                PlaybackParams params = player.getPlaybackParams();
                params.setSpeed(speed);
                player.setPlaybackParams(params);
                return true;
            } catch (Exception e) {
                Log.e(TAG, "setPlaySpeed: ", e);
            }
        }
        return false;
    }

    private View.OnKeyListener imageKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int i, KeyEvent keyEvent) {
            switch (keyEvent.getAction()) {
                case KeyEvent.ACTION_UP:
                    setPlaySpeed(2.0f);
                case KeyEvent.ACTION_DOWN:
                    setPlaySpeed(1.0f);
            }
            return false;
        }
    };

    /**
     * Uploads a recorded file under the "audio/" prefix with a loading dialog shown; on success
     * the stored path is the root path joined with the object key, which netPost saves as a voice
     * note. Failure only shows a retry toast.
     */
    private void netSoundtoAliyun(String path) {
        DialogUtil.showLoading(context, false);
        AliyunUploadUtils.getInstance(this).uploadSound(path, "audio/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(String rootPath, String bucket, String objectKey) {
                DialogUtil.dismissLoading();
                LogUtil.i("RootPathimgsound     " + rootPath + objectKey);
                netPost(rootPath + objectKey);

            }

            @Override
            public void onFailure(String objectKey, OSSException exception) {
                LogUtil.i("RootPathimgsound   fail " + exception.toString());
                DialogUtil.dismissLoading();
                ToastUtil.showMust(context, "提交失败，请重试");
            }
        });
    }

    private int startY;

    /**
     * Tracks focus changes for recording: any loss marks focus gone and releases it, any gain
     * marks it held and calls requestAudioFocus, which then does nothing because the flag is
     * already true.
     */
    AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                    mAudioFocus = false;
                    abandonAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT");
                    mAudioFocus = false;
                    abandonAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_LOSS");
                    mAudioFocus = false;
                    abandonAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_GAIN:
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_GAIN");
                    mAudioFocus = true;
                    requestAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK");
                    mAudioFocus = true;
                    requestAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_GAIN_TRANSIENT");
                    mAudioFocus = true;
                    requestAudioFocus();
                    break;
                default:
                    Log.i(TAG, "AudioFocusChange focus = " + focusChange);
                    break;
            }
        }
    };

    /**
     * Asks for transient music focus only when not already held; a refused request leaves the flag
     * false and is logged.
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
     * Releases focus only when held and then clears the flag, so repeat calls do nothing.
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
        // Focus held through afChangeListener is released whenever the page stops.
        mAudioManager.abandonAudioFocus(afChangeListener);
    }

    /**
     * Stops and releases mediaPlayer if it is playing; otherwise it only drops the reference.
     */
    public void stopMediaPlayer() {
        // 停止正在播放的对象
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        } else if (mediaPlayer != null) {
            mediaPlayer = null;
        }
    }

    /**
     * One handler for the bound views and for views wired by hand (dialog buttons, comment editor
     * buttons, header title); each case switches on the clicked view id.
     */
    @OnClick({R.id.title_back, R.id.iv_share, R.id.title_complete, R.id.des_write, R.id.des_collection, R.id.des_post, R.id.soundpost, R.id.iv_add, R.id.des_word, R.id.title_complete_tv, R.id.cardView, R.id.play, R.id.iv_close, R.id.iv_play, R.id.iv_down, R.id.ll_play10, R.id.ll_play20})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.des_collection:
            case R.id.title_complete:
                // Nothing happens until the details request has filled desInfo; then iscoll
                // decides between removing and adding the collection.
                if (desInfo != null) {
                    if ("1".equals(desInfo.getIscoll())) {
                        netCollectionRemove();
                    } else {
                        netCollectionAdd();
                    }
                }
                break;
            case R.id.des_post:
                // Empty or blank input is refused with a toast; otherwise the trimmed text is sent
                // as a comment.
                if (ValidatorUtil.isEmpty(word.getText().toString().trim())) {
                    ToastUtil.showMust(context, "请输入内容");
                } else {
                    SaveComment(word.getText().toString().trim());
                }
                break;
            case R.id.iv_play:
                // The logo toggles rlGone between hidden and shown, with isOpenView holding the
                // current state.
                if (isOpenView) {
                    rlGone.setVisibility(View.GONE);
                    isOpenView = false;
                } else {
                    rlGone.setVisibility(View.VISIBLE);
                    isOpenView = true;
                }
                break;
            case R.id.title_back:
                isFirst = true;
                finish();
                break;
            case R.id.title_complete_tv:
                // Type "3" opens the text-speech page for this data id; the page closes whatever
                // the type.
                if (desType.equals("3")) {
                    AddTextSpeechActivity.startIntent(context, getIntent().getStringExtra(INTENT_TO_DES_DATA_ID), "");
                } else if (desType.equals("5")) {
                }
                finish();
                break;
            case R.id.iv_add:
            case R.id.des_word:
                etPop = PopupWindowUtil.showPopImg(context, etView, popLinear);
                break;
            case R.id.tv_send:
                if (ValidatorUtil.isEmpty(et_comment.getText().toString().trim())) {
                    ToastUtil.showMust(context, "请输入内容");
                } else {
                    SaveComment(et_comment.getText().toString().trim());
                }
                break;
            case R.id.tv_diss:
                PopupWindowUtil.dismiss(context, etPop, popLinear);
                break;
            case R.id.des_write:
                // Switching to voice mode stops all playback so no clip plays while recording, and
                // shows the hold button; switching back restores the text field and post button.
                // The upload button is hidden both ways until a new recording is kept.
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
                // Only a kept recording is uploaded, and only the first file FileUtils lists; with
                // no files the tap does nothing.
                if (centerPost) {
                    if (FileUtils.getWavFiles().size() != 0) {
                        netSoundtoAliyun(FileUtils.getWavFiles().get(0).getAbsolutePath());
                    }
                }
                break;
            case R.id.cardView:
                // A tap that ends a drag of the card is ignored; otherwise the playback panel is
                // shown.
                if (!freeView.isDrag())
                    rlGone.setVisibility(View.VISIBLE);
                break;
            case R.id.charge:
                // Deletes only while the dialog is open, dismissing it first; itemPosition was set
                // when delete was tapped on a note.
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
            case R.id.iv_close:
                // Closing the card pauses playback and closes the time segment the same way as the
                // play button, then hides the card while keeping the player for later.
                if (player != null && player.isPlaying()) {
                    player.pause();
                    play.setImageResource(R.mipmap.icon_bofang_des);
                    timer.cancel();
                    isPlay = false;
                    if (bStartTime > 0) {
                        long bEndTime = System.currentTimeMillis();
                        thisUtime = bEndTime - bStartTime + thisUtime - 10000;
                        bStartTime = System.currentTimeMillis() - 10000;
                    }
                }
                freeView.setVisibility(View.GONE);
                break;
            case R.id.iv_down:
                // Opens the loaded clip's URL outside the app; before any clip was loaded nothing
                // happens.
                if (!TextUtils.isEmpty(localUrl)) {
                    toWeb(localUrl);
                }
                break;
            case R.id.ll_play10:
                // Toggles 2x speed; turning it on clears the 3x toggle, turning it off returns to
                // normal speed.
                if (isSuperPlay10){
                    isSuperPlay10=false;
                    ivvSuperPlay10.setImageDrawable(getResources().getDrawable(R.mipmap.superplay_nor));
                    tvPlay10.setTextColor(getResources().getColor(R.color.color2a2a2a));
                    setPlaySpeed(1.0f);
                }else {
                    isSuperPlay10=true;
                    ivvSuperPlay10.setImageDrawable(getResources().getDrawable(R.mipmap.superplay));
                    tvPlay10.setTextColor(getResources().getColor(R.color.color3b97fb));
                    isSuperPlay20=false;
                    ivvSuperPlay20.setImageDrawable(getResources().getDrawable(R.mipmap.superplay_nor));
                    tvPlay20.setTextColor(getResources().getColor(R.color.color2a2a2a));
                    setPlaySpeed(2.0f);
                }
                break;
            case R.id.ll_play20:
                // Toggles 3x speed; turning it on clears the 2x toggle, turning it off returns to
                // normal speed.
                if (isSuperPlay20){
                    isSuperPlay20=false;
                    ivvSuperPlay20.setImageDrawable(getResources().getDrawable(R.mipmap.superplay_nor));
                    tvPlay20.setTextColor(getResources().getColor(R.color.color2a2a2a));
                    setPlaySpeed(1.0f);
                }else {
                    isSuperPlay20=true;
                    ivvSuperPlay20.setImageDrawable(getResources().getDrawable(R.mipmap.superplay));
                    tvPlay20.setTextColor(getResources().getColor(R.color.color3b97fb));
                    isSuperPlay10=false;
                    ivvSuperPlay10.setImageDrawable(getResources().getDrawable(R.mipmap.superplay_nor));
                    tvPlay10.setTextColor(getResources().getColor(R.color.color2a2a2a));
                    setPlaySpeed(3.0f);
                }
                break;
            case  R.id.play:
                // With a player this toggles pause and play exactly as the web-link handler does;
                // without one it loads localUrl again through initTotal.
                if (player != null) {
                    if (player.isPlaying()) {
                        player.pause();
                        play.setImageResource(R.mipmap.icon_bofang_des);
                        timer.cancel();
                        isPlay = false;
                        if (bStartTime > 0) {
                            long bEndTime = System.currentTimeMillis();
                            thisUtime = bEndTime - bStartTime + thisUtime - 10000;
                            bStartTime = System.currentTimeMillis() - 10000;
                        }
                    } else {
                        isPlay = true;
                        play.setImageResource(R.mipmap.icon_zhanting);
                        player.seekTo(seekBar.getProgress());
                        player.start();
                        timer = new Timer();
                        timer.schedule(new MyTimerTask(), 0, 1000);
                    }
                }else{
                    initTotal(localUrl);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hands the URL to any app that handles the view action.
     */
    private void toWeb(String localUrl) {
        Intent i = new Intent();
        i.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(localUrl);
        i.setData(content_url);
        startActivity(i);
    }

    /**
     * The file name comes from the current time in yyyyMMddHHmmss form, 14 digits. Without the
     * microphone permission this only asks for it, and recording then starts from
     * onRequestPermissionsResult.
     */
    private void startRecodeSound() {
        String now = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
        } else {
            audioRecorder.createDefaultAudio(now);
            audioRecorder.startRecord(null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 0 is the microphone request from startRecodeSound; a grant starts recording
        // at once, a refusal shows a toast. Other codes go to the base class.
        switch (requestCode) {
            case 0:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    String now = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                    audioRecorder.createDefaultAudio(now);
                    audioRecorder.startRecord(null);
                } else {
                    Toast.makeText(context, "请允许录音权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning pages signal by matching request and result codes. For 4 and 5, types "3" or
        // "5" with an isme value reload comments and others reload notes; 6 always reloads
        // comments. Each reload uses currentpage as the page number.
        if (requestCode == resultCode && requestCode == 4) {
            if (desType.equals("3") && !TextUtils.isEmpty(isMe) || desType.equals("5") && !TextUtils.isEmpty(isMe)) {
                postCommentList(false,currentpage);
            } else {
                netNote(false, currentpage);
            }
        } else if (requestCode == resultCode && requestCode == 5) {
            if (desType.equals("3") && !TextUtils.isEmpty(isMe) || desType.equals("5") && !TextUtils.isEmpty(isMe)) {
                postCommentList(false,currentpage);
            } else {
                netNote(false,currentpage);
            }
        }else if (requestCode==resultCode&&requestCode==6){
            postCommentList(false,currentpage);
        }
    }

    /**
     * Saves a note for this class: content is the text or, for voice, the uploaded path, with the
     * recording length in timeLength. On success the composer returns to text mode, both editors
     * are cleared and closed, and notes reload from page 1.
     */
    private void netPost(String path) {
        VolleyUtil.post(context, "http://api.example:8080/telephone-operator/comment/add.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                isPostText = true;
                word.setVisibility(View.VISIBLE);
                soundpost.setVisibility(View.GONE);
                word.setHint("请输入您的笔记");
                word.setText("");
                currentpage = 1;
                KeyBoardUtil.closeKeybord(word, DesActivity_.this);
                ToastUtil.showCompletedToast_(DesActivity_.this, "发表成功");
                et_comment.setText("");
                PopupWindowUtil.dismiss(context, etPop, popLinear);
                netNote(false, currentpage);
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                if (isPostText) {
                    VolleyUtil.PostValues.put("type", "1");
                } else {
                    VolleyUtil.PostValues.put("type", "2");
                }
                VolleyUtil.PostValues.put("content", path);
                // timeLength comes from the last press and release of the record button; if
                // nothing was recorded both times are 0 and the length is zero.
                VolleyUtil.PostValues.put("timeLength", TimeUtil.getTimeByMillSecond((endTime - startTime)));
                return VolleyUtil.PostValues.put("relevanceId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
            }
        });
    }

    /**
     * Removes this class from the collection; on success iscoll becomes "0" so the next tap adds
     * it again.
     */
    private void netCollectionRemove() {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://api.example:8080/telephone-operator/collection/delete.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                DialogUtil.dismissLoading();
                desInfo.setIscoll("0");
                collection.setImageDrawable(getResources().getDrawable(R.mipmap.sc1_tabar));
                complete.setImageDrawable(getResources().getDrawable(R.mipmap.sc1_tabar));
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                return VolleyUtil.PostValues.put("dataId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
            }
        });
    }

    /**
     * Adds this class to the collection with the type from desInfo; on success iscoll becomes "1"
     * so the next tap removes it.
     */
    private void netCollectionAdd() {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://api.example:8080/telephone-operator/collection/add.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                DialogUtil.dismissLoading();
                desInfo.setIscoll("1");
                collection.setImageDrawable(getResources().getDrawable(R.mipmap.sc2_tabbar_));
                complete.setImageDrawable(getResources().getDrawable(R.mipmap.sc2_tabbar_));
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                VolleyUtil.PostValues.put("type", desInfo.getType());
                return VolleyUtil.PostValues.put("relevanceId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
            }
        });
    }

    /**
     * Launches the page; context must be an Activity because it is cast to one. Only the four
     * extras set here are passed, so islook, isme, isStudy and taskType arrive as null.
     */
    public static void startIntent(Context context, boolean canShare, String dataId, String name, String type) {
        Intent intent = new Intent(context, DesActivity_.class);
        intent.putExtra(INTENT_TO_DES_DATA_ID, dataId);
        intent.putExtra(DES_NAME, name);
        intent.putExtra(DES_TYPE, type);
        intent.putExtra(DES_CAN_SHARE, canShare);
        ((Activity) context).startActivity(intent);
    }

    /**
     * The position-only click does nothing; note clicks come through the overload that also
     * receives the view.
     */
    @Override
    public void onItemClick(int position) {

    }

    /**
     * sound_linear marks only the tapped note as selected and loads its content as a clip; delete
     * remembers the note and asks for confirmation.
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.sound_linear:
                currentPos = position;
                for (int i = 0; i < saleItemInfos.size(); i++) {
                    if (i == position) {
                        saleItemInfos.get(i).setSelected(true);
                    } else {
                        saleItemInfos.get(i).setSelected(false);
                    }
                }
                initTotal(saleItemInfos.get(position).getContent());
                nodeAdapter.refresh(saleItemInfos);
                break;
            case R.id.delete:
                if (chargeDialog != null) {
                    itemPosition = position;
                    chargeDialog.show();
                }
                break;
            default:
                break;

        }
    }

    /**
     * Resets player and prepares localUrl again on a worker thread; when ready it sets the bar
     * maximum, seeks to position in milliseconds and starts with a new Timer whose first tick
     * comes after 100 ms. On completion it closes the time segment, releases the player, resets
     * the bar and clears the saved history position.
     */
    public void play(final int position) {
        if (player == null) {
            player = new MediaPlayer();
        }
        player.reset();
        // setDataSource and prepareAsync run on a new thread; any error there is only printed and
        // the clip never starts.
        new Thread() {
            public void run() {
                super.run();
                try {
                    if (!TextUtils.isEmpty(localUrl)) {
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
            public void onPrepared(MediaPlayer mp) {
                if (player != null) {
                    seekBar.setMax(player.getDuration());
                    player.seekTo(position);
                }
                mp.start();
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                isPlay = true;
                timer.schedule(new MyTimerTask(), 100, 1000);
            }
        });
        try {
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    isPlay = false;
                    // The finished segment is closed with the same 10-second hold-back used on
                    // pause.
                    if (bStartTime > 0) {
                        long bEndTime = System.currentTimeMillis();
                        thisUtime = bEndTime - bStartTime + thisUtime - 10000;
                        bStartTime = System.currentTimeMillis() - 10000;
                    }
                    // The player is released and nulled here, so the next play tap goes through
                    // initTotal.
                    player.release();
                    player = null;
                    timer.cancel();
                    play.setImageResource(R.mipmap.icon_bofang_des);
                    isFirst = true;
                    seekBar.setProgress(0);
                    if (HistoricalinfoBean != null) {
                        HistoricalinfoBean.playTime = "0";
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.i("播放失败");
        }
    }

    /**
     * Stops playback and drops the reference so the next playback builds a new player.
     */
    private void stop() {
        if (player != null) {
            player.stop();
            player = null;
        }
    }


    /**
     * Deletes the note at position on the server; getPostParams reads its dataId from
     * saleItemInfos, and on success the same index is removed locally and the notes title follows
     * the remaining count. position must still match the list.
     */
    private void netNoteDelete(final int position) {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://api.example:8080/telephone-operator/comment/delete.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                DialogUtil.dismissLoading();
                saleItemInfos.remove(position);
                nodeAdapter.refresh(saleItemInfos);
                if (saleItemInfos.size() == 0) {
                    tvBijiTitle.setVisibility(View.GONE);
                } else {
                    tvBijiTitle.setVisibility(View.VISIBLE);
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                return VolleyUtil.PostValues.put("dataId", saleItemInfos.get(position).getDataId());
            }
        });
    }

    /**
     * Loads the recording info for this data id. A relatedComment becomes transparent HTML in
     * wbContent with line breaks removed; a relatedSkill with a non-empty relatedClass list fills
     * the related-class list, otherwise that part is hidden.
     */
    public void postContent(String recordingId) {
        Map<String, String> map = new HashMap<>();
        map.put("account", MyApplication.spUtil.get("account"));
        map.put("recordingId", "" + recordingId);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/recording/info.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                LogUtil.i("post请求成功RECORDINGINFO" + response);
                Gson gson = new Gson();
                TopicInfo stringBean = gson.fromJson(response.toString(), TopicInfo.class);
                if (stringBean.code.equals("0")) {
                    llContent.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(stringBean.response.relatedComment)) {
                        wbStringContent = stringBean.response.relatedComment;
                        wbContent.setVisibility(View.VISIBLE);
                        // A background color and alpha of 0 let the header behind the web text
                        // show through.
                        wbContent.setBackgroundColor(0); // 设置背景色
                        wbContent.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255
                        wbContent.loadData(stringBean.response.relatedComment.replaceAll("\n", ""), "text/html", "uft-8");
                        tvTitle.setVisibility(View.GONE);
                    } else {
                        wbContent.setVisibility(View.GONE);
                        tvTitle.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(stringBean.response.relatedSkill) && stringBean.response.relatedClass != null && stringBean.response.relatedClass.size() > 0) {
                        tvTitle2.setText(stringBean.response.relatedSkill);
                        relatedClassList = stringBean.response.relatedClass;
                        topicInfoStringAdapter = new TopicInfoStringAdapter(context);
                        topicInfoStringAdapter.refresh(relatedClassList);
                        recyclerView.setAdapter(topicInfoStringAdapter);
                        tvTitle.setVisibility(View.GONE);
                    } else {
                        tvTitle2.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Pull-to-refresh reloads the first comment page; currentpage is reset before the reply
     * arrives.
     */
    @Override
    public void onRefresh() {
        currentpage = 1;
        postCommentList(false,1);
    }

    /**
     * Load-more asks for the page after the last one the server reported; after page 2 this
     * requests 3.
     */
    @Override
    public void onLoadMore() {
        postCommentList(true,currentpage + 1);
    }

    /**
     * Settles study time and history before the page goes away: stops the video, drops pending
     * ticks, works out the session's useTime, moves this class to the front of "historicalPlay"
     * with its playback position, and when useTime exceeds 10 seconds records it in
     * "buriedpointinfo" and may upload. Recording stops and any player is released at the end.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A clip still playing adds its running segment to thisUtime in full, without the
        // 10-second hold-back.
        if (isPlay) {
            if (bStartTime > 0) {
                long bEndTime = System.currentTimeMillis();
                thisUtime = bEndTime - bStartTime + thisUtime;
            }
        }
        if (superPlayerView != null) {
            superPlayerView.resetPlayer();
        }
        // Pending ticks are removed so MyHandler writes no records after this point.
        activityHandler.removeCallbacksAndMessages(null);
        long eEndTime = System.currentTimeMillis();
        if (bStartTime > 0) {
            currentpage = 1;
            String useTime = "";
            // With a stored "buriedpointinfo", useTime is the value ticks have already accumulated
            // for this class (last match wins, empty if none); without it the session is computed
            // here. Example: bStartTime 1000, now 61000 and thisUtime 5000 give 61000 - 1000 +
            // 5000 - 10000 = 55000 ms.
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                String classIds = "";
                BuriedPointInfo buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
                if (buriedPointInfo.studyJson != null && buriedPointInfo.studyJson.size() > 0) {
                    // The launch data id comes first and the dataId field is the fallback, the
                    // same order used for every record on this page.
                    if (!TextUtils.isEmpty(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID))) {
                        classIds = getIntent().getStringExtra(INTENT_TO_DES_DATA_ID);
                    } else if (!TextUtils.isEmpty(dataId)) {
                        classIds = dataId;
                    }
                    for (int index = 0; index < buriedPointInfo.studyJson.size(); index++) {
                        if (buriedPointInfo.studyJson.get(index).classId != null && classIds != null && buriedPointInfo.studyJson.get(index).classId.equals(classIds)) {
                            useTime = buriedPointInfo.studyJson.get(index).useTime;
                        }
                    }
                }
            } else {
                useTime = "" + (eEndTime - bStartTime + thisUtime - 10000);
            }

            if (!TextUtils.isEmpty(MyApplication.spUtil.get("historicalPlay"))) {
                String classIds = "";
                boolean isSame = false;
                BuriedPointInfo buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("historicalPlay"), BuriedPointInfo.class);
                if (buriedPointInfo.historicalJson != null && buriedPointInfo.historicalJson.size() > 0) {
                    if (!TextUtils.isEmpty(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID))) {
                        classIds = getIntent().getStringExtra(INTENT_TO_DES_DATA_ID);
                    } else if (!TextUtils.isEmpty(dataId)) {
                        classIds = dataId;
                    }
                    // A matching entry gets the current URL and seek position when a clip was
                    // loaded, plus a new end time, and is moved to index 0 so the list stays
                    // newest first.
                    for (int index = 0; index < buriedPointInfo.historicalJson.size(); index++) {
                        if (!TextUtils.isEmpty(classIds)) {
                            if (!TextUtils.isEmpty(buriedPointInfo.historicalJson.get(index).classId)) {
                                if (buriedPointInfo.historicalJson.get(index).classId.equals(classIds)) {
                                    isSame = true;
                                    if (!TextUtils.isEmpty(localUrl)) {
                                        buriedPointInfo.historicalJson.get(index).playUrl = localUrl;
                                        buriedPointInfo.historicalJson.get(index).playTime = "" + seekBar.getProgress();
                                    }
                                    buriedPointInfo.historicalJson.get(index).endTime = "" + System.currentTimeMillis();
                                    BuriedPointInfo.ResponseInfoBean responseInfoBean = buriedPointInfo.historicalJson.get(index);
                                    buriedPointInfo.historicalJson.remove(index);
                                    buriedPointInfo.historicalJson.add(0, responseInfoBean);
                                }
                            }

                        }
                    }
                }
                // An unknown class gets a new entry at the front; when more than 50 entries are
                // stored the last one is dropped first, so 51 becomes 50 and then 51 again after
                // the insert.
                if (!isSame) {
                    BuriedPointInfo.ResponseInfoBean beanInfo = new BuriedPointInfo.ResponseInfoBean();
                    beanInfo.classId = classIds;
                    beanInfo.type = type;
                    beanInfo.classType = type;
                    beanInfo.title = titlestr;
                    if (!TextUtils.isEmpty(localUrl)) {
                        beanInfo.playUrl = localUrl;
                        beanInfo.playTime = "" + seekBar.getProgress();
                    }
                    beanInfo.endTime = "" + System.currentTimeMillis();
                    if (buriedPointInfo.historicalJson.size() > 50) {
                        buriedPointInfo.historicalJson.remove(buriedPointInfo.historicalJson.size() - 1);
                    }
                    buriedPointInfo.historicalJson.add(0, beanInfo);
                }
                String dataInfo = new Gson().toJson(buriedPointInfo);
                MyApplication.spUtil.put("historicalPlay", dataInfo);
            } else {
                // With no history yet, a new record starts from the page's open time with this
                // class as its only entry.
                BuriedPointInfo buriedPointInfo = new BuriedPointInfo();
                buriedPointInfo.startTime = tStartTime + "";
                String classIds = "";
                if (!TextUtils.isEmpty(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID))) {
                    classIds = getIntent().getStringExtra(INTENT_TO_DES_DATA_ID);
                } else if (!TextUtils.isEmpty(dataId)) {
                    classIds = dataId;
                }
                BuriedPointInfo.ResponseInfoBean beanInfo = new BuriedPointInfo.ResponseInfoBean();
                beanInfo.classId = classIds;
                beanInfo.type = type;
                beanInfo.classType = type;
                beanInfo.title = titlestr;
                if (!TextUtils.isEmpty(localUrl)) {
                    beanInfo.playUrl = localUrl;
                    beanInfo.playTime = "" + seekBar.getProgress();
                }
                beanInfo.endTime = "" + System.currentTimeMillis();
                buriedPointInfo.historicalJson.add(0, beanInfo);
                String dataInfo = new Gson().toJson(buriedPointInfo);
                MyApplication.spUtil.put("historicalPlay", dataInfo);
            }
            // Only sessions longer than 10 seconds are recorded; a study launch with a meal id
            // also posts the time to the server at once.
            if (!TextUtils.isEmpty("" + useTime) && Long.valueOf(useTime) > 10000) {
                if (!TextUtils.isEmpty(isStudy) && isStudy.equals("true")) {
                    if (!TextUtils.isEmpty(MyApplication.getIntance().mealId)) {
                        postUpdateTime("" + useTime);
                    }
                }
                BuriedPointInfo buriedPointInfo = null;
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                    buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
                } else {
                    buriedPointInfo = new BuriedPointInfo();
                    buriedPointInfo.startTime = tStartTime + "";
                }
                // A new entry carries the session times; isStudy "task" adds the task package,
                // child and day ids from the application.
                BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
                if (!TextUtils.isEmpty(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID))) {
                    responseInfoBean.classId = getIntent().getStringExtra(INTENT_TO_DES_DATA_ID);
                } else if (!TextUtils.isEmpty(dataId)) {
                    responseInfoBean.classId = dataId;
                }
                responseInfoBean.userId = MyApplication.spUtil.get("account");
                responseInfoBean.bstartTime = eEndTime + "";
                responseInfoBean.startTime = tStartTime + "";
                responseInfoBean.endTime = eEndTime + "";
                responseInfoBean.useTime = "" + useTime;
                if (!TextUtils.isEmpty(isStudy) && isStudy.equals("task")) {
                    responseInfoBean.taskPackageId = MyApplication.getIntance().pakageId + "";
                    responseInfoBean.taskChildId = MyApplication.getIntance().taskId + "";
                    responseInfoBean.taskDayId = MyApplication.getIntance().taskDayId + "";
                }
                responseInfoBean.goIntoTyp = MyApplication.getIntance().studyPath;
                boolean isSame = false;
                // An existing entry for this class is overwritten with the new times and useTime;
                // otherwise the new entry is appended.
                if (buriedPointInfo.studyJson != null) {
                    for (int index = 0; index < buriedPointInfo.studyJson.size(); index++) {
                        if (buriedPointInfo.studyJson.get(index).classId != null && responseInfoBean.classId != null && buriedPointInfo.studyJson.get(index).classId.equals(responseInfoBean.classId)) {
                            isSame = true;
                            buriedPointInfo.studyJson.get(index).bstartTime = eEndTime + "";
                            buriedPointInfo.studyJson.get(index).useTime = "" + useTime;
                            buriedPointInfo.studyJson.get(index).endTime = eEndTime + "";
                        }
                    }
                }
                if (!isSame)
                    buriedPointInfo.studyJson.add(responseInfoBean);
                String dataInfo = new Gson().toJson(buriedPointInfo);
                // Uploads once at least 20 seconds passed since the batch start, because the
                // integer division by 10000 must exceed 1. Example: 25000 ms gives 2 and uploads;
                // 19000 ms gives 1 and only sets isStart false.
                if (buriedPointInfo != null && !TextUtils.isEmpty(buriedPointInfo.startTime)) {
                    long time = (eEndTime - Long.valueOf(buriedPointInfo.startTime)) / 10000;
                    if (time > 1) {
                        MyApplication.getIntance().isStart = true;
                        putUserDo(buriedPointInfo);
                    } else {
                        MyApplication.getIntance().isStart = false;
                    }
                }
            }
            // The header web view is detached and destroyed inside this branch, which needs a
            // stamped start time.
            if (webview != null) {
                xrecyclerview.removeView(headerView);
                webview.destroy();
            }
        }
        // Recording stops in every case, and any player is released with its Timer cancelled.
        audioRecorder.stopRecord(context);
        if (player != null) {
            player.release();
            player = null;
            timer.cancel();
        }
    }

    /**
     * Pauses the video, warns once that study time updates late while a clip plays in the
     * background, and when nothing plays closes the running segment into thisUtime.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
        if (superPlayerView != null) {
            superPlayerView.onPause();
        }
        // The toast needs the app still in the foreground, a clip playing, and isFirst still
        // false; showing it sets isFirst so it appears once.
        if (isAppOnForeground() && !isFirst && isPlay) {
            ToastUtil.showMust(context, "录音播完记得回到APP查看，否则学习时长更新会不及时哦~");
            isFirst = true;
        }
        if (!isPlay)
            if (bStartTime > 0) {
                long bEndTime = System.currentTimeMillis();
                thisUtime = bEndTime - bStartTime + thisUtime;
            }
    }

    /**
     * After a pause with nothing playing, the next segment starts 11 seconds back, so the first
     * tick 10 seconds later counts about 21 seconds. The tick chain is restarted here on each
     * resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isPlay && activityHandler == null) {
            bStartTime = System.currentTimeMillis() - 11000;
        } else if (isPause && !isPlay) {
            bStartTime = System.currentTimeMillis() - 11000;
        }
        isPause = false;
        activityHandler.sendEmptyMessageDelayed(1, 10000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode==KeyEvent.KEYCODE_BACK){
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Looks up a class by the name taken from a web link; on code "0" the web page reloads and a
     * new detail page opens for the returned data id, title and type, without sharing.
     */
    public void postHead(String name) {
        Volley.newRequestQueue(DesActivity_.this);
        Map<String, String> map = new HashMap<>();
        map.put("name", "" + name);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/chain/selectData.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                TopicInfo stringBean = gson.fromJson(response.toString(), TopicInfo.class);
                if (stringBean.code.equals("0")) {
                    webview.reload();
                    webview.setVisibility(View.VISIBLE);
                    newstartIntent(context, false, stringBean.response.dataId, stringBean.response.title, stringBean.response.type);
                }
            }
        });
    }

    /**
     * Opens another detail page, using this class above API 19 (KITKAT) and DesActivity on 19 and
     * below, and passes isStudy on so study tracking carries over. context must be an Activity.
     */
    public void newstartIntent(Context context, boolean canShare, String dataId, String name, String type) {
        Intent intent = null;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            intent = new Intent(context, DesActivity_.class);
        } else {
            intent = new Intent(context, DesActivity.class);
        }
        intent.putExtra(INTENT_TO_DES_DATA_ID, dataId);
        intent.putExtra(DES_NAME, name);
        intent.putExtra(DES_TYPE, type);
        intent.putExtra(DES_CAN_SHARE, canShare);
        intent.putExtra("isStudy", isStudy);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Reports a share of url under title for this account with bigName "1"; the loading dialog
     * closes on reply and a code of "0" triggers nothing further.
     */
    public void postShare(String url, String title) {
        DialogUtil.showLoading(DesActivity_.this, false);
        Volley.newRequestQueue(context);
        Map<String, String> map = new HashMap<>();
        map.put("account", MyApplication.spUtil.get("account"));
        map.put("name", title);
        map.put("bigName", "1");
        map.put("address", url);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/second_topic/share.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                TopicInfo stringBean = gson.fromJson(response.toString(), TopicInfo.class);
                if (stringBean.code.equals("0")) {
                }
            }
        });
    }

    //学习时间更新
    public void postUpdateTime(String times) {
        // Posts the session time for this class under the current meal; unitId, passId and
        // activeId default to "1" when the application has none. On code "0" it drops this class
        // from the stored "studydata" meal list and broadcasts "ref_tracer_un" with id "ke" and,
        // when given, the user's unit time; other codes show a failure toast.
        Map<String, String> map = new HashMap<>();
        map.put("account", MyApplication.spUtil.get("account"));
        if (!TextUtils.isEmpty(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID))) {
            map.put("classId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
        } else if (!TextUtils.isEmpty(dataId)) {
            map.put("classId", dataId);
        }
        map.put("useTime", times);
        map.put("goIntoType", "1");
        map.put("mealId", MyApplication.getIntance().mealId);
        if (!TextUtils.isEmpty(MyApplication.getIntance().unitId)) {
            map.put("unitId", MyApplication.getIntance().unitId);
        } else {
            map.put("unitId", "1");
        }
        if (!TextUtils.isEmpty(MyApplication.getIntance().passId)) {
            map.put("passId", MyApplication.getIntance().passId);
        } else {
            map.put("passId", "1");
        }
        if (!TextUtils.isEmpty(MyApplication.getIntance().activeId)) {
            map.put("activeId", MyApplication.getIntance().activeId);
        } else {
            map.put("activeId", "1");
        }
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(DesActivity_.this, "http://api.example:8080/telephone-operator/track/recordUnitStudyTime.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post时间更新套餐" + response);
                try {
                    Gson gson = new Gson();
                    UserBean userInfo = gson.fromJson(response.toString(), UserBean.class);
                    if (userInfo.code.equals("0")) {
                        if (!TextUtils.isEmpty(MyApplication.spUtil.get("studydata"))) {
                            BuriedPointInfo buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("studydata"), BuriedPointInfo.class);
                            if (buriedPointInfo.mealStudyJson != null && buriedPointInfo.mealStudyJson.size() > 0) {
                                String classId = "";
                                if (!TextUtils.isEmpty(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID))) {
                                    classId = getIntent().getStringExtra(INTENT_TO_DES_DATA_ID);
                                } else if (!TextUtils.isEmpty(dataId)) {
                                    classId = dataId;
                                }
                                for (int index = 0; index < buriedPointInfo.mealStudyJson.size(); index++) {
                                    if (buriedPointInfo.mealStudyJson.get(index).classId.equals(classId)) {
                                        buriedPointInfo.mealStudyJson.remove(index);
                                    }
                                }
                            }
                            String studydata = new Gson().toJson(buriedPointInfo);
                            MyApplication.spUtil.put("studydata", studydata);
                        }
                        Intent intent = new Intent();
                        intent.setAction("ref_tracer_un");
                        intent.putExtra("id", "ke");
                        if (userInfo.response != null) {
                            if (!TextUtils.isEmpty(userInfo.response.userUnitTime)) {
                                intent.putExtra("time", userInfo.response.userUnitTime);
                            }
                        }
                        context.sendBroadcast(intent);
                    } else {
                        ToastUtil.showMust(context, "学习时长更新失败");
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Records training content of type "7" for this class under the application's unit, meal, pass
     * and active ids; success broadcasts "ref_Task" with id "3".
     */
    public void postSaveTask(String content) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("unitId", MyApplication.getIntance().unitId);
        map.put("type", "7");
        map.put("mealId", MyApplication.getIntance().mealId);
        map.put("passId", MyApplication.getIntance().passId);
        map.put("activeId", MyApplication.getIntance().activeId);
        if (!TextUtils.isEmpty(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID))) {
            map.put("trainId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
        } else if (!TextUtils.isEmpty(dataId)) {
            map.put("trainId", dataId);
        }
        map.put("content", content);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(DesActivity_.this, "http://api.example:9002/jt/task/taskTrainRecord", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功单元" + response);
                Gson gson = new Gson();
                TeamInfo stringBean = gson.fromJson(response.toString(), TeamInfo.class);
                if (stringBean.code.equals("0")) {
                    Intent intent = new Intent();
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "3");
                    sendBroadcast(intent);
                }
            }
        });
    }

    /**
     * Logs a type "16" task for this class under the application's task id; settingContent calls
     * it when launched with taskType "16", and success broadcasts the same "ref_Task" refresh.
     */
    public void postSaveTask() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskChildId", MyApplication.getIntance().taskId);
        map.put("type", "16");
        if (!TextUtils.isEmpty(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID))) {
            map.put("targetId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
        } else if (!TextUtils.isEmpty(dataId)) {
            map.put("targetId", dataId);
        }
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9002/jt/taskTrain/addUserTaskLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                ResponseBeanInfo stringBean = gson.fromJson(response.toString(), ResponseBeanInfo.class);
                if (stringBean.getCode().equals("0")) {
                    Intent intent = new Intent();
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "3");
                    sendBroadcast(intent);
                }
            }
        });
    }

    /**
     * Scales a drawable to w by h through a bitmap and a scale matrix. Example: a 100 x 50
     * drawable aimed at 200 x 200 scales by 2.0 and 4.0. The drawable needs positive intrinsic
     * sizes, since a bitmap cannot be created with a zero or negative size.
     */
    private Drawable zoomDrawable(Drawable drawable, int w, int h) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap oldbmp = drawableToBitmap(drawable); // drawable转换成bitmap
        Matrix matrix = new Matrix();// 创建操作图片用的Matrix对象
        float scaleWidth = ((float) w / width);// 计算缩放比例
        float scaleHeight = ((float) h / height);
        matrix.postScale(scaleWidth, scaleHeight);// 设置缩放比例
        Bitmap newbmp = Bitmap.createBitmap(oldbmp, 0, 0, width, height, matrix, true);// 建立新的bitmap，其内容是对原bitmap的缩放后的图
        return new BitmapDrawable(null, newbmp); // 把bitmap转换成drawable并返回
    }

    /**
     * Draws a drawable into a bitmap of its intrinsic size; anything not fully opaque gets
     * ARGB_8888 to keep alpha, opaque drawables the smaller RGB_565.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        // 取 drawable 的长宽
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // 取 drawable 的颜色格式
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        // 建立对应 bitmap
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        // 建立对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        // 把 drawable 内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }

    //添加学习记录
    private void initData() {
        // Adds tracking records for this class. The first goes into the "studydata" meal list with
        // meal, pass, active and unit ids and is stored only for isStudy "true"; the second goes
        // into the "buriedpointinfo" study list unless this class is already there. useTime is the
        // span since bStartTime, so bStartTime 89000 and now 110000 give 21000.
        long eEndTime = System.currentTimeMillis();
        BuriedPointInfo buriedPointInfo = new BuriedPointInfo();
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("studydata"))) {
            buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("studydata"), BuriedPointInfo.class);
        } else {
            buriedPointInfo.startTime = bStartTime + "";
        }
        BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
        if (!TextUtils.isEmpty(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID))) {
            responseInfoBean.classId = getIntent().getStringExtra(INTENT_TO_DES_DATA_ID);
        } else if (!TextUtils.isEmpty(dataId)) {
            responseInfoBean.classId = dataId;
        }
        responseInfoBean.endTime = eEndTime + "";
        long useTime = eEndTime - bStartTime;
        responseInfoBean.useTime = "" + useTime;
        responseInfoBean.goIntoTyp = MyApplication.getIntance().studyPath;

        responseInfoBean.startTime = System.currentTimeMillis() + "";
        responseInfoBean.bstartTime = System.currentTimeMillis() + "";
        responseInfoBean.mealId = MyApplication.getIntance().mealId;
        responseInfoBean.passId = MyApplication.getIntance().passId;
        responseInfoBean.activeId = MyApplication.getIntance().activeId;
        responseInfoBean.unitId = MyApplication.getIntance().unitId;
        responseInfoBean.isStudy = isStudy;

        buriedPointInfo.mealStudyJson.add(responseInfoBean);
        if (!TextUtils.isEmpty(isStudy) && isStudy.equals("true")) {
            String dataInfo = new Gson().toJson(buriedPointInfo);
            MyApplication.spUtil.put("studydata", dataInfo);
        }
        buriedPointInfo = null;
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
            buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
        } else {
            buriedPointInfo = new BuriedPointInfo();
            buriedPointInfo.startTime = tStartTime + "";
        }
        responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
        if (!TextUtils.isEmpty(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID))) {
            responseInfoBean.classId = getIntent().getStringExtra(INTENT_TO_DES_DATA_ID);
        } else if (!TextUtils.isEmpty(dataId)) {
            responseInfoBean.classId = dataId;
        }
        responseInfoBean.userId = MyApplication.spUtil.get("account");
        responseInfoBean.startTime = tStartTime + "";
        responseInfoBean.bstartTime = System.currentTimeMillis() + "";
        responseInfoBean.endTime = eEndTime + "";
        responseInfoBean.useTime = "" + useTime;

        if (!TextUtils.isEmpty(isStudy) && isStudy.equals("task")) {
            responseInfoBean.taskPackageId = MyApplication.getIntance().pakageId + "";
            responseInfoBean.taskChildId = MyApplication.getIntance().taskId + "";
            responseInfoBean.taskDayId = MyApplication.getIntance().taskDayId + "";
        }
        responseInfoBean.goIntoTyp = MyApplication.getIntance().studyPath;
        boolean isSame = false;
        for (int index = 0; index < buriedPointInfo.studyJson.size(); index++) {
            if (buriedPointInfo.studyJson.get(index).classId != null && responseInfoBean.classId != null && buriedPointInfo.studyJson.get(index).classId.equals(responseInfoBean.classId)) {
                isSame = true;
            }
        }
        if (!isSame)
            buriedPointInfo.studyJson.add(responseInfoBean);
        String dataInfo = new Gson().toJson(buriedPointInfo);
        MyApplication.spUtil.put("buriedpointinfo", dataInfo);
    }

    /**
     * Finds this class's saved history entry so a later clip can resume. With no stored history it
     * saves a new record holding a fresh entry for this class; otherwise the last entry whose
     * classId matches becomes HistoricalinfoBean, and no match leaves it null.
     */
    private void initHistorica() {
        if (TextUtils.isEmpty(MyApplication.spUtil.get("historicalPlay"))) {
            BuriedPointInfo buriedPointInfo = new BuriedPointInfo();
            buriedPointInfo.startTime = System.currentTimeMillis() + "";
            HistoricalinfoBean = new BuriedPointInfo.ResponseInfoBean();
            HistoricalinfoBean.classId = getIntent().getStringExtra(INTENT_TO_DES_DATA_ID);
            HistoricalinfoBean.type = type;
            HistoricalinfoBean.classType = type;
            HistoricalinfoBean.title = titlestr;
            buriedPointInfo.historicalJson.add(HistoricalinfoBean);
            String dataInfo = new Gson().toJson(buriedPointInfo);
            MyApplication.spUtil.put("historicalPlay", dataInfo);
        } else {
            BuriedPointInfo buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("historicalPlay"), BuriedPointInfo.class);
            String classId = "";
            if (buriedPointInfo.historicalJson != null && buriedPointInfo.historicalJson.size() > 0) {
                if (!TextUtils.isEmpty(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID))) {
                    classId = getIntent().getStringExtra(INTENT_TO_DES_DATA_ID);
                } else if (!TextUtils.isEmpty(dataId)) {
                    classId = dataId;
                }
                for (int index = 0; index < buriedPointInfo.historicalJson.size(); index++) {
                    if (buriedPointInfo.historicalJson.get(index).classId != null && buriedPointInfo.historicalJson.get(index).classId.equals(classId)) {
                        HistoricalinfoBean = buriedPointInfo.historicalJson.get(index);
                    }
                }
            }
        }
    }

    @Override
    protected void protectApp() {// 回到启动页重新初始化
        Intent intent = new Intent(DesActivity_.this, WelcomeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * True only when a running process named after this package reports foreground importance; a
     * null process list counts as not in the foreground.
     */
    public boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the
        // device
        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uploads the five tracking lists of a record. On code "0" they are emptied, the batch start
     * reset to now, the emptied record stored as "buriedpointinfo" and a "ref_Task" refresh
     * broadcast; isStart is set false after any parsed reply.
     */
    public void putUserDo(BuriedPointInfo data) {
        Map<String, List<BuriedPointInfo.ResponseInfoBean>> map = new HashMap<>();
        map.put("studyJson", data.studyJson);
        map.put("communityJson", data.communityJson);
        map.put("loginJson", data.loginJson);
        map.put("modularJson", data.modularJson);
        map.put("studyScheduleJson", data.studyScheduleJson);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(DesActivity_.this, "http://api.example:8080/telephone-operator/deed/recordStudyClass.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                try {
                    Gson gson = new Gson();
                    StringBean stringBean = gson.fromJson(response.toString(), StringBean.class);
                    if (stringBean.code.equals("0")) {

                        data.loginJson.clear();
                        data.studyJson.clear();
                        data.communityJson.clear();
                        data.modularJson.clear();
                        data.studyScheduleJson.clear();
                        data.startTime = System.currentTimeMillis() + "";
                        String json = new Gson().toJson(data);
                        MyApplication.spUtil.put("buriedpointinfo", json);
                        Intent intent = new Intent();
                        intent.setAction("ref_Task");
                        intent.putExtra("id", "3");
                        sendBroadcast(intent);
                    }
                    MyApplication.getIntance().isStart = false;
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs on the Timer's background thread, so it only posts message 1 to myhandler, which
     * touches the views on the main thread.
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
     * Posts a comment for this class; on code "0" both editors are cleared and closed, the
     * composer returns to text mode and the first comment page reloads.
     */
    public void SaveComment(String content) {
        Map<String, String> map = new HashMap<>();
        map.put("consultationId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("content", content);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(DesActivity_.this, "http://api.example:8080/telephone-operator/consultation/saveComment.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                InformationInfo stringBean = gson.fromJson(response.toString(), InformationInfo.class);
                if (stringBean.code.equals("0")) {
                    ToastUtil.showCompletedToast_(DesActivity_.this, "评论成功");
                    write.setText("评论");
                    isPostText = true;
                    word.setText("");
                    currentpage = 1;
                    KeyBoardUtil.closeKeybord(word, DesActivity_.this);
                    et_comment.setText("");
                    PopupWindowUtil.dismiss(context, etPop, popLinear);
                    postCommentList(false,1);
                }
            }
        });
    }

    /**
     * Deletes a comment on the server and, on code "0", removes the same index from itemInfos and
     * redraws the adapter; position must still match the list.
     */
    public void CommentDelete(String id, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("account", MyApplication.spUtil.get("account"));
        map.put("commentId", id);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(DesActivity_.this, "http://api.example:8080/telephone-operator/consultation/deleteComment.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                try {
                    Gson gson = new Gson();
                    TopicInfo stringBean = gson.fromJson(response.toString(), TopicInfo.class);
                    if (stringBean.code.equals("0")) {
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
     * Sends the like request for the comment; success reloads the page through settingContent,
     * which fetches the web page, details and comments at currentpage again.
     */
    public void CommentZan(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("account", MyApplication.spUtil.get("account"));
        map.put("commentId", id);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(DesActivity_.this, "http://api.example:8080/telephone-operator/consultation/commentFab.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                try {
                    Gson gson = new Gson();
                    TopicInfo stringBean = gson.fromJson(response.toString(), TopicInfo.class);
                    if (stringBean.code.equals("0")) {
                        settingContent();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the like-withdrawal request for the comment; success reloads the page the same way as
     * CommentZan.
     */
    public void CommentDeleteZan(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("account", MyApplication.spUtil.get("account"));
        map.put("commentId", id);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(DesActivity_.this, "http://api.example:8080/telephone-operator/consultation/deleteCommentFab.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                try {
                    Gson gson = new Gson();
                    TopicInfo stringBean = gson.fromJson(response.toString(), TopicInfo.class);
                    if (stringBean.code.equals("0")) {
                        settingContent();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Loads a new clip: remembers url in localUrl, drops any current player and prepares a new one
     * on a worker thread. When ready it sets the bar maximum and total time, then calls play with
     * the saved playTime if the history entry's playUrl matches, or with 0. play prepares the clip
     * a second time before starting.
     */
    private void initTotal(final String url) {
        localUrl = url;
        if (player != null) {
            player.stop();
            player = null;
        }
        player = new MediaPlayer();
        new Thread() {
            public void run() {
                super.run();
                try {
                    if (!TextUtils.isEmpty(url)) {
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
                LogUtil.i("durcation  " + player.getDuration());
                seekBar.setMax(player.getDuration());
                if (player.getDuration() > 0) {
                    // The total label is set only for a positive duration, with the m and s
                    // markers of the generated text turned into a colon and nothing.
                    total.setText(TimeUtil.generateTime(player.getDuration()).replace("m", ":").replace("s", ""));
                }
                play.setImageResource(R.mipmap.icon_zhanting);
                if (HistoricalinfoBean != null && !TextUtils.isEmpty(HistoricalinfoBean.playUrl) && HistoricalinfoBean.playUrl.equals(localUrl)) {
                    seekBar.setProgress(Integer.valueOf(HistoricalinfoBean.playTime));
                    play(Integer.valueOf(HistoricalinfoBean.playTime));
                } else {
                    play(0);
                }
            }
        });
    }

    /**
     * Turns each byte into two upper-case hex digits, high nibble first. Example: -1 masks to 255
     * and gives "FF"; 0x3C gives "3C".
     */
    private String bytesToHex(byte[] bytes) {
        final char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Flips isMax on each call.
     */
    public void onClickSwitchScreen(View view) {
        if (isMax) {
            isMax = false;
        } else {
            isMax = true;
        }
    }

    /**
     * Converts dp to pixels, adding 0.5 before truncation to round. Example: 10 dp at density 2.75
     * gives 27.5 + 0.5 = 28.
     */
    private int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Created with the activity on the main thread, so MyTimerTask messages can update the bar and
     * label here; an exception, such as from a null or released player, is printed and the tick
     * skipped.
     */
    private Handler myhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                try {
                    seekBar.setProgress(player.getCurrentPosition());
                    current.setText(TimeUtil.getTimeByMillSecond(player.getCurrentPosition() - TimeZone.getDefault().getRawOffset()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    };

    /**
     * Moves web video into mFrameLayout in landscape and back to the web view in portrait; a
     * second custom view offered while one is shown is dismissed at once.
     */
    private class MyWebChromeClient extends WebChromeClient {
        private View mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);

            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }

            mCustomView = view;
            mFrameLayout.addView(mCustomView);
            mCustomViewCallback = callback;
            webview.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onHideCustomView() {
            webview.setVisibility(View.VISIBLE);

            if (mCustomView == null) {
                return;
            }
            mCustomView.setVisibility(View.GONE);
            mFrameLayout.removeView(mCustomView);
            mCustomViewCallback.onCustomViewHidden();
            mCustomView = null;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onHideCustomView();
        }
    }

    /**
     * Every 10 seconds adds elapsed study time for this class to the stored records. When
     * "buriedpointinfo" has a first study entry with a class id, the meal entry in "studydata" is
     * advanced for study launches and the study entry for this class gets now minus bStartTime
     * added; missing records are created through initData. It reschedules itself unless the page
     * is paused with nothing playing.
     */
    public class MyHandler extends Handler {
        WeakReference<DesActivity_> mactivity;

        public MyHandler(Looper looper, DesActivity_ activity) {
            super(looper);
            mactivity = new WeakReference<DesActivity_>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The weak reference lets the chain end here once the activity has been collected.
            if (mactivity.get() == null) {
                return;
            }
            if (msg.what == 1) {
                long eEndTime = System.currentTimeMillis();
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                    BuriedPointInfo buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("studydata"), BuriedPointInfo.class);
                    BuriedPointInfo buInfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
                    if (buInfo != null && buInfo.studyJson != null && buInfo.studyJson.size() > 0 && !TextUtils.isEmpty(buInfo.studyJson.get(0).classId)) {
                        String classId = "";
                        if (!TextUtils.isEmpty(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID))) {
                            classId = getIntent().getStringExtra(INTENT_TO_DES_DATA_ID);
                        } else if (!TextUtils.isEmpty(dataId)) {
                            classId = dataId;
                        }
                        if (!TextUtils.isEmpty(isStudy) && isStudy.equals("true")
                                && !TextUtils.isEmpty(MyApplication.spUtil.get("studydata"))
                                && buriedPointInfo.mealStudyJson != null && buriedPointInfo.mealStudyJson.size() > 0) {
                            for (int index = 0; index < buriedPointInfo.mealStudyJson.size(); index++) {
                                if (buriedPointInfo.mealStudyJson.get(index).classId.equals(classId)) {
                                    // Meal time adds the span since the entry's own bstartTime.
                                    // Example: stored useTime 5000, bstartTime 100000 and now
                                    // 110000 give 15000, and bstartTime becomes 110000.
                                    long useTime = System.currentTimeMillis() - Long.valueOf(buriedPointInfo.mealStudyJson.get(index).bstartTime) + Long.valueOf(buriedPointInfo.mealStudyJson.get(index).useTime);
                                    buriedPointInfo.mealStudyJson.get(index).endTime = eEndTime + "";
                                    buriedPointInfo.mealStudyJson.get(index).useTime = useTime + "";
                                    buriedPointInfo.mealStudyJson.get(index).bstartTime = eEndTime + "";
                                }
                            }
                            String dataInfo = new Gson().toJson(buriedPointInfo);
                            MyApplication.spUtil.put("studydata", dataInfo);
                        } else {
                            initData();
                        }

                        boolean isClassId = false;
                        for (int index = 0; index < buInfo.studyJson.size(); index++) {
                            if (buInfo.studyJson.get(index).classId.equals(classId)) {
                                isClassId = true;
                                // Study time adds the span since bStartTime. Example: bStartTime
                                // 89000 after a resume, now 110000 and stored 5000 give 26000;
                                // bStartTime then becomes 110000 so the next tick counts only new
                                // time.
                                long useTime = System.currentTimeMillis() - bStartTime + Long.valueOf(buInfo.studyJson.get(index).useTime);
                                buInfo.studyJson.get(index).endTime = eEndTime + "";
                                buInfo.studyJson.get(index).useTime = useTime + "";
                                bStartTime = eEndTime;
                                buInfo.studyJson.get(index).bstartTime = eEndTime + "";
                            }
                        }
                        if (!isClassId) {
                            initData();
                        } else {
                            String dataInfo1 = new Gson().toJson(buInfo);
                            LogUtil.i("info==" + dataInfo1);
                            MyApplication.spUtil.put("buriedpointinfo", dataInfo1);
                        }
                    } else {
                        initData();
                    }
                } else {
                    initData();
                }
                // Ticks continue while the page is in front or a clip plays; a paused page with
                // nothing playing stops them until onResume posts again.
                if (!isPause || isPlay)
                    activityHandler.sendEmptyMessageDelayed(1, 10000);

            }

        }
    }
}
