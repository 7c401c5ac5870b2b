/*
 * Shows the progress of a question check as a two-column grid of template items, and plays an
 * associated audio recording in a popup. onCreate binds the views and posts a request. Its reply
 * becomes the list: the head item, then the module items, then an appended final item that
 * generates a report once every earlier item has isCache "1". Tapping an unfinished item opens
 * ProblemActivity for a result, and onActivityResult marks that position done; tapping a finished
 * item opens ProblemResultActivity. When the reply carries a relevance recording id, the audio
 * icon is shown, the recording's url is fetched, and a MediaPlayer is prepared. mHandler then
 * polls once a second to start playback and move the seek bar, sharing isPrepared and isStart with
 * the click and prepare callbacks.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.adapter.RecordingProgressAdapter;
import com.ellavik.neiquan.spirit.adapter.TempletStartAdapter;
import com.ellavik.neiquan.spirit.info.BaseInfo;
import com.ellavik.neiquan.spirit.info.SaleItemInfo;
import com.ellavik.neiquan.spirit.util.AutoGridLayoutManager;
import com.ellavik.neiquan.spirit.util.PopupWindowUtil;
import com.ellavik.neiquan.spirit.util.ProjectUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.Util;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TempletNoStartActivity extends FragmentActivity implements RecordingProgressAdapter.OnItemClickListener, View.OnClickListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener {
    /**
     * Bound from the xrecyclerview id. initView gives it a two-span AutoGridLayoutManager.
     */
    @BindView(R.id.xrecyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    /**
     * Title-bar icon that opens the audio popup. It is hidden when the loaded data has no
     * relevance recording id.
     */
    @BindView(R.id.title_complete)
    ImageView complete;
    /**
     * Passed to PopupWindowUtil both when the audio popup is shown and when it is dismissed.
     */
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    /**
     * Made visible only when the launching intent's type extra equals "0".
     */
    @BindView(R.id.tv_guoqi)
    TextView tvGuoqQI;

    private RecordingProgressAdapter recordingProgressAdapter;
    private Context context = this;
    private List<Fragment> fragments = new ArrayList<>();
    private String id;
    private TextView tvTotal;
    private TextView tvCurrent;
    private ImageView ivPlay;

    /**
     * The popup returned by PopupWindowUtil.showPopImg. The tv_packup click dismisses it.
     */
    private PopupWindow imgPop;
    private View popView;
    private SeekBar seekBar;
    private TextView tvAgain;
    private TextView tvPackUp;
    /**
     * Recording id taken from the loaded data. It is sent with the details request and passed on
     * to both item activities.
     */
    private String relevanceRecordingId;
    private TempletStartAdapter problemStartAdapter;
    private static final String DATAID = "dataId";
    /**
     * The list shown by the adapter. Its indexes match adapter positions and the position strings
     * sent to and returned from the item activities.
     */
    private ArrayList<SaleItemInfo> saleItemInfos = new ArrayList<>();
    /**
     * Set by onPrepared and cleared by stop. Until it is true, the handler neither starts playback
     * nor reads the position.
     */
    private boolean isPrepared = false;
    /**
     * Set when the user taps play. The handler consumes it by starting the player and resetting it
     * to false.
     */
    private boolean isStart = false;
    private String passListId;
    /**
     * Request code passed to ProblemActivity. onActivityResult acts only on results carrying it.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Recomputed on each tap of the final report item.
     */
    private boolean canEnd;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_problemstart);
        passListId = getIntent().getStringExtra("passListId");
        type = getIntent().getStringExtra("type");
        // Binding must follow setContentView and precede initView, which uses the bound title,
        // complete and recyclerView fields.
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
        settingContent();
        // seekBar comes from the popup layout, so initImgPopView must run before
        // setSeekBarListener.
        initImgPopView();
        setSeekBarListener();
    }

    private void settingContent() {
        netTempletConfirm();
    }

    private void netTempletConfirm() {
        // Posts the questionlogId taken from the DATAID extra. On success the list is cleared and
        // rebuilt, so a repeated reply does not duplicate items.
        VolleyUtil.post(context, "http://api.example:8080/telephone-operator/question/chooseloglist.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                saleItemInfos.clear();
                // The head item comes first, so module items start at position 1.
                saleItemInfos.add(baseInfo.getHead());
                saleItemInfos.addAll(baseInfo.getSelectmoodule());
                settingContent(baseInfo, saleItemInfos);
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                return VolleyUtil.PostValues.put("questionlogId", getIntent().getStringExtra(DATAID));
            }
        });

    }

    private void settingContent(BaseInfo baseInfo, ArrayList<SaleItemInfo> saleItemInfos) {
        initFragments(baseInfo, saleItemInfos);
    }

    private void initFragments(BaseInfo baseInfo, ArrayList<SaleItemInfo> saleItemInfos) {
        // When baseInfo is null, the audio icon keeps its current visibility and only the list is
        // filled.
        if (baseInfo != null) {
            relevanceRecordingId = baseInfo.getRelevanceRecordingId();
            if (TextUtils.isEmpty(relevanceRecordingId)) {
                complete.setVisibility(View.GONE);
            } else {
                complete.setVisibility(View.VISIBLE);
                // Fetches the recording's url; that reply then prepares the player.
                netDes();
            }
        }
        // Builds an empty item from a fresh Parcel. It is always added last, and onItemClick
        // relies on that to tell the report action from a template.
        SaleItemInfo saleItemInfo = new SaleItemInfo(Parcel.obtain());
        saleItemInfo.setTitle("生成核查报告");
        saleItemInfo.setIsCache("0");
        saleItemInfos.add(saleItemInfo);
        // A new adapter replaces any earlier one each time data loads.
        recordingProgressAdapter = new RecordingProgressAdapter(context);
        recyclerView.setAdapter(recordingProgressAdapter);
        recordingProgressAdapter.refresh(saleItemInfos);

        recordingProgressAdapter.setOnItemClickListener(this);
    }

    protected void initView() {
        id = getIntent().getStringExtra("TempletNoStartActivity");
        title.setText("问题核查进度");
        complete.setImageDrawable(getResources().getDrawable(R.mipmap.erji1_luyinhecha));

        // The isEmpty check lets a null type skip the comparison.
        if (!TextUtils.isEmpty(type) && type.equals("0")) {
            tvGuoqQI.setVisibility(View.VISIBLE);
        }
        AutoGridLayoutManager linearLayoutManager = new AutoGridLayoutManager(context, 2);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    @OnClick({R.id.title_back, R.id.title_complete})
    public void onClick(View view) {
        // title_back and title_complete reach this method through the binding, while tv_again and
        // tv_packup reach it through the listeners set in initImgPopView.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // showPopImg returns the popup so the tv_packup case can dismiss it later.
                imgPop = PopupWindowUtil.showPopImg(context, popView, popLinear);
                break;
            case R.id.tv_again:
                // Replay: the old player is stopped and released, then a new one is prepared from
                // the same audioUrl.
                stop();
                initPlay();
                break;

            case R.id.tv_packup:
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;

        }
    }

    /**
     * The caller's context must be an Activity, because it is cast before startActivity.
     * questionLogId goes under DATAID, and id goes under the key equal to this class's simple
     * name.
     */
    public static void startIntent(Context context, String questionLogId, String id, String passListId, String type, String traceType) {
        Intent intent = new Intent(context, TempletNoStartActivity.class);
        intent.putExtra(DATAID, questionLogId);
        intent.putExtra("TempletNoStartActivity", id);
        intent.putExtra("passListId", passListId);
        intent.putExtra("type", type);
        intent.putExtra("traceType", traceType);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the item activity finishes without setting a result, so such returns
        // are ignored.
        if (requestCode == REQUEST_CODE && data != null) {

            String result = data.getStringExtra("result");
            // Only a "templet_commit_ok" result marks the item. The position string is the one
            // this activity sent; for example, "2" marks index 2 as finished and records its
            // dataId in MyApplication.templetDone.
            if ("templet_commit_ok".equals(result)) {
                String stringExtra = data.getStringExtra("position");
                int position = Integer.valueOf(stringExtra);
                saleItemInfos.get(position).setContent("已完成");
                // isCache "1" makes later taps on this item open ProblemResultActivity instead of
                // ProblemActivity, and lets the item count toward canEnd.
                saleItemInfos.get(position).setIsCache("1");
                recordingProgressAdapter.notifyDataSetChanged();
                MyApplication.templetDone.put(saleItemInfos.get(position).getDataId(),"1");
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // When Util.isFastClick returns false, the tap is dropped.
        if (!Util.isFastClick()) {
            return;
        }
        String isCache = saleItemInfos.get(position).getIsCache();

        // The last position always holds the appended report item.
        if (position == (saleItemInfos.size() - 1)) {
            // The scan stops at the first item with isCache "0". For example, with "1","0","1"
            // before the report item, i=0 sets canEnd true, then i=1 sets it false and breaks, so
            // the toast is shown. With no items before the report item, the loop does not run and
            // canEnd keeps its previous value.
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
            // An isCache value other than "0" or "1" opens nothing.
            if ("0".equals(isCache)) {
                // The position travels as a string and comes back as the "position" extra in
                // onActivityResult.
                ProblemActivity.startIntent(context, saleItemInfos.get(position).getDataId(), getIntent().getStringExtra(DATAID), saleItemInfos.get(position).getTitle(), REQUEST_CODE, relevanceRecordingId, "" + position);
            } else if ("1".equals(isCache)) {
                ProblemResultActivity.startIntent(context, saleItemInfos.get(position).getDataId(), getIntent().getStringExtra(DATAID), saleItemInfos.get(position).getTitle(), relevanceRecordingId, "", "" + position);
            }
        }


    }

    private void netToReport() {
        VolleyUtil.post(context, "http://api.example:8080/telephone-operator/question/generate.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                // Clears the done marks and stores the reply on the MyApplication instance before
                // opening the report activity.
                MyApplication.templetDone.clear();
                MyApplication.getIntance().baseInfo = baseInfo;
                TempletReportActivity.startIntent(context, getIntent().getStringExtra(DATAID), "", passListId, getIntent().getStringExtra("traceType"));
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // Both params go through PostValues.put, and the map returned by the second call
                // is the one posted.
                VolleyUtil.PostValues.put("account", MyApplication.spUtil.get("account"));
                return VolleyUtil.PostValues.put("questionlogId", getIntent().getStringExtra(DATAID));
            }
        });
    }

    private void initImgPopView() {
        // The popup view is inflated once and reused each time showPopImg is called. Its tv_again
        // and tv_packup clicks go to this activity's onClick.
        popView = getLayoutInflater().inflate(R.layout.popup_audio, null);
        tvCurrent = popView.findViewById(R.id.current);
        tvTotal = popView.findViewById(R.id.total);
        tvAgain = popView.findViewById(R.id.tv_again);
        tvPackUp = popView.findViewById(R.id.tv_packup);
        seekBar = popView.findViewById(R.id.seekbar);
        ivPlay = ((ImageView) popView.findViewById(R.id.play));
        tvAgain.setOnClickListener(this);
        tvPackUp.setOnClickListener(this);
    }

    private void netDes() {
        VolleyUtil.post(context, "http://api.example:8080/telephone-operator/recording/details.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                // The recording's content field becomes the MediaPlayer data source.
                audioUrl = baseInfo.getDetails().getContent();
                initPlay();
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // Sends relevanceRecordingId under the "dataId" key.
                return VolleyUtil.PostValues.put(DATAID, relevanceRecordingId);
            }
        });
    }


    /**
     * Player for the recording. It is null before the details reply arrives and after stop runs.
     */
    private MediaPlayer mPlayer;
    private String audioUrl;


    public void initPlay() {

        try {
            // Each call creates a new player, so any previous one is released first, as the
            // tv_again case does with stop.
            mPlayer = new MediaPlayer();
            // 设置需要播放的文件
            mPlayer.setDataSource(audioUrl);
            // 让MediaPlayer进行播放前的准备
            mPlayer.prepareAsync();
            // isPrepared stays false until onPrepared runs, so the handler touches neither position
            // nor playback before then.
            mPlayer.setOnPreparedListener(this);
        } catch (IOException ex) {
            // If setDataSource throws, prepareAsync is skipped, onPrepared never runs and
            // isPrepared stays false, so the handler never starts playback.
            ex.printStackTrace();
        }


        // The listener reads the mPlayer field at tap time, so it follows a replacement player.
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断歌曲是否在播放，如果在播放就让它暂停，否则就播放
                try {
                    if (mPlayer != null)
                        if (mPlayer.isPlaying()) {
                            isStart = false;
                            setPause();
                        } else {
                            isStart = true;
                            // Rotates about the icon's center: 360*10000 degrees over 10000*2000
                            // ms is 3,600,000 degrees in 20,000,000 ms, which is one turn every 2
                            // seconds. The spinner stays until the handler starts playback.
                            RotateAnimation rotateAnimation = new RotateAnimation(0, 360 * 10000, Animation.RELATIVE_TO_SELF, 0.5f
                                    , Animation.RELATIVE_TO_SELF, 0.5f);
                            rotateAnimation.setDuration(10000 * 2000);// 动画的执行时间
                            rotateAnimation.setInterpolator(new LinearInterpolator());// 动画以均匀速率执行
                            // 旋转无数次
                            rotateAnimation.setRepeatCount(Animation.INFINITE);
                            // 重新启动
                            rotateAnimation.setRepeatMode(Animation.RESTART);
                            ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play_loding));
                            ivPlay.startAnimation(rotateAnimation);
                            // Starts the once-a-second polling. The first message, one second
                            // later, starts the player if it is prepared by then.
                            mHandler.sendEmptyMessageDelayed(0, 1000);
                        }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The loop ends once mPlayer is null, which stop causes.
            if (mPlayer != null) {
                if (isPrepared) {
                    // Playback starts here rather than in the click, so a tap before preparation
                    // finishes waits, with the spinner showing, until isPrepared becomes true.
                    if (isStart) {
                        mPlayer.start();
                        isStart = false;
                        ivPlay.clearAnimation();
                        ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.addsoundspeech_ing));
                    }
                    // The position in milliseconds works directly as seek bar progress, because
                    // onPrepared set the max to the duration in milliseconds.
                    int currentPosition = mPlayer.getCurrentPosition();
                    seekBar.setProgress(currentPosition);
                    String s = formatTime(currentPosition);
                    tvCurrent.setText(s);
                }
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    public void setPause() {
        // Checks isPlaying so the icon changes only when a pause really happens.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
        }
    }

    public void stop() {
        if (mPlayer != null) {
            // A released player cannot be reused, so initPlay builds a new one.
            mPlayer.stop(); //停止音频的播放
            mPlayer.release();//释放资源
            mPlayer = null;
            isPrepared = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isStart is cleared so a pending handler tick does not restart playback while the
        // activity is paused.
        if (mPlayer != null && mPlayer.isPlaying()) {
            isStart = false;
            setPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player. Nulling mPlayer also ends the handler loop at its next message.
        stop();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    public void setSeekBarListener() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean isFormUser) {
                // Only user drags seek. The handler's own setProgress calls arrive with isFormUser
                // false, so they do not seek back.
                if (mPlayer != null)
                    if (isFormUser) {
                        //当进度改变的时候执行的任务
                        mPlayer.seekTo(progress);
                    }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //开始拖动
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //结束拖动
            }
        });
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Runs when prepareAsync finishes.
        isPrepared = true;
        //获取文件的总时长
        int totalTime = mPlayer.getDuration();
        tvTotal.setText(formatTime(totalTime));
        //把文件的总时长设置给SeekBar做最大值
        seekBar.setMax(totalTime);
    }

    /**
     * The input is in milliseconds. For example, 125000 gives "2:05" and 59999
     * gives "0:59". Minutes are not wrapped, so 3725000 gives "62:05".
     */
    public static String formatTime(int millis) {
        // For example, 9000 gives s=9 and m=0; because s is below 10, the padded branch returns
        // "0:09".
        int s = (millis / 1000) % 60;
        int m = (millis / 1000) / 60;
        if (s < 10) {
            return m + ":0" + s;
        }
        return m + ":" + s;
    }
}
