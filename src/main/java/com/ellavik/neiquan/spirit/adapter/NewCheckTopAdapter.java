/*
 * Shows a RecyclerView list of team rows, each a name plus five metric columns, with striped row
 * backgrounds. Data arrives through refresh or setDatas, and both replace the list reference and
 * redraw every row. onCreateViewHolder inflates a row, its ViewHolder binds the TextViews with
 * ButterKnife, and onBindViewHolder fills them from the entry at the same index. Row taps reach
 * the listener set through setOnItemClickListener as the bound position.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class NewCheckTopAdapter extends BaseRecycleViewAdapter {


    /**
     * Receives the row index on tap; while it is null, taps do nothing.
     */
    public OnItemClickListener onItemClickListener;

    public OnItemViewClickListener onItemViewClickListener;

    /**
     * Starts empty, so getItemCount returns 0 before any data is set.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList();
    /**
     * Used to resolve the row background colors.
     */
    private Context context;

    public NewCheckTopAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_object_top, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, final int position) {

        final ViewHolder holder = (ViewHolder) holder1;

        // Each bind attaches a new listener, which replaces the one left by the row this recycled
        // view showed before; it reports the position this bind was made for.
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        if (itemInfos != null) {
            // Even rows get layout_bg and odd rows get white, so positions 0 and 2 are shaded and
            // position 3 is white, which gives stripes.
            if (position % 2 == 0) {
                holder1.itemView.setBackgroundColor(context.getResources().getColor(R.color.layout_bg));
            } else {
                holder1.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            }

            // Every field is set in both branches because holders are reused; without the else
            // branch a row would keep the previous row's text. A null or empty name shows blank.
            if (!TextUtils.isEmpty(itemInfos.get(position).name)) {
                holder.mTvName.setText(itemInfos.get(position).name);
            } else {
                holder.mTvName.setText("");
            }

            // A missing metric shows "-" rather than blank. The columns map as follows: first
            // kpi2, second kpi9, third arrivalRate, fourth kpi5, fifth kpi8.
            if (!TextUtils.isEmpty(itemInfos.get(position).kpi2)) {
                holder.mTv1.setText(itemInfos.get(position).kpi2);
            } else {
                holder.mTv1.setText("-");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).kpi9)) {
                holder.mTv2.setText(itemInfos.get(position).kpi9);
            } else {
                holder.mTv2.setText("-");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).arrivalRate)) {
                holder.mTv3.setText(itemInfos.get(position).arrivalRate);
            } else {
                holder.mTv3.setText("-");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).kpi5)) {
                holder.mTv4.setText(itemInfos.get(position).kpi5);
            } else {
                holder.mTv4.setText("-");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).kpi8)) {
                holder.mTv5.setText(itemInfos.get(position).kpi8);
            } else {
                holder.mTv5.setText("-");
            }

        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * The annotated fields are filled by ButterKnife.bind inside the constructor, so they are set
     * once construction returns.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_object_1)
        TextView mTv1;
        @BindView(R.id.tv_object_2)
        TextView mTv2;
        @BindView(R.id.tv_object_3)
        TextView mTv3;
        @BindView(R.id.tv_object_4)
        TextView mTv4;
        @BindView(R.id.tv_object_5)
        TextView mTv5;

    }


    //设置click事件
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    //设置多个view的click事件
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    /**
     * Forwards a click as the stored position and view type. The listener passed in must be
     * non-null, because onClick calls it without a check.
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

    /**
     * Keeps the caller's list itself, not a copy, and redraws all rows; this path does not pass
     * the list to the base class.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }
}
