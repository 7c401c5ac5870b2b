/*
 * Shows TeamInfo.Info items, each a meal or a course, as RecyclerView rows and opens the matching
 * detail screen when a row is tapped. onBindViewHolder fills the name, description, learner count
 * and image by taking, for each, the first non-empty field from a fixed order of alternatives. A
 * tap by a user whose stored identity is "NOR" gets a login prompt instead of navigation. If the
 * adapter was built with a customer id, opening a course also posts a history record and, on
 * response code "0", broadcasts "refush_salessupport". refresh and setDatas both replace the whole
 * list and redraw.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.DesActivity;
import com.ellavik.neiquan.spirit.activity.LoginActivity;
import com.ellavik.neiquan.spirit.activity.MealDetailsActivity;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.util.GlideRoundTransform;
import com.ellavik.neiquan.spirit.util.GlideUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;
import com.ellavik.neiquan.spirit.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassRightAdapter extends BaseRecycleViewAdapter{

    /**
     * Rows read this list by index and getItemCount returns its size. refresh and setDatas swap in
     * the caller's list itself, so later changes to that list show after the next notify.
     */
    private List<TeamInfo.Info> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;
    /**
     * Stays null when the one-argument constructor is used; history is posted only when this is
     * non-empty.
     */
    private String cusId;

    public ClassRightAdapter(Context context) {
        this.context = context;
    }

    public ClassRightAdapter(Context context, String cusId) {
        this.context = context;
        this.cusId = cusId;
    }


    /**
     * Every row uses the same layout, so the view type argument is ignored.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_class_right_group, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        // The listener is set again on every bind and captures the position i current at bind
        // time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only an identity of exactly "NOR" counts as logged out. A missing or empty
                // identity skips the prompt and navigates normally.
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) &&
                        MyApplication.spUtil.get("identity").equals("NOR")) {
                    //未登录
                    new AlertDialog.Builder(context)
                            .setTitle("温馨提示")
                            .setMessage("您还没没有登录，是否立即登陆？")
                            .setCanceled(false)
                            .setPositiveButton("立即登录", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    LoginActivity.startIntent(context);
                                }
                            })
                            .setNegativeButton("暂不登陆", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .create()
                            .show();
                    // Returning here also skips onItemClickListener, so logged-out taps never
                    // reach the outer listener.
                    return;
                }

                // mealId wins over dataId, so an item with both opens the meal screen. If both are
                // empty, no screen opens but the outer listener below still fires.
                if (!TextUtils.isEmpty(itemInfos.get(i).mealId)) {
                    //跳转餐
                    MealDetailsActivity.startIntent(context,
                            itemInfos.get(i).mealId,
                            itemInfos.get(i).name);
                } else if (!TextUtils.isEmpty(itemInfos.get(i).dataId)) {
                    //跳转课
                    DesActivity.startIntent(
                            context,
                            false,
                            itemInfos.get(i).dataId,
                            itemInfos.get(i).title,
                            itemInfos.get(i).type);
                    // History is recorded only for courses and only when a customer id was
                    // supplied.
                    if(!TextUtils.isEmpty(cusId)){
                        addHistor(itemInfos.get(i).dataId);
                    }
                }

                // The outer listener is notified after any navigation has been started.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(i);
                }

            }
        });

        if (null != itemInfos) {

            // The name is chosen in the order name, title, courseName. If all three are empty, the
            // recycled TextView keeps the text of whatever row it showed before.
            if (!TextUtils.isEmpty(itemInfos.get(i).name)) {
                ((ViewHolder) viewHolder).mTvName.setText(itemInfos.get(i).name);

            } else {
                if (!TextUtils.isEmpty(itemInfos.get(i).title)) {
                    ((ViewHolder) viewHolder).mTvName.setText(itemInfos.get(i).title);
                } else if (!TextUtils.isEmpty(itemInfos.get(i).courseName)) {
                    ((ViewHolder) viewHolder).mTvName.setText(itemInfos.get(i).courseName);
                }
            }
            //如果作用类型不为空，显示出来
            if (!TextUtils.isEmpty(itemInfos.get(i).labelTitleArrayList)) {
                ((ViewHolder) viewHolder).tvContent.setText(Html.fromHtml(itemInfos.get(i).labelTitleArrayList));
                ((ViewHolder) viewHolder).tvContent.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                ((ViewHolder) viewHolder).tvContent.setVisibility(View.VISIBLE);
            } else {//教材有描述
                // When no label text exists, the description falls back to content, then
                // courseDescription, and is otherwise cleared so recycled rows don't show stale
                // text. Both fallbacks are parsed as HTML.
                if (!TextUtils.isEmpty(itemInfos.get(i).content)) {
                    ((ViewHolder) viewHolder).tvContent.setText(Html.fromHtml(itemInfos.get(i).content));

                } else if (!TextUtils.isEmpty(itemInfos.get(i).courseDescription)) {
                    ((ViewHolder) viewHolder).tvContent.setText(Html.fromHtml(itemInfos.get(i).courseDescription));

                } else {
                    ((ViewHolder) viewHolder).tvContent.setText("");
                }
            }

            // The learner count prefers mealNum over num and appends "人在学"; for example, mealNum
            // "12" shows "12人在学". With neither set, the label keeps its previous text.
            if (!TextUtils.isEmpty(itemInfos.get(i).mealNum)) {
                ((ViewHolder) viewHolder).tvLabel.setText(itemInfos.get(i).mealNum + "人在学");

            } else if (!TextUtils.isEmpty(itemInfos.get(i).num)) {
                //显示学习人数
                ((ViewHolder) viewHolder).tvLabel.setText(itemInfos.get(i).num + "人在学");
            }
            //餐
            if (!TextUtils.isEmpty(itemInfos.get(i).mealImg)) {
                // Image sources are tried in the order mealImg, cover, cover_url, courseCover,
                // each loaded through GlideUtil with a rounding value of 4.
                GlideUtil.glideImgRoundInt(context, itemInfos.get(i).mealImg, ((ViewHolder) viewHolder).imageView, 4);
            }
            //教材
            else {
                if (!TextUtils.isEmpty(itemInfos.get(i).cover)) {
                    GlideUtil.glideImgRoundInt(context, itemInfos.get(i).cover,
                            ((ViewHolder) viewHolder).imageView, 4);
                } else if (!TextUtils.isEmpty(itemInfos.get(i).cover_url)) {
                    GlideUtil.glideImgRoundInt(context, itemInfos.get(i).cover_url,
                            ((ViewHolder) viewHolder).imageView, 4);
                }
                else if (!TextUtils.isEmpty(itemInfos.get(i).courseCover)) {
                    GlideUtil.glideImgRoundInt(context, itemInfos.get(i).courseCover, ((ViewHolder) viewHolder).imageView, 4);

                } //课无封面
                else {
                    int count = 0;
                    for (int j = 0; j < itemInfos.size(); j++) {
                        if (!TextUtils.isEmpty(itemInfos.get(j).cover)) {
                            count++;
                            GlideUtil.glideImgRoundInt(context, itemInfos.get(j).cover, ((ViewHolder) viewHolder).imageView, 4);

                        }
                    }
                    // count is the number of items in the whole list that have a non-empty cover.
                    // Only when it is 0 is the bundled icon_class drawable loaded, circle-cropped
                    // and then passed through GlideRoundTransform.
                    if (count == 0) {

                        RequestOptions options = new RequestOptions()
                                .circleCrop()
                                .transform(new GlideRoundTransform(context, 4));
                        Glide.with(context).load(context.getResources().getDrawable(R.mipmap.icon_class))
                                .apply(options).into(((ViewHolder) viewHolder).imageView);
                    }
                }
            }

            ((ViewHolder) viewHolder).tvTitle.setVisibility(View.GONE);

        }

    }

    @Override
    public int getItemCount() {
        // Throws if itemInfos was set to null through refresh or setDatas.
        return itemInfos.size();
    }

    /**
     * 监听
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * 更新数据刷新布局
     *
     * @param itemInfos
     */
    public void refresh(List<TeamInfo.Info> itemInfos) {
        // Stores the caller's list as is and redraws every row.
        this.itemInfos = itemInfos;
        notifyDataSetChanged();

    }

    @Override
    public void setDatas(List datas) {
        // The base class receives the list first. The raw list is then assigned unchecked, so its
        // elements must be TeamInfo.Info or binding fails with a ClassCastException when a row is
        // read.
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();

    }

    /**
     * Builds a map of userId (the stored "account"), customerId and classId, serialises it with
     * Gson, and reparses the text into a JSONObject held in myJsonObject. That object is posted as
     * the request body, and the JSON response is parsed back into TeamInfo.
     */
    public void addHistor(String classId){
        Map map = new HashMap<>();
        map.put("userId",MyApplication.spUtil.get("account"));
        map.put("customerId",cusId);
        map.put("classId",classId);

        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://spirit.example:9002/jt/customer/addSaleSupportClass", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa","post请求成功"+response);
                Gson gson = new Gson();
                TeamInfo teamInfo = gson.fromJson(response.toString(), TeamInfo.class);
                // The code is compared as the string "0". A successful add broadcasts
                // "refush_salessupport" so registered receivers can reload.
                if(teamInfo.code.equals("0")){ //成功
                    Intent intent = new Intent();
                    intent.setAction("refush_salessupport");
                    context.sendBroadcast(intent);//发送广播
                }
            }
        });
    }
    /**
     * Holds the body of the most recent history request; each addHistor call overwrites it.
     */
    public JSONObject myJsonObject;



    /**
     * The row views are filled in by the generated ClassRightAdapter$ViewHolder_ViewBinding when
     * ButterKnife.bind runs. tvTitle is hidden on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_content)
        ImageView imageView;
        @BindView(R.id.learning_now_label)
        TextView tvLabel;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.learning_now_content)
        TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * item监听接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int id);
    }

    /**
     * Forwards a click to the given listener along with the stored position and view type. The
     * listener must be non-null or the click throws.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

}
