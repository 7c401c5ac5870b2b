/*
 * Displays class labels as tiles, each with an icon and a title. Selection is shown by the
 * background and a bottom marker. The screen supplies entries through refresh or setDatas, and
 * onBindViewHolder reads title, isCheck and icon from the entry at each index. Taps go to the item
 * listener with the tag "1". scrollToPosition smoothly scrolls the RecyclerView given to the
 * two-argument constructor to a valid index.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.info.TeamListInfo;
import com.ellavik.neiquan.spirit.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class NewClassLabelListAdapter extends BaseRecycleViewAdapter {


    /**
     * Gets the tapped index plus the fixed tag "1"; while it is null, taps are ignored.
     */
    public OnItemClickListener onItemClickListener;

    public OnItemViewClickListener onItemViewClickListener;

    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList();


    private int size;
    private int posi = 0;
    private Context context;
    /**
     * Only the two-argument constructor sets this, and scrollToPosition depends on it.
     */
    private RecyclerView recyclerView;

    public NewClassLabelListAdapter(Context context) {
        this.context = context;

    }

    public NewClassLabelListAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_class_label, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, final int position) {

        final ViewHolder holder = (ViewHolder) holder1;
        // Rebinding replaces the listener left from the row this recycled view showed before, so
        // the tap reports the current position.
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position, "1");
                }
            }
        });

        if (itemInfos != null) {
            TeamListInfo.ResponseInfoBean listBean = itemInfos.get(position);

            holder.tvTitle.setText(listBean.title);

            // A checked tile shows the bottom marker and the highlighted background. An unchecked
            // tile hides the marker with GONE, so it takes no space. Both branches set both views,
            // so a recycled tile does not keep the old state.
            if (listBean.isCheck) {
                holder.view.setVisibility(View.VISIBLE);
                holder.rlContent.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_blue_qian_blue));
            } else {
                holder.rlContent.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_blue_qian_));
                holder.view.setVisibility(View.GONE);
            }

            // The default icon is chosen by index: positions 0 to 3 each get their own drawable,
            // and later positions fall back to the position-0 icon, so position 6 shows
            // icon_class_waihu.
            if (position == 0) {
                holder.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_class_waihu));
            } else if (position == 1) {
                holder.ivContent.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_shalong));
            } else if (position == 2) {
                holder.ivContent.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_gaoke));
            } else if (position == 3) {
                holder.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_fashang));
            } else {
                holder.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_class_waihu));
            }

            // A non-null icon URL is loaded through GlideUtil into the same ImageView, so the
            // index-based drawable stays only when the entry has no icon.
            if (itemInfos.get(position).icon != null) {
                GlideUtil.glideImg(context, itemInfos.get(position).icon, holder.ivContent);
            }

        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.iv_content)
        ImageView ivContent;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.view_btm)
        View view;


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
         * The stored listener must be non-null, because onClick calls it without a check.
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
     * Indexes outside 0 to size-1 are ignored, so with 4 entries both 4 and -1 do nothing. A valid
     * index uses recyclerView, so the adapter must come from the two-argument constructor.
     */
    public void scrollToPosition(int position) {
        if (position >= 0 && position < itemInfos.size()) {
            recyclerView.smoothScrollToPosition(position);
        }
    }


    /**
     * Keeps the caller's list reference rather than a copy and redraws every tile; this path does
     * not pass the list to the base class.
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
