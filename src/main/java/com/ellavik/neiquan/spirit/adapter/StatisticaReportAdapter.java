/*
 * A RecyclerView adapter that shows one row per ClassInfo.Info record. Each row gets KPI counts
 * with unit suffixes, training and study completion percentages, a date, and an avatar or status
 * icon. refresh() and setDatas() replace the list and trigger a full rebind. onBindViewHolder
 * clears every reused text field before writing, so a recycled row never shows the previous
 * record's values. Row clicks go to onItemClickListener with the position from that bind.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.info.ClassInfo;
import com.ellavik.neiquan.spirit.util.GlideUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class StatisticaReportAdapter extends BaseRecycleViewAdapter{
    /**
     * Starts empty so getItemCount() returns 0 before any data arrives. refresh() and setDatas()
     * replace it with the caller's own list reference.
     */
    private List<ClassInfo.Info> itemInfos=new ArrayList<>();
    /**
     * Used for Glide image loads and for resource lookups during binding.
     */
    private Context context;
    public  StatisticaReportAdapter(Context context){
        this.context=context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_statistica_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A new listener is set on every bind, so it reports the position passed to this bind. It
        // does nothing while onItemClickListener is null.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);

                }
            }
        });
        if(itemInfos!=null ){
          // Each KPI, training and study field is cleared first and then written only when
          // non-empty.
          ((ViewHolder)holder).tvKpi1.setText("");
          ((ViewHolder)holder).tvKpi2.setText("");
          ((ViewHolder)holder).tvKpi5.setText("");
          ((ViewHolder)holder).tvKpi6.setText("");
          ((ViewHolder)holder).tvKpi8.setText("");
          ((ViewHolder)holder).tvKpi9.setText("");
          ((ViewHolder)holder).tvTrain.setText("");
          ((ViewHolder)holder).tvStudy.setText("");
          // TextUtils.isEmpty covers both null and "". A non-empty value gets its unit appended
          // as-is, for example kpi1 "12" shows "12个".
          if(!TextUtils.isEmpty(itemInfos.get(position).kpi1)){
              ((ViewHolder)holder).tvKpi1.setText(itemInfos.get(position).kpi1+"个");
          }
            if(!TextUtils.isEmpty(itemInfos.get(position).kpi2)){
                ((ViewHolder)holder).tvKpi2.setText(itemInfos.get(position).kpi2+"个");
            }
            if(!TextUtils.isEmpty(itemInfos.get(position).kpi5)){
                ((ViewHolder)holder).tvKpi5.setText(itemInfos.get(position).kpi5+"件");
            }
            if(!TextUtils.isEmpty(itemInfos.get(position).kpi6)){
                ((ViewHolder)holder).tvKpi6.setText(itemInfos.get(position).kpi6+"万元");
            }
            if(!TextUtils.isEmpty(itemInfos.get(position).kpi8)){
                ((ViewHolder)holder).tvKpi8.setText(itemInfos.get(position).kpi8+"人");
            }
            if(!TextUtils.isEmpty(itemInfos.get(position).kpi9)){
                ((ViewHolder)holder).tvKpi9.setText(itemInfos.get(position).kpi9+"人");
            }
            // The pattern has no fraction digits, so a ratio is rounded to a whole percent with at
            // least one digit, for example 66.67 becomes "67".
            DecimalFormat decimalFormat=new DecimalFormat("######0");

            if(!TextUtils.isEmpty(itemInfos.get(position).userWaitTodo)
                    && !TextUtils.isEmpty(itemInfos.get(position).userNotWaitTodo)
                    && !TextUtils.isEmpty(itemInfos.get(position).userExWaitTodo)){
                int waitTodo = Integer.valueOf(itemInfos.get(position).userWaitTodo);
                int exWaitTodo = Integer.valueOf(itemInfos.get(position).userExWaitTodo);
                int notWaitTodo = Integer.valueOf(itemInfos.get(position).userNotWaitTodo);
            }


            if(!TextUtils.isEmpty(itemInfos.get(position).userTrain)
                    && !TextUtils.isEmpty(itemInfos.get(position).userNotTrain)){
                // Integer.valueOf throws NumberFormatException on non-numeric text, which aborts
                // the rest of this bind.
                int complete = Integer.valueOf(itemInfos.get(position).userTrain);
                int unComplete = Integer.valueOf(itemInfos.get(position).userNotTrain);
                int totalTrain=complete+unComplete;
                // Worked case: userTrain "3" and userNotTrain "1" give 3/4*100 = 75, so the row
                // shows "训练：75%". With a zero total the second setText replaces the first, and the
                // no-task text is what shows.
                if(totalTrain!=0){
                    ((ViewHolder)holder).tvTrain.setText("训练："+ decimalFormat.format((((double)complete/totalTrain)*100))+"%");

                }else{
                    ((ViewHolder)holder).tvTrain.setText("训练： 已完成 "+itemInfos.get(position).userTrain+" / 未完成 "+itemInfos.get(position).userNotTrain);

                    ((ViewHolder)holder).tvTrain.setText("训练： 无训练任务 ");

                }


            }

            if(!TextUtils.isEmpty(itemInfos.get(position).userStudyNum)
                    && !TextUtils.isEmpty(itemInfos.get(position).notStudyNum)){
                // Same parsing rule as training: both counts must be numeric text, or
                // Integer.valueOf throws.
                int complete = Integer.valueOf(itemInfos.get(position).userStudyNum);
                int unComplete = Integer.valueOf(itemInfos.get(position).notStudyNum);
                int totalStudy=complete+unComplete;
                // Worked case: userStudyNum "1" and notStudyNum "3" give 25%, followed by
                // userStudyTime exactly as stored plus "分钟". Zero total shows the no-study text,
                // because the later setText wins.
                if(totalStudy!=0){
                    ((ViewHolder)holder).tvStudy.setText("学习："+ decimalFormat.format((((double)complete/totalStudy)*100))+"%" +
                            " / 实际时长 "+itemInfos.get(position).userStudyTime+"分钟");

                }else{
                    ((ViewHolder)holder).tvStudy.setText("学习： 已完成 "+itemInfos.get(position).userStudyNum+" / 未完成 "+itemInfos.get(position).notStudyNum+" / 实际时长 "+itemInfos.get(position).userStudyTime+"分钟");

                    ((ViewHolder)holder).tvStudy.setText("学习： 无学习任务 ");
                }
            }


            ((ViewHolder)holder).tvTime.setText(itemInfos.get(position).trainDate);
            // A row without its own headpic falls back to the "headimg" value read from
            // MyApplication.spUtil.
            if(!TextUtils.isEmpty(itemInfos.get(position).headpic)){
                GlideUtil.glideImgRound(context,itemInfos.get(position).headpic,((ViewHolder)holder).ivAvatar);
            }else{
                GlideUtil.glideImgRound(context,MyApplication.spUtil.get("headimg"),((ViewHolder)holder).ivAvatar);

            }
            // The status icon goes on the same ImageView as the avatar. Statuses "1" and "2" pick
            // their own drawables, and any other non-empty value shows the no-task icon, with the
            // avatar request cleared so that it can't replace the icon. An empty status leaves the
            // avatar request as it is.
            ((ViewHolder)holder).ivAvatar.clearColorFilter();
            if(!TextUtils.isEmpty(itemInfos.get(position).viewTotalStatus)){
                Glide.with(context).clear(((ViewHolder)holder).ivAvatar);
                // The isEmpty check above ensures viewTotalStatus is non-null here. Only status
                // "2" adds a tint, and the clearColorFilter call before the check stops a recycled
                // row from keeping an earlier tint.
                if(itemInfos.get(position).viewTotalStatus.equals("1")){
                    ((ViewHolder)holder).ivAvatar.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_yes));

                }else if(itemInfos.get(position).viewTotalStatus.equals("2")){
                    ((ViewHolder)holder).ivAvatar.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_yiwancheng));
                    ((ViewHolder)holder).ivAvatar.setColorFilter(context.getResources().getColor(R.color.dele_yellow));
                }else{

                    ((ViewHolder)holder).ivAvatar.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_no));

                }
            }

        }
    }

    @Override
    public int getItemCount() {
        // Counts the current list. A list set to null through refresh() or setDatas() makes this
        // throw before any bind runs.
        return itemInfos.size();
    }

    /**
     * Its fields stay null until ButterKnife.bind in the constructor fills them from the row view.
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
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field through the matching ViewBinding class, which throws if
            // the inflated layout lacks one of the ids.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Forwards a click together with its stored position and view type. There is no null check, so
     * the listener passed in must be non-null.
     */
    class ViewClikListener implements View.OnClickListener {
        int position;
        int viewtype;
        OnItemViewClickListener onItemViewClickListener;
        public ViewClikListener(OnItemViewClickListener onItemViewClickListener,int position,int viewtype) {
            this.onItemViewClickListener=onItemViewClickListener;
            this.position=position;
            this.viewtype=viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }
    /**
     * Receives both the row position and a caller-chosen view type, so one listener can tell apart
     * several clickable views in a row.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Public and nullable. onBindViewHolder checks onItemClickListener for null before calling it.
     */
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Stores the caller's list itself, so later changes to that list appear here after the next
     * notify.
     */
    public void refresh(List<ClassInfo.Info> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }


    /**
     * The base class gets the list first, then this adapter keeps the same raw list. Its elements
     * must be ClassInfo.Info, or onBindViewHolder throws ClassCastException when it reads a row.
     */
    @Override
    public void setDatas(List mDatas) {
        super.setDatas(mDatas);
        this.itemInfos = mDatas;

        notifyDataSetChanged();
    }

}
