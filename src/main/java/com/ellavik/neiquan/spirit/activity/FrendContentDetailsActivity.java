/*
 * Shows one friend-circle post from a TeamInfo.Info passed in the "info" extra. It displays the
 * name, a round avatar, the text, the like state and, for picture posts, a three-column image
 * grid. The whole screen is filled once in initView from that object, with no network call. Delete
 * posts a removal request with the stored account and a post id, and finishes the screen when the
 * server answers code "0".
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.adapter.ImagePositionAdapter;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.info.TopicInfo;
import com.ellavik.neiquan.spirit.util.GlideUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：好友圈内容详情
 */
public class FrendContentDetailsActivity extends BaseActivity {
    /**
     * Assigned at construction. It serves as the Context for Glide, resources, the adapter and
     * requests.
     */
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_name)
    TextView tvLabel;
    @BindView(R.id.tv_conten)
    TextView tvContent;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    private String id;
    private ImagePositionAdapter imagePositionAdapter;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_pinglun)
    TextView tvPinglung;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_pinglun)
    LinearLayout llPinglun;
    @BindView(R.id.iv_like1)
    ImageView ivLikeThis;
    @BindView(R.id.tv_like1)
    TextView tvLikeThis;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_zan)
    LinearLayout llZan;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like)
    TextView tvLike;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_frend_content_details);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("详情");
        // The "info" extra is required. startIntent puts it there, and without it the next line
        // throws NullPointerException.
        TeamInfo.Info info = (TeamInfo.Info) getIntent().getSerializableExtra("info");
        tvLabel.setText(info.nickname);
        GlideUtil.glideImgRound(context, info.headPic, ivHead);
        tvContent.setText(info.content);
        // zanType "1" shows the filled like icon and the comment row. Any other non-empty value
        // shows the outline icon and hides the row. An empty or null value leaves both as the
        // layout defines them.
        if (!TextUtils.isEmpty(info.zanType)){
            if (info.zanType.equals("1")){
                ivLike.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_like_pre));
                llComment.setVisibility(View.VISIBLE);
            }else {
                ivLike.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_like));
                llComment.setVisibility(View.GONE);
            }

        }
        // Only type "2" with non-empty urls builds the grid. Otherwise the RecyclerView gets no
        // adapter and shows nothing.
        if (!TextUtils.isEmpty(info.type) && info.type.equals("2") ) {
            if (!TextUtils.isEmpty(info.urls)) {
                // Split on the full-width comma "，": "a.jpg，b.jpg" gives two entries, while
                // "a.jpg,b.jpg" with an ASCII comma stays as one.
                String[] arrayUrl = info.urls.split("，");
                // Three spans stacked vertically, so the images fill rows of three.
                recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                imagePositionAdapter = new ImagePositionAdapter(context, arrayUrl);
                recyclerView.setAdapter(imagePositionAdapter);
            }
        }
    }


    @OnClick({R.id.title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * The Context is cast to Activity, so any other Context type throws ClassCastException. The id
     * travels alongside, but the screen builds its content from info.
     */
    public static void startIntent(Context context, String id, TeamInfo.Info info) {
        Intent intent = new Intent(context, FrendContentDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("info", info);
        ((Activity) context).startActivity(intent);
    }


    //删除朋友圈
    public void Delete(String id) {
        // The user id comes from the "account" value in MyApplication.spUtil. The id parameter,
        // not the id field, names the post.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("id", id);
        Gson gson = new Gson();
        String body = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://backend.example:9002/jt/friend/delete", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // A reply that isn't valid JSON for TopicInfo is logged and ignored, leaving the
                // screen open. Any code other than "0" also leaves it open, without a log.
                try {
                    TopicInfo topicInfo = new Gson().fromJson(response.toString(), TopicInfo.class);

                    if (topicInfo.code.equals("0")) {
                        finish();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }
        });
    }

}
