/*
 * Fragment that shows one practice report: a list of recorded rows with per-row audio playback, a
 * header, a pie chart of speaking time per item, and speech-recognition callbacks that write
 * recognized text into tvResult. initView reads the arguments and calls postAiHead when type is
 * "2", otherwise postHead. Each POSTs JSON and, on a "0" code, fills saleListInfoList (list rows)
 * and saleListChartList (chart items), builds the adapter through settingItem, and draws the chart
 * and total time. All playback goes through one shared mPlayer. initPlay is started from row
 * clicks (onViewClick) or play-all (onClick), and its completion listener chains each row's system
 * audio, then its user audio, then the next row, tracked by position and isTwo.
 */
package com.ellavik.neiquan.spirit.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.adapter.ReportRecordsAdapter;
import com.ellavik.neiquan.spirit.base.BaseFragment;
import com.ellavik.neiquan.spirit.calendar.lvcalendar.DayPickerView;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.info.TeamListInfo;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.PieChartEntityReport;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//讲话记录报告
public class ReportRecordsFrigment extends BaseFragment implements ReportRecordsAdapter.OnItemViewClickListener, RecognitionListener {
    /**
     * Declared as a plain RecyclerView; the XRecyclerView-only settings in initView are applied
     * only when the inflated view really is that subclass.
     */
    @BindView(R.id.xrecyclerview)
    RecyclerView xrecyclerview;
    @BindView(R.id.pie_chart)
    PieChart pieChart;
    @BindView(R.id.iv_playAll)
    ImageView ivPlayAll;
    @BindView(R.id.rl_playAll)
    RelativeLayout rlPlayAll;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_topicName)
    TextView tvTopicName;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_totopic)
    TextView tvToTopic;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_moshi)
    TextView tvMoshhi;
    @BindView(R.id.ll_lianximoshi)
    RelativeLayout llLianximoshi;
    /**
     * Play-all flag; the completion listener moves on to the next row only while this is true, and
     * onClick sets it to true.
     */
    private boolean isAll = true;



    private LinearLayoutManager layoutManager;
    /**
     * userTopicId sent as the request parameter by both postHead and postAiHead.
     */
    private String id;
    /**
     * The value "2" selects the AI report: postAiHead is used to load, and play-all starts at row
     * 1 instead of row 0.
     */
    private String type;
    /**
     * False while the current row's systemAudioUrl is playing, true while its audioUrl is playing;
     * the completion listener reads it to decide whether to play the same row's second clip or
     * move on.
     */
    private boolean isTwo = false;
    /**
     * Optional user to report on; when empty, the stored "account" value is sent instead.
     */
    private String userId;


    @Override
    public void onBeginningOfSpeech() {

    }

    @Override
    public void onPartialResults(Bundle bundle) {
        Log.d(DayPickerView.TAG, "onPartialResults");
    }

    @Override
    public void onRmsChanged(float v) {

    }

    @Override
    public void onEvent(int i, Bundle bundle) {

    }

    @Override
    public void onBufferReceived(byte[] bytes) {

    }

    @Override
    public void onReadyForSpeech(Bundle bundle) {

    }

    @Override
    public void onEndOfSpeech() {

    }

    @Override
    public void onError(int i) {
        Log.d(DayPickerView.TAG, "Recognize error:" + i);
    }

    /**
     * Reads results in two shapes. First it treats RESULTS_RECOGNITION as one string holding a
     * JSON object whose "recognizeResult" array has objects with a "se_query" field. If any step
     * throws, it falls back to the standard string list. Each entry is put on a new line, so
     * results "a" and "b" give desc "\na\nb".
     */
    @Override
    public void onResults(Bundle bundle) {
        Log.d(DayPickerView.TAG, "onResults Start");
        String desc = "";
        try {
            String result = bundle.getString(SpeechRecognizer.RESULTS_RECOGNITION);
            Log.d(DayPickerView.TAG, "result=" + result);
            JSONObject jsonObject = new JSONObject(result);
            String json = jsonObject.getString("recognizeResult");
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = (JSONObject) array.get(i);
                desc += "\n" + object.getString("se_query");
                Log.d(DayPickerView.TAG, "desc=" + desc);
            }

        } catch (Exception e) {
            e.printStackTrace();
            ArrayList<String> result = bundle
                    .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            for (String r : result) {
                desc += "\n" + r;
                Log.d(DayPickerView.TAG, "desc=" + desc);
            }
        }
        tvResult.setText("识别到的文字为：" + desc);
        Log.d(DayPickerView.TAG, "onResults End");

    }

    /**
     * Polls the current player once a second and copies its position in milliseconds into the seek
     * bar of the playing row. Each tick schedules the next one only while mPlayer is non-null, so
     * the loop stops on the first tick after the player is cleared. onPrepared starts it.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mPlayer != null) {
                int currentPosition = mPlayer.getCurrentPosition();
                adaSeekBar.setProgress(currentPosition);
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }

        }
    };
    /**
     * Recognizer created by initRecognize and released in onDestroy.
     */
    private SpeechRecognizer mRecognizer;

    @Override
    protected int getLayoutResource() {
        return R.layout.me_fragment_reportrecords;
    }

    @Override
    protected void initView() {
        // The fragment must be created with an arguments Bundle; id, type and userId are read from
        // it here.
        id = getArguments().getString("id");
        type = getArguments().getString("type");
        userId = getArguments().getString("userId");
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        xrecyclerview.setLayoutManager(layoutManager);
        // The progress style values are passed through as they stand; a plain RecyclerView skips
        // them.
        if (xrecyclerview instanceof XRecyclerView) {
            ((XRecyclerView) xrecyclerview).setRefreshProgressStyle(22);
            ((XRecyclerView) xrecyclerview).setLoadingMoreProgressStyle(7);

        }
        // With nested scrolling off, the list does not hand its scroll deltas to a
        // nested-scrolling parent.
        xrecyclerview.setNestedScrollingEnabled(false);

        // TextUtils.isEmpty rules out null before equals, so a missing type falls through to the
        // regular report.
        if (!TextUtils.isEmpty(type) && type.equals("2")) {
            postAiHead();
        } else {
            postHead();
        }
    }

    /**
     * Looks up the device's default recognition service through the secure setting
     * "voice_recognition_service" and shows its package and class in tvResult. It then creates a
     * recognizer bound to SampleRecognitionListener and makes tvToTopic a start/stop toggle. The
     * setting must hold a flattened component name, because the result of unflattenFromString is
     * used without a null check.
     */
    private void initRecognize() {
        String serviceComponent = Settings.Secure.getString(getActivity().getContentResolver(), "voice_recognition_service");
        ComponentName componentName = ComponentName.unflattenFromString(serviceComponent);
        Log.d(DayPickerView.TAG, "getPackageName=" + componentName.getPackageName() + ",getClassName=" + componentName.getClassName());
        tvResult.setText("原生的语音识别服务采用" + componentName.getPackageName() + "里的服务" + componentName.getClassName());
        mRecognizer = SpeechRecognizer.createSpeechRecognizer(getActivity());
        mRecognizer.setRecognitionListener(new SampleRecognitionListener());
        // The recognizer is recreated only if it has become null, so repeated taps reuse one
        // instance.
        tvToTopic.setOnClickListener(v -> {
            if (mRecognizer == null) {
                mRecognizer = SpeechRecognizer.createSpeechRecognizer(getActivity());
                mRecognizer.setRecognitionListener(new SampleRecognitionListener());
            }
            // isRecognizing flips after every tap, whatever the recognizer later reports, and the
            // button label is set from the new value.
            if (!isRecognizing) {
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getActivity().getPackageName());
                // Locale.CHINESE.toString() yields "zh", which is passed as the language tag.
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.CHINESE.toString());
                mRecognizer.startListening(intent);
            } else {
                // stopListening ends audio capture, and cancel then drops any pending result so no
                // onResults follows.
                mRecognizer.stopListening();
                mRecognizer.cancel();
            }
            isRecognizing = !isRecognizing;
            tvToTopic.setText(isRecognizing ? "停止识别" : "开始识别");
        });

    }

    /**
     * Toggle state for the recognize button; it starts false, so the first tap starts listening.
     */
    private boolean isRecognizing = false;

    private void resetText(String s) {
        tvResult.setText(s);
    }

    /**
     * The listener that initRecognize actually registers. Most callbacks only log; onError maps
     * each SpeechRecognizer error code to a message in tvResult, and onResults shows the top
     * candidate.
     */
    class SampleRecognitionListener implements RecognitionListener {
        @Override
        public void onReadyForSpeech(Bundle params) {
            Log.d(DayPickerView.TAG, "onReadyForSpeech Start");
            Log.d(DayPickerView.TAG, "onReadyForSpeech End");
        }

        @Override
        public void onBeginningOfSpeech() {
            Log.d(DayPickerView.TAG, "onBeginningOfSpeech Start");
            Log.d(DayPickerView.TAG, "onBeginningOfSpeech End");
        }

        @Override
        public void onRmsChanged(float rmsdB) {
            Log.d(DayPickerView.TAG, "onRmsChanged Start");
            Log.d(DayPickerView.TAG, "onRmsChanged End");
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
            Log.d(DayPickerView.TAG, "onBufferReceived Start");
            Log.d(DayPickerView.TAG, "onBufferReceived End");
        }

        @Override
        public void onEndOfSpeech() {
            Log.d(DayPickerView.TAG, "onEndOfSpeech Start");
            Log.d(DayPickerView.TAG, "onEndOfSpeech End");
        }

        @Override
        public void onError(int error) {
            Log.d(DayPickerView.TAG, "onError Start");
            // Error codes not listed below leave tvResult unchanged; only the closing log runs.
            switch (error) {
                case SpeechRecognizer.ERROR_AUDIO:// 音频问题
                    resetText("音频发生错误");
                    break;

                case SpeechRecognizer.ERROR_CLIENT:// 其它客户端错误
                    resetText("连接出错");
                    break;

                case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:// 权限不足

                    resetText("请赋予APP权限,另请（Android6.0以上）确认动态申请权限");
                    break;

                case SpeechRecognizer.ERROR_NETWORK:// 与网络相关的错误

                    resetText("网络错误或者没有权限");
                    break;

                case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:// 网络超时
                    resetText("网络链接超时");
                    break;

                case SpeechRecognizer.ERROR_NO_MATCH:
                    // 没有匹配的识别结果
                    resetText("没有匹配到合适的结果");
                    break;

                case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                    // RecognitionService忙
                    resetText("RecognitionService已经启动,请稍后");

                    break;

                case SpeechRecognizer.ERROR_SERVER:// 服务端错误
                    resetText("服务器出错");
                    break;

                case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                    // 没有说话
                    resetText("什么也没有听到");
                    break;
            }
            Log.d(DayPickerView.TAG, "onError End");
        }

        @Override
        public void onResults(Bundle results) {
            Log.d(DayPickerView.TAG, "onResults Start");
            // The n-best list is copied into an array and element 0, the recognizer's first
            // candidate, is shown. When the list is null the array stays empty.
            ArrayList<String> nbest = results
                    .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            String[] array = {};
            if (nbest != null) {
                array = new String[nbest.size()];
            }
            if (nbest != null) {
                nbest.toArray(array);
            }
            Log.d(DayPickerView.TAG, "Recognize Result:" + array);
            resetText(array[0]);
            Log.d(DayPickerView.TAG, "onResults End");

        }

        @Override
        public void onPartialResults(Bundle partialResults) {
            Log.d(DayPickerView.TAG, "onPartialResults Start");
            Log.d(DayPickerView.TAG, "onPartialResults End");

        }

        @Override
        public void onEvent(int eventType, Bundle params) {
            Log.d(DayPickerView.TAG, "onEvent Start");
            Log.d(DayPickerView.TAG, "onEvent End");
        }
    }

    /**
     * Play-all starts at the first row that has audio. In the AI report, row 0 is the flow-title
     * row that postAiHead inserts, so it begins at 1. The row's system audio is tried first with
     * isTwo false, so completion then plays the same row's user audio.
     */
    @OnClick({R.id.rl_playAll})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_playAll) {
            isAll = true;
            if (!TextUtils.isEmpty(type) && type.equals("2")) {
                position = 1;
            } else {
                position = 0;
            }


            if (position < saleListInfoList.size()) {


                // findViewByPosition returns only rows that are currently laid out; the row
                // widgets fetched here are what initPlay updates.
                View view1 = layoutManager.findViewByPosition(position);
                ImageView imageView = view1.findViewById(R.id.iv_play);
                SeekBar seekBar = view1.findViewById(R.id.seekbar);
                TextView textView = view1.findViewById(R.id.time2);
                if (!TextUtils.isEmpty(saleListInfoList.get(position).systemAudioUrl)) {
                    isTwo = false;


                    initPlay(saleListInfoList.get(position).systemAudioUrl, seekBar, imageView, textView);
                } else {
                    isTwo = true;


                    initPlay(saleListInfoList.get(position).audioUrl, seekBar, imageView, textView);
                }
            }

        }
    }


    /**
     * Rows shown in the list; indexes match adapter positions, which is how position, onViewClick
     * and the completion listener address rows.
     */
    private List<TeamListInfo.ResponseInfoBean> saleListInfoList = new ArrayList<>();
    /**
     * Items for the pie chart and the total time, kept separately from the list rows.
     */
    private List<TeamListInfo.ResponseInfoBean> saleListChartList = new ArrayList<>();

    /**
     * Loads the regular report. The parameter map is serialized with Gson and reparsed into a
     * JSONObject, because the Volley helper takes a JSONObject body. On a "0" code, the list rows
     * and chart items replace the current lists, and the header, pie chart and total time are
     * filled in.
     */
    public void postHead() {
        DialogUtil.showLoading(getActivity(), false);
        Map<String, Object> params1 = new HashMap<String, Object>();
        params1.put("userTopicId", id);//用户主题目录

        if (!TextUtils.isEmpty(userId)) {
            params1.put("userId", userId);
        } else {
            params1.put("userId", MyApplication.spUtil.get("account"));

        }
        String js = new Gson().toJson(params1);
        try {
            myJsonObject = new JSONObject(js);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://report.example:8080/telephone-operator/aiUserTopic/sceneToppicContentInfo.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                TeamInfo teamInfo = new Gson().fromJson(response.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    // The response arrives asynchronously, so the views are touched only if the
                    // hosting activity still exists and is not finishing.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        saleListInfoList = teamInfo.response.sceneContentList;
                        saleListChartList = teamInfo.response.sceneChartList;
                        settingItem(teamInfo.response.sceneContentList);
                        tvTime.setText(teamInfo.response.userTopicInfo.dtCreat);
                        tvName.setText(teamInfo.response.userTopicInfo.practiceName);
                        tvTopicName.setText(teamInfo.response.userTopicInfo.sceneTitleAlias);
                        Map<String, Float> map = new TreeMap<>();
                        xValueList = new ArrayList<>();
                        integers = new ArrayList<>();

                        // Only chart items with both a title and a time become slices, kept as the
                        // parallel lists xValueList and integers. audioTime must parse as an
                        // integer for Integer.valueOf.
                        for (int i = 0; i < teamInfo.response.sceneChartList.size(); i++) {
                            if (!TextUtils.isEmpty(saleListChartList.get(i).sceneContentTitle) && !TextUtils.isEmpty(saleListChartList.get(i).audioTime)) {
                                map.put(saleListChartList.get(i).sceneContentTitle, Float.valueOf(saleListChartList.get(i).audioTime));
                                xValueList.add(saleListChartList.get(i).sceneContentTitle);
                                integers.add(Integer.valueOf(saleListChartList.get(i).audioTime));
                            }
                        }

                        // Five slice colors are handed to the chart helper.
                        int[] color = new int[]{getResources().getColor(R.color.red),
                                getResources().getColor(R.color.barchart_yelow),
                                getResources().getColor(R.color.newblue),
                                getResources().getColor(R.color.newblue_shen),
                                getResources().getColor(R.color.newgreen),
                        };

                        ArrayList<PieEntry> paiEntryList = new ArrayList<>();
                        // Zero-length items are left out of the chart. For times 30, 0 and 90,
                        // only the first and third become slices.
                        for (int i = 0; i < xValueList.size(); i++) {
                            if (integers.get(i) != 0) {
                                paiEntryList.add(new PieEntry(integers.get(i), xValueList.get(i)));
                            }
                        }

                        // The total counts every chart item with a time, including items without a
                        // title that the chart skipped.
                        int totalTime = 0;
                        for (int i = 0; i < saleListChartList.size(); i++) {
                            if (TextUtils.isEmpty(saleListChartList.get(i).audioTime)) continue;
                            int time = Integer.valueOf(saleListChartList.get(i).audioTime);
                            totalTime = totalTime + time;
                        }


                        String timeString = "";


                        // Under a minute the time shows as seconds with a double quote: 45 gives
                        // 45". Otherwise it shows minutes and seconds with no zero padding: 125
                        // gives minute 2 and second 5, which reads 2'5".
                        if (totalTime < 60) {
                            timeString = totalTime + "\"";

                        } else {
                            int minute = totalTime / 60;
                            int second = totalTime % 60;
                            timeString = minute + "'" + second + "\"";
                        }
                        tvCenter.setText(timeString);
                        PieChartEntityReport pieChartEntityReport = new PieChartEntityReport(pieChart, paiEntryList, color, 10, getResources().getColor(R.color.newred), PieDataSet.ValuePosition.OUTSIDE_SLICE);
                        pieChartEntityReport.setCenterText("");
                        pieChartEntityReport.setLegendEnabled(false);


                    }

                }
            }
        });
    }

    /**
     * Loads the AI report from its own endpoint with the same parameters. sceneContentList is
     * flattened into list rows: each group adds a row holding only its flowTitle, followed by that
     * group's sceneList entries. New rows are appended to saleListInfoList rather than replacing
     * it.
     */
    public void postAiHead() {
        DialogUtil.showLoading(getActivity(), false);
        Map<String, Object> params1 = new HashMap<String, Object>();
        params1.put("userTopicId", id);//用户主题目录
        if (!TextUtils.isEmpty(userId)) {
            params1.put("userId", userId);
        } else {
            params1.put("userId", MyApplication.spUtil.get("account"));

        }
        String js = new Gson().toJson(params1);
        try {
            myJsonObject = new JSONObject(js);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://report.example:8080/telephone-operator/analogTopic/queryPracticeDetails.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                TeamInfo teamInfo = new Gson().fromJson(response.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    // Unlike postHead, this returns early when the activity is gone instead of
                    // wrapping the work in a block.
                    if (getActivity() == null || getActivity().isFinishing()) return;
                    saleListChartList = teamInfo.response.sceneChartList;
                    for (int i = 0; i < teamInfo.response.sceneContentList.size(); i++) {
                        // Title rows carry only flowTitle and no audio URLs; the completion
                        // listener skips rows whose flowTitle is non-empty.
                        TeamListInfo.ResponseInfoBean flowTitleItem = new TeamListInfo.ResponseInfoBean();
                        flowTitleItem.flowTitle = teamInfo.response.sceneContentList.get(i).flowTitle;
                        saleListInfoList.add(flowTitleItem);
                        if (teamInfo.response.sceneContentList.get(i).sceneList != null && teamInfo.response.sceneContentList.get(i).sceneList.size() > 0) {
                            for (int k = 0; k < teamInfo.response.sceneContentList.get(i).sceneList.size(); k++) {
                                saleListInfoList.add(teamInfo.response.sceneContentList.get(i).sceneList.get(k));
                            }
                        }
                    }

                    settingItem(saleListInfoList);
                    tvTime.setText(teamInfo.response.userTopicInfo.dtCreat);
                    tvName.setText(teamInfo.response.userTopicInfo.practiceName);
                    tvTopicName.setText(teamInfo.response.userTopicInfo.sceneTitle);
                    // Shows the audit status when present; otherwise the whole practice-mode row
                    // is hidden.
                    if (!TextUtils.isEmpty(teamInfo.response.userTopicInfo.auditStatus)) {
                        tvMoshhi.setText(teamInfo.response.userTopicInfo.auditStatus);
                    } else {
                        llLianximoshi.setVisibility(View.GONE);
                    }
                    Map<String, Float> map = new TreeMap<>();
                    xValueList = new ArrayList<>();
                    integers = new ArrayList<>();

                    for (int i = 0; i < teamInfo.response.sceneChartList.size(); i++) {
                        // Same slice rules as postHead, but the label comes from topicTitle
                        // instead of sceneContentTitle.
                        if (!TextUtils.isEmpty(saleListChartList.get(i).topicTitle) && !TextUtils.isEmpty(saleListChartList.get(i).audioTime)) {
                            map.put(saleListChartList.get(i).topicTitle, Float.valueOf(saleListChartList.get(i).audioTime));
                            xValueList.add(saleListChartList.get(i).topicTitle);
                            integers.add(Integer.valueOf(saleListChartList.get(i).audioTime));
                        }
                    }

                    int[] color = new int[]{getResources().getColor(R.color.red),
                            getResources().getColor(R.color.barchart_yelow),
                            getResources().getColor(R.color.newblue),
                            getResources().getColor(R.color.newblue_shen),
                            getResources().getColor(R.color.newgreen),
                    };

                    ArrayList<PieEntry> paiEntryList = new ArrayList<>();
                    for (int i = 0; i < xValueList.size(); i++) {
                        if (integers.get(i) != 0) {
                            paiEntryList.add(new PieEntry(integers.get(i), xValueList.get(i)));
                        }
                    }

                    int totalTime = 0;
                    for (int i = 0; i < saleListChartList.size(); i++) {
                        if (TextUtils.isEmpty(saleListChartList.get(i).audioTime)) continue;
                        int time = Integer.valueOf(saleListChartList.get(i).audioTime);
                        totalTime = totalTime + time;
                    }


                    String timeString = "";


                    if (totalTime < 60) {
                        timeString = totalTime + "\"";

                    } else {
                        int minute = totalTime / 60;
                        int second = totalTime % 60;
                        timeString = minute + "'" + second + "\"";
                    }
                    PieChartEntityReport pieChartEntityReport = new PieChartEntityReport(pieChart, paiEntryList, color, 10, getResources().getColor(R.color.newred), PieDataSet.ValuePosition.OUTSIDE_SLICE);
                    tvCenter.setText(timeString);
                    pieChartEntityReport.setLegendEnabled(false);


                }
            }
        });
    }


    private ReportRecordsAdapter reportRecordsAdapter;


    /**
     * An empty list hides the RecyclerView. Otherwise each call builds a new adapter, loads the
     * rows into it and registers this fragment for row clicks, so onViewClick positions refer to
     * the given list.
     */
    private void settingItem(List<TeamListInfo.ResponseInfoBean> _lvData) {
        if (_lvData.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                reportRecordsAdapter = new ReportRecordsAdapter(getActivity());
                xrecyclerview.setAdapter(reportRecordsAdapter);
                reportRecordsAdapter.refresh(_lvData);
                reportRecordsAdapter.setOnItemViewClickListener(this);
            }

        }


    }

    /**
     * Seek bar of the row now playing; mHandler writes the playback position into it.
     */
    private SeekBar adaSeekBar;
    /**
     * The single player shared by row clicks, play-all and completion chaining; null when nothing
     * is loaded.
     */
    private MediaPlayer mPlayer;
    /**
     * Adapter index of the row playing or last started. It starts at 0, so the first click on row
     * 0 takes the same-row branch in onViewClick.
     */
    private int position;
    private ArrayList<String> xValueList;
    private ArrayList<Integer> integers;

    private TextView tvListTime;

    /**
     * A click on a different row releases the current player, resets the previous row's icon and
     * seek bar, and starts the clicked row from its system audio, or from its user audio when
     * there is none. A click on the same row pauses a playing player, resumes a loaded one, or
     * starts fresh when none exists. Inside this method, type is the parameter, not the field.
     */
    @Override
    public void onViewClick(int postion1, int type, ImageView imageView, SeekBar seekBar, TextView textView) {
        LogUtil.i("this.position===" + position + "position====" + postion1);

        // position must be inside the list before its row is looked up and reset.
        if (position != postion1 && position < saleListInfoList.size()) {
            View view = layoutManager.findViewByPosition(position);
            ImageView imageView1 = view.findViewById(R.id.iv_play);
            SeekBar seekBar1 = view.findViewById(R.id.seekbar);
            if (mPlayer != null) {
                mPlayer.release();
            }
            mPlayer = null;
            imageView1.setImageResource(R.mipmap.icon_zanting);
            seekBar1.setProgress(0);
            seekBar1.setVisibility(View.GONE);


            if (!TextUtils.isEmpty(saleListInfoList.get(postion1).systemAudioUrl)) {
                isTwo = false;

                initPlay(saleListInfoList.get(postion1).systemAudioUrl, seekBar, imageView, textView);
            } else {
                isTwo = true;

                initPlay(saleListInfoList.get(postion1).audioUrl, seekBar, imageView, textView);
            }
            // position is updated only after playback has started, so the completion listener
            // works on the new row.
            position = postion1;
        } else {
            if (mPlayer != null && mPlayer.isPlaying()) {
                if (mPlayer != null && mPlayer.isPlaying()) {
                    LogUtil.i("暂停了");
                    mPlayer.pause();
                    imageView.setImageResource(R.mipmap.icon_zanting);
                }


            } else {
                if (mPlayer != null && seekBar != null) {
                    LogUtil.i("开始播放");
                    imageView.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bofang));
                    seekBar.setVisibility(View.VISIBLE);
                    // Resumes from the seek bar's progress in milliseconds, because its max was
                    // set to the clip duration in onPrepared.
                    mPlayer.seekTo(seekBar.getProgress());
                    mPlayer.start();
                } else {

                    // A null player here means the clip finished or was released, so the row
                    // restarts from its first clip.
                    if (!TextUtils.isEmpty(saleListInfoList.get(postion1).systemAudioUrl)) {
                        isTwo = false;
                        initPlay(saleListInfoList.get(postion1).systemAudioUrl, seekBar, imageView, textView);
                    } else {
                        isTwo = true;
                        initPlay(saleListInfoList.get(postion1).audioUrl, seekBar, imageView, textView);
                    }
                }
            }

        }

    }

    /**
     * Turns milliseconds into m:ss; min actually holds whole seconds. For 125000, min is 125 and
     * second is 5, so it returns "2:05". For 600000, min is 600 and second is 0, so it returns
     * "10:00".
     */
    public static String formatTime(int time) {
        // 如果是一个一位数，可以拼接成为 0x的形式，例如 8 --->08
        int min = time / 1000;
        int second = min % 60;
        if (second < 10) {
            return min / 60 + ":" + "0" + second;
        } else {
            return min / 60 + ":" + second;
        }
    }

    /**
     * Binds the row's seek bar and time view as the current ones, makes them visible, and creates
     * a fresh player. Loading runs on a background thread with prepareAsync, so onPrepared starts
     * playback later. With an empty URL nothing is prepared and onPrepared never fires.
     */
    public void initPlay(final String audioUrl, final SeekBar seekBar, final ImageView ivPlay, final TextView textView) {
        adaSeekBar = seekBar;
        tvListTime = textView;
        textView.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.VISIBLE);
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer = null;
        }
        mPlayer = new MediaPlayer();
        // The thread uses this local reference, so it keeps working on the player created here
        // even if mPlayer is reassigned meanwhile.
        final MediaPlayer player = mPlayer;
        new Thread() {
            public void run() {
                super.run();
                try {
                    // 设置播放的音频源
                    if (!TextUtils.isEmpty(audioUrl)) {
                        player.setDataSource(audioUrl);
                        // 准备播放音频，准备完毕后由 onPrepared 开始播放
                        player.prepareAsync();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            ;
        }.start();

        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {// 异步监听音频是否准备完毕，如果准备完毕开始播放
            // 当装备音频完毕的时候会回调此方法
            public void onPrepared(MediaPlayer mp) {
                mp.start(); // 开始播放
                ivPlay.setImageResource(R.mipmap.icon_bofang);
                // getDuration is in milliseconds, matching the positions mHandler writes, so
                // progress and max share one unit.
                seekBar.setMax(mPlayer.getDuration());
                tvListTime.setVisibility(View.VISIBLE);
                seekBar.setVisibility(View.VISIBLE);
                mHandler.sendEmptyMessageDelayed(0, 1000);
                try {
                    // On completion the player is released and the row is reset to its paused
                    // look. If the system clip just ended (isTwo false), the same row's user clip
                    // plays next. Otherwise position advances past title rows, and play-all
                    // continues with the next row's clips.
                    mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            mPlayer.release();
                            mPlayer = null;
                            ivPlay.setImageResource(R.mipmap.icon_zanting);
                            seekBar.setProgress(0);
                            seekBar.setVisibility(View.GONE);
                            if (position < saleListInfoList.size()) {
                                if (!isTwo) {
                                    isTwo = true;
                                    initPlay(saleListInfoList.get(position).audioUrl, seekBar, ivPlay, tvListTime);
                                } else {
                                    // For AI rows [title, A, B, title, C]: after A's user clip,
                                    // position becomes 2 and B plays. After B, index 3 is skipped
                                    // and C plays. After C, position equals the size of 5, so the
                                    // chain ends.
                                    position++;
                                    // A title row of the AI report has no recording: play-all goes on past it.
                                    while (position < saleListInfoList.size() && !TextUtils.isEmpty(saleListInfoList.get(position).flowTitle)) {
                                        position++;
                                    }
                                    // Without play-all the chain stops after the current row;
                                    // position stays advanced and is reset to 0 only when the end
                                    // of the list was reached.
                                    if (!isAll || position >= saleListInfoList.size()) {
                                        if (position == saleListInfoList.size()) {
                                            // At the end of the list the play-all icon is
                                            // restored, with guards because the fragment may be
                                            // detached by then.
                                            if (ivPlayAll != null && getActivity() != null) {
                                                ivPlayAll.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.icon_bofang_1));

                                            }

                                            position = 0;

                                        }
                                    } else {
                                        // The next row's widgets are fetched so that initPlay
                                        // drives that row's icon, seek bar and time view.
                                        View view = layoutManager.findViewByPosition(position);
                                        ImageView imageView = view.findViewById(R.id.iv_play);
                                        SeekBar seekBar1 = view.findViewById(R.id.seekbar);
                                        TextView textView1 = view.findViewById(R.id.time2);
                                        if (!TextUtils.isEmpty(saleListInfoList.get(position).systemAudioUrl)) {
                                            isTwo = false;

                                            initPlay(saleListInfoList.get(position).systemAudioUrl, seekBar1, imageView, textView1);
                                        } else {
                                            isTwo = true;

                                            initPlay(saleListInfoList.get(position).audioUrl, seekBar1, imageView, textView1);
                                        }
                                    }
                                }
                            }


                        }
                    });
                } catch (Exception e) {
                    LogUtil.i("播放失败");
                }


            }
        });
    }

    // 当播放器暂停的时候调用此方法
    public void setPause(ImageView ivPlay) {
        // 1.获取播放器的播放状态
        if (mPlayer != null && mPlayer.isPlaying()) {
            // Pausing keeps the player and its position, so a later start resumes where it
            // stopped.
            mPlayer.pause();
            ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_zanting));
        }
    }

    /**
     * The player is stopped and released with the view, because its callbacks update row widgets
     * that belong to that view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 1.页面消失，播放器停止播放
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }

    }

    /**
     * Releases the recognizer and, if it is still held, the player; onDestroyView may already have
     * cleared the player, hence the null checks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRecognizer != null) {
            mRecognizer.destroy();
        }
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }
}
