/*
 * Shows a list of comments in a RecyclerView, one row per TopicInfo.ListInfo, with a layout that
 * depends on the mode string given to the constructor: "top", "details" or any other value. Rows
 * read their data from itemInfos, which setDatas and refresh replace, while the row count comes
 * from the base class's datas list. A click on a whole row opens HotCommentDetailAtivity and
 * notifies OnItemClickListener. Clicks on the comment, like and delete controls go to
 * OnItemViewClickListener as view types 0, 1 and 2, and a long press on the comment text copies it
 * to the clipboard.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.HotCommentDetailAtivity;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.info.TopicInfo;
import com.ellavik.neiquan.spirit.util.GlideUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;

import java.util.List;

public class InformationCommentListAdapter extends BaseRecycleViewAdapter {
    /**
     * Both listeners are optional: each click handler checks for null before calling them.
     */
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;

    private List<TopicInfo.ListInfo> itemInfos;
    /**
     * The mode is compared with "top" and "details" on every bind, so it must be non-null.
     */
    private String type;

    public InformationCommentListAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ins_commentlist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder hodler, final int position) {
        // The handler captures the position from bind time. Only when onItemClickListener is set
        // does it start HotCommentDetailAtivity with the item's id and the item itself, and then
        // report the position.
        hodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    HotCommentDetailAtivity.startIntent(context, itemInfos.get(position).id, itemInfos.get(position));

                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // Each branch below sets the visibility of the views it uses because holders are recycled
        // across rows. Without this, a holder that last showed the first "top" row would keep its
        // like and comment controls hidden when reused for a later row.
        if (itemInfos != null) {
            if (type.equals("top")) {
                // In "top" mode the first item shows only its content. The comment control keeps
                // its space but is invisible, and the like icon and count are removed from the
                // layout.
                if (position == 0) {
                    ((ViewHolder) hodler).tvComment.setVisibility(View.INVISIBLE);
                    ((ViewHolder) hodler).ivZan.setVisibility(View.GONE);
                    ((ViewHolder) hodler).mTvLike.setVisibility(View.GONE);
                    ((ViewHolder) hodler).mTvTitle.setText(itemInfos.get(position).content);
                } else {
                    // parentType "0" shows the plain content and the "回复" action. Any other value
                    // shows replyNum and appends the parent as "//@name:text", e.g. content "ok" becomes
                    // "ok//@name:text".
                    ((ViewHolder) hodler).ivZan.setVisibility(View.VISIBLE);
                    ((ViewHolder) hodler).tvComment.setVisibility(View.VISIBLE);
                    if (itemInfos.get(position).parentType.equals("0")) {
                        ((ViewHolder) hodler).mTvLike.setVisibility(View.VISIBLE);
                        ((ViewHolder) hodler).tvComment.setText("回复");
                        ((ViewHolder) hodler).mTvTitle.setText(itemInfos.get(position).content);
                        ((ViewHolder) hodler).tvComment.setVisibility(View.VISIBLE);

                    } else {
                        ((ViewHolder) hodler).mTvLike.setVisibility(View.VISIBLE);
                        ((ViewHolder) hodler).tvComment.setText(itemInfos.get(position).replyNum);
                        ((ViewHolder) hodler).mTvTitle.setText(itemInfos.get(position).content + "//@" + itemInfos.get(position).parentNickname + ":" + itemInfos.get(position).oneContent);
                    }
                }
                // In "top" mode, an isFab of "0" selects icon_zan_nor and any other value selects
                // icon_zan. isFab must be non-null.
                if (itemInfos.get(position).isFab.equals("0")) {
                    ((ViewHolder) hodler).ivZan.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zan_nor));
                } else {
                    ((ViewHolder) hodler).ivZan.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zan));
                }
            } else {
                // Any mode other than "top" and "details" shows the like icon, reply count and
                // content. Here an isFab of "1" selects icon_zan_nor.
                if (type.equals("details")) {
                    ((ViewHolder) hodler).ivZan.setVisibility(View.GONE);
                    ((ViewHolder) hodler).tvComment.setVisibility(View.INVISIBLE);
                    ((ViewHolder) hodler).mTvTitle.setText(itemInfos.get(position).content);
                    ((ViewHolder) hodler).mTvLike.setVisibility(View.GONE);
                } else {
                    if (itemInfos.get(position).isFab.equals("1")) {
                        ((ViewHolder) hodler).ivZan.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zan_nor));
                    } else {
                        ((ViewHolder) hodler).ivZan.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zan));
                    }
                    ((ViewHolder) hodler).tvComment.setText(itemInfos.get(position).replyNum);
                    ((ViewHolder) hodler).mTvTitle.setText(itemInfos.get(position).content);
                    ((ViewHolder) hodler).mTvLike.setVisibility(View.VISIBLE);
                }
            }

            GlideUtil.glideImg(context, itemInfos.get(position).headpic, ((ViewHolder) hodler).mIvCover);
            // This check runs after the mode branches, so a null, empty or "0" zanNum hides the
            // like count even where a branch made it visible. For example, zanNum "12" shows 12,
            // while "0" leaves a blank space.
            if (!TextUtils.isEmpty(itemInfos.get(position).zanNum) && !itemInfos.get(position).zanNum.equals("0")) {
                ((ViewHolder) hodler).mTvLike.setText(itemInfos.get(position).zanNum);
            } else {
                ((ViewHolder) hodler).mTvLike.setVisibility(View.INVISIBLE);
            }
            ((ViewHolder) hodler).mTvTime.setText(itemInfos.get(position).dtCreat);
            ((ViewHolder) hodler).tvUserName.setText(itemInfos.get(position).nickname);
            // only the author of a comment may delete it
            if (!TextUtils.isEmpty(itemInfos.get(position).userId) && itemInfos.get(position).userId.equals(MyApplication.spUtil.get("account"))) {
                ((ViewHolder) hodler).tvDelete.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) hodler).tvDelete.setVisibility(View.GONE);
            }


            ((ViewHolder) hodler).ivZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // View type 1 marks the like icon. The comment control sends 0 and the delete
                    // control sends 2, all with the position from bind time.
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(position, 1);
                    }

                }
            });
            ((ViewHolder) hodler).tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(position, 0);
                    }

                }
            });
            ((ViewHolder) hodler).tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(position, 2);
                    }
                }
            });

            ((ViewHolder) hodler).mTvTitle.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                        // Copies the raw content, without the "//@name:text" suffix that replies
                        // show in "top" mode.
                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(itemInfos.get(position).content);
                        ToastUtil.showTest(context,"已复制到剪切板，快去粘贴吧~");
                    // Returning false reports the long press to the view as unhandled.
                    return false;
                }
            });

        }

    }


    /**
     * Click handler that forwards a fixed position and view type. It calls the listener without a
     * null check, so it must be built with a non-null listener.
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

    @Override
    public int getItemCount() {

        // Counts the base class's datas, not itemInfos, so rows appear only through setDatas.
        // refresh swaps the list that rows read from but leaves the count unchanged.
        return datas.size();
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields through
     * InformationCommentListAdapter$ViewHolder_ViewBinding when the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView mTvTitle;
        @BindView(R.id.iv_user_head)
        ImageView mIvCover;
        @BindView(R.id.tv_like)
        TextView mTvLike;
        @BindView(R.id.tv_commentlist_time)
        TextView mTvTime;

        @BindView(R.id.tv_commentlist_delete)
        TextView tvDelete;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.item_comment_like)
        ImageView ivZan;
        @BindView(R.id.tv_commentlist_comment)
        TextView tvComment;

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
     * Replaces the list that rows read from and redraws every row. The base datas, and so the item
     * count, stay as they were.
     */
    public void refresh(List<TopicInfo.ListInfo> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Redraws all rows from the current list, for use after items have been changed in place.
     */
    public void reFresh() {

        notifyDataSetChanged();

    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int pos, int viewType);
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        // The same list backs both the count and the rows. Its elements must be
        // TopicInfo.ListInfo, or reading a field during bind throws a ClassCastException.
        itemInfos = datas;
        notifyDataSetChanged();

    }

}
