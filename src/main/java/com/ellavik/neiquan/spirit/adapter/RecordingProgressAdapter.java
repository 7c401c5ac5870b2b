/*
 * Shows a list of SaleItemInfo entries as RecyclerView rows, each with a status label, a title
 * text on a colored background and an image. refresh swaps in a new list and redraws every row.
 * onBindViewHolder picks each row's background by position, then lets the item's isCache value set
 * the label and possibly replace that background. Row clicks go to the optional
 * OnItemClickListener set through setOnItemClickListener.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.info.SaleItemInfo;
import com.ellavik.neiquan.spirit.util.GlideUtil;
import com.ellavik.neiquan.spirit.util.ValidatorUtil;

import java.util.ArrayList;
import java.util.List;

public class RecordingProgressAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty so getItemCount returns 0 before the first refresh; refresh replaces this
     * reference with the caller's list rather than copying it.
     */
    private List<SaleItemInfo> itemInfos = new ArrayList<>();
    private Context context;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    public RecordingProgressAdapter(Context context) {
        this.context = context;

    }

    /**
     * Backgrounds are indexed by adapter position, wrapping past the last slot. There are 20 slots holding the same
     * four drawables in order, so position 5 gets the second one (yellowqian).
     */
    private int[] typeImgs =new int[]{  R.drawable.bg_select_gray_top_newyellow,
            R.drawable.bg_select_gray_top_yellowqian, R.drawable.bg_select_gray_top_blueqian, R.drawable.bg_select_gray_top_redqian,
            R.drawable.bg_select_gray_top_newyellow, R.drawable.bg_select_gray_top_yellowqian, R.drawable.bg_select_gray_top_blueqian, R.drawable.bg_select_gray_top_redqian,
            R.drawable.bg_select_gray_top_newyellow, R.drawable.bg_select_gray_top_yellowqian, R.drawable.bg_select_gray_top_blueqian, R.drawable.bg_select_gray_top_redqian,
            R.drawable.bg_select_gray_top_newyellow, R.drawable.bg_select_gray_top_yellowqian, R.drawable.bg_select_gray_top_blueqian, R.drawable.bg_select_gray_top_redqian,
            R.drawable.bg_select_gray_top_newyellow, R.drawable.bg_select_gray_top_yellowqian, R.drawable.bg_select_gray_top_blueqian, R.drawable.bg_select_gray_top_redqian,
    };

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recordingprogress, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The listener captures the position given at bind time and reads onItemClickListener only
        // when clicked, so a listener set after binding still receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (null != itemInfos) {
            SaleItemInfo item = itemInfos.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvContent.setText(ValidatorUtil.isEmptyIgnoreBlank(item.getTitle()) ? "" : item.getTitle());
            // Modulo keeps the index in range for any number of rows: position 23 uses slot 3
            // (redqian).
            viewHolder.tvContent.setBackground(context.getResources().getDrawable(typeImgs[position % typeImgs.length]));
            GlideUtil.glideImgRound(context, item.getOnPic(), viewHolder.ivContent);

            // Only the last row gets this fixed mipmap, set on ivContent right after the Glide
            // call for the same view.
            if (position==itemInfos.size()-1) {
                viewHolder.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.hechabaogao_luyinhecha));
            }

            // isCache "1" replaces the position-based background with the delet drawable; any
            // value other than "0" or "1" leaves tvTitle with whatever text the recycled holder
            // last showed.
            if (("0").equals(itemInfos.get(position).getIsCache())) {
                viewHolder.tvTitle.setText("未完成");
            } else if (("1").equals(item.getIsCache())) {
                viewHolder.tvTitle.setText("已完成");
            //背景色
                viewHolder.tvContent.setBackground(context.getResources().getDrawable(R.drawable.bg_select_gray_top_delet));
            }

        } else {
            Log.d("tag", "item==null");
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }


    /**
     * Fields are package-visible so ButterKnife.bind can assign them through the matching binding
     * class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_content)
        ImageView ivContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * item view
     * @param onItemViewClickListener
     */
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }
    public interface OnItemViewClickListener {
        void onViewClick(int position,int viewtype);
    }
    /**
     * Forwards a click to the given listener with the position and viewtype fixed at construction;
     * the listener must be non-null, since onClick calls it directly.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener,int position,int viewtype) {
            this.onItemViewClickListener=onItemViewClickListener;
            this.position=position;
            this.viewtype=viewtype;

        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position,viewtype);

        }
    }


    /**
     * 刷新数据
     * @param list
     */
    public void refresh(List<SaleItemInfo> list) {
        // The adapter keeps the caller's list, so later changes to it appear only after another
        // notify call.
        this.itemInfos = list;
        notifyDataSetChanged();
    }


}
