/*
 * Shows a list of selectable labels in a RecyclerView, where each row is a title plus a check icon
 * that follows the item's isCheck flag. Data arrives through refresh or setDatas, and each of them
 * replaces the whole list and redraws every row. A tap on a row flips isCheck on the item object
 * itself, restyles that row at once, and then gives the tapped position to the
 * OnItemViewClickListener. The caller can then read the new selection straight from the list it
 * passed in.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class LabelPositionAdapter extends BaseRecycleViewAdapter {
    private Context context;
    /**
     * After refresh or setDatas this field holds the caller's own list, not a copy, so the isCheck
     * changes made on tap are visible to whoever supplied it.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();

    public LabelPositionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_labelposition, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        if (itemInfos != null) {
            final TeamListInfo.ResponseInfoBean infoBean = itemInfos.get(position);
            vh.tvLabel.setText(infoBean.title);
            // Both branches set the background, the text colour and the icon visibility, so a
            // recycled holder never keeps the styling of the row it showed before.
            if(infoBean.isCheck){
                vh.tvLabel.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_20_blue));
                vh.tvLabel.setTextColor(ContextCompat.getColor(context,R.color.color3b97fb));
                vh.ivCheck.setVisibility(View.VISIBLE);
            }else {
                vh.tvLabel.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_20_divider_whith));
                vh.tvLabel.setTextColor(ContextCompat.getColor(context,R.color.dark_black));
                vh.ivCheck.setVisibility(View.GONE);
            }

            // The tap toggles the flag and repaints this holder directly, with no notify call. The
            // bind code above draws the same two styles, so a later rebind shows the same state.
            // Example: tapping an unchecked item makes isCheck true, sets the blue background and
            // shows the icon, and the listener receives (position, 1).
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(infoBean.isCheck){
                        vh.tvLabel.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_20_divider_whith));
                        vh.tvLabel.setTextColor(ContextCompat.getColor(context,R.color.dark_black));
                        infoBean.isCheck = false;
                        vh.ivCheck.setVisibility(View.GONE);
                    }else {
                        infoBean.isCheck = true;
                        vh.tvLabel.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_20_blue));
                        vh.tvLabel.setTextColor(ContextCompat.getColor(context,R.color.color3b97fb));
                        vh.ivCheck.setVisibility(View.VISIBLE);
                    }
                    if (onItemViewClickListener != null) {
                        // The second argument is always 1 here, and position is the value captured
                        // when this row was bound.
                        onItemViewClickListener.onViewClick(position, 1);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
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
        void onItemClick1(int position,String type);
    }

    public void refresh(List<TeamListInfo.ResponseInfoBean> datas) {
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {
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
     * ButterKnife.bind fills both fields through LabelPositionAdapter$ViewHolder_ViewBinding,
     * which throws if the inflated layout lacks either id.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvLabel;
        @BindView(R.id.iv_check)
        ImageView ivCheck;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    
}
