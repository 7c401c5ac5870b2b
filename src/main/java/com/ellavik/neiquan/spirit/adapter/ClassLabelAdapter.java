/*
 * Shows TeamListInfo.ResponseInfoBean entries as tiles, each a fifth of the screen wide, with a
 * title, an icon and a selection marker. The icon first comes from a local drawable table indexed
 * by position and is then handed to GlideUtil when the bean has its own icon value. The type
 * string given at construction decides how selection is shown: with a non-empty type a badge
 * switches between checked and add images and appears only in edit mode; otherwise the tile
 * background is highlighted. refresh and setDatas replace the data, refushType toggles edit mode,
 * and each of them redraws every tile.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.info.TeamListInfo;
import com.ellavik.neiquan.spirit.util.GlideUtil;
import com.ellavik.neiquan.spirit.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassLabelAdapter extends BaseRecycleViewAdapter {

    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    /**
     * Fallback icons by position: 14 entries, where the last four repeat the first four, so
     * position 3 shows icon_gtsl and position 14 or higher gets no fallback.
     */
    private int[] img = {R.mipmap.icon_class_cdhx, R.mipmap.icon_class_xqjf, R.mipmap.icon_yycl, R.mipmap.icon_gtsl, R.mipmap.icon_class_jijin, R.mipmap.icon_class_jyfx, R.mipmap.icon_class_xcfd, R.mipmap.icon_calss_bgal, R.mipmap.icon_class_hif, R.mipmap.icon_class_more, R.mipmap.icon_class_cdhx, R.mipmap.icon_class_xqjf, R.mipmap.icon_yycl, R.mipmap.icon_gtsl,};
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;
    public OnItemClickListener onItemClickListener;
    /**
     * Controls badge visibility only when type is non-empty; changed after construction through
     * refushType.
     */
    private boolean isEdit;
    /**
     * Only its emptiness is checked; the single-argument constructor leaves it null, which selects
     * the background-highlight mode.
     */
    private String type;

    public ClassLabelAdapter(Context context) {
        this.context = context;

    }

    public ClassLabelAdapter(Context context, String type, boolean isEdit) {
        this.context = context;
        this.type = type;
        this.isEdit = isEdit;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_label, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder holder1 = (ViewHolder) holder;
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {

                    // Reports only the position captured at bind time; nothing happens while no
                    // listener is set.
                    onItemClickListener.onItemClick1(position);
                }
            }
        });

        if (itemInfos != null) {
            holder1.mTvTitle.setText(itemInfos.get(position).title);
            if (position < img.length) {
                // Positions past the table clear the image so that a recycled tile does not keep
                // an icon from an earlier position.
                holder1.imageView.setImageDrawable(context.getResources().getDrawable(img[position]));
            } else {
                holder1.imageView.setImageDrawable(null);
            }
            // Runs after the table drawable is set and targets the same ImageView, so the bean's
            // own icon takes the place of the fallback.
            if (itemInfos.get(position).icon != null) {
                GlideUtil.glideImg(context, itemInfos.get(position).icon, holder1.imageView);

            }
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            // Splits the screen width into fifths, for example 1080px gives 216px per tile, so
            // five tiles fill one row.
            params.width = ScreenUtil.getScreenWidth(context) / 5;
            holder.itemView.setLayoutParams(params);
            // A non-empty type selects badge mode; an empty or null type selects background mode.
            if (!TextUtils.isEmpty(type)) {
                if (itemInfos.get(position).isCheck) {
                    holder1.ivType.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.check_box_selected));
                } else {
                    holder1.ivType.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.btn_icon_tianjia));
                }
                // The badge image is set either way, but it is shown only while isEdit is true.
                if (isEdit) {
                    holder1.ivType.setVisibility(View.VISIBLE);
                } else {
                    holder1.ivType.setVisibility(View.GONE);
                }
            } else {
                if (itemInfos.get(position).isCheck) {
                    holder1.llContent.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_blue_qian_blue));
                } else {
                    // The background is cleared explicitly because a recycled tile may still carry
                    // another row's highlight.
                    holder1.llContent.setBackground(null);

                }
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


    /**
     * Fields are filled by ClassLabelAdapter$ViewHolder_ViewBinding when ButterKnife.bind runs.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.iv_content)
        ImageView imageView;
        @BindView(R.id.ll_content1)
        RelativeLayout llContent;
        @BindView(R.id.iv_type)
        ImageView ivType;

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
     * Forwards the position and view type it was built with; the listener is called without a null
     * check, so it must be non-null.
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
     * Swaps only this adapter's list and redraws; unlike setDatas it does not pass the list to the
     * base class.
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

    /**
     * Redraws every tile so that badges appear or disappear at once.
     */
    public void refushType(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

}
