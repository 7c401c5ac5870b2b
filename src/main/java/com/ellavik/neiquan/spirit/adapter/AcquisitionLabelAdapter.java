/*
 * Shows a list of TeamListInfo.ResponseInfoBean entries as label rows in a RecyclerView, each with
 * a title, a container background and an image. Two flags on each entry, isCanca and isCheck,
 * decide the row's colors and the image rotation. Data arrives through refresh or setDatas; both
 * swap the list reference and redraw every row. onBindViewHolder reads the current list by
 * position and reports a row tap to the registered OnItemClickListener.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class AcquisitionLabelAdapter extends BaseRecycleViewAdapter {

    /**
     * Starts as an empty list so getItemCount returns 0 before data arrives. Both refresh and
     * setDatas replace this reference instead of copying, and getItemCount reads its size, so it
     * must never be set to null.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;

    public AcquisitionLabelAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_class_acquisition_label, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The listener field is read at click time, so a listener set after binding still works;
        // the position is the one captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null) {

            // A non-empty twoTitle takes priority; for example twoTitle "" and title "Sales" shows
            // "Sales".
            if (!TextUtils.isEmpty(itemInfos.get(position).twoTitle)) {
                viewHolder.mTvTitle.setText(itemInfos.get(position).twoTitle);
            }else{
                viewHolder.mTvTitle.setText(itemInfos.get(position).title);
            }

            // isCanca chooses the drawable background and text color first; the isCheck block
            // below runs afterwards and can override both.
            if (itemInfos.get(position).isCanca) {

                viewHolder.llContent.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_20_blue));
                viewHolder.mTvTitle.setTextColor(ContextCompat.getColor(context, R.color.color3b97fb));
            }else{
                viewHolder.llContent.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_20_divider_whith));
                viewHolder.mTvTitle.setTextColor(ContextCompat.getColor(context, R.color.dark_black));
            }

            // Worked case: isCanca false and isCheck true first sets the divider drawable and dark
            // text, then replaces them with a plain white background and color3b97fb text.
            if (itemInfos.get(position).isCheck) {
                viewHolder.mTvTitle.setTextColor(ContextCompat.getColor(context, R.color.color3b97fb));
                viewHolder.llContent.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
                viewHolder.imageView.setColorFilter(ContextCompat.getColor(context, R.color.color3b97fb));
                // Rotation and the color filter are set in both branches because a recycled holder
                // keeps the values from the row it showed before.
                viewHolder.imageView.setRotation(180);

            } else {
                // In the unchecked case the background and text color stay as the isCanca branch
                // set them.
                viewHolder.imageView.setRotation(0);
                viewHolder.imageView.setColorFilter(ContextCompat.getColor(context, R.color.dark_black));

            }
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfo) {
        this.itemInfos = itemInfo;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfo) {
        super.setDatas(itemInfo);
        this.itemInfos = itemInfo;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills these fields through the matching ViewBinding class, using the ids in
     * the annotations.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.iv_content)
        ImageView imageView;
        @BindView(R.id.rl_content)
        LinearLayout llContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        /**
         * 点进页面
         */
        void onItemClick(int position);
    }

    /**
     * 用于在Adapter中实现View的点击回调
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    /**
     * 具体实现View的点击回调的实体类
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener listener, int pos, int type) {
            this.onItemViewClickListener = listener;
            this.position = pos;
            this.viewtype = type;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }
}
