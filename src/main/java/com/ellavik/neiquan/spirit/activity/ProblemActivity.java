/*
 * Loads a list of questions from the server into a RecyclerView, records the user's answers and
 * remarks, and posts them as two brace-wrapped strings of "id":"value" pairs, returning a result
 * to the caller. Tap and text callbacks from ProblemAdapter change saleItemInfos in place, since
 * the adapter holds the same list, and write per-question fragments into answerMaps and
 * remarkrMaps, which the submit branch of onClick assembles. When a relevanceRecordingId is
 * passed, a recording URL is fetched and played in a popup, driven by a once-a-second Handler
 * tick. onCreate must run initImgPopView before setSeekBarListener, netDes and initPlay, because
 * those read the popup's views.
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.adapter.ProblemAdapter;
import com.ellavik.neiquan.spirit.info.BaseInfo;
import com.ellavik.neiquan.spirit.info.SaleItemInfo;
import com.ellavik.neiquan.spirit.util.AlertPickerSingleTime;
import com.ellavik.neiquan.spirit.util.CollectionsUtil;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.PopupWindowUtil;
import com.ellavik.neiquan.spirit.util.ProjectUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.Util;
import com.ellavik.neiquan.spirit.util.ValidatorUtil;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 打分页面
 */

public class ProblemActivity extends BaseActivity implements ProblemAdapter.OnItemClickListener, ProblemAdapter.SaveEditListener, View.OnClickListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_starttime)
    TextView tvStartTime;
    @BindView(R.id.tv_stoptime)
    TextView tvStopTime;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.title_complete)
    ImageView title_complete;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    /**
     * Created in settingItem after the question list arrives, so it is null until then.
     */
    private ProblemAdapter problemAdapter;
    private Context context = this;
    /**
     * Shared with problemAdapter by reference, so changes made in the click and edit callbacks
     * show up in the adapter without copying.
     */
    private List<SaleItemInfo> saleItemInfos = new ArrayList<>();
    /**
     * Question dataId mapped to a ready-made fragment such as "12":"1,3"; a later entry for the
     * same id replaces the earlier one.
     */
    private HashMap<String, String> answerMaps = new HashMap<>();
    /**
     * Same shape as answerMaps but holds remark text; entries are never removed, so an emptied
     * remark is kept as "id":"".
     */
    private HashMap<String, String> remarkrMaps = new HashMap<>();
    /**
     * Picker wheel values filled in initView: fen holds "00" to "99" (100 entries), miao holds
     * "00" to "59" (60 entries).
     */
    private ArrayList<String> fen = new ArrayList<>();
    private ArrayList<String> miao = new ArrayList<>();
    private int startfen, stopfen;
    /**
     * Minute string from the first picker wheel, held until the seconds wheel fires and the label
     * is written; both pickers share it.
     */
    private String time = "";
    private PopupWindow imgPop;
    private View popView;
    private SeekBar seekBar;
    private TextView tvCurrent, tvTotal, tvAgain, tvPackUp;
    private MediaPlayer mPlayer;
    private String audioUrl;
    private ImageView ivPlay;
    /**
     * Set only in onPrepared and cleared in stop; the Handler tick reads it before touching the
     * player.
     */
    private boolean isPrepared = false;
    private String relevanceRecordingId, position;
    /**
     * Request flag set by a tap on play; the next Handler tick that finds the player prepared
     * starts playback and clears it.
     */
    private boolean isStart = false;
    private int startmiao;
    private int stopmiao;
    /**
     * Intent extra keys shared by startIntent, which writes them, and the methods that read them
     * back from getIntent().
     */
    private static final String DATAID = "dataid";
    private static final String REPORTID = "reportid";
    private static final String TEMPLET_NAME = "templet_name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_problem);
        ButterKnife.bind(this);
        // Registers this activity with the application under its class name.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        relevanceRecordingId = getIntent().getStringExtra("relevanceRecordingId");
        position = getIntent().getStringExtra("position");
        initView();
        initImgPopView();
        setSeekBarListener();
        // With no recording id the popup button stays hidden and no audio is fetched; otherwise
        // the details request starts, and playback is built when it returns.
        if (TextUtils.isEmpty(relevanceRecordingId)) {
            title_complete.setVisibility(View.GONE);
        } else {
            title_complete.setVisibility(View.VISIBLE);
            netDes();
        }
    }

    /**
     * Both branches of initView end here, so the question list is always fetched once during
     * onCreate.
     */
    private void settingContent() {
        netQuestion();
    }

    /**
     * 获取问题答案接口
     */
    private void netQuestion() {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://app.example:8080/telephone-operator/question/banklist.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo response) {
                DialogUtil.dismissLoading();
                // The list from the response replaces the current one, so the adapter built next
                // and the submit checks both use this new list.
                saleItemInfos = response.getList();
                    // Start and stop times are copied into the labels only when both are
                    // non-empty; the top bar is hidden either way.
                    if (!TextUtils.isEmpty(response.getStartTime()) && !TextUtils.isEmpty(response.getStopTime())) {
                        if (position.equals("0")) {
                            llTop.setVisibility(View.GONE);
                        } else {
                            llTop.setVisibility(View.GONE);
                        }
                        tvStopTime.setText(response.getStopTime());
                        tvStartTime.setText(response.getStartTime());
                    }
                // A null list leaves the adapter unset; the submit handler then returns at once
                // because saleItemInfos is null.
                if (saleItemInfos != null) {
                    settingItem(saleItemInfos);
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // The module id comes from the DATAID extra passed in by startIntent.
                return VolleyUtil.PostValues.put("moduleId", getIntent().getStringExtra(DATAID));
            }
        });
    }

    private void settingItem(List<SaleItemInfo> saleItemInfos) {
        // The adapter receives the same list object, so in-place changes made in onItemClick and
        // saveEdit are what it redraws.
        problemAdapter = new ProblemAdapter(context, saleItemInfos, false, position);
        recyclerview.setAdapter(problemAdapter);
        problemAdapter.notifyDataSetChanged();
        // Registers this activity for both option taps (onItemClick) and text edits (saveEdit).
        problemAdapter.setOnItemClickListener(this);
        problemAdapter.setOnSaveEditListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText(getIntent().getStringExtra(TEMPLET_NAME));
        //初始化列表的显示方式为列表形式
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerview, LinearLayoutManager.VERTICAL);
        // Keeps the RecyclerView from taking focus when the screen opens.
        recyclerview.setFocusable(false);
        if (!TextUtils.isEmpty(position)) {
            if (position.equals("0")) {
                llTop.setVisibility(View.GONE);
            } else {
                llTop.setVisibility(View.GONE);
            }
        }
        // Builds two-digit labels: i=5 adds "05" to both lists, i=30 adds "30" to both, and i=75
        // adds "75" only to fen. So minutes range over 00–99 and seconds over 00–59.
        for (int i = 0; i < 100; i++) {
            if (i < 10) {
                fen.add("0" + i);
                miao.add("0" + i);
            } else if (i < 60) {
                miao.add(i + "");
                fen.add(i + "");
            } else {
                fen.add(i + "");
            }
        }
        if (position.equals("0")) {
            settingContent();
        } else {
            settingContent();
        }
    }

    @Override
    @OnClick({R.id.title_back, R.id.submit, R.id.title_complete, R.id.tv_starttime, R.id.tv_stoptime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            //提交校验
            case R.id.submit:
                // No question list loaded yet, so there is nothing to submit.
                if (saleItemInfos == null) {
                    return;
                }
                // When position is "0", every question must have isItemSelected, and an empty list
                // also blocks submission; for any other position the flag is forced to true.
                boolean flag = true;
                if (saleItemInfos.size() != 0) {
                    for (int i = 0; i < saleItemInfos.size(); i++) {
                        if (!saleItemInfos.get(i).isItemSelected()) {
                            flag = false;
                            break;
                        }
                    }
                } else {
                    flag = false;
                }
                if (!position.equals("0")) {
                    flag = true;
                }
                if (flag) {
                    // Entered only when the first question has options. It then rebuilds every
                    // question's answer from its selected options as 1-based indexes, replacing
                    // entries written by the tap and edit callbacks. For example, options 1 and 3
                    // selected gives "1,3" and the fragment "7":"1,3".
                    if (saleItemInfos != null && saleItemInfos.size() > 0 && saleItemInfos.get(0).getContentList() != null && saleItemInfos.get(0).getContentList().size() > 0) {
                        for (int i = 0; i < saleItemInfos.size(); i++) {
                            String selectedOptions = "";
                            for (int j = 0; j < saleItemInfos.get(i).getContentList().size(); j++) {
                                if (saleItemInfos.get(i).getContentList().get(j).isSelected()) {
                                    if (!TextUtils.isEmpty(selectedOptions)) {
                                        selectedOptions += "," + (j + 1);
                                    } else {
                                        selectedOptions = (j + 1) + "";
                                    }
                                }
                            }
                            answerMaps.put(saleItemInfos.get(i).getDataId(), "\"" + saleItemInfos.get(i).getDataId() + "\"" + ":" + "\"" + selectedOptions + "\"");
                        }
                    }
                    //答案判断
                    String answer = "";
                    // Joins the fragments inside braces: one entry gives {a}, and several give
                    // {a,b,c}, with the closing brace added on the last one. No entries leaves
                    // just "{", which is replaced with "{}" below. The order is that of the list
                    // returned by covertMapToArrayList.
                    if (CollectionsUtil.covertMapToArrayList(answerMaps).size() == 1) {
                        answer = "{" + CollectionsUtil.covertMapToArrayList(answerMaps).get(0) + "}";
                    } else {
                        answer = "{";
                        for (int i = 0; i < CollectionsUtil.covertMapToArrayList(answerMaps).size(); i++) {
                            if (i == 0) {
                                answer = answer + CollectionsUtil.covertMapToArrayList(answerMaps).get(i);
                            } else if (i == CollectionsUtil.covertMapToArrayList(answerMaps).size() - 1) {
                                answer = answer + "," + CollectionsUtil.covertMapToArrayList(answerMaps).get(i) + "}";
                            } else {
                                answer = answer + "," + CollectionsUtil.covertMapToArrayList(answerMaps).get(i);
                            }
                        }
                    }
                    String remark = "";
                    //备注判断
                    if (CollectionsUtil.covertMapToArrayList(remarkrMaps).size() == 1) {
                        remark = "{" + CollectionsUtil.covertMapToArrayList(remarkrMaps).get(0) + "}";
                    } else {
                        remark = "{";
                        for (int i = 0; i < CollectionsUtil.covertMapToArrayList(remarkrMaps).size(); i++) {
                            if (i == 0) {
                                remark = remark + CollectionsUtil.covertMapToArrayList(remarkrMaps).get(i);
                            } else if (i == CollectionsUtil.covertMapToArrayList(remarkrMaps).size() - 1) {
                                remark = remark + "," + CollectionsUtil.covertMapToArrayList(remarkrMaps).get(i) + "}";
                            } else {
                                remark = remark + "," + CollectionsUtil.covertMapToArrayList(remarkrMaps).get(i);
                            }
                        }
                    }
                    if (answer.equals("{")) {
                        answer = "{}";
                    }
                    if (remark.equals("{")) {
                        remark = "{}";
                    }
                    Log.i("aaa", "answer++++++++++++++++++++" + answer + "remark===" + remark);
                    // The request is sent only when Util.isFastClick() returns true.
                    if (Util.isFastClick()) {
                        netCommit(answer, remark);
                    }
                } else {
                    ToastUtil.showMust(context, "还有未完成的题目，请答完后再提交");
                }
                break;
            case R.id.title_complete:
                // Opens the audio popup built in initImgPopView; the returned window is kept so
                // the collapse button can dismiss it.
                imgPop = PopupWindowUtil.showPopImg(context, popView, popLinear);
                break;
            // The collapse and replay buttons live in the popup; initImgPopView points them at
            // this listener, so their ids are handled here.
            case R.id.tv_packup:
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            case R.id.tv_again:
                // Releases the current player and clears isPrepared before building a new one, so
                // replay starts from an unprepared state.
                stop();
                initPlay();
                break;
            case R.id.tv_starttime:
                // Two-wheel picker: endSelect stores the minute in startfen and time, and
                // endMiaoSelect stores the second and writes the label. Picking "03" then "45"
                // gives startfen 3, startmiao 45 and the text "03:45".
                new AlertPickerSingleTime.Builder(this).setData(fen).setData2(miao).setCancelable(true).setOnItemSelectListener(new AlertPickerSingleTime.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerSingleTime Picker, boolean cone, int pos, String content) {
                        startfen = Integer.valueOf(content);
                        time = content;
                    }

                    @Override
                    public void endMiaoSelect(AlertPickerSingleTime Picker, boolean cone, int pos, String content) {
                        startmiao = Integer.valueOf(content);
                        tvStartTime.setText(time + ":" + content);
                        tvStartTime.setTextColor(getResources().getColor(R.color.dark_black));
                    }
                }).show();
                break;
            case R.id.tv_stoptime:
                // Works the same way as the start picker but fills stopfen, stopmiao and the stop
                // label; both pickers write the shared time field.
                new AlertPickerSingleTime.Builder(this).setData(fen).setData2(miao).setCancelable(true).setOnItemSelectListener(new AlertPickerSingleTime.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerSingleTime Picker, boolean cone, int pos, String content) {
                        stopfen = Integer.valueOf(content);
                        time = content;
                    }

                    @Override
                    public void endMiaoSelect(AlertPickerSingleTime Picker, boolean cone, int pos, String content) {
                        stopmiao = Integer.valueOf(content);
                        tvStopTime.setText(time + ":" + content);
                        tvStopTime.setTextColor(getResources().getColor(R.color.dark_black));
                    }
                }).show();
                break;
        }
    }

    /**
     * 提交接口
     */
    private void netCommit(final String answer, String remark) {
        // The remark string goes through JSONObject.toJSON before posting; the answer string is
        // sent unchanged.
        final String finalRemork = JSONObject.toJSON(remark).toString();
        VolleyUtil.post(context, "http://app.example:8080/telephone-operator/question/addallproblem.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo response) {
                // On success the caller receives RESULT_OK with "templet_commit_ok" and the
                // original position, and the screen closes.
                Intent intent = new Intent();
                intent.putExtra("result", "templet_commit_ok");
                intent.putExtra("position", position);
                setResult(RESULT_OK, intent);
                ToastUtil.showCompletedToast(context, "提交成功");
                finish();
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // The startTime and stopTime parameters are constant strings; the picker fields
                // are not read here. The map returned by the final put call is what gets posted.
                VolleyUtil.PostValues.put("answers", answer);
                VolleyUtil.PostValues.put("remarks", finalRemork);
                VolleyUtil.PostValues.put("startTime", "1:00");
                VolleyUtil.PostValues.put("stopTime", "5:00");
                VolleyUtil.PostValues.put("questionlogId", getIntent().getStringExtra(REPORTID));
                return VolleyUtil.PostValues.put("mooduleId", getIntent().getStringExtra(DATAID));
            }
        });
    }

    /**
     * Packs the ids, title and position into extras and starts this screen for a result. The
     * context is cast to Activity, so callers must pass an Activity, and they receive the result
     * with the given requestCode.
     */
    public static void startIntent(Context context, String dataId, String quessionId, String title, int requestCode, String relevanceRecordingId, String postion) {
        Intent intent = new Intent(context, ProblemActivity.class);
        intent.putExtra(REPORTID, quessionId);
        intent.putExtra(DATAID, dataId);
        intent.putExtra("relevanceRecordingId", relevanceRecordingId);
        intent.putExtra(TEMPLET_NAME, title);
        intent.putExtra("position", postion);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public void onItemClick(View view, int itemPos, int pos) {
        Log.i("aaa", "itempos++++++++++++" + pos);
        SaleItemInfo info = saleItemInfos.get(itemPos);
        // Type "1": a tap toggles the option when the question has an option list, and otherwise
        // stores pos as the answer. The question is marked answered either way, even if the tap
        // cleared the last selected option.
        if ("1".equals(info.getType())) {
            if (info.getContentList() != null && info.getContentList().get(pos - 1).isSelected()) {
                info.getContentList().get(pos - 1).setSelected(false);
            } else if (info.getContentList() != null && !info.getContentList().get(pos - 1).isSelected()) {
                info.getContentList().get(pos - 1).setSelected(true);
            } else {
                info.setUanswer(pos + "");
            }
            info.setItemSelected(true);
        } else if ("2".equals(info.getType())) {
            if (info.getContentList() != null && info.getContentList().get(pos - 1).isSelected()) {
                info.getContentList().get(pos - 1).setSelected(false);
            } else if (info.getContentList() != null && !info.getContentList().get(pos - 1).isSelected()) {
                info.getContentList().get(pos - 1).setSelected(true);
            } else {
                if (info.getUanswer().contains(pos + "")) {
                    //包含-1
                    if (info.getUanswer().endsWith(pos + "")) {
                        info.setUanswer(info.getUanswer().replace(pos + "", ""));
                    } else {
                        info.setUanswer(info.getUanswer().replace(pos + ",", ""));
                    }
                } else {
                    //不包含+1
                    info.setUanswer(ValidatorUtil.isEmptyIgnoreBlank(info.getUanswer()) ? pos + "" : info.getUanswer() + "," + pos);
                }
            }
            // Trims a leftover trailing comma from a two-character value: "1," becomes "1".
            if (info.getUanswer().length() == 2) {
                info.setUanswer(info.getUanswer().substring(0, 1));
            }
            // A question with options counts as answered when at least one option is selected;
            // without options it counts as answered when uanswer is not blank.
            if (info.getContentList() != null && info.getContentList().size() > 0) {
                boolean flag = false;
                for (int i = 0; i < info.getContentList().size(); i++) {
                    if (info.getContentList().get(i).isSelected()) {
                        flag = true;
                    }
                }
                if (flag) {
                    info.setItemSelected(true);
                } else {
                    info.setItemSelected(false);
                }
            } else {
                if (!ValidatorUtil.isEmptyIgnoreBlank(info.getUanswer())) {
                    info.setItemSelected(true);
                } else {
                    info.setItemSelected(false);
                }
            }
        }
        problemAdapter.notifyItemChanged(itemPos);
        // Stores uanswer for this question; for questions with option lists, submission later
        // replaces this with the selected indexes.
        answerMaps.put(info.getDataId(), "\"" + info.getDataId() + "\"" + ":" + "\"" + info.getUanswer() + "\"");
    }

    private void initImgPopView() {
        // The popup view is inflated once and reused each time the popup opens; every player
        // control is looked up here, before initPlay and setSeekBarListener use them.
        popView = getLayoutInflater().inflate(R.layout.popup_audio, null);
        tvCurrent = popView.findViewById(R.id.current);
        tvTotal = popView.findViewById(R.id.total);
        tvAgain = popView.findViewById(R.id.tv_again);
        tvPackUp = popView.findViewById(R.id.tv_packup);
        seekBar = popView.findViewById(R.id.seekbar);
        ivPlay = popView.findViewById(R.id.play);
        tvAgain.setOnClickListener(this);
        tvPackUp.setOnClickListener(this);
    }

    @Override
    public void saveEdit(EditText editText, int pos, String content, String value) {
        // value chooses the target: "uanswer" writes the answer and anything else writes the
        // remark.
        if (value.equals("uanswer")) {
            saleItemInfos.get(pos).setUanswer(content);
            // Only type "0" (free text) questions update answerMaps here; blank text clears both
            // the answered state and the stored fragment.
            if ("0".equals(saleItemInfos.get(pos).getType())) {
                if (ValidatorUtil.isEmptyIgnoreBlank(content)) {
                    saleItemInfos.get(pos).setItemSelected(false);
                    answerMaps.remove(saleItemInfos.get(pos).getDataId());
                } else {
                    saleItemInfos.get(pos).setItemSelected(true);
                    content = saleItemInfos.get(pos).getUanswer();
                    // Straight double quotes are replaced with “ so the text cannot close the
                    // quoted value in the "id":"value" fragment.
                    content = content.replaceAll("\"", "“");
                    answerMaps.put(saleItemInfos.get(pos).getDataId(), "\"" + saleItemInfos.get(pos).getDataId() + "\"" + ":" + "\"" + content + "\"");
                }
            }
        } else {
            saleItemInfos.get(pos).setRemark(content);
            content = saleItemInfos.get(pos).getRemark();
            // Remarks go through the same quote replacement and are stored for every question
            // type.
            content = content.replaceAll("\"", "“");
            remarkrMaps.put(saleItemInfos.get(pos).getDataId(), "\"" + saleItemInfos.get(pos).getDataId() + "\"" + ":" + "\"" + content + "\"");
        }
    }
    private void netDes() {
        VolleyUtil.post(context, "http://app.example:8080/telephone-operator/recording/details.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo response) {
                // The recording URL comes from the details content, and the player is built right
                // away from it.
                audioUrl = response.getDetails().getContent();
                initPlay();
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                return VolleyUtil.PostValues.put("dataId", relevanceRecordingId);
            }
        });
    }
    public void initPlay() {
        // Creates a new player on each call; the "again" button releases the old one first via
        // stop(). Preparation is asynchronous, so onPrepared sets isPrepared, and until then the
        // handler tick skips playback.
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(audioUrl);
            mPlayer.prepareAsync();
            mPlayer.setOnPreparedListener(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The play button is rebound on every initPlay, so taps always act on the newest player.
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mPlayer != null) {
                        // A tap while playing pauses and clears isStart. Otherwise it shows a
                        // loading icon spinning at 180 degrees per second (3,600,000 degrees over
                        // 20,000,000 ms) and schedules a tick; that tick starts playback once the
                        // player is prepared.
                        if (mPlayer.isPlaying()) {
                            isStart = false;
                            setPause();
                        } else {
                            isStart = true;
                            //播放图片动画
                            RotateAnimation rotateAnim = new RotateAnimation(0, 3600000, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                            rotateAnim.setDuration(20000000);
                            rotateAnim.setInterpolator(new LinearInterpolator());
                            rotateAnim.setRepeatCount(Animation.INFINITE);
                            rotateAnim.setRepeatMode(Animation.RESTART);
                            ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play_loding));
                            ivPlay.startAnimation(rotateAnim);
                            mHandler.sendEmptyMessageDelayed(0, 1000);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public void setPause() {
        // Does nothing unless audio is actually playing; it then restores the play icon.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
        }
    }


    public void stop() {
        // Nulling mPlayer also ends the Handler tick loop, and clearing isPrepared stops ticks
        // from reading player state.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
            isPrepared = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears isStart so a pending tick does not restart playback while the screen is in the
        // background.
        if (mPlayer != null && mPlayer.isPlaying()) {
            isStart = false;
            setPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player, which also stops the tick loop from rescheduling itself.
        stop();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    public void setSeekBarListener() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // 用户拖动且播放器存在时跳转到对应进度
                if (mPlayer != null && fromUser) {
                    mPlayer.seekTo(progress);
                }

            }
        });
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        isPrepared = true;
        // The duration is in milliseconds and becomes the seek bar's maximum, so positions can be
        // applied directly.
        int total = mPlayer.getDuration();
        tvTotal.setText(formatTime(total));
        seekBar.setMax(total);
    }

    /**
     * Converts milliseconds to m:ss with unpadded minutes: 125400 gives 125 seconds, which is
     * "2:05", and 600000 gives "10:00".
     */
    public static String formatTime(int time) {
        int second = time / 1000;
        int scend = second % 60;
        if (scend < 10)
            return second / 60 + ":0" + scend;
        return second / 60 + ":" + scend;
    }

    /**
     * Ticks once a second for as long as mPlayer is non-null. stop() nulls it, which ends the
     * loop. The first tick after a tap on play (isStart set) starts playback and clears isStart,
     * so a finished recording does not restart.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A null player ends the loop, because no new message is scheduled.
            if (mPlayer != null) {
                if (isPrepared) {
                    if (isStart) {
                        mPlayer.start();
                        isStart = false;
                        ivPlay.clearAnimation();
                        ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.addsoundspeech_ing));
                    }
                    // Current position in milliseconds, on the same scale as the seek bar maximum
                    // set in onPrepared.
                    int currentPosition = mPlayer.getCurrentPosition();
                    seekBar.setProgress(currentPosition);
                    String current = formatTime(currentPosition);
                    tvCurrent.setText(current);
                }
                // Reschedules itself even while the player is unprepared, so a pending start still
                // happens once preparation finishes.
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };
}
