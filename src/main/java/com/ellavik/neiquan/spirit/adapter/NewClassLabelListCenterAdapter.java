/*
 * Lists label chips as titles whose text color and background follow each entry's isCheck flag,
 * with a styling variant picked by the type string given at construction. refresh or setDatas
 * replace the list and redraw it. onBindViewHolder reads title and isCheck at each index. Taps
 * reach the item listener with the tag "2", the same callback shape the class-label adapter uses
 * with "1".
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

public class NewClassLabelListCenterAdapter extends BaseRecycleViewAdapter {


    public OnItemClickListener onItemClickListener;

    public OnItemViewClickListener onItemViewClickListener;

    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList();
    private LabelPositionAdapter labelPositionAdapter;
    private TagLabelPositionAdapter tagLabelPositionAdapter;

    private int size;
    private int posi = 0;
    private Context context;
    /**
     * Picks the styling variant. Only the exact value "celue" selects the shaded styling; null or
     * any other value uses the default.
     */
    private String type;

    public NewClassLabelListCenterAdapter(Context context) {
        this.context = context;

    }

    public NewClassLabelListCenterAdapter(Context context, String type) {
        this.context = context;
        this.type = type;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_class_label_center, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, final int position) {

        final ViewHolder holder = (ViewHolder) holder1;

        // A new listener on every bind replaces the one from the recycled row, so each tap reports
        // this bind's position along with "2".
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position, "2");
                }
            }
        });

        if (itemInfos != null) {
            TeamListInfo.ResponseInfoBean listBean = itemInfos.get(position);

            holder.tvTitle.setText(listBean.title);

            // With type "celue", checked and unchecked chips share the layout_bg background and
            // differ only in text color, blue versus grey. Any other type also changes the
            // background: light blue when checked, white when not.
            if (!TextUtils.isEmpty(type) && type.equals("celue")) {
                if (listBean.isCheck) {
                    holder.tvTitle.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                    holder.tvTitle.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_layout_bg));
                } else {
                    holder.tvTitle.setTextColor(context.getResources().getColor(R.color.color_666));
                    holder.tvTitle.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_layout_bg));
                }

            } else {
                // Every branch sets both the color and the background, so a recycled chip never
                // keeps the previous entry's look.
                if (listBean.isCheck) {
                    holder.tvTitle.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                    holder.tvTitle.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_blue_qian_));
                } else {
                    holder.tvTitle.setTextColor(context.getResources().getColor(R.color.color_666));
                    holder.tvTitle.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_whith));
                }

            }

        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * ButterKnife.bind in the constructor fills tvTitle before the holder is used.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.tv_title)
        TextView tvTitle;

    }


    //设置click事件
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick1(int position, String type);
    }

    //设置多个view的click事件
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    class ViewClikListener implements View.OnClickListener {

        /**
         * Must be non-null when a click arrives, because onClick calls it without a check.
         */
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
     * Stores the caller's list reference and redraws everything; this path does not pass the list
     * to the base class.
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
