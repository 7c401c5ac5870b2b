/*
 * Shows a list of comments in a RecyclerView, laid out according to the type string given at
 * construction: "top", "details" or any other value. Data arrives through refresh or setDatas,
 * which both store the list and call notifyDataSetChanged. onBindViewHolder then reads the item at
 * each position to fill the text, like icon, like count, avatar, time, user name and delete
 * visibility. Clicks are forwarded as positions: a row click opens the comment detail screen and
 * calls OnItemClickListener, while the like, reply and delete views call OnItemViewClickListener
 * with a code. Long-pressing the content copies it to the clipboard.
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

public class DesCommentListAdapter extends BaseRecycleViewAdapter {
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Every row is bound from this list. It stays null until refresh or setDatas runs, and it
     * holds the caller's list object itself, since the setters only assign the reference.
     */
    private List<TopicInfo.ListInfo> itemInfos;
    private Context context;
    /**
     * Selects the binding branch in onBindViewHolder. It must be non-null, because it is compared
     * with equals on every bind.
     */
    private String type;

    public DesCommentListAdapter(Context context,String type) {
        this.context = context;
        this.type=type;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_des_commentlist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The listener keeps the position from this bind. It therefore points at the right item
        // only while every change to the list is followed by a rebind, which refresh, reFresh and
        // setDatas trigger.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The detail screen opens only when an OnItemClickListener is set. It receives
                    // the item's id and the item itself, and then the listener is told the
                    // position.
                    HotCommentDetailAtivity.startIntent(context,itemInfos.get(position).id,itemInfos.get(position));
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null) {
            if(type.equals("top")) {
                // In "top" mode the first row hides the reply view, like icon and like count, and
                // shows only its content.
                if (position == 0) {
                    ((ViewHolder) holder).tvComment.setVisibility(View.GONE);
                    ((ViewHolder) holder).ivZan.setVisibility(View.GONE);
                    ((ViewHolder) holder).mTvLike.setVisibility(View.GONE);
                    ((ViewHolder) holder).mTvTitle.setText(itemInfos.get(position).content);
                } else {
                    // A parentType of "0" shows the content alone. Any other value appends the
                    // quoted parent, so content "ok", parentNickname "A" and oneContent "hi" give
                    // "ok//@A:hi", and the reply count is shown as the number followed by 回复.
                    if (itemInfos.get(position).parentType.equals("0")) {
                        ((ViewHolder) holder).ivZan.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).mTvLike.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).mTvTitle.setText(itemInfos.get(position).content);
                        ((ViewHolder) holder).tvComment.setVisibility(View.VISIBLE);
                    } else {
                        ((ViewHolder) holder).ivZan.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).tvComment.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).mTvLike.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).tvComment.setText(itemInfos.get(position).replyNum + "回复");
                        ((ViewHolder) holder).mTvTitle.setText(itemInfos.get(position).content + "//@" + itemInfos.get(position).parentNickname + ":" + itemInfos.get(position).oneContent);
                    }
                }
                // In "top" mode, isFab "0" selects zan1_pl and any other value selects zan2_pl.
                // The default branch below maps "1" to zan1_pl instead. isFab must be non-null
                // here.
                if (itemInfos.get(position).isFab.equals("0")) {
                    ((ViewHolder) holder).ivZan.setImageDrawable(context.getResources().getDrawable(R.mipmap.zan1_pl));
                } else {
                    ((ViewHolder) holder).ivZan.setImageDrawable(context.getResources().getDrawable(R.mipmap.zan2_pl));
                }
            }else if(type.equals("details")){
                ((ViewHolder) holder).ivZan.setVisibility(View.GONE);
                ((ViewHolder) holder).tvComment.setVisibility(View.GONE);
                ((ViewHolder) holder).mTvTitle.setText(itemInfos.get(position).content);
                ((ViewHolder) holder).mTvLike.setVisibility(View.GONE);
            } else {
                // In the default mode, isFab "1" gives zan1_pl and anything else gives zan2_pl.
                // The reply count and content are always filled, and the like count is made
                // visible before the check below.
                if (itemInfos.get(position).isFab.equals("1")) {
                    ((ViewHolder) holder).ivZan.setImageDrawable(context.getResources().getDrawable(R.mipmap.zan1_pl));
                } else {
                    ((ViewHolder) holder).ivZan.setImageDrawable(context.getResources().getDrawable(R.mipmap.zan2_pl));
                }
                ((ViewHolder) holder).tvComment.setText(itemInfos.get(position).replyNum+"回复");
                ((ViewHolder) holder).mTvTitle.setText(itemInfos.get(position).content);
            ((ViewHolder) holder).mTvLike.setVisibility(View.VISIBLE);
            }

            GlideUtil.glideImg(context, itemInfos.get(position).headpic, ((ViewHolder) holder).mIvCover);
            // The like count is shown only when zanNum is non-empty and not "0"; otherwise the
            // view becomes INVISIBLE and keeps its space. This check never sets VISIBLE, so the
            // visibility chosen by the type branch above still applies: for example, "details"
            // keeps the count GONE even when zanNum is "5".
            if (!TextUtils.isEmpty(itemInfos.get(position).zanNum) && !itemInfos.get(position).zanNum.equals("0")) {
                ((ViewHolder) holder).mTvLike.setText(itemInfos.get(position).zanNum);
            } else {
                ((ViewHolder) holder).mTvLike.setVisibility(View.INVISIBLE);
            }
            ((ViewHolder) holder).mTvTime.setText(itemInfos.get(position).dtCreat);
            ((ViewHolder) holder).tvUserName.setText(itemInfos.get(position).nickname);
            // The delete action is only shown on the current user's own comments
            if (!TextUtils.isEmpty(itemInfos.get(position).userId) && itemInfos.get(position).userId.equals(MyApplication.spUtil.get("account"))) {
                ((ViewHolder) holder).tvDelete.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).tvDelete.setVisibility(View.GONE);
            }
            ((ViewHolder) holder).ivZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null) {
                        // Type codes passed to onViewClick are 1 for the like icon here, 0 for the
                        // reply view and 2 for delete.
                        onItemViewClickListener.onViewClick(position, 1);
                    }
                }
            });
            ((ViewHolder) holder).tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(position, 0);
                    }
                }
            });
            ((ViewHolder) holder).tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(position, 2);
                    }
                }
            });
            ((ViewHolder) holder).mTvTitle.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(itemInfos.get(position).content);
                    ToastUtil.showTest(context, "已复制到剪切板，快去粘贴吧~");
                    // Returning false leaves the long press unconsumed after the copy.
                    return false;
                }
            });

        }
}

    /**
     * The count comes from itemInfos, the list the rows are bound from.
     */
    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is not reached before data arrives.
        return itemInfos == null ? 0 : itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }
    /**
     * Replaces the list reference and rebinds every visible row.
     */
    public void refresh(List<TopicInfo.ListInfo> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }
    /**
     * Rebinds from the list already held, for use after the caller has changed that same list in
     * place.
     */
    public void reFresh() {
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public interface OnItemViewClickListener {
        void onViewClick(int position, int type);
    }

    /**
     * The raw list is passed to the base adapter and is also stored unchecked as itemInfos. Its
     * elements must therefore be TopicInfo.ListInfo, or binding fails with a ClassCastException.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills these fields through the DesCommentListAdapter$ViewHolder_ViewBinding
     * class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_like)
        TextView mTvLike;
        @BindView(R.id.tv_content)
        TextView mTvTitle;
        @BindView(R.id.iv_user_head)
        ImageView mIvCover;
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

    /**
     * Forwards a click with a position and view type fixed at construction. onClick calls the
     * listener without a null check, so it must be given a non-null listener.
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
