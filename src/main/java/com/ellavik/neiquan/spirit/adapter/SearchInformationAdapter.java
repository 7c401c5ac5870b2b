/*
 * Shows TeamInfo.Info articles in a RecyclerView with a title, read count, creation time and
 * label. Each row switches between an image layout and a text-only layout depending on whether the
 * item has images. The type given at construction chooses the label: "top" gives every row the
 * fixed text 置顶, and any other value uses the item's own label and color. A tap opens
 * InformationDetailsActivity for the item and then notifies the item listener. getItemCount reads
 * the base class's datas, while binding reads itemInfos, and setDatas hands the same list to both.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.InformationDetailsActivity;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchInformationAdapter extends BaseRecycleViewAdapter {
    private Context context;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private List<TeamInfo.Info> itemInfos;
    /**
     * Holds the image list of the most recently bound row. It is reassigned on every bind and
     * carries nothing between rows.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * Label mode: "top" or any other value. It must be non-null, because onBindViewHolder calls
     * type.equals on it.
     */
    private String type;

    public SearchInformationAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tencent, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        // The detail screen opens only when an item listener is set, because the start call sits
        // inside that null check. The item id is read from itemInfos at tap time, not at bind
        // time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    InformationDetailsActivity.startIntent(context, itemInfos.get(position).id, "");
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null) {
            ViewHolder viewHolder = (ViewHolder) holder;

            viewHolder.mTvTitle.setText(itemInfos.get(position).title);
            // Both read-count views get readNum followed by the fixed suffix 阅读, and both time
            // views get dtCreat. This way the image layout and the text-only layout each have
            // them.
            viewHolder.mTvLike.setText(itemInfos.get(position).readNum + "阅读");
            viewHolder.tvLike2.setText(itemInfos.get(position).readNum + "阅读");
            viewHolder.mTvTime.setText(itemInfos.get(position).dtCreat);
            viewHolder.tvComment2.setText(itemInfos.get(position).dtCreat);
            // In "top" mode both labels read 置顶, and only tvComment is recolored, to newred.
            if (type.equals("top")) {
                viewHolder.tvLeble.setText("置顶");
                viewHolder.tvComment.setText("置顶");
                viewHolder.tvComment.setTextColor(context.getResources().getColor(R.color.newred));
            } else {
                if (!TextUtils.isEmpty(itemInfos.get(position).color)) {
                    // color holds hex digits without the leading '#', so "FF0000" becomes
                    // "#FF0000". Color.parseColor throws IllegalArgumentException on text it
                    // cannot parse.
                    viewHolder.tvComment.setTextColor(Color.parseColor("#" + itemInfos.get(position).color));
                    viewHolder.tvLeble.setTextColor(Color.parseColor("#" + itemInfos.get(position).color));
                } else {
                    viewHolder.tvComment.setTextColor(context.getResources().getColor(R.color.dark_black));
                    viewHolder.tvLeble.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
                // labelName wins over laberName, shown as "#name#". If both are empty, the label
                // text is cleared.
                if (!TextUtils.isEmpty(itemInfos.get(position).labelName)) {
                    viewHolder.tvComment.setText("#" + itemInfos.get(position).labelName + "#");
                    viewHolder.tvLeble.setText("#" + itemInfos.get(position).labelName + "#");
                } else if (!TextUtils.isEmpty(itemInfos.get(position).laberName)) {
                    viewHolder.tvComment.setText("#" + itemInfos.get(position).laberName + "#");
                    viewHolder.tvLeble.setText("#" + itemInfos.get(position).laberName + "#");
                } else {
                    viewHolder.tvComment.setText("");
                    viewHolder.tvLeble.setText("");
                }

            }


            // With at least one image, the row loads only the first image into ivLetter through
            // GlideUtil and shows it with llZhiding. It hides rlBottomHome, rlCover, ivPlay and
            // the extra cover views.
            stringList = itemInfos.get(position).imgList;
            if (stringList != null && stringList.size() > 0) {
                // The loaded URL is stored as a tag keyed by R.id.iv_letter, so a recycled holder
                // already showing the same URL skips the reload. For example, binding "a.jpg" to a
                // holder tagged "a.jpg" loads nothing, while a holder tagged "b.jpg" or untagged
                // loads "a.jpg" and is retagged.
                if (viewHolder.ivLetter != null && viewHolder.ivLetter.getTag(R.id.iv_letter) != null) {
                    if (!stringList.get(0).equals(viewHolder.ivLetter.getTag(R.id.iv_letter))) {
                        GlideUtil.glideImgRoundIntNorCrop(context, stringList.get(0), viewHolder.ivLetter, 4);
                        viewHolder.ivLetter.setTag(R.id.iv_letter, stringList.get(0));
                    }
                } else {
                    GlideUtil.glideImgRoundIntNorCrop(context, stringList.get(0), viewHolder.ivLetter, 4);
                    viewHolder.ivLetter.setTag(R.id.iv_letter, stringList.get(0));
                }
                viewHolder.llZhiding.setVisibility(View.VISIBLE);
                viewHolder.ivLetter.setVisibility(View.VISIBLE);
                viewHolder.rlBottomHome.setVisibility(View.GONE);
                viewHolder.rlCover.setVisibility(View.GONE);
                viewHolder.ivPlay.setVisibility(View.GONE);
                viewHolder.mIvCover2.setVisibility(View.GONE);
                viewHolder.mIvCover3.setVisibility(View.GONE);
                viewHolder.mIvCover4.setVisibility(View.GONE);
            } else {
                viewHolder.mIvCover2.setVisibility(View.GONE);
                viewHolder.mIvCover3.setVisibility(View.GONE);
                viewHolder.rlCover.setVisibility(View.GONE);
                viewHolder.mIvCover4.setVisibility(View.GONE);
                viewHolder.ivLetter.setVisibility(View.GONE);
                viewHolder.llZhiding.setVisibility(View.GONE);
                viewHolder.rlBottomHome.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Counts the base class's datas rather than itemInfos. refresh assigns only itemInfos, so
        // it does not change the list this count is taken from.
        return datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public void refresh(List<TeamInfo.Info> newsFlashInfoList) {
        this.itemInfos = newsFlashInfoList;
        notifyDataSetChanged();
    }

    /**
     * Redraws rows without replacing the list, for items that were edited in place.
     */
    public void reFresh() {
        notifyDataSetChanged();
    }

    /**
     * Gives the same list to the base class and to itemInfos, so the row count and the bound rows
     * come from one list.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.iv_cover)
        ImageView mIvCover;
        @BindView(R.id.iv_cover2)
        ImageView mIvCover2;
        @BindView(R.id.iv_cover3)
        ImageView mIvCover3;
        @BindView(R.id.iv_cover4)
        ImageView mIvCover4;
        @BindView(R.id.iv_letter)
        ImageView ivLetter;
        @BindView(R.id.tv_like2)
        TextView tvLike2;
        @BindView(R.id.tv_like)
        TextView mTvLike;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_comment2)
        TextView tvComment2;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.rl_cover)
        RelativeLayout rlCover;
        @BindView(R.id.iv_play)
        ImageView ivPlay;
        @BindView(R.id.tv_leble)
        TextView tvLeble;
        @BindView(R.id.rl_bottom_home)
        RelativeLayout rlBottomHome;
        @BindView(R.id.ll_zhiding)
        LinearLayout llZhiding;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sends a click to the given listener with the stored position and view type. That listener
     * must be non-null when the click happens.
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

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }
}
