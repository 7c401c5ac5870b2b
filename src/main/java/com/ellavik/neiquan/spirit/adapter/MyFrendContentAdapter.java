/*
 * Shows a list of TeamInfo.Info posts, one item_message_list row each, with name, avatar, text and
 * like state, and for type "2" a nested three-column grid of image urls. refresh or setDatas
 * replaces the whole list reference and redraws every row. onBindViewHolder fills the views, then
 * attaches click handlers that pass the bound position to two optional listeners set through the
 * setters.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class MyFrendContentAdapter extends BaseRecycleViewAdapter {


    /**
     * Starts as an empty list, so getItemCount is 0 until refresh or setDatas hands over a list,
     * which is stored as given and not copied.
     */
    private List<TeamInfo.Info> itemInfos = new ArrayList<>();
    private Context context;
    /**
     * Replaced on every bind of a type "2" row with urls, so it only holds the grid adapter of the
     * latest such row.
     */
    private ImagePositionAdapter imagePositionAdapter;

    public MyFrendContentAdapter(Context context) {
        this.context = context;
    }

    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Row content is filled only when the list has entries; the listeners further down are
        // attached in every case.
        if (itemInfos != null && itemInfos.size() > 0) {
            TeamInfo.Info info = itemInfos.get(position);
            // The tint and the stored "nickname" value are the same on every row; they do not
            // depend on info.
            viewHolder.ivLikeThis.setColorFilter(context.getResources().getColor(R.color.color3b97fb));
            viewHolder.tvLikeThis.setText(MyApplication.spUtil.get("nickname"));
            viewHolder.tvLabel.setText(info.nickname);
            // headpic wins when it is non-empty; otherwise headPic is loaded instead, with the
            // same rounding value 8.
            if (!TextUtils.isEmpty(info.headpic)) {
                GlideUtil.glideImgRoundInt(context, info.headpic, viewHolder.ivHead, 8);
            } else {
                GlideUtil.glideImgRoundInt(context, info.headPic, viewHolder.ivHead, 8);
            }
            viewHolder.tvContent.setText(info.content);


            // zanType "1" shows the filled like icon and the comment block. Any other value,
            // empty included, shows the plain icon and hides the block.
            if (!TextUtils.isEmpty(info.zanType)) {
                if (info.zanType.equals("1")) {
                    viewHolder.ivLike.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_like_pre));
                    viewHolder.llComment.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.ivLike.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_like));
                    viewHolder.llComment.setVisibility(View.GONE);
                }
            } else {
                viewHolder.ivLike.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_like));
                viewHolder.llComment.setVisibility(View.GONE);
            }


            //2是图片，urls 以全角逗号分隔
            viewHolder.recyclerView.setAdapter(null);
            // Each recycled holder has its grid adapter cleared just before this check, so a row
            // that is not type "2", or has empty urls, shows no grid left over from an earlier
            // row.
            if (!TextUtils.isEmpty(info.type)) {
                if (info.type.equals("2")) {
                    if (!TextUtils.isEmpty(info.urls)) {
                        // The split is on the full-width comma only, e.g. "a，b，c，d" gives 4 urls
                        // laid out as 3 in the first grid row and 1 in the second; an ASCII comma
                        // does not split.
                        String[] url = info.urls.split("，");
                        viewHolder.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                        imagePositionAdapter = new ImagePositionAdapter(context, url);
                        viewHolder.recyclerView.setAdapter(imagePositionAdapter);
                    }
                } else if (!TextUtils.isEmpty(itemInfos.get(position).type) && itemInfos.get(position).type.equals("3")) {
                    if (TextUtils.isEmpty(info.urls)) {


                    }
                }
            }

        }


        // Each bind replaces the row's listener, so the captured position is the one from the
        // latest bind; the option string is always empty here.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position, "");
                }
            }
        });
        // Shown on every bind, so a like block hidden by a tap comes back when the row is rebound
        // or recycled.
        viewHolder.llZan.setVisibility(View.VISIBLE);
        viewHolder.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.llZan.setVisibility(View.VISIBLE);
            }
        });

        // The filled icon is set on the view only; itemInfos is not changed, so the next bind
        // restores the icon from zanType. INVISIBLE keeps the block's space in the layout, and the
        // listener gets view code 1.
        viewHolder.llZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.ivLike.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_like_pre));
                viewHolder.llZan.setVisibility(View.INVISIBLE);
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 1);
                }
            }
        });

        // The comment block changes nothing locally and reports view code 2.
        viewHolder.llPinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 2);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }


    public void setOnItemClickListener(OnItemClickListener click) {
        this.onItemClickListener = click;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener click) {
        this.onItemViewClickListener = click;
    }

    /**
     * ButterKnife.bind fills these fields through the generated binding class, which also clears
     * them on unbind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_name)
        TextView tvLabel;
        @BindView(R.id.tv_conten)
        TextView tvContent;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerView;
        @BindView(R.id.ll_zan)
        LinearLayout llZan;

        @BindView(R.id.ll_comment)
        LinearLayout llComment;
        @BindView(R.id.iv_like1)
        ImageView ivLikeThis;
        @BindView(R.id.tv_like1)
        TextView tvLikeThis;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.tv_pinglun)
        TextView tvPinglung;
        @BindView(R.id.iv_more)
        ImageView ivMore;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.ll_pinglun)
        LinearLayout llPinglun;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onItemClick1 gets the bound position and an option string, which this adapter always sends
     * as "".
     */
    public interface OnItemClickListener {
        void onItemClick1(int pos, String option);
    }

    /**
     * view is 1 for a tap on the like block and 2 for a tap on the comment block.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int pos, int view);
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up on the next redraw.
     */
    public void refresh(List<TeamInfo.Info> infoBeans) {
        this.itemInfos = infoBeans;
        notifyDataSetChanged();
    }

    /**
     * The list goes to the base class and is also kept here unchecked; its elements must be
     * TeamInfo.Info, or the get in onBindViewHolder throws ClassCastException.
     */
    @Override
    public void setDatas(List pList) {
        super.setDatas(pList);
        itemInfos = pList;
        notifyDataSetChanged();
    }

    /**
     * Click listener with a fixed position and view code; the listener passed in must not be null,
     * since onClick calls it directly.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;

        int position, viewtype;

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
