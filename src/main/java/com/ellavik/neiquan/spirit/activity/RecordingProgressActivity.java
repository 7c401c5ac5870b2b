/*
 * Shows a two-column grid of check templates passed in through the intent, plus one extra trailing
 * item that generates the report once every other item is marked done. Tapping a pending template
 * opens ProblemActivity for a result. A returned "templet_commit_ok" marks that position done,
 * both in the list and in MyApplication.templetDone. When an "_id" extra is present, the title
 * icon is shown and recording details are fetched. The returned content becomes the source of a
 * MediaPlayer driven from a popup with play, seek, replay and dismiss controls. A Handler ticking
 * once a second starts playback after preparation and syncs the seek bar and elapsed time, and the
 * flags isStart and isPrepared are shared between the click handlers, onPrepared, onPause and that
 * Handler.
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.adapter.RecordingProgressAdapter;
import com.ellavik.neiquan.spirit.info.BaseInfo;
import com.ellavik.neiquan.spirit.info.SaleItemInfo;
import com.ellavik.neiquan.spirit.util.AutoGridLayoutManager;
import com.ellavik.neiquan.spirit.util.PopupWindowUtil;
import com.ellavik.neiquan.spirit.util.ProjectUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

/**
 * The prepared callback is registered on each new player in initPlay; onBufferingUpdate is
 * implemented but does nothing.
 */
public class RecordingProgressActivity extends BaseActivity implements RecordingProgressAdapter.OnItemClickListener, View.OnClickListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.title_iv)
    ImageView complete;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;

    /**
     * Kept as a field so the anonymous network and player callbacks can pass the activity as a
     * Context.
     */
    private Context context = this;

    private ArrayList<SaleItemInfo> saleItemInfos = new ArrayList<>();

    private RecordingProgressAdapter recordingProgressAdapter;

    /**
     * Sent as "questionlogId" when generating the report and forwarded to every child screen.
     */
    private String reportId = "";
    private static final String SALEITEM_INFOS = "saleiteminfos";
    private static final String REPORT_ID = "report_id";
    /**
     * The request code used when opening ProblemActivity; onActivityResult ignores results
     * carrying any other code.
     */
    private static final int REQUEST_CODE = 1;
    private String id;

    private boolean canEnd;
    private String title1;
    private String audioUrl;
    private View popView;
    private PopupWindow imgPop;
    private MediaPlayer mPlayer;
    private SeekBar seekBar;
    private TextView tvCurrent;
    private TextView tvTotal;
    private ImageView ivPlay;
    private TextView tvAgain;
    private TextView tvPackUp;
    private String type;
    private String passListId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_recordingprogress);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        passListId = getIntent().getStringExtra("passListId");
        type = getIntent().getStringExtra("type");
        // initView calls settingContent, which may start the details request whose success path
        // calls initPlay and touches ivPlay, so the popup views built next must exist before that
        // response is handled.
        initView();
        initImgPopView();
        // Must follow initImgPopView, because seekBar is only assigned there.
        setSeekBarListener();
    }

    private void settingContent() {
        saleItemInfos = getIntent().getParcelableArrayListExtra(SALEITEM_INFOS);
        reportId = getIntent().getStringExtra(REPORT_ID);
        id = getIntent().getStringExtra("_id");
        title1 = getIntent().getStringExtra("_title");
        complete.setImageDrawable(getResources().getDrawable(R.mipmap.erji1_luyinhecha));
        // With no "_id" the icon stays hidden and netDes is never called, so no player is ever
        // created on this screen.
        if (TextUtils.isEmpty(id)) {
            complete.setVisibility(View.GONE);
        } else {
            complete.setVisibility(View.VISIBLE);
            netDes();
        }
        // A blank SaleItemInfo is built through its Parcel constructor from a freshly obtained,
        // empty Parcel, which is recycled as soon as the object exists.
        Parcel parcel = Parcel.obtain();
        SaleItemInfo saleItemInfo = new SaleItemInfo(parcel);
        parcel.recycle();
        saleItemInfo.setTitle("生成核查报告");
        // The synthetic last item is marked "0", but onItemClick's completeness loop stops before
        // the last index, so this value never blocks report generation.
        saleItemInfo.setIsCache("0");
        saleItemInfos.add(saleItemInfo);
        recordingProgressAdapter = new RecordingProgressAdapter(context);
        recyclerView.setAdapter(recordingProgressAdapter);
        recordingProgressAdapter.refresh(saleItemInfos);
        recordingProgressAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("问题核查进度");
        // Span count 2 lays the items out in two columns.
        AutoGridLayoutManager linearLayoutManager = new AutoGridLayoutManager(context, 2);
        recyclerView.setLayoutManager(linearLayoutManager);
        settingContent();
    }

    @OnClick({R.id.title_back, R.id.title_iv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_iv:
                imgPop = PopupWindowUtil.showPopImg(context, popView, popLinear);
                break;
            // The replay and dismiss buttons are not bound by @OnClick; they reach this method
            // through setOnClickListener in initImgPopView.
            case R.id.tv_again:
                // Replay releases the old player, and clearing isPrepared keeps the Handler from
                // reading a position before initPlay's new player is prepared again.
                stop();
                isPrepared = false;
                initPlay();
                break;
            case R.id.tv_packup:
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                String str = data.getStringExtra("result");
                if ("templet_commit_ok".equals(str)) {
                    // "position" echoes the pos + "" string handed to ProblemActivity, so a row
                    // tapped at index 3 comes back as "3" and updates saleItemInfos index 3.
                    int pos = Integer.valueOf(data.getStringExtra("position"));
                    saleItemInfos.get(pos).setContent("已完成");
                    saleItemInfos.get(pos).setIsCache("1");
                    recordingProgressAdapter.notifyDataSetChanged();
                    // Records completion globally, keyed by the template's dataId.
                    MyApplication.templetDone.put(saleItemInfos.get(pos).getDataId(), "1");
                }
            }
        }
    }

    /**
     * The context is cast to Activity when starting, so callers must pass an Activity.
     */
    public static void startIntent(Context context, ArrayList saleItemInfos, String reportId, String id, String title, String passListId, String type) {
        Intent intent = new Intent(context, RecordingProgressActivity.class);
        intent.putExtra(SALEITEM_INFOS, saleItemInfos);
        intent.putExtra(REPORT_ID, reportId);
        intent.putExtra("_id", id);
        intent.putExtra("_title", title);
        intent.putExtra("passListId", passListId);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }


    @Override
    public void onItemClick(int pos) {
        //saleItemInfos集合中最后一个是“生成核查报告”，其余模板都已完成时才生成核查报告
        String isCache = saleItemInfos.get(pos).getIsCache();
        // The last index is always the synthetic report item appended in settingContent.
        if (pos == saleItemInfos.size() - 1) {
            // Scans every real template and stops at the first "0". With isCache values "1", "0"
            // followed by the report item, i=0 sets canEnd true, then i=1 sets it false and
            // breaks. With only the report item present the loop never runs, so canEnd keeps its
            // previous value, which starts as false.
            for (int i = 0; i < saleItemInfos.size() - 1; i++) {
                if ("0".equals(saleItemInfos.get(i).getIsCache())) {
                    canEnd = false;
                    break;
                } else {
                    canEnd = true;
                }
            }
            if (canEnd) {
                netToReport();
            } else {
                ToastUtil.showMust(context, "还有未完成的模板，提交后才能生成报告");
            }
        } else {
            // Pending templates open the editing screen for a result; done ones open the read-only
            // result screen; any other isCache value does nothing.
            if ("0".equals(isCache)) {
                ProblemActivity.startIntent(context, saleItemInfos.get(pos).getDataId(), reportId, saleItemInfos.get(pos).getTitle(), REQUEST_CODE, id, pos + "");
            } else if ("1".equals(isCache)) {
                ProblemResultActivity.startIntent(context, saleItemInfos.get(pos).getDataId(), reportId, saleItemInfos.get(pos).getTitle(), id, type, pos + "");
            }
        }
    }

    //音频
    private void initImgPopView() {
        // Inflated once; the same popView is reused every time the title icon shows the popup.
        popView = getLayoutInflater().inflate(R.layout.popup_audio, null);
        tvCurrent = (TextView) popView.findViewById(R.id.current);
        tvTotal = (TextView) popView.findViewById(R.id.total);
        tvAgain = (TextView) popView.findViewById(R.id.tv_again);
        tvPackUp = (TextView) popView.findViewById(R.id.tv_packup);
        seekBar = (SeekBar) popView.findViewById(R.id.seekbar);
        ivPlay = (ImageView) popView.findViewById(R.id.play);
        tvAgain.setOnClickListener(this);
        tvPackUp.setOnClickListener(this);
    }


    private void netToReport() {

        // On success the global completion map is cleared, the response is stored on the
        // application, and the report screen opens.
        VolleyUtil.post(context, "http://service.example:8080/telephone-operator/question/generate.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                MyApplication.templetDone.clear();
                MyApplication.getIntance().baseInfo = baseInfo;
                TempletReportActivity.startIntent(context, reportId, "", passListId, type);
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {

                return VolleyUtil.PostValues
                        .put("questionlogId", reportId);
            }
        });
    }

    private void netDes() {
        VolleyUtil.post(context, "http://service.example:8080/telephone-operator/recording/details.do", new VolleyUtil.OnSuccessListener() {

            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                // The details' content field is used as the player's data source.
                audioUrl = baseInfo.getDetails().getContent();
                initPlay();
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {

                return VolleyUtil.PostValues
                        .put("dataId", id);
            }
        });
    }

    //    音频
    public void initPlay() {
        // Creates a fresh player on every call; the replay path calls stop() first to release the
        // previous one.
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(audioUrl);
            mPlayer.prepareAsync();
            mPlayer.setOnPreparedListener(this);
            // On completion isStart is cleared so the next Handler tick does not call start()
            // again, and the icon returns to play.
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    isStart = false;
                    ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
                }
            });
        } catch (IOException e) {
            // When setDataSource fails the player is released and nulled, and every later use
            // checks for null.
            e.printStackTrace();
            mPlayer.release();
            mPlayer = null;
            ToastUtil.showMust(context, "音频加载失败");
        }
        // Set even after a failed load; taps then do nothing because mPlayer is null.
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mPlayer != null) {
                        if (mPlayer.isPlaying()) {
                            isStart = false;
                            setPause();
                        } else {
                            // Play does not call start() directly: it sets isStart, shows a
                            // spinning loading icon and posts a Handler tick, and that tick starts
                            // the player once isPrepared is true.
                            isStart = true;
                            //                    animation
                            RotateAnimation animation = new RotateAnimation(0f, 3600000, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            // 3600000 degrees over 20000000 ms is 0.18 degrees per ms, so the icon
                            // turns 180 degrees per second.
                            animation.setDuration(20000000);
                            animation.setInterpolator(new LinearInterpolator());
                            animation.setRepeatCount(Animation.INFINITE);
                            animation.setRepeatMode(Animation.RESTART);
                            ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play_loding));
                            ivPlay.startAnimation(animation);
                            mHandler.sendEmptyMessageDelayed(0, 1000);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * True while the user wants playback; the Handler calls start() on every tick while it and
     * isPrepared are set.
     */
    private boolean isStart = false;

    /**
     * Pauses only when currently playing; callers clear isStart themselves.
     */
    public void setPause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
        }
    }

    /**
     * Nulling the player also ends the Handler loop, which only reschedules itself while mPlayer
     * is non-null.
     */
    public void stop() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isStart is cleared so the next handler tick does not start or resume playback.
        isStart = false;
        ivPlay.clearAnimation();
        ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
        if (mPlayer != null && mPlayer.isPlaying()) {
            setPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stop();
    }

    /**
     * 前进条
     */
    public void setSeekBarListener() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 如果是用户自己拖动前进条
                if (mPlayer != null && fromUser) {
                    // 设置MediaPlayer开始播放时间
                    mPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private boolean isPrepared = false;

    /**
     * Each message reschedules another tick one second later for as long as mPlayer exists, so the
     * loop runs until stop() nulls the player.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (mPlayer != null) {
                if (isPrepared) {
                    if (isStart) {
                        mPlayer.start();
                        ivPlay.clearAnimation();
                        ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.addsoundspeech_ing));
                    }
                    // The position is read only after preparation and is mirrored into the seek
                    // bar and the elapsed-time label.
                    int currentPostion = mPlayer.getCurrentPosition();
                    seekBar.setProgress(currentPostion);
                    String time = formatTime(currentPostion);
                    tvCurrent.setText(time);
                }
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }

        }
    };

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Lets the Handler start playback and report progress.
        isPrepared = true;
        // The duration is in milliseconds and matches the seek bar's progress units.
        int duration = mPlayer.getDuration();//获取音频的时间
        tvTotal.setText(formatTime(duration));//设置总时间
        seekBar.setMax(duration);//将音频的总时间设置为seekBar的最大值
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    /**
     * 将毫秒时间转换成00:00格式
     */
    public static String formatTime(int time) {
        // Integer division drops the milliseconds, and only seconds are zero-padded. For example,
        // 75500 gives seconds 75 and second 15, so "1:15". 65000 gives "1:05", and 3600000 gives
        // "60:00" because minutes are never wrapped into hours.
        String tempStr = null;
        int seconds = time / 1000;//获取秒的数值
        int second = seconds % 60;
        if (second < 10) {
            tempStr = seconds / 60 + ":" + "0" + second;
        } else {
            tempStr = seconds / 60 + ":" + second;
        }
        return tempStr;
    }


}
