/*
 * Binds TeamListInfo.ResponseInfoBean entries into list rows, where a checked entry shows a
 * selection marker, dark title text and a white background, and an unchecked one shows muted text
 * on the layout background colour. The row text prefers name and falls back to title, and a
 * positive size shows a count label. A click reports the row position to OnItemClickListener.
 * refresh and setDatas replace the list and redraw every row.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class ClassLeftAdapter extends BaseRecycleViewAdapter {

    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;
    public OnItemClickListener onItemClickListener;


    public ClassLeftAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_left, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder holder1 = (ViewHolder) holder;
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {

                    // Reports only the position captured at bind time; nothing happens until a
                    // listener is set.
                    onItemClickListener.onItemClick1(position);
                }
            }
        });

        if (itemInfos != null) {
            // Both branches set the marker, the text colour and the background, because a recycled
            // row would otherwise keep the previous row's selected look.
            if (itemInfos.get(position).isCheck) {
                holder1.viewSel.setVisibility(View.VISIBLE);
                holder1.mTvTitle.setTextColor(context.getResources().getColor(R.color.dark_black));
                holder1.relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.white));

            } else {
                holder1.relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.layout_bg));
                holder1.mTvTitle.setTextColor(context.getResources().getColor(R.color.color818181));
                holder1.viewSel.setVisibility(View.GONE);
            }

            // name takes precedence over title. When both are empty, the title text is cleared for
            // this row.
            if (!TextUtils.isEmpty(itemInfos.get(position).name)) {
                holder1.mTvTitle.setText(itemInfos.get(position).name);

            } else {
                if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
                    holder1.mTvTitle.setText(itemInfos.get(position).title);

                } else {
                    holder1.mTvTitle.setText("");
                }
            }
            // A size of 0 or less hides the label, and a size of 12 shows the text 12.
            if (itemInfos.get(position).size > 0) {
                // Concatenating with an empty string turns the int into text; passing the int
                // itself to setText would be read as a string resource id.
                holder1.tvSize.setText("" + itemInfos.get(position).size);
                holder1.tvSize.setVisibility(View.VISIBLE);
            } else {
                holder1.tvSize.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public int getItemCount() {

        // A null list given to refresh or setDatas makes this throw.
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Fields are filled by ClassLeftAdapter$ViewHolder_ViewBinding when ButterKnife.bind runs.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_sel)
        View viewSel;
        @BindView(R.id.tv_tltle)
        TextView mTvTitle;
        @BindView(R.id.tv_size)
        TextView tvSize;
        @BindView(R.id.rl_content)
        RelativeLayout relativeLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType);
    }

    public interface OnItemClickListener {
        void onItemClick1(int position);
    }


    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }


    /**
     * Calls the stored listener without a null check, so it must be non-null when the click
     * arrives.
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

    /**
     * Swaps only this adapter's list and redraws; the base class list is left as it was.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> list) {
        itemInfos = list;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

}
