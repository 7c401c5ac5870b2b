/*
 * Runs a chat-style question screen: a typed question, or a tapped hot question, is posted as a
 * keyword to a search endpoint, and each successful reply becomes a list-type message appended to
 * the conversation shown in the RecyclerView. The conversation is a list of TeamInfo.Info stored
 * as JSON under the MessageInfo preference. initData loads it or seeds a greeting, and onDestroy
 * writes it back, so it persists between visits. getSearchContent fills up to three hot-question
 * rows from a second endpoint. ButterKnife must bind before initView, and initView calls initData
 * last, so the adapter exists only after that.
 */
package com.ellavik.neiquan.spirit.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.adapter.MessageDetailsListAdapter;
import com.ellavik.neiquan.spirit.info.BuriedPointInfo;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.info.TeamListInfo;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.PopupWindowUtil;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyServerSearchActivity extends BaseActivity {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.chat_message_input)
    EditText editText;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.ll_btm)
    LinearLayout llBtm;
    @BindView(R.id.send_btn)
    TextView tvSendBtn;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_question1)
    TextView tvQUestion1;
    @BindView(R.id.tv_question2)
    TextView tvQUestion2;
    @BindView(R.id.tv_question3)
    TextView tvQUestion3;
    private MessageDetailsListAdapter messageDetailsListAdapter;
    /**
     * Messages in display order, with isMe true for the user's entries and false for replies.
     * initData replaces this list with the persisted one, and onDestroy saves whatever it holds at
     * that point.
     */
    private List<TeamInfo.Info> saleItemInfos = new ArrayList<TeamInfo.Info>();
    private String strContent = "";
    /**
     * Last question submitted from the input box, or the text passed in through the content extra.
     */
    private String content;
    /**
     * Sections of the reply being built. postHead assigns a new list for each reply because the
     * appended message keeps a reference to it, so reusing one list would alter earlier answers.
     */
    private List<TeamInfo.Info> listCourst = new ArrayList<>();
    private PopupWindow sharePop;
    private View chargeView;
    /**
     * Frame animation taken from the popup image's background; visPopup starts it.
     */
    private AnimationDrawable animationDrawable;
    private ImageView ivAdmin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_myserver);
        ButterKnife.bind(this);
        // Optional prefill from startIntent(Context, String); it is null when the screen is
        // started without it.
        content = getIntent().getStringExtra("content");
        initView();
        initChargeView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("百问百答");
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.VERTICAL);
        // Hot questions are requested before the conversation loads. Their callback touches only
        // the three rows and their labels, so it does not depend on the adapter.
        getSearchContent();
        if (!TextUtils.isEmpty(content)) {
            // The prefill only sits in the box; it is not sent until the user submits it.
            editText.setText(content);
        }
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action submits, and empty input is ignored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                ) {
                    if (!TextUtils.isEmpty(editText.getText().toString())) {

                        Map<String, Object> map = new HashMap<>();
                        map.put("query", editText.getText().toString());
                        map.put("restart", "false");
                        map.put("multi_turn", "true");
                        map.put("user_id", MyApplication.spUtil.get("account"));
                        Gson gson = new Gson();
                        String json = gson.toJson(map);

                        // The user's message is shown at once, before the request goes out.
                        TeamInfo.Info info = new TeamInfo.Info();
                        info.messageType = "text";
                        info.info = editText.getText().toString();
                        info.isMe = true;
                        saleItemInfos.add(info);
                        recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                        messageDetailsListAdapter.notifyDataSetChanged();

                        content = editText.getText().toString();
                        postHead(editText.getText().toString());
                        // Clearing comes last because every line above reads the current text.
                        editText.setText("");

                    }
                }
                // Returning false leaves the action unconsumed, so the framework's default
                // handling of it still runs.
                return false;
            }
        });

        initData();
    }

    @OnClick({R.id.title_back, R.id.send_btn, R.id.ll1, R.id.ll2, R.id.ll3, R.id.voice_input_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping a hot question posts its text directly. Unlike the send path, no user
            // message is appended and content is not updated.
            case R.id.ll1:
                postHead(tvQUestion1.getText().toString());
                break;
            case R.id.ll2:
                postHead(tvQUestion2.getText().toString());
                break;
            case R.id.ll3:
                postHead(tvQUestion3.getText().toString());
                break;
            // Same steps as the keyboard search action: show the user's message, post it, then
            // clear the box.
            case R.id.send_btn:
                if (!TextUtils.isEmpty(editText.getText().toString())) {

                    Map<String, Object> map = new HashMap<>();
                    map.put("query", editText.getText().toString());
                    map.put("restart", "false");
                    map.put("multi_turn", "true");
                    map.put("user_id", MyApplication.spUtil.get("account"));
                    Gson gson = new Gson();
                    String json = gson.toJson(map);

                    TeamInfo.Info info = new TeamInfo.Info();
                    info.messageType = "text";
                    info.info = editText.getText().toString();
                    info.isMe = true;
                    saleItemInfos.add(info);
                    recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                    messageDetailsListAdapter.notifyDataSetChanged();

                    content = editText.getText().toString();
                    postHead(editText.getText().toString());
                    editText.setText("");

                }
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.voice_input_switch:
                // Without microphone permission this only requests it (request code 0), and the
                // user must tap again. With permission, the recording popup opens and the bottom
                // input bar is hidden.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
                } else {
                    visPopup();
                    llBtm.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }


    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, MyServerSearchActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Passes a question that initView places in the input box.
     */
    public static void startIntent(Context context, String content) {
        Intent intent = new Intent(context, MyServerSearchActivity.class);
        intent.putExtra("content", content);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves the whole conversation under MessageInfo, the same key initData reads, so the next
        // opening restores it.
        BuriedPointInfo bp = new BuriedPointInfo();
        bp.messageList = saleItemInfos;
        Gson gson = new Gson();
        String message = gson.toJson(bp);
        MyApplication.spUtil.put("MessageInfo", message);
    }


    /**
     * Inflates the popup once and keeps its animation, so each visPopup call reuses the same view.
     */
    private void initChargeView() {
        chargeView = LayoutInflater.from(context).inflate(R.layout.popup_message, null);
        ivAdmin = (ImageView) chargeView.findViewById(R.id.iv_admin);
        /*动画*/
        animationDrawable = (AnimationDrawable) ivAdmin.getBackground();
    }

    private void visPopup() {
        //显示PopupWindow
        sharePop = PopupWindowUtil.showPopImg(context, chargeView, null);
        // The isRunning check avoids restarting an animation that is already playing when the
        // popup opens again.
        if (animationDrawable != null && !animationDrawable.isRunning())
            animationDrawable.start();
    }


    /**
     * 解析语音json
     */
    public String parseVoice(String resultString) {
        // Concatenates the first candidate word of each segment: for
        // {"ws":[{"cw":[{"w":"ab"}]},{"cw":[{"w":"c"}]}]} the result is "abc". Each segment needs
        // at least one cw entry, or get(0) throws.
        Gson gson = new Gson();
        Voice voiceBean = gson.fromJson(resultString, Voice.class);

        StringBuffer sb = new StringBuffer();
        ArrayList<Voice.WSBean> ws = voiceBean.ws;
        for (Voice.WSBean wsBean : ws) {
            String word = wsBean.cw.get(0).w;
            sb.append(word);
        }
        return sb.toString();
    }

    private void initData() {
        BuriedPointInfo bp = new BuriedPointInfo();
        TeamInfo.Info info = new TeamInfo.Info();
        // A non-empty stored value is restored as is. Only a first visit gets the greeting, which
        // is saved at once so it is not added again.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("MessageInfo"))) {
            Gson gson = new Gson();
            bp = gson.fromJson(MyApplication.spUtil.get("MessageInfo"), BuriedPointInfo.class);
        } else {
            bp = new BuriedPointInfo();
            info.messageType = "text";
            info.info = "你好，我是你的专属AI学习助手，有什么我能帮忙的吗?\n" +
                    "我最擅长银行、保险等行业的知识，你可以把想提问的问题通过输入框发给我。\n" +
                    "来开启第一个话题吧！！！";
            info.isMe = false;
            bp.messageList.add(info);
            Gson gson = new Gson();
            String message = gson.toJson(bp);
            MyApplication.spUtil.put("MessageInfo", message);
        }
        // From here saleItemInfos is the list inside the loaded object, so later additions go into
        // the list that onDestroy saves.
        saleItemInfos = bp.messageList;
        // The adapter is created only here, so the send paths, which notify it, must not run
        // before initData.
        messageDetailsListAdapter = new MessageDetailsListAdapter(context);

        recyclerView.setAdapter(messageDetailsListAdapter);

        messageDetailsListAdapter.refresh(saleItemInfos);

    }

    //传输json
    public void postHead(String keyword) {
        // This busy title stays until a reply with code 0 arrives; any other code leaves the
        // screen unchanged.
        title.setText("正在回答中....");
        Map<String, Object> map1 = new HashMap<String, Object>();
        // The body carries the stored account as userId and the stored companyType as orgCode,
        // along with the keyword.
        map1.put("userId", MyApplication.spUtil.get("account"));
        map1.put("orgCode", MyApplication.spUtil.get("companyType"));
        map1.put("keyword", keyword);
        Gson gson = new Gson();
        String json = gson.toJson(map1);
        LogUtil.i("json===" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://search-service.example:9002/jt/es/search";

        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                TeamInfo team = gson.fromJson(response.toString(), TeamInfo.class);

                // Only code 0 is handled. The reply gets up to two sections, keyword matches first
                // and then level matches, each skipped when null or empty. With both empty, the
                // message is still appended with an empty infoList.
                if (team.code.equals("0")) {
                    listCourst = new ArrayList<>();
                    TeamInfo.Info info = new TeamInfo.Info();
                    info.messageType = "list";
                    if (team.response.keywordRecordings != null && team.response.keywordRecordings.size() > 0) {
                        TeamInfo.Info infosub = new TeamInfo.Info();
                        infosub.title = "下面，这些技能是你需要掌握的";
                        infosub.dataList = team.response.keywordRecordings;
                        listCourst.add(infosub);
                    }
                    if (team.response.levelRecordings != null && team.response.levelRecordings.size() > 0) {
                        TeamInfo.Info infosub = new TeamInfo.Info();
                        infosub.title = "这些内容，也可以帮到你";
                        infosub.dataList = team.response.levelRecordings;
                        listCourst.add(infosub);
                    }
                    info.infoList = listCourst;
                    info.isMe = false;
                    saleItemInfos.add(info);
                    // Re-enables the input controls and closes the soft keyboard once the answer
                    // is in.
                    editText.setEnabled(true);
                    tvSendBtn.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                    title.setText("你的问题答案来啦");
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);

                    recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                    // Notifies only the new last row, at index size minus one.
                    messageDetailsListAdapter.notifyItemInserted(saleItemInfos.size() - 1);
                }
            }
        });
    }

    public void getSearchContent() {
        // Rows start hidden so any not filled below stay hidden. A response with two items shows
        // ll1 and ll2 and leaves ll3 gone.
        ll1.setVisibility(View.GONE);
        ll2.setVisibility(View.GONE);
        ll3.setVisibility(View.GONE);
        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("userId", MyApplication.spUtil.get("account"));
        map1.put("orgCode", MyApplication.spUtil.get("companyType"));
        Gson gson = new Gson();
        String json = gson.toJson(map1);
        LogUtil.i("json===" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://search-service.example:9002/jt/es/queryHotContent";

        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                TeamListInfo teamList = gson.fromJson(response.toString(), TeamListInfo.class);

                // Only the first three entries are used, in order, and nothing changes unless code
                // is 0.
                if (teamList.code.equals("0")) {
                    if (teamList.response.size() > 0) {
                        tvQUestion1.setText(teamList.response.get(0).content);
                        ll1.setVisibility(View.VISIBLE);
                    }
                    if (teamList.response.size() > 1) {
                        tvQUestion2.setText(teamList.response.get(1).content);
                        ll2.setVisibility(View.VISIBLE);
                    }
                    if (teamList.response.size() > 2) {
                        tvQUestion3.setText(teamList.response.get(2).content);
                        ll3.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Gson target for speech results: ws holds the segments, each segment holds candidate words in
     * cw, and each candidate holds its text in w.
     */
    public class Voice {
        public ArrayList<WSBean> ws; //作为json的key  ，不能写明其他的名字 可以写在类中

        public class WSBean {
            public ArrayList<CWBean> cw;
        }

        public class CWBean {
            public String w;
        }
    }
}
