/*
 * Lists TeamInfo.TeamTarget entries in a RecyclerView, one row per entry, each showing a name and
 * a start-to-stop period. refresh and setDatas replace the list and redraw all rows.
 * onBindViewHolder fills each row and colours it red or dark black according to the entry's id
 * field. A tap on a row reports its position through the OnItemClickListener that the caller sets
 * with setOnItemClickListener.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.info.TeamInfo;

import java.util.ArrayList;
import java.util.List;

public class LvAdapter extends BaseRecycleViewAdapter {
    private Context context;


    public LvAdapter(Context context) {
        this.context = context;
    }

    private List<TeamInfo.TeamTarget> itemInfos = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The listener field is read at click time, not at bind time, so a listener set after the
        // rows are shown still takes effect. The position passed is the one captured when the row
        // was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });

        if (itemInfos != null) {
            // An empty name clears the TextView, so a recycled holder drops the
            // previous row's text.
            if (!TextUtils.isEmpty(itemInfos.get(position).name)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).name);
            } else {
                ((ViewHolder) holder).mTvName.setText("");
            }
            // The period shows only when start is non-empty, with start and stop joined by a fixed
            // separator character. For example, start 08:00 and stop 09:00 show as 08:00, the
            // separator, then 09:00.
            if (!TextUtils.isEmpty(itemInfos.get(position).start)) {
                ((ViewHolder) holder).mTvTc.setText(itemInfos.get(position).start + "至" + itemInfos.get(position).stop);
            } else {
                ((ViewHolder) holder).mTvTc.setText("");
            }
            // Only an id exactly equal to the string true turns both texts red, and any other,
            // empty or null id gives dark black. Both branches set both colours, so a recycled row
            // loses the previous row's colour.
            if (!TextUtils.isEmpty(itemInfos.get(position).id) && itemInfos.get(position).id.equals("true")) {
                ((ViewHolder) holder).mTvTc.setTextColor(ContextCompat.getColor(context, R.color.red));
                ((ViewHolder) holder).mTvName.setTextColor(ContextCompat.getColor(context, R.color.red));
            } else {
                ((ViewHolder) holder).mTvTc.setTextColor(ContextCompat.getColor(context, R.color.dark_black));
                ((ViewHolder) holder).mTvName.setTextColor(ContextCompat.getColor(context, R.color.dark_black));
            }
        }
    }


    @Override
    public int getItemCount() {
        // This counts the stored list with no null check, so refresh and setDatas must be given a
        // non-null list.
        return itemInfos.size();
    }

    public OnItemClickListener onItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewClikListener implements View.OnClickListener {
        /**
         * Forwards a click to the stored listener with the position and view type fixed at
         * construction. The listener must be non-null, because onClick calls it without a check.
         */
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
        void onItemClick1(int position);
    }

    public void refresh(List<TeamInfo.TeamTarget> datas) {
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {
        // The raw List becomes the item list, so its elements must be TeamInfo.TeamTarget or
        // binding fails with ClassCastException.
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    public OnItemViewClickListener onItemViewClickListener;

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType);
    }

    /**
     * ButterKnife.bind fills both fields from the item_lv row through
     * LvAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_buymeal_day)
        TextView mTvName;
        @BindView(R.id.item_buymeal_preice)
        TextView mTvTc;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
