/*
 * Shows one row for each ClassInfo.Info in a RecyclerView report list. onBindViewHolder fills each
 * item_statistica_report row with a name, an avatar or status icon, KPI figures and summaries of
 * to-do items, training and study. Row 0 is always handled as a separate case: its two detail
 * layouts are hidden, its name gets a different suffix, and an avatar tap on it can send a
 * broadcast instead of opening the task detail screen. refresh and setDatas both replace the list
 * reference and redraw every row. The item-click listener is read at click time, so it may be set
 * before or after binding.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.LearningTaskDetailsActivity;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.info.ClassInfo;
import com.ellavik.neiquan.spirit.util.GlideUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class StatisticaTsrReportAdapter extends BaseRecycleViewAdapter {

    /**
     * Starts as an empty list so getItemCount works before any data arrives. refresh and setDatas
     * assign the caller's list without copying it.
     */
    private List<ClassInfo.Info> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Used for Glide loads, drawables, sending the broadcast and starting
     * LearningTaskDetailsActivity.
     */
    private Context context;

    public StatisticaTsrReportAdapter(Context context) {
        this.context = context;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_statistica_report, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Each bind attaches a new listener that replaces the one left from the holder's previous
        // row. The listener keeps the position from bind time, so a row that moves without being
        // rebound reports its old index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // ivRight is made visible on every bind because a recycled holder may still have it hidden
        // from a leave row or a no-task row.
        if (itemInfos != null) {
            ((ViewHolder) holder).ivRight.setVisibility(View.VISIBLE);
            // Row 0 gets this layout whatever its data holds. An empty nickname falls back to the
            // nickname stored in spUtil, with a different suffix.
            if (position == 0) {//管理层
                ((ViewHolder) holder).linearLayout.setVisibility(View.GONE);
                ((ViewHolder) holder).linearLayout2.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(itemInfos.get(position).nickname)) {
                    ((ViewHolder) holder).tvTime.setText(itemInfos.get(position).nickname + "(管理职)");
                } else {
                    ((ViewHolder) holder).tvTime.setText(MyApplication.spUtil.get("nickname") + "(组长)");
                }
            } else {
                ((ViewHolder) holder).linearLayout.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).linearLayout2.setVisibility(View.VISIBLE);

                // leaveType "1" adds the leave marker and hides ivRight. Any other value,
                // including null, shows the nickname alone.
                if (!TextUtils.isEmpty(itemInfos.get(position).leaveType) && itemInfos.get(position).leaveType.equals("1")) {//已请假
                    ((ViewHolder) holder).tvTime.setText(itemInfos.get(position).nickname + "(已请假)");
                    ((ViewHolder) holder).ivRight.setVisibility(View.GONE);
                } else {
                    ((ViewHolder) holder).tvTime.setText(itemInfos.get(position).nickname);

                }
            }
            // The avatar load starts first. When a status applies, the icon below is set on the
            // same ImageView, and the avatar load is cleared so that it can't replace the icon.
            GlideUtil.glideImgRound(context, itemInfos.get(position).headpic, ((ViewHolder) holder).ivAvatar);
            // isTaskToNull "1" restores tvRight's inflated text from rightText, replacing the
            // no-task text a recycled holder may still show. Any other value, including null,
            // takes the no-task branch.
            if (!TextUtils.isEmpty(itemInfos.get(position).isTaskToNull) && itemInfos.get(position).isTaskToNull.equals("1")) {
                ((ViewHolder) holder).tvRight.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tvRight.setText(((ViewHolder) holder).rightText);
                // An empty viewTotalStatus leaves the avatar load from above in place.
                if (!TextUtils.isEmpty(itemInfos.get(position).viewTotalStatus)) {
                    Glide.with(context).clear(((ViewHolder) holder).ivAvatar);
                    // "1" and "2" each pick their own icon. Any other non-empty value, for example
                    // "0", falls through to the unfinished icon.
                    if (itemInfos.get(position).viewTotalStatus.equals("1")) {//学习完成
                        ((ViewHolder) holder).ivAvatar.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_yes));
                    } else if (itemInfos.get(position).viewTotalStatus.equals("2")) {
                        ((ViewHolder) holder).ivAvatar.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_yiwancheng));
                    } else {//学习未完成
                        ((ViewHolder) holder).ivAvatar.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_no));
                    }
                }
            } else {//今日无任务
                ((ViewHolder) holder).ivRight.setVisibility(View.GONE);
                ((ViewHolder) holder).tvRight.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tvRight.setText("今日无任务");
            }
            // Each KPI is written only when its value is non-empty. An empty value clears that
            // TextView's text.
            if (!TextUtils.isEmpty(itemInfos.get(position).kpi1)) {
                ((ViewHolder) holder).tvKpi1.setText(itemInfos.get(position).kpi1 + "个");
            } else {
                ((ViewHolder) holder).tvKpi1.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).kpi2)) {
                ((ViewHolder) holder).tvKpi2.setText(itemInfos.get(position).kpi2 + "个");
            } else {
                ((ViewHolder) holder).tvKpi2.setText("");
            }
            // Units differ by KPI: kpi1 and kpi2 get 个, kpi5 件, kpi6 元, kpi8 and kpi9 人. For
            // example, kpi6 "300" shows as "300元".
            if (!TextUtils.isEmpty(itemInfos.get(position).kpi5)) {
                ((ViewHolder) holder).tvKpi5.setText(itemInfos.get(position).kpi5 + "件");
            } else {
                ((ViewHolder) holder).tvKpi5.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).kpi6)) {
                ((ViewHolder) holder).tvKpi6.setText(itemInfos.get(position).kpi6 + "元");
            } else {
                ((ViewHolder) holder).tvKpi6.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).kpi8)) {
                ((ViewHolder) holder).tvKpi8.setText(itemInfos.get(position).kpi8 + "人");
            } else {
                ((ViewHolder) holder).tvKpi8.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).kpi9)) {
                ((ViewHolder) holder).tvKpi9.setText(itemInfos.get(position).kpi9 + "人");
            } else {
                ((ViewHolder) holder).tvKpi9.setText("");
            }
            ((ViewHolder) holder).tvItem.setText("事项：" + "正常 " + itemInfos.get(position).userWaitTodo + " / 异常 " + itemInfos.get(position).userExWaitTodo + " / 未完成 " + itemInfos.get(position).userNotWaitTodo);
            ((ViewHolder) holder).tvTrain.setText("训练：已完成 " + itemInfos.get(position).userTrain + " / 未完成 " + itemInfos.get(position).userNotTrain);
            ((ViewHolder) holder).tvStudy.setText("学习：已完成 " + itemInfos.get(position).userStudyNum + " / 未完成 " + itemInfos.get(position).notStudyNum + " / 实际时长 " + itemInfos.get(position).userStudyTime + "分钟");
            // Parses trainDate as yyyy-MM-dd in the default time zone, which gives midnight of
            // that day. Text whose start does not match the pattern raises ParseException, and the
            // tap handler catches it.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Ends as "2" for row 0 and "1" for every other row. It becomes the last argument to
            // startIntent.
            String type = "1";
            if (position == 0) {
                type = "2";
            } else {
                type = "1";
            }

            // Copied into an effectively final local so the anonymous listener can capture it.
            String finalType = type;
            ((ViewHolder) holder).ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap only broadcasts "home_changed_task" when it hits row 0 and that row's
                    // userId equals the stored account, with the row's day (now without a
                    // trainDate) in milliseconds as "time". Every other avatar tap opens
                    // LearningTaskDetailsActivity.
                    if (!TextUtils.isEmpty(itemInfos.get(position).userId) && itemInfos.get(position).userId.equals(MyApplication.spUtil.get("account")) && position == 0) {
                        Intent intent = new Intent();
                        intent.setAction("home_changed_task");
                        try {
                            // The time is turned into a String by concatenating it with "", so the
                            // extra is a String, not a long. If parsing fails, the catch block
                            // skips sendBroadcast and the tap has no effect.
                            intent.putExtra("time", (TextUtils.isEmpty(itemInfos.get(position).trainDate) ? System.currentTimeMillis() : sdf.parse(itemInfos.get(position).trainDate).getTime()) + "");
                            context.sendBroadcast(intent);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    } else {
                        // Uses the same time rule as the broadcast. If parsing fails, no activity
                        // is started.
                        if (!TextUtils.isEmpty(itemInfos.get(position).trainDate)) {
                            try {
                                LearningTaskDetailsActivity.startIntent(context, itemInfos.get(position).userId, sdf.parse(itemInfos.get(position).trainDate).getTime() + "", itemInfos.get(position).taskDayId, itemInfos.get(position).taskPackageId, itemInfos.get(position).nickname, finalType);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            LearningTaskDetailsActivity.startIntent(context, itemInfos.get(position).userId, System.currentTimeMillis() + "", itemInfos.get(position).taskDayId, itemInfos.get(position).taskPackageId, itemInfos.get(position).nickname, finalType);

                        }
                    }
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // Counts the current list, so row 0 exists only when the list is non-empty.
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Replaces the list without copying it and redraws every row. Unlike setDatas, it does not
     * pass the list to the base class.
     */
    public void refresh(List<ClassInfo.Info> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Holds the row widgets that ButterKnife binds from item_statistica_report.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.kpi1)
        TextView tvKpi1;
        @BindView(R.id.kpi2)
        TextView tvKpi2;
        @BindView(R.id.kpi5)
        TextView tvKpi5;
        @BindView(R.id.kpi6)
        TextView tvKpi6;
        @BindView(R.id.kpi8)
        TextView tvKpi8;
        @BindView(R.id.kpi9)
        TextView tvKpi9;
        @BindView(R.id.tv_item)
        TextView tvItem;
        @BindView(R.id.tv_train)
        TextView tvTrain;
        @BindView(R.id.tv_study)
        TextView tvStudy;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll)
        LinearLayout linearLayout;
        @BindView(R.id.ll2)
        LinearLayout linearLayout2;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.iv)
        ImageView ivRight;
        @BindView(R.id.tv_right)
        TextView tvRight;
        /**
         * Keeps tvRight's text as it was inflated, so onBindViewHolder can restore it on a row
         * that had shown the no-task text.
         */
        CharSequence rightText;

        ViewHolder(View view) {
            super(view);
            // Must run before tvRight is read, because tvRight is null until binding.
            ButterKnife.bind(this, view);
            rightText = tvRight.getText();
        }
    }

    /**
     * Passes a click on to the given listener with the position and view type fixed at
     * construction. A null listener throws when the click happens.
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
     * Also hands the list to the base class. The list is a raw List, so an element that is not a
     * ClassInfo.Info only fails, with ClassCastException, when onBindViewHolder reads it.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        itemInfos= datas;
        notifyDataSetChanged();
    }
}
