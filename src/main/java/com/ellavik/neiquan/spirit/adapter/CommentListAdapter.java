/*
 * Shows a list of TopicInfo.ListInfo comments in a RecyclerView, one item_ins_commentlist row
 * each. setDatas or refresh replaces itemInfos and calls notifyDataSetChanged, and getItemCount,
 * onBindViewHolder and the click handlers all read that same list. Binding writes the comment
 * text, avatar, time and nickname, and shows the delete button only when the comment's userId
 * matches the stored account. Taps go to OnItemViewClickListener as a position, a view code (0 for
 * the row, 1 for delete) and the groupPosition fixed at construction. A long press on the text
 * copies it.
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
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.info.TopicInfo;
import com.ellavik.neiquan.spirit.util.GlideUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;

import java.util.List;

public class CommentListAdapter extends BaseRecycleViewAdapter {


    public OnItemViewClickListener onItemViewClickListener;

    public OnItemClickListener onItemClickListener;
    private Context context;
    private String type;
    private List<TopicInfo.ListInfo> itemInfos;
    private int groupPosition = 0;

    /**
     * groupPosition never changes after construction and is passed back as the third argument of
     * every onViewClick call.
     */
    public CommentListAdapter(Context context, String type, int groupPosition) {
        this.context = context;
        this.type = type;
        this.groupPosition = groupPosition;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false so RecyclerView attaches the row itself; viewType is ignored
        // because every row uses the same layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ins_commentlist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Each handler captures the position from this bind; every data change in this adapter
        // goes through notifyDataSetChanged, which rebinds the rows and replaces the handlers.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A row tap is reported only when both listeners are set, and it goes to
                // onItemViewClickListener with view code 0.
                if (onItemClickListener != null&&onItemViewClickListener!=null) {
                    onItemViewClickListener.onViewClick(position,0, groupPosition);
                }
            }
        });

        if (itemInfos != null) {

            // A reply (parentType other than "0") also shows the parent's nickname and content
            if (!TextUtils.isEmpty(itemInfos.get(position).parentType)) {
                // parentType "0" shows content alone; any other value, and an empty or null
                // parentType, shows content//@parentNickname:oneContent, e.g. content "yes",
                // parentNickname "nick" and oneContent "hi" give "yes//@nick:hi". A null part is
                // concatenated as the text null.
                if (itemInfos.get(position).parentType.equals("0")) {
                    ((ViewHolder) holder).mTvTitle.setText(itemInfos.get(position).content);
                } else {
                    ((ViewHolder) holder).mTvTitle.setText(itemInfos.get(position).content + "//@" + itemInfos.get(position).parentNickname + ":" + itemInfos.get(position).oneContent);
                }
            } else {
                ((ViewHolder) holder).mTvTitle.setText(itemInfos.get(position).content + "//@" + itemInfos.get(position).parentNickname + ":" + itemInfos.get(position).oneContent);
            }

            GlideUtil.glideImg(context, itemInfos.get(position).headpic, ((ViewHolder) holder).mIvCover);
            ((ViewHolder) holder).mTvTime.setText(itemInfos.get(position).dtCreat);

            ((ViewHolder) holder).tvUserName.setText(itemInfos.get(position).nickname);
            // Only the logged-in author of the comment sees the delete button
            if (!TextUtils.isEmpty(itemInfos.get(position).userId)) {
                // Compares against the value stored under "account" in MyApplication.spUtil; each
                // branch sets the visibility explicitly, so a recycled row never keeps another
                // comment's delete button.
                if (itemInfos.get(position).userId.equals(MyApplication.spUtil.get("account"))) {
                    ((ViewHolder) holder).tvDelete.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder) holder).tvDelete.setVisibility(View.GONE);
                }
            } else {
                ((ViewHolder) holder).tvDelete.setVisibility(View.GONE);
            }
            ((ViewHolder) holder).tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the row tap, a delete tap needs only onItemViewClickListener and
                    // reports view code 1.
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(position, 1, groupPosition);
                    }
                }
            });


            // Long press copies the comment text to the clipboard
            ((ViewHolder) holder).mTvTitle.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                    // Copies only content, not the //@ reply suffix that the text view may also
                    // show.
                    clipboardManager.setText(itemInfos.get(position).content);
                    ToastUtil.showTest(context,"已复制到剪切板，快去粘贴吧~");
                    return false;
                }
            });


        }

    }

    @Override
    public int getItemCount() {
        // The count is read from itemInfos, which both setDatas and refresh() fill.
        return itemInfos == null ? 0 : itemInfos.size();
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * The listener is read at tap time, so it may be set before or after rows are bound.
     */
    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        onItemViewClickListener = listener;
    }


    /**
     * Keeps the caller's list by reference; later changes the caller makes to that list appear
     * after reFresh().
     */
    public void refresh(List<TopicInfo.ListInfo> listes) {
        itemInfos = listes;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row from the current itemInfos without replacing it, for when the list was
     * edited in place.
     */
    public void reFresh() {
        notifyDataSetChanged();
    }


    /**
     * The raw List goes to the base adapter and is also kept as itemInfos unchecked; its elements
     * must be TopicInfo.ListInfo, or binding throws ClassCastException when a row reads a field.
     */
    @Override
    public void setDatas(List datas) {

        super.setDatas(datas);
        itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * Fields are package-visible because the ViewBinding class assigns them directly during
     * ButterKnife.bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView mTvTitle;
        @BindView(R.id.iv_user_head)
        ImageView mIvCover;
        @BindView(R.id.tv_commentlist_time)
        TextView mTvTime;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_commentlist_delete)
        TextView tvDelete;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * viewType is 0 for a row tap and 1 for a delete tap; groupPostion is the adapter's
     * constructor argument.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType, int groupPostion);
    }

    /**
     * Forwards the position, view type and group fixed at construction on every click; the
     * listener must be non-null, since onClick does not check it.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;
        int groupPosition;

        public ViewClikListener(OnItemViewClickListener listener, int position, int viewtype, int groupPosition) {
            this.onItemViewClickListener = listener;
            this.position = position;
            this.viewtype = viewtype;
            this.groupPosition = groupPosition;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype, groupPosition);
        }
    }

}
