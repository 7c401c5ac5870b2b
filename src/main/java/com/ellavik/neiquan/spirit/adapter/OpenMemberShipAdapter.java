/*
 * Lists membership plan entries (TopicInfo.Menu) in a RecyclerView. Each row shows the price, the
 * duration in days with the "天" suffix, the price again struck through with a "￥" prefix, and a
 * background chosen by the entry's check flag. refresh and setDatas replace the list and redraw
 * every row, and taps on a row report its position to OnItemClickListener.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.customview.SlidingRelatyView;
import com.ellavik.neiquan.spirit.info.TopicInfo;

import java.util.ArrayList;
import java.util.List;

public class OpenMemberShipAdapter extends BaseRecycleViewAdapter {
    /**
     * Replaced by reference in refresh and setDatas; getItemCount reads its size with no null
     * check.
     */
    private List<TopicInfo.Menu> itemInfos = new ArrayList<>();
    private Context context;
    public OnItemClickListener onItemClickListener;//基础点击
    public OnItemViewClickListener onItemViewClickListener;//为item中View点击
    private SlidingRelatyView mMenu = null;

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    //接口
    public interface OnItemClickListener {
        void onItemClick1(int postion);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int postion, int type);
    }

    public OpenMemberShipAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_openmembership, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // A new listener is set on each bind and holds this bind's position, reported only when a
        // listener has been set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener)
                    onItemClickListener.onItemClick1(position);
            }
        });
        // The size check means nothing is bound for an empty list, which matches getItemCount
        // returning 0 in that case.
        if (null != itemInfos && itemInfos.size() > 0) {
            viewHolder.mTvName.setText(itemInfos.get(position).price);
            // The duration is string-joined with the suffix, for example time 30 shows "30天".
            viewHolder.tvTime.setText(itemInfos.get(position).time + "天");
            // The whole string is struck through: for price "99" the text is "￥99", three
            // characters, and the span covers 0 to 3.
            String price = "￥" + itemInfos.get(position).price;
            SpannableString spannableString = new SpannableString(price);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            spannableString.setSpan(strikethroughSpan, 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.mTvNorPrice.setText(spannableString);
            // Both branches set a background, so a recycled holder never keeps the highlight from
            // an entry it showed before.
            if (itemInfos.get(position).check) {
                viewHolder.llContent.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_blue_qian_blue));
            } else {
                viewHolder.llContent.setBackground(context.getResources().getDrawable(R.drawable.bg_10_divider));
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * 设置点击监听
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void refresh(List<TopicInfo.Menu> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * The raw list is stored as the typed list without a check, so its elements must be
     * TopicInfo.Menu or binding throws ClassCastException when it reads them.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_nor_price)
        TextView mTvNorPrice;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Forwards a fixed position and type to the listener given to it; onClick calls that listener
     * directly, so it must be non-null.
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

}
