/*
 * Shows a paged, pull-to-refresh list of friend posts fetched from a server, and lets the user
 * like or unlike a post, comment on it, and reply to or delete a comment through two popup
 * windows. Every request builds a Map, turns it into JSON with Gson, stores it in myJsonObject and
 * posts it with VolleyUtil; success callbacks parse the reply and treat code "0" as success.
 * responseLableInfoBeanList is the model behind the adapter. thisPosition, groupPosition and
 * isCommentOther carry the tapped position from onViewClick or the popups to the later send or
 * like action. initView must run first, since it registers the broadcast receiver, inflates both
 * popup layouts and loads page 1.
 */
package com.ellavik.neiquan.spirit.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.AddSheardActivity;
import com.ellavik.neiquan.spirit.adapter.MessageManinAdapter;
import com.ellavik.neiquan.spirit.base.BaseFragment;
import com.ellavik.neiquan.spirit.info.ClassInfo;
import com.ellavik.neiquan.spirit.info.InformationInfo;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.info.TopicInfo;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.PopupWindowUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageManinFragment extends BaseFragment implements XRecyclerView.LoadingListener, MessageManinAdapter.OnItemViewClickListener, View.OnClickListener {

    /**
     * Created anew by settingItem each time page 1 is loaded.
     */
    private MessageManinAdapter messageManinAdapter;
    /**
     * Replaced wholesale by page 1 and appended to by later pages; item and comment indexes from
     * the adapter index into it.
     */
    private List<TeamInfo.Info> responseLableInfoBeanList = new ArrayList<>();
    /**
     * 1-based number of the last requested page; reset to 1 on refresh, on the broadcast and after
     * a successful reply post.
     */
    private int currentpage = 1;

    @BindView(R.id.recyclerview)
    XRecyclerView recyclerView;
    /**
     * moreView and morePop make up the like-and-comment menu, while AddView and sharePop make up
     * the comment input popup; both layouts are inflated once in initAddView and reused.
     */
    private View moreView;
    private LinearLayout llZan;
    private LinearLayout llPinglun;
    private ImageView ivLike;
    private PopupWindow morePop;
    /**
     * Passed to every PopupWindowUtil show and dismiss call.
     */
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    private View AddView;
    private LinearLayout llAdd;
    private TextView addFriend;
    private TextView addGroup;
    private LinearLayout llTouSu;
    private TextView tvDiss;
    private TextView tvSend;
    private EditText etContent;
    private PopupWindow sharePop;
    /**
     * Set by the last onViewClick. It is an item index for like, comment and menu taps, but a
     * comment index within groupPosition for reply taps. The popup buttons read it later.
     */
    private int thisPosition = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.me_fag_message;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroyView, so each view creation pairs with one
        // unregister.
        registerBoradcastReceiver();
        recyclerView.setLoadingListener(this);
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerView, LinearLayoutManager.VERTICAL);
        // Popups must exist before any item click, since onViewClick and onClick use etContent,
        // ivLike and both popup views.
        initAddView();
        postHead(false, currentpage);

    }

    /**
     * Fetches one page of 20 entries. When isLoading is true the page is appended (load more);
     * when false it replaces the list and builds a new adapter. The loading dialog is shown only
     * for page 1, so onLoadMore asking for page 2 shows none; the success callback dismisses it
     * either way.
     */
    public void postHead(final boolean isLoading, int pagenum) {
        if (pagenum == 1) {
            DialogUtil.showLoading(getActivity(), false);
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("company", MyApplication.spUtil.get("companyType"));
        map.put("userId", MyApplication.spUtil.get("account"));
        // pageNum is sent as a string, like pageSize.
        map.put("pageNum", "" + pagenum);
        map.put("pageSize", "20");
        String jsonString = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9002/jt/friend/list", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                // The null check covers a reply arriving while recyclerView is not bound;
                // otherwise the refresh and load-more indicators are ended.
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }
                ClassInfo classInfo = new Gson().fromJson(response.toString(), ClassInfo.class);
                // The list changes only for code "0" with a non-null response; any other reply
                // leaves it as it was.
                if (classInfo.code.equals("0") && classInfo.response != null) {
                    if (isLoading) {
                        responseLableInfoBeanList.addAll(classInfo.response.list);
                        messageManinAdapter.refresh(responseLableInfoBeanList);
                    } else {
                        responseLableInfoBeanList = classInfo.response.list;
                        settingItem(responseLableInfoBeanList);
                    }
                    // When the server reports no next page, load more is switched off; onRefresh,
                    // the broadcast and postComment switch it back on before reloading page 1.
                    if (!classInfo.response.hasNextPage && recyclerView != null) {
                        recyclerView.noMoreLoading();
                        recyclerView.setLoadingMoreEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * Attaches a fresh adapter before handing it the list, then registers this fragment for item
     * view clicks.
     */
    private void settingItem(List<TeamInfo.Info> responseLableInfoBeanList) {
        messageManinAdapter = new MessageManinAdapter(getActivity());
        recyclerView.setAdapter(messageManinAdapter);
        messageManinAdapter.refresh(responseLableInfoBeanList);
        messageManinAdapter.setOnItemViewClickListener(this);
    }

    /**
     * ButterKnife binds title_iv to this method; initAddView wires tv_diss and tv_send from the
     * comment popup to it by hand.
     */
    @OnClick({R.id.title_iv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_iv:
                AddSheardActivity.startIntent(getActivity());
                break;
            case R.id.tv_diss:
                PopupWindowUtil.dismiss(getActivity(), sharePop, popLinear);
                break;
            case R.id.tv_send:  //回复
                // When isCommentOther is true this is a reply, and thisPosition indexes the
                // comments of item groupPosition; otherwise thisPosition is the item being
                // commented on, and SaveComment reads the input itself.
                if (isCommentOther) {
                    PopupWindowUtil.dismiss(getActivity(), sharePop, popLinear);
                    postComment(etContent.getText().toString(), responseLableInfoBeanList.get(groupPosition).comments.get(thisPosition).id, responseLableInfoBeanList.get(groupPosition).id);
                } else {
                    PopupWindowUtil.dismiss(getActivity(), sharePop, popLinear);
                    SaveComment(responseLableInfoBeanList.get(thisPosition).id);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView.
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public void onRefresh() {
        // Restarts paging: page 1 replaces the list, and load more is re-enabled in case the last
        // page had disabled it.
        currentpage = 1;
        recyclerView.setLoadingMoreEnabled(true);
        postHead(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // Pre-increments, so after page 1 the first load more requests page 2 and appends it.
        postHead(true, ++currentpage);
    }

    private int groupPosition = 0;
    private boolean isCommentOther = false;

    @Override
    public void onViewClick(int position, int viewType, View view, int groupPosition) {
        // viewType picks the action. 1 toggles the like, 2 opens the comment popup for the item,
        // and 0 opens the like-and-comment menu with the icon matching zanType. 3 opens the
        // comment popup as a reply to comment position of item groupPosition, 4 deletes that
        // comment, and other values do nothing.
        thisPosition = position;
        if (viewType == 1) {  // 点赞
            // zanType "1" marks an item the user already likes, so the tap unlikes it; any other
            // value likes it.
            if (responseLableInfoBeanList.get(position).zanType.equals("1")) {
                deletFadHead(responseLableInfoBeanList.get(position).id, position);
            } else {
                FadHead(responseLableInfoBeanList.get(position).id, position);
            }
        } else if (viewType == 2) { // 评论
            isCommentOther = false;
            sharePop = PopupWindowUtil.showPopImgTop(getActivity(), AddView, view, popLinear);
            etContent.setHint("可以输入您的评论哦~");
        } else if (viewType == 0) {
            TeamInfo.Info info = responseLableInfoBeanList.get(position);
            // An empty or null zanType leaves the icon as the previous menu showed it.
            if (!TextUtils.isEmpty(info.zanType)) {
                if (info.zanType.equals("1")) {
                    ivLike.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.icon_like_pre));
                } else {
                    ivLike.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.icon_like));
                }
            }
            morePop = PopupWindowUtil.showPopImgTop(getActivity(), moreView, view, popLinear);
        } else if (viewType == 3) { // 对评论评论
            isCommentOther = true;
            // Stored so the later send can find the comment; the other branches leave the stored
            // groupPosition as it was.
            this.groupPosition = groupPosition;
            sharePop = PopupWindowUtil.showPopImgTop(getActivity(), AddView, view, popLinear);
            etContent.setHint("可以输入您的评论哦~");
        } else if (viewType == 4) {// 删除评论
            CommentDelete(responseLableInfoBeanList.get(groupPosition).comments.get(position).id, position, groupPosition);
        }
    }


    /**
     * Likes an item. On code "0" it sets zanType to "1" locally and redraws, so no list reload is
     * needed.
     */
    public void FadHead(String consultationId, final int position) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("consultationId", consultationId);
        map.put("userId", MyApplication.spUtil.get("account"));
        String jsonString = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:8080/telephone-operator/consultation/consultationFab.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                InformationInfo classInfo = new Gson().fromJson(response.toString(), InformationInfo.class);
                if (classInfo.code.equals("0")) {
                    ToastUtil.showCompletedToast(getActivity(), "点赞成功");
                    responseLableInfoBeanList.get(position).zanType = "1";
                    messageManinAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Reverse of FadHead on another endpoint: on success zanType becomes "0".
     */
    public void deletFadHead(String consultationId, final int position) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("consultationId", consultationId);
        map.put("userId", MyApplication.spUtil.get("account"));
        String jsonString = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9002/jt/consultation/cancelConsultationFab", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                InformationInfo classInfo = new Gson().fromJson(response.toString(), InformationInfo.class);
                if (classInfo.code.equals("0")) {
                    ToastUtil.showCompletedToast(getActivity(), "取消点赞成功");
                    responseLableInfoBeanList.get(position).zanType = "0";
                    messageManinAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initAddView() {
        // Inflated without a parent; shown later inside popup windows.
        AddView = LayoutInflater.from(getActivity()).inflate(R.layout.me_pop_add, null);
        llTouSu = AddView.findViewById(R.id.ll_tousu);
        llAdd = AddView.findViewById(R.id.ll_add);
        tvDiss = AddView.findViewById(R.id.tv_diss);
        tvSend = AddView.findViewById(R.id.tv_send);
        etContent = AddView.findViewById(R.id.et_content);
        // In this fragment the add section starts hidden and the tousu section visible.
        llAdd.setVisibility(View.GONE);
        llTouSu.setVisibility(View.VISIBLE);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the input holds text, the add section is hidden and the send button turns
                // newred.
                if (!TextUtils.isEmpty(s.toString())) {
                    llAdd.setVisibility(View.GONE);
                    tvSend.setTextColor(getResources().getColor(R.color.newred));
                }
            }
        });
        tvDiss.setOnClickListener(this);
        tvSend.setOnClickListener(this);

        moreView = LayoutInflater.from(getActivity()).inflate(R.layout.me_pop_like_comen, null);
        llZan = moreView.findViewById(R.id.ll_zan);
        llPinglun = moreView.findViewById(R.id.ll_pinglun);

        ivLike = moreView.findViewById(R.id.iv_like);
        // Menu actions read thisPosition, set by the onViewClick that opened the menu, and close
        // the menu before acting.
        llZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupWindowUtil.dismiss(getActivity(), morePop, popLinear);
                if (responseLableInfoBeanList.get(thisPosition).zanType.equals("1")) {
                    deletFadHead(responseLableInfoBeanList.get(thisPosition).id, thisPosition);
                } else {
                    FadHead(responseLableInfoBeanList.get(thisPosition).id, thisPosition);
                }
            }
        });
        llPinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupWindowUtil.dismiss(getActivity(), morePop, popLinear);
                isCommentOther = false;
                // The comment popup is anchored to the tapped menu entry rather than to the list
                // item.
                sharePop = PopupWindowUtil.showPopImgTop(getActivity(), AddView, v, popLinear);
                etContent.setHint("可以输入您的评论哦~");
            }
        });
    }

    /**
     * Posts a top-level comment with the current input text; the input is cleared only on code
     * "0", so a reply with another code keeps the text.
     */
    public void SaveComment(String consultationId) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("consultationId", consultationId);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("content", etContent.getText().toString());
        String jsonString = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:8080/telephone-operator/consultation/saveComment.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                InformationInfo classInfo = new Gson().fromJson(response.toString(), InformationInfo.class);
                if (classInfo.code.equals("0")) {
                    ToastUtil.showTest(getActivity(), "评论成功");
                    etContent.setText("");
                }
            }
        });
    }

    /**
     * A coment_frend broadcast reloads page 1 the same way pull to refresh does.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //收到广播
            if (intent.getAction().equals("coment_frend")) {
                currentpage = 1;
                recyclerView.setLoadingMoreEnabled(true);
                postHead(false, currentpage);
            }
        }
    };

    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("coment_frend");
        //注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * Deletes one comment; on success it removes it by index from the comments of item
     * groupPosition and redraws. A Gson parse error is caught and logged, leaving the list
     * unchanged.
     */
    public void CommentDelete(String id, int position, int groupPosition) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("commentId", id);
        String jsonString = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:8080/telephone-operator/consultation/deleteComment.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                try {
                    TopicInfo classInfo = new Gson().fromJson(response.toString(), TopicInfo.class);
                    if (classInfo.code.equals("0")) {
                        responseLableInfoBeanList.get(groupPosition).comments.remove(position);
                        messageManinAdapter.notifyDataSetChanged();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 回复评论或者对评论评论
    public void postComment(String content, String twoComentId, String id) {
        // The tv_send handler passes the tapped comment's id as twoComentId and the item id as id,
        // which is sent under commentId. Unlike the other requests, success reloads page 1 to show
        // the new reply, then closes the popup and clears the input.
        DialogUtil.showLoading(getActivity(), false);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("commentId", id);
        map.put("content", content);
        map.put("twoCommentId", twoComentId);
        String jsonString = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:8080/telephone-operator/consultation/saveSecondComment.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                TopicInfo classInfo = new Gson().fromJson(response.toString(), TopicInfo.class);
                if (classInfo.code.equals("0")) {
                    ToastUtil.showTest(getActivity(), "评论成功");
                    currentpage = 1;
                    recyclerView.setLoadingMoreEnabled(true);
                    postHead(false, currentpage);
                    PopupWindowUtil.dismiss(getActivity(), sharePop, popLinear);
                    etContent.setText("");
                }
            }
        });
    }


}
