/*
 * Adapter that lists topic items in one row layout whose visible blocks depend on whether the item
 * has images. refresh or setDatas hand the list to the base class, whose datas size is the row
 * count, and also keep it in itemInfos for binding. Binding fills title, read count and creation
 * time, picks label text and colour from the type given at construction, and, when images exist,
 * loads the first one into a thumbnail. A row tap sets the application's studyPath to "1" and then
 * calls the item click listener.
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

import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.info.TopicInfo;
import com.ellavik.neiquan.spirit.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class InformationAdapter extends BaseRecycleViewAdapter {

    /**
     * Same list handed to super.setDatas by refresh and setDatas; null until one of them runs, and
     * while null, binding leaves the row views untouched.
     */
    private List<TopicInfo.ListInfo> itemInfos;
    private Context context;
    /**
     * Compared with "top" on every bind, so it must be non-null.
     */
    private String type;
    /**
     * Reassigned to the current item's image list on each bind, so it only holds the list of the
     * row bound last.
     */
    private List<String> stringList = new ArrayList<>();

    public InformationAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tencent, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // A new listener is set on each bind and captures this bind's position; with no item
        // listener set, taps do nothing and studyPath is left unchanged.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // Set before the callback so the listener already sees the new value.
                    MyApplication.getIntance().studyPath = "1";
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.mTvTitle.setText(itemInfos.get(position).title);
            // A readNum of 12 shows as "12阅读"; the count and the creation time each go into two
            // text views, one per layout block.
            viewHolder.mTvLike.setText(itemInfos.get(position).readNum + "阅读");
            viewHolder.tvLike2.setText(itemInfos.get(position).readNum + "阅读");
            viewHolder.mTvTime.setText(itemInfos.get(position).dtCreat);
            viewHolder.tvComment2.setText(itemInfos.get(position).dtCreat);
            // In "top" mode the item's own colour and label names are ignored and both label views
            // read "置顶"; only tvComment's colour is set here.
            if (type.equals("top")) {  //置顶
                viewHolder.tvLeble.setText("置顶");
                viewHolder.tvComment.setText("置顶");
                viewHolder.tvComment.setTextColor(context.getResources().getColor(R.color.color3b97fb));
            } else {
                if (!TextUtils.isEmpty(itemInfos.get(position).color)) {
                    // The stored colour has no leading #; e.g. "3b97fb" becomes "#3b97fb".
                    // Color.parseColor throws IllegalArgumentException for text it cannot parse.
                    viewHolder.tvComment.setTextColor(Color.parseColor("#" + itemInfos.get(position).color));
                    viewHolder.tvLeble.setTextColor(Color.parseColor("#" + itemInfos.get(position).color));
                } else {
                    viewHolder.tvComment.setTextColor(context.getResources().getColor(R.color.dark_black));
                    viewHolder.tvLeble.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
                // labelName wins over laberName. "abc" is shown as "#abc#". If both are empty, the
                // text is cleared.
                if (!TextUtils.isEmpty(itemInfos.get(position).labelName)) {
                    viewHolder.tvComment.setText("#" + itemInfos.get(position).labelName + "#");
                    viewHolder.tvLeble.setText("#" + itemInfos.get(position).labelName + "#");
                } else {
                    if (!TextUtils.isEmpty(itemInfos.get(position).laberName)) {
                        viewHolder.tvComment.setText("#" + itemInfos.get(position).laberName + "#");
                        viewHolder.tvLeble.setText("#" + itemInfos.get(position).laberName + "#");
                    } else {
                        viewHolder.tvComment.setText("");
                        viewHolder.tvLeble.setText("");
                    }
                }
            }
            // imgList must be non-null, or size() throws.
            stringList = itemInfos.get(position).imgList;
            if (stringList.size() > 0) {
                // The ivLetter tag, keyed by its own id, remembers the URL last loaded into it. A
                // recycled view whose tag already equals the first image URL skips the reload; a
                // different URL, or no tag yet, loads it and records it.
                if (viewHolder.ivLetter != null && viewHolder.ivLetter.getTag(R.id.iv_letter) != null) {
                    if (!stringList.get(0).equals(viewHolder.ivLetter.getTag(R.id.iv_letter))) {
                        // Only the first URL of imgList is loaded; the rest are not shown.
                        GlideUtil.glideImgRoundIntNorCrop(context, stringList.get(0), viewHolder.ivLetter, 4);
                        viewHolder.ivLetter.setTag(R.id.iv_letter, stringList.get(0));
                    }
                } else {
                    GlideUtil.glideImgRoundIntNorCrop(context, stringList.get(0), viewHolder.ivLetter, 4);
                    viewHolder.ivLetter.setTag(R.id.iv_letter, stringList.get(0));
                }
                // Image layout: llZhiding and the thumbnail show, while the bottom block, cover
                // group, play icon and extra covers hide.
                viewHolder.llZhiding.setVisibility(View.VISIBLE);
                viewHolder.ivLetter.setVisibility(View.VISIBLE);
                viewHolder.rlBottomHome.setVisibility(View.GONE);
                viewHolder.rlCover.setVisibility(View.GONE);
                viewHolder.ivPlay.setVisibility(View.GONE);
                viewHolder.mIvCover2.setVisibility(View.GONE);
                viewHolder.mIvCover3.setVisibility(View.GONE);
                viewHolder.mIvCover4.setVisibility(View.GONE);
            } else {
                // Text-only layout: the bottom block with its own read count and time shows, and
                // the thumbnail, cover group and extra covers hide.
                viewHolder.llZhiding.setVisibility(View.GONE);
                viewHolder.rlBottomHome.setVisibility(View.VISIBLE);
                viewHolder.mIvCover2.setVisibility(View.GONE);
                viewHolder.mIvCover3.setVisibility(View.GONE);
                viewHolder.rlCover.setVisibility(View.GONE);
                viewHolder.mIvCover4.setVisibility(View.GONE);
                viewHolder.ivLetter.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {

        // Must not exceed itemInfos.size(). refresh() and setDatas() update both datas and
        // itemInfos, so get(position) stays in range.
        return datas.size();
    }


    /**
     * Fields are filled by ButterKnife.bind through InformationAdapter$ViewHolder_ViewBinding, so
     * all sixteen ids must exist in item_tencent.
     */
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
        @BindView(R.id.tv_like)
        TextView mTvLike;
        @BindView(R.id.tv_time)
        TextView mTvTime;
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
        @BindView(R.id.tv_like2)
        TextView tvLike2;
        @BindView(R.id.tv_comment2)
        TextView tvComment2;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;

    }

    /**
     * Keeps the listener, position and view type given at creation and passes them on each click;
     * a null listener makes onClick throw.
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
        void onViewClick(int position, int resourceId);
    }

    /**
     * Sets both the base list, which drives getItemCount, and itemInfos to the same list, so row
     * count and bound data agree, then rebinds every row.
     */
    public void refresh(List<TopicInfo.ListInfo> itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Rebinds all rows from the current list without replacing it, e.g. after its items were
     * changed in place.
     */
    public void reFresh() {
        notifyDataSetChanged();
    }

    /**
     * Same effect as refresh, but takes a raw List, stored unchecked into itemInfos.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        itemInfos = datas;
        notifyDataSetChanged();
    }


}
