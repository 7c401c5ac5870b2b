/*
 * Shows follow-up records in RecyclerView rows, turning each TeamListInfo.ResponseInfoBean into a
 * stage label, a formatted visit time, a name, a remark and an amount. Data arrives through
 * refresh or setDatas, and both replace the list reference and redraw every row. Row taps go to
 * OnItemClickListener with the bound position. When the adapter is built in edit mode, the delete
 * button removes that entry from the held list and redraws. The holder's views are filled by the
 * Butter Knife binding.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.ellavik.neiquan.spirit.util.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TSRFollowUpRecprdsAdapter extends BaseRecycleViewAdapter {
    public OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * Starts empty so getItemCount is 0 before any data arrives. Later it holds the caller's list
     * by reference, so deletions in edit mode change that list.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Fixed at construction. It enables the delete button's listener and hides ivYes for closed
     * deals.
     */
    private boolean isEdit = false;


    public TSRFollowUpRecprdsAdapter(Context context) {
        this.context = context;
    }

    public TSRFollowUpRecprdsAdapter(Context context, boolean isEdit) {
        this.context = context;
        this.isEdit = isEdit;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tsr_followup_recprds, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        TeamListInfo.ResponseInfoBean itemInfo = itemInfos.get(position);

        // set on item listener
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the position captured at this bind.
                    onItemClickListener.onItemClick1(position);
                }
            }
        });

        // Outside edit mode, this adapter sets no listener on the delete button.
        if (isEdit) {
            viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemInfos.remove(position);
                    // Rebinding every row makes each click listener capture the shifted positions
                    // after the removal.
                    notifyDataSetChanged();
                }
            });
        }

        // set item
        if (itemInfos != null) {
            // Codes "1" and "2" use the blue text color and background with high and medium
            // labels. Code "3" uses the neutral color and background with a low label. Any other
            // code leaves the earlier text and styling on a recycled row.
            if (!TextUtils.isEmpty(itemInfo.buyWish)) {
                viewHolder.tvYiyuan.setVisibility(View.GONE);

                if (itemInfo.buyWish.equals("1")) {
                    viewHolder.tvYiyuan.setText("意愿高");
                    viewHolder.tvYiyuan.setTextColor(ContextCompat.getColor(context, R.color.color5788ff));
                    viewHolder.tvYiyuan.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_color_20_blue_33));

                } else if (itemInfo.buyWish.equals("2")) {
                    viewHolder.tvYiyuan.setText("意愿中");
                    viewHolder.tvYiyuan.setTextColor(ContextCompat.getColor(context, R.color.color5788ff));
                    viewHolder.tvYiyuan.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_color_20_blue_33));

                } else if (itemInfo.buyWish.equals("3")) {
                    viewHolder.tvYiyuan.setText("意愿低");
                    viewHolder.tvYiyuan.setTextColor(ContextCompat.getColor(context, R.color.text_color_02));
                    viewHolder.tvYiyuan.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_color_20_layout));
                }
            } else {
                viewHolder.tvYiyuan.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(itemInfo.followLevel)) {
                if (itemInfo.followLevel.equals("1")) {
                } else if (itemInfo.followLevel.equals("2")) {

                } else if (itemInfo.followLevel.equals("3")) {
                }
            }

            // Steps "1" to "3" hide ivYes. Step "4" hides it only in edit mode and otherwise
            // shows it.
            if (!TextUtils.isEmpty(itemInfo.followStep)) {
                //    1 待邀约
                //    2 待面谈
                //    3 待成交
                //    4 已成交
                if (itemInfo.followStep.equals("1")) {
                    viewHolder.tvType.setText("待邀约");
                    viewHolder.ivYes.setVisibility(View.GONE);
                } else if (itemInfo.followStep.equals("2")) {
                    viewHolder.tvType.setText("待面谈");
                    viewHolder.ivYes.setVisibility(View.GONE);
                } else if (itemInfo.followStep.equals("3")) {
                    viewHolder.tvType.setText("待成交");
                    viewHolder.ivYes.setVisibility(View.GONE);
                } else if (itemInfo.followStep.equals("4")) {
                    viewHolder.tvType.setText("已成交");
                    if (isEdit) {
                        viewHolder.ivYes.setVisibility(View.GONE);
                    } else {
                        viewHolder.ivYes.setVisibility(View.VISIBLE);
                    }
                }
            }
            // visitTime is either a date string containing '-' in the form "yyyy-MM-dd HH:mm", or
            // a millisecond count. Both forms are shown through TimeUtil.getTimeByMillHHSecond.
            if (!TextUtils.isEmpty(itemInfo.visitTime)) {
                if (itemInfo.visitTime.contains("-")) {
                    // The raw string is shown first, so it stays visible if parsing fails below.
                    viewHolder.mTvTitle.setText(itemInfo.visitTime);
                    // Parses in the device's default time zone.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    if (!TextUtils.isEmpty(itemInfo.visitTime)) {
                        try {
                            viewHolder.mTvTitle.setText(TimeUtil.getTimeByMillHHSecond(sdf.parse(itemInfo.visitTime).getTime()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }


                    }

                } else {
                    // A value without '-' must be a plain number, because Long.valueOf throws
                    // NumberFormatException otherwise.
                    viewHolder.mTvTitle.setText(TimeUtil.getTimeByMillHHSecond(Long.valueOf(itemInfo.visitTime)));
                }
            }
            viewHolder.tvName.setText(itemInfo.name);
            viewHolder.mTvTc.setText(itemInfo.remark);
            if (!TextUtils.isEmpty(itemInfo.amount)) {
                // The amount gets the ten-thousand-yuan unit appended, so "12" shows as "12万元".
                viewHolder.tvMoney.setText(itemInfo.amount + "万元");
            } else {
                // An empty amount clears any text left from a recycled row.
                viewHolder.tvMoney.setText("");
            }

        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.onItemViewClickListener = listener;
    }

    /**
     * Stores the given list itself rather than a copy, then redraws all rows.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> list) {
        this.itemInfos = list;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        public void onItemClick1(int position);

    }

    public interface OnItemViewClickListener {
        /**
         * code identifies which view in the row was clicked.
         */
        public void onViewClick(int position, int code);
    }

    @Override
    public void setDatas(List list) {
        super.setDatas(list);
        // The base adapter also receives the list, and this adapter keeps the same reference under
        // its element type.
        this.itemInfos = list;
        notifyDataSetChanged();
    }

    /**
     * The fields are package-private so the generated binding class can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_content)
        TextView mTvTc;
        @BindView(R.id.tv_typ)
        TextView tvType;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_yiyuan)
        TextView tvYiyuan;
        @BindView(R.id.iv_yes)
        ImageView ivYes;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the generated binding, which throws if any view
            // is absent from the row.
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Forwards a click with the position and view code fixed at creation. The listener passed in
     * must be non-null when the click happens.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener listener, int position, int viewtype) {
            this.onItemViewClickListener = listener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }
}
