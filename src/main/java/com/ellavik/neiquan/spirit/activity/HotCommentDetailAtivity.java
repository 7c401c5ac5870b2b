/*
 * Shows one comment and a paged list of its replies, and lets the user like or unlike comments,
 * reply to the comment or to a reply, delete a reply and file a complaint. startIntent passes the
 * comment id and the comment object; onCreate reads both, and initView loads page 1 through
 * postHead, whose callback rebuilds commentList with the head comment first and the replies after
 * it. Like, unlike and reply requests call onRefresh when they succeed, which reloads page 1. The
 * two popups share the tv_send and tv_diss ids, so both send their clicks to onClick. There, the
 * isComment, isTouSu and position fields decide which request a send makes.
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.ellavik.neiquan.spirit.info.InformationInfo;
import com.ellavik.neiquan.spirit.info.TopicInfo;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.PopupWindowUtil;
import com.ellavik.neiquan.spirit.util.ProjectUtil;
import com.ellavik.neiquan.spirit.util.TextDrawableUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;
import com.ellavik.neiquan.spirit.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 *热门评论详情
 */
public class HotCommentDetailAtivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener, InformationCommentListAdapter.OnItemClickListener, InformationCommentListAdapter.OnItemViewClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.iv_zan)
    ImageView IvZan;
    @BindView(R.id.hotdet_comment_et)
    TextView etComment;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_iv)
    ImageView title_iv;
    /**
     * Complaint text field inside the AddView popup; ComplaintConsulta and SaveComment read their
     * content from it, not from et_comment.
     */
    private EditText etContent;
    /**
     * Id of the head comment, taken from the "id" extra; it is sent as commentId by every request
     * here except ComplaintConsulta (as contentId) and SaveComment.
     */
    private String commentId;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    private Context context = this;
    /**
     * Page last requested from postHead; 1 means the list is rebuilt from scratch, higher values
     * append.
     */
    private int currentpage = 1;
    private InformationCommentListAdapter informationCommentListAdapter;
    /**
     * Backing list for the adapter; on page 1 it holds the head comment at index 0 when info is
     * non-null, so adapter positions index this list directly.
     */
    public List<TopicInfo.ListInfo> commentList = new ArrayList<>();
    /**
     * Reply popup built around etView; it is shown both for replying to the head comment and for
     * replying to a list item.
     */
    private PopupWindow etPop;
    /**
     * Inflated once in initShareView and reused for every reply popup, so et_comment keeps its
     * text until a send succeeds.
     */
    private View etView;
    private EditText et_comment;
    private TextView tvDiss;
    private TextView btn_send;
    /**
     * Head comment passed in through the "info" extra; its isFab value ("0" = not liked) picks the
     * like icon and whether iv_zan likes or unlikes.
     */
    private TopicInfo.ListInfo info;
    /**
     * Popup built around AddView, holding the complaint and add options.
     */
    private PopupWindow sharePop;
    private View AddView;
    private TextView addFriend;
    private TextView addGroup;
    private LinearLayout llTouSu;
    private LinearLayout llAdd;
    private TextView tvDissAdd;
    private TextView tvSend;
    /**
     * Index into commentList of the reply being answered, set by onViewClick type 0 and read when
     * tv_send is clicked.
     */
    private int position;
    /**
     * Chooses between complaint and reply when tv_send is clicked outside head-comment mode. It
     * starts true, the complaint option sets it true, and replying to an item sets it false.
     */
    private boolean isTouSu = true;
    /**
     * True only while the reply popup targets the head comment; tv_diss and a successful
     * postComment(String) reset it.
     */
    private boolean isComment = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_hotcommentdetails);
        // Views must be bound before initView, which uses title, back and xrecyclerview.
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        // The reply list, likes and head-comment replies all key off this id; a missing extra
        // leaves it null and the requests send no usable id.
        commentId = getIntent().getStringExtra("id");
        info = (TopicInfo.ListInfo) getIntent().getSerializableExtra("info");
        initView();
        initShareView();
        initAddView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("评论详情");
        // Loads the first page as soon as the screen is set up; currentpage is already 1, so the
        // callback clears and rebuilds commentList.
        postHead("1");
        title_iv.setImageDrawable(getResources().getDrawable(R.mipmap.point_nav_shequxq));
        // The icon is set and then hidden at once, so the title_iv case in onClick only runs if
        // something makes the icon visible again.
        title_iv.setVisibility(View.GONE);
        back.setImageDrawable(getResources().getDrawable(R.mipmap.delete_plxq));
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, LinearLayoutManager.VERTICAL);
        xrecyclerview.setLoadingListener(this);
        xrecyclerview.setPullRefreshEnabled(true);

    }

    @OnClick({R.id.hotdet_comment_et, R.id.title_back, R.id.iv_zan, R.id.title_iv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hotdet_comment_et:
                // Opens the reply popup for the head comment; isComment makes tv_send post a
                // direct reply instead of a complaint or nested reply.
                etPop = PopupWindowUtil.showPopImg(context, etView, popLinear);
                isComment = true;
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_zan:
                // A null info counts as not liked, so the tap sends a like; otherwise "0" likes
                // and any other value unlikes.
                if (info == null || "0".equals(info.isFab)) {
                    CommentZan(commentId);
                } else {
                    CommentDeleteZan(commentId);
                }
                break;
            // The tv_send label of both popups reaches this case. Head-comment mode posts
            // et_comment text; otherwise isTouSu picks a complaint using etContent, or a nested
            // reply to commentList[position].
            case R.id.tv_send:
                if (isComment) {
                    // Blank input shows a toast and sends nothing; the same check guards the
                    // nested reply below.
                    if (!TextUtils.isEmpty(et_comment.getText().toString())) {
                        postComment(commentId);
                    } else {
                        ToastUtil.showTest(context, "请填写评论");
                    }
                } else {
                    if (isTouSu) {
                        ComplaintConsulta(commentId);
                    } else {
                        if (!TextUtils.isEmpty(et_comment.getText().toString())) {
                            postComment(et_comment.getText().toString(), commentList.get(position).id);
                        } else {
                            ToastUtil.showTest(context, "请填写评论");
                        }
                    }

                }
                break;
            case R.id.tv_diss:
                // Dismisses both popups because either may be the one showing, and clears
                // head-comment mode so the next send is not taken as a head reply.
                isComment = false;
                PopupWindowUtil.dismiss(context, etPop, popLinear);
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
            case R.id.title_iv:
                // Shows the add section and hides the complaint section each time the popup opens,
                // because a prior complaint tap left them swapped.
                isComment = false;
                llAdd.setVisibility(View.VISIBLE);
                llTouSu.setVisibility(View.GONE);
                sharePop = PopupWindowUtil.showPopImg3(context, AddView, popLinear);
                break;
            default:
                break;
        }
    }

    /**
     * @param commentId 评论的id
     * @param info 评论结构
     */
    public static void startIntent(Context context, String commentId, TopicInfo.ListInfo info) {
        // The context is cast to Activity before startActivity, so callers must pass an Activity.
        Intent intent = new Intent(context, HotCommentDetailAtivity.class).putExtra("id", commentId).putExtra("info", info);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Turns load-more back on, because the last page switched it off when hasNext was false.
        xrecyclerview.setLoadingMoreEnabled(true);
        // Resetting to page 1 makes the callback clear commentList and put the head comment back
        // at index 0.
        currentpage = 1;
        postHead(currentpage + "");

    }

    @Override
    public void onLoadMore() {
        // The page number goes up before the response arrives, so postHead's callback sees the new
        // page and appends rather than clears.
        currentpage++;
        postHead(currentpage + "");

    }

    /**
     * 弹窗编辑框
     */
    private void initShareView() {
        // Inflated without a parent so PopupWindowUtil can host it; et_comment, tv_send and
        // tv_diss are looked up in this view, not the activity layout.
        etView = LayoutInflater.from(context).inflate(R.layout.me_et, null);
        et_comment = (EditText) etView.findViewById(R.id.et_content);
        btn_send = (TextView) etView.findViewById(R.id.tv_send);
        tvDiss = (TextView) etView.findViewById(R.id.tv_diss);
        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send label turns red once the text is non-empty; nothing in this watcher
                // changes it back.
                if (!TextUtils.isEmpty(s.toString())) {
                    btn_send.setTextColor(getResources().getColor(R.color.newred));
                }
            }
        });
        tvDiss.setOnClickListener(this);
        // Routes both buttons into this activity's onClick, where their view ids pick the case.
        btn_send.setOnClickListener(this);
    }

    /**
     * 评论的回复列表
     */
    public void postHead(String pageNum) {
        // The raw map goes through Gson and then into a JSONObject because postJsonLis takes a
        // JSONObject; a JSONException only prints and leaves the shared myJsonObject as it was.
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("commentId", commentId);
        map.put("pageNum", pageNum);
        // Page size is fixed by NetURL.PAGE_SIZE; the server's hasNext flag, not a size check
        // here, ends paging.
        map.put("pageSize", NetURL.PAGE_SIZE);
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/consultation/secondConsultationComment.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        // Both spinners are stopped whatever the response code, so a failed code
                        // does not leave refresh or load-more spinning.
                        xrecyclerview.loadMoreComplete();
                        xrecyclerview.refreshComplete();
                        TopicInfo info = new Gson().fromJson(response.toString(), TopicInfo.class);
                        if (info.code.equals("0")) {

                            // Count "0" shows "暂无评论", count "5" shows "5条回复"; an empty count
                            // leaves the title as it was.
                            if (!TextUtils.isEmpty(info.response.count) && info.response.count.equals("0")) {
                                title.setText("暂无评论");
                            } else if (!TextUtils.isEmpty(info.response.count) && !info.response.count.equals("0")) {
                                title.setText(info.response.count + "条回复");
                            }
                            // The adapter is created and attached only on the first successful
                            // response; later pages reuse it and just swap in the data.
                            if (informationCommentListAdapter == null) {
                                informationCommentListAdapter = new InformationCommentListAdapter(context, "top");
                                informationCommentListAdapter.setOnItemClickListener(HotCommentDetailAtivity.this);
                                informationCommentListAdapter.setOnItemViewClickListener(HotCommentDetailAtivity.this);
                                xrecyclerview.setAdapter(informationCommentListAdapter);
                            }
                            if (currentpage == 1) {
                                commentList.clear();
                            }
                            // The head comment is re-read on every page so its like icon follows
                            // isFab after CommentZan or CommentDeleteZan changes it.
                            if (HotCommentDetailAtivity.this.info != null && !TextUtils.isEmpty(HotCommentDetailAtivity.this.info.isFab)) {

                                if (HotCommentDetailAtivity.this.info.isFab.equals("0")) {
                                    IvZan.setImageDrawable(getResources().getDrawable(R.mipmap.zan1_pl));
                                } else {
                                    IvZan.setImageDrawable(getResources().getDrawable(R.mipmap.zan2_pl));
                                }
                                if (currentpage == 1) {
                                    // Put first only on page 1. Example: three replies give [info,
                                    // r1, r2, r3], and the second page appends after r3.
                                    commentList.add(HotCommentDetailAtivity.this.info);
                                }
                            }
                            commentList.addAll(info.response.list);
                            // An empty list skips setDatas, so the adapter keeps showing whatever
                            // data it last had.
                            if (commentList.size() > 0) {
                                informationCommentListAdapter.setDatas(commentList);
                                informationCommentListAdapter.notifyDataSetChanged();
                            }
                            // When the server reports no next page, load-more is turned off until
                            // the next onRefresh turns it on again.
                            if (!info.response.hasNext) {
                                xrecyclerview.noMoreLoading();
                                xrecyclerview.setLoadingMoreEnabled(false);
                            }

                        }
                    }

                });
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onViewClick(final int position, int type) {
        // Type 1 is the like control, type 2 delete, type 0 reply; position counts the head
        // comment as index 0.
        if (type == 1) {
            if (commentList.get(position).isFab.equals("0")) {
                CommentZan(commentList.get(position).id);
            } else {
                CommentDeleteZan(commentList.get(position).id);
            }
        } else if (type == 2) {
            // Deletion waits for the user to confirm; cancelling does nothing.
            new AlertDialog.Builder(this).setTitle("提示").setMessage("确定要删除吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // position is final so the dialog callback uses the index tapped, not whatever
                    // position holds later.
                    CommentDelete(commentList.get(position).id, position);
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).create().show();
        } else if (type == 0) {
            isComment = false;
            // The tapped index is kept in the field because tv_send reads it later in onClick.
            HotCommentDetailAtivity.this.position = position;
            etPop = PopupWindowUtil.showPopImg(context, etView, popLinear);
            // Clearing isTouSu makes the next tv_send post a nested reply rather than a complaint.
            isTouSu = false;
        }

    }

    /**
     * 评论点赞
     */
    public void CommentZan(String commentId) {
        // The like request carries only the user account and the target comment id.
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("commentId", commentId);
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/consultation/commentFab.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        try {
                            TopicInfo info = new Gson().fromJson(response.toString(), TopicInfo.class);
                            if (info.code.equals("0")) {
                                // Only a like on the head comment changes info.isFab locally;
                                // liked replies get their new state from the reload that follows.
                                if (HotCommentDetailAtivity.this.info != null && commentId.equals(HotCommentDetailAtivity.this.commentId)) {
                                    HotCommentDetailAtivity.this.info.isFab = "1";
                                }
                                // Reloads page 1 so counts and like states come from the server
                                // again.
                                onRefresh();

                            }
                        } catch (JsonSyntaxException e) {
                            // A body Gson cannot parse is logged and ignored, leaving the screen
                            // unchanged.
                            e.printStackTrace();
                        }
                    }

                });
    }

    /**
     * 评论删除点赞
     */
    public void CommentDeleteZan(String commentId) {
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("commentId", commentId);
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/consultation/deleteCommentFab.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        try {
                            TopicInfo info = new Gson().fromJson(response.toString(), TopicInfo.class);
                            if (info.code.equals("0")) {
                                // Mirrors CommentZan: resets the head comment to not liked so the
                                // reloaded icon matches.
                                if (HotCommentDetailAtivity.this.info != null && commentId.equals(HotCommentDetailAtivity.this.commentId)) {
                                    HotCommentDetailAtivity.this.info.isFab = "0";
                                }
                                onRefresh();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    /**
     * 评论二级评论
     */
    public void postComment(String content, String twoCommentId) {
        // A blocking loading dialog is shown here and closed only inside the success callback.
        DialogUtil.showLoading(context, false);
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        // The head comment is the parent, and twoCommentId names the reply being answered; both go
        // to the same save endpoint as a direct reply.
        map.put("commentId", this.commentId);
        map.put("content", content);
        map.put("twoCommentId", twoCommentId);
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/consultation/saveSecondComment.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        TopicInfo info = new Gson().fromJson(response.toString(), TopicInfo.class);
                        if (info.code.equals("0")) {
                            ToastUtil.showTest(context, "评论成功");
                            onRefresh();
                            // Closes the popup and empties the field only after a success code, so
                            // a failed send keeps the typed text.
                            PopupWindowUtil.dismiss(context, etPop, popLinear);
                            et_comment.setText("");
                        }
                    }

                });
    }

    /**
     * 评论
     */
    public void postComment(String commentId) {
        // Direct reply to the given comment: unlike the nested form, no twoCommentId is sent, and
        // content is read straight from et_comment.
        DialogUtil.showLoading(context, false);
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("commentId", commentId);
        map.put("content", et_comment.getText().toString());
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/consultation/saveSecondComment.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        TopicInfo info = new Gson().fromJson(response.toString(), TopicInfo.class);
                        if (info.code.equals("0")) {
                            ToastUtil.showTest(context, "评论成功");
                            onRefresh();
                            et_comment.setText("");
                            // Leaving head-comment mode means a later tv_send with no new choice
                            // falls back to the isTouSu branch.
                            isComment = false;
                            PopupWindowUtil.dismiss(context, etPop, popLinear);

                        }
                    }

                });
    }

    /**
     * 保存评论
     */
    public void SaveComment(String consultationId) {
        // Posts etContent text as a comment on a consultation, parsing the reply as
        // InformationInfo and refreshing on success.
        Map map = new HashMap();
        map.put("consultationId", consultationId);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("content", etContent.getText().toString());
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/consultation/saveComment.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        InformationInfo info = new Gson().fromJson(response.toString(), InformationInfo.class);
                        if (info.code.equals("0")) {
                            ToastUtil.showTest(context, "评论成功");
                            onRefresh();
                            et_comment.setText("");
                            isComment = false;
                            PopupWindowUtil.dismiss(context, etPop, popLinear);

                        }
                    }

                });
    }

    private void initAddView() {
        // Inflated once; the same popup holds the complaint entry (llTouSu) and the add options
        // (llAdd), and only one section is shown at a time.
        AddView = LayoutInflater.from(context).inflate(R.layout.me_pop_add, null);
        addFriend = (TextView) AddView.findViewById(R.id.pop_addfriend);
        llTouSu = (LinearLayout) AddView.findViewById(R.id.ll_tousu);
        llAdd = (LinearLayout) AddView.findViewById(R.id.ll_add);
        tvDissAdd = (TextView) AddView.findViewById(R.id.tv_diss);
        tvSend = (TextView) AddView.findViewById(R.id.tv_send);
        etContent = (EditText) AddView.findViewById(R.id.et_content);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // Typing into the complaint field hides the add section, so only the complaint
                    // input and the red send label stay visible.
                    llAdd.setVisibility(View.GONE);
                    tvSend.setTextColor(getResources().getColor(R.color.newred));
                }
            }
        });
        addFriend.setText("举报投诉");
        TextDrawableUtil.settingTextDrawable(context, addFriend, R.mipmap.nubao_shequ, 1);
        addGroup = (TextView) AddView.findViewById(R.id.pop_addgroup);
        // Only the complaint option is offered; the second entry is hidden.
        addGroup.setVisibility(View.GONE);
        tvDissAdd.setOnClickListener(this);
        tvSend.setOnClickListener(this);

        addFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the popup to complaint mode; isTouSu makes tv_send call
                // ComplaintConsulta instead of posting a reply.
                isTouSu = true;
                llAdd.setVisibility(View.GONE);
                llTouSu.setVisibility(View.VISIBLE);


            }
        });
    }

    /**
     * 投诉
     */
    public void ComplaintConsulta(String contentId) {
        Map map = new HashMap();
        map.put("contentId", contentId);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("content", etContent.getText().toString());
        // The complaint is sent with type "2" and the head comment's id as contentId.
        map.put("type", "2");
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/consultation/complaintConsultation.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        InformationInfo info = new Gson().fromJson(response.toString(), InformationInfo.class);
                        if (info.code.equals("0")) {
                            // On success the AddView popup closes and etContent is emptied so the
                            // next complaint starts blank.
                            PopupWindowUtil.dismiss(context, sharePop, popLinear);
                            etContent.setText("");
                            ToastUtil.showTest(context, "投诉成功");

                        }
                    }

                });
    }

    /**
     * 删除评论
     */
    public void CommentDelete(String commentId, final int position) {
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("commentId", commentId);
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/consultation/deleteComment.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        try {
                            TopicInfo info = new Gson().fromJson(response.toString(), TopicInfo.class);
                            if (info.code.equals("0")) {
                                // Removes by the index the user tapped, which counts the head
                                // comment at 0; the list is not reloaded from the server.
                                commentList.remove(position);
                                informationCommentListAdapter.notifyDataSetChanged();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }


}
