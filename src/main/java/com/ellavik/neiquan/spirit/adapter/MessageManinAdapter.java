/*
 * Renders a feed of TeamInfo.Info posts. Each row shows the author's name, avatar and time, the
 * post text, a like icon driven by zanType, a comma-joined line of liker nicknames and a
 * newline-joined block of "nickname:content" comments. A post of type "2" also gets a three-column
 * staggered image grid. Clicks on the more icon, the like area and the comment area reach
 * OnItemViewClickListener as view types 0, 1 and 2 with the clicked view. Clicks inside the nested
 * CommentListAdapter come back through onViewClick and go on as type 4 or 3 with a null view.
 * refresh or setDatas replaces the list and redraws every row.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.info.TopicInfo;
import com.ellavik.neiquan.spirit.util.GlideUtil;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageManinAdapter extends BaseRecycleViewAdapter implements CommentListAdapter.OnItemViewClickListener {
    /**
     * Starts empty so the feed shows no rows before data is set.
     */
    private List<TeamInfo.Info> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;
    /**
     * Each bind replaces these two, so they refer to the most recently bound row, not to any
     * particular one.
     */
    private ImagePositionAdapter imagePositionAdapter;
    private CommentListAdapter commentListAdapter;

    public MessageManinAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_list, parent, false);
        return new MessageManinAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;
        // With a null or empty list nothing is filled, but the click listeners further down are
        // still installed.
        if (itemInfos != null) {
            if (itemInfos.size() > 0) {
                TeamInfo.Info info = itemInfos.get(position);
                vh.ivLikeThis.setColorFilter(context.getResources().getColor(R.color.color3b97fb));
                vh.ivComment.setColorFilter(context.getResources().getColor(R.color.color3b97fb));
                // Joins liker nicknames with commas: likes Amy, Ben give "Amy,Ben". An empty first
                // nickname is dropped because the next one restarts the string. With no likes the
                // whole like line is hidden.
                String res = "";
                if (info.likes != null) {
                    if (info.likes.size() > 0) {
                        for (TeamInfo.Info listInfo : info.likes) {
                            if (TextUtils.isEmpty(res)) {
                                res = listInfo.nickname;
                            } else {
                                res = res + "," + listInfo.nickname;
                            }
                        }
                        vh.tvLikeThis.setText(res);
                        vh.llComment.setVisibility(View.VISIBLE);
                    } else {
                        vh.llComment.setVisibility(View.GONE);
                    }
                } else {
                    vh.llComment.setVisibility(View.GONE);
                }
                // Joins comments one per line: two comments give "Amy:hi\nBen:ok". A null or empty
                // comment list hides the comment block.
                String re = "";
                if (info.comments != null) {
                    if (info.comments.size() > 0) {
                        for (TopicInfo.ListInfo listInfo : info.comments) {
                            if (TextUtils.isEmpty(re)) {
                                re = listInfo.nickname + ":" + listInfo.content;
                            } else {
                                re = re + "\n" + listInfo.nickname + ":" + listInfo.content;

                            }
                        }
                        vh.tvComment.setText(re);
                        vh.tvComment.setVisibility(View.VISIBLE);
                        // The plain text block is shown and the nested list is hidden, yet the
                        // nested adapter below is still built and filled.
                        vh.recyclerViewComment.setVisibility(View.GONE);
                        vh.llComment2.setVisibility(View.VISIBLE);
                        XRecyclerUtil.initRecyclerViewLinearNor(context, vh.recyclerViewComment, LinearLayoutManager.VERTICAL);
                        // A new CommentListAdapter is built on every bind and given this row's
                        // position. Registering this class as its listener routes nested clicks
                        // into onViewClick.
                        commentListAdapter = new CommentListAdapter(context, "", position);
                        vh.recyclerViewComment.setAdapter(commentListAdapter);
                        commentListAdapter.setDatas(info.comments);
                        commentListAdapter.setOnItemViewClickListener(this);
                    } else {
                        vh.llComment2.setVisibility(View.GONE);
                    }
                } else {
                    vh.llComment2.setVisibility(View.GONE);
                }
                vh.tvTime.setText(info.createdTime);
                vh.tvLabel.setText(info.nickname);
                // Uses the lower-case headpic when it is non-empty and falls back to headPic
                // otherwise. Both go through the same rounded loader.
                if (!TextUtils.isEmpty(info.headpic)) {
                    GlideUtil.glideImgRoundInt(context, info.headpic, vh.ivHead, 8);
                } else {
                    GlideUtil.glideImgRoundInt(context, info.headPic, vh.ivHead, 8);
                }
                vh.tvContent.setText(info.content);
                // zanType "1" shows the pressed like icon and any other non-empty value shows the
                // plain one. An empty zanType leaves whatever icon the recycled holder had.
                if (!TextUtils.isEmpty(info.zanType)) {
                    if (info.zanType.equals("1")) {
                        vh.ivLike.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_like_pre));
                    } else {
                        vh.ivLike.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_like));
                    }
                }
                // type "2": urls holds a list of images separated by full-width commas
                vh.recyclerView.setAdapter(null);
                // The image adapter was cleared just above, so a row that is not type "2", or has
                // empty urls, shows no leftover images.
                if (!TextUtils.isEmpty(info.type)) {
                    if (info.type.equals("2")) {
                        if (!TextUtils.isEmpty(info.urls)) {
                            // "a.jpg，b.jpg" yields two entries. A string with no full-width comma
                            // yields one entry holding the whole string.
                            String[] ss = info.urls.split("，");
                            //加载图片数组
                            //设置列数，瀑布流方向
                            vh.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));

                            imagePositionAdapter = new ImagePositionAdapter(context, ss);
                            vh.recyclerView.setAdapter(imagePositionAdapter);

                        }
                    } else if (!TextUtils.isEmpty(itemInfos.get(position).type) && itemInfos.get(position).type.equals("3")) {
                        if (!TextUtils.isEmpty(info.urls)) {

                        }
                    }

                }
            }
        }
        // Made visible on every bind, which undoes the INVISIBLE set by an earlier like click on a
        // recycled holder.
        vh.llZan.setVisibility(View.VISIBLE);
        // Each click carries the position captured at bind time and the clicked view. The final
        // argument is always 0 for these row-level clicks.
        vh.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 0, v, 0);
                }
            }
        });
        // Shows the pressed icon and hides the like area before reporting, so the row takes no
        // further like clicks until it is bound again. This happens even when no listener is set.
        vh.llZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                vh.ivLike.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_like_pre));
                vh.llZan.setVisibility(View.INVISIBLE);
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 1, v, 0);
                }
            }
        });
        // Comment area tap, reported as view type 2.
        vh.llPinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 2, v, 0);
                }

            }
        });
    }

    /**
     * One row per post. A null list set through refresh or setDatas would throw here.
     */
    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * Maps nested comment clicks onto this adapter's codes: nested type 1 becomes 4, and any other
     * type, such as 0 or 2, becomes 3. The position and groupPosition are passed through as
     * received, and the view is always null. With no listener set the click is dropped.
     */
    @Override
    public void onViewClick(int position, int type, int groupPosition) {
        if (onItemViewClickListener != null) {
            if (type == 1) {
                onItemViewClickListener.onViewClick(position, 4, null, groupPosition);
            } else {
                onItemViewClickListener.onViewClick(position, 3, null, groupPosition);
            }

        }
    }


    /**
     * Reports a click with the position, view type and view stored at construction. The stored
     * view is passed on, not the one actually clicked.
     */
    class ViewClikListener implements View.OnClickListener {
        int position;
        int viewtype;
        int groupPosition;
        View view;
        OnItemViewClickListener onItemViewClickListener;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype, View view, int groupPosition) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype, view, groupPosition);
        }
    }

    public interface OnItemClickListener {
        void onItemClick1(int position, String content);
    }

    /**
     * viewType values sent by this adapter: 0 more, 1 like, 2 comment area, 3 and 4 nested comment
     * clicks. view is null only for 3 and 4.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType, View view, int groupPosition);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvLabel;
        @BindView(R.id.tv_conten)
        TextView tvContent;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerView;
        @BindView(R.id.iv_more)
        ImageView ivMore;
        @BindView(R.id.ll_zan)
        LinearLayout llZan;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_pinglun)
        TextView tvPinglung;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.ll_pinglun)
        LinearLayout llPinglun;
        @BindView(R.id.iv_like1)
        ImageView ivLikeThis;
        @BindView(R.id.iv_comment)
        ImageView ivComment;
        @BindView(R.id.tv_like1)
        TextView tvLikeThis;
        @BindView(R.id.ll_comment)
        LinearLayout llComment;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_comment2)
        LinearLayout llComment2;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.recyclerview_comment)
        RecyclerView recyclerViewComment;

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
     * Keeps the caller's list reference and rebinds every row, which rebuilds each visible row's
     * nested adapters.
     */
    public void refresh(List<TeamInfo.Info> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Passes the raw list to the base adapter and also keeps it here unchecked. An element that is
     * not a TeamInfo.Info fails only when a row reads it.
     */
    @Override
    public void setDatas(List items) {
        super.setDatas(items);
        itemInfos = items;
        notifyDataSetChanged();

    }
}
