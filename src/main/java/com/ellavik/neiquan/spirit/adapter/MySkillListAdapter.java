/*
 * Shows rows inflated from item_my_skill, a fixed 6 of them, whatever data has been set. Binding
 * only attaches a click handler that sends the row position to an optional listener. refresh,
 * setDatas and refushType store a new value and redraw all rows.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class MySkillListAdapter extends BaseRecycleViewAdapter {


    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private Context context;
    private String type;
    private boolean isEdit;

    /**
     * 14 icon ids; the last four repeat the first four in the same order.
     */
    private int[] img = {
            R.mipmap.icon_class_cdhx,
            R.mipmap.icon_class_xqjf,
            R.mipmap.icon_yycl,
            R.mipmap.icon_gtsl,
            R.mipmap.icon_class_jijin,
            R.mipmap.icon_class_jyfx,
            R.mipmap.icon_class_xcfd,
            R.mipmap.icon_calss_bgal,
            R.mipmap.icon_class_hif,
            R.mipmap.icon_class_more,
            R.mipmap.icon_class_cdhx,
            R.mipmap.icon_class_xqjf,
            R.mipmap.icon_yycl,
            R.mipmap.icon_gtsl
    };

    public MySkillListAdapter(Context context) {
        this.context = context;
    }

    /**
     * type and isEdit are only stored; refushType can change isEdit later.
     */
    public MySkillListAdapter(Context context, String type, boolean isEdit) {
        this.context = context;
        this.type = type;
        this.isEdit = isEdit;
    }

    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_skill, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Each bind replaces the row's listener with one that captures the position from this
        // bind; without a listener the tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });
    }


    public void setOnItemClickListener(OnItemClickListener click) {
        this.onItemClickListener = click;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener click) {
        this.onItemViewClickListener = click;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick1(int pos);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int pos, int view);
    }

    /**
     * Keeps the caller's list itself rather than a copy, then redraws; the row count does not
     * change.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> infoBeans) {
        this.itemInfos = infoBeans;
        notifyDataSetChanged();
    }

    /**
     * The list goes to the base class and is also kept here unchecked, so its elements are assumed
     * to be TeamListInfo.ResponseInfoBean.
     */
    @Override
    public void setDatas(List pList) {
        super.setDatas(pList);
        itemInfos = pList;
        notifyDataSetChanged();
    }

    /**
     * Changes isEdit and redraws every row.
     */
    public void refushType(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Click listener with a fixed position and view code; the listener passed in must not be null,
     * since onClick calls it directly.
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

    @Override
    public int getItemCount() {
        // Fixed at 6, so the list size never sets the row count; bind does not read the list, so a
        // shorter list causes no error.
        return 6;
    }
}
