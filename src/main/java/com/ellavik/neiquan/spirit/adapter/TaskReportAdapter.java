/*
 * Binds a list of TrackInfo records to rows of item_task_report. Each row shows a status-prefixed
 * title, an optional stipulated time window and a finish-time summary built from the record's
 * child entries. setDatas stores the list and triggers a full refresh; getItemCount reads that
 * same list, so setDatas must run before the RecyclerView asks for items. onCreateViewHolder
 * inflates a row whose ViewHolder caches the three TextViews that onBindViewHolder fills, and row
 * taps go to the listener given to setOnItemClickListener.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.info.TrackInfo;
import com.ellavik.neiquan.spirit.util.TimeUtil;

import java.util.List;

public class TaskReportAdapter extends BaseRecycleViewAdapter {
    private Context context;
    /**
     * Holds the same reference that setDatas also passes to the base class; every bind and the
     * item count read it.
     */
    private List<TrackInfo> itemInfos;
    /**
     * The click handler reads this when the row is tapped, so a listener set after binding still
     * receives taps.
     */
    private OnItemClickListener mOnItemClickListener;

    public TaskReportAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_task_report, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final TrackInfo itemInfo = itemInfos.get(position);
        // Each bind replaces the row's listener. The reported position is the one captured here,
        // and it is updated whenever the row is rebound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
        // Items without a finishType bind the click listener and clear the row's earlier content.
        if (TextUtils.isEmpty(itemInfo.finishType)) {
            holder.tvTitle.setText("");
            holder.tvStipulateTime.setVisibility(View.GONE);
            holder.tvFinishTime.setVisibility(View.GONE);
            return;
        }
        // finishType "1", "2" and "3" prefix the title with a bracketed status word coloured
        // newred, newgreen333 or achieve_ju respectively.
        if (itemInfo.finishType.equals("1")) {
            String content = "(未完成)" + itemInfo.taskDetailsTitle;
            SpannableString stype = new SpannableString(content);
            int start = 0;
            // The span covers exactly the bracketed prefix: "(未完成)" is five characters, so indices
            // 0 to 5, while the two-character labels below end at 4.
            int end = 5;
            stype.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.newred)), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tvTitle.setText(stype);
        } else if (itemInfo.finishType.equals("2")) {
            String content = "(正常)" + itemInfo.taskDetailsTitle;
            SpannableString stype = new SpannableString(content);
            int start = 0;
            int end = 4;
            stype.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.newgreen333)), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tvTitle.setText(stype);
        } else if (itemInfo.finishType.equals("3")) {
            String content = "(异常)" + itemInfo.taskDetailsTitle;
            SpannableString stype = new SpannableString(content);
            int start = 0;
            int end = 4;
            stype.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.achieve_ju)), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tvTitle.setText(stype);
        }
        // Both bounds must be present; each is parsed with Long.valueOf, which throws
        // NumberFormatException on non-numeric text.
        if (TextUtils.isEmpty(itemInfo.startTime) || TextUtils.isEmpty(itemInfo.endTime)) {
            holder.tvStipulateTime.setVisibility(View.GONE);
        } else {
            // Recycled holders may have hidden this view for an earlier item
            holder.tvStipulateTime.setVisibility(View.VISIBLE);
            holder.tvStipulateTime.setText("规定时间：" + TimeUtil.getTimeByMillHHSecond(Long.valueOf(itemInfo.startTime)) + "~"
                    + TimeUtil.getTimeByMillHHSecond(Long.valueOf(itemInfo.endTime)));
        }
        // Starts as the label. The single-child path appends a date to it, while the multi-child
        // path clears it and gives each entry its own labelled line.
        String timeText = "完成时间：";
        if (itemInfo.childInfoList != null) {
            // With two or more children, each usable child adds a line that begins with a newline,
            // so the text opens with an empty line. A child lacking both createdTime and the
            // dtCreat/useTime pair adds nothing.
            if (itemInfo.childInfoList.size() > 1) {
                holder.tvFinishTime.setVisibility(View.VISIBLE);
                for (int i = 0; i < itemInfo.childInfoList.size(); i++) {
                    if (i == 0) {
                        timeText = "";
                    }
                    if (!TextUtils.isEmpty(itemInfo.childInfoList.get(i).createdTime)) {
                        // Type "6" appends the child's examNum as a score after the date.
                        if (!TextUtils.isEmpty(itemInfo.type) && itemInfo.type.equals("6")) {
                            timeText += "\n完成时间：" +
                                    TimeUtil.getTimeByMMEDDNOyhms(Long.valueOf(itemInfo.childInfoList.get(i).createdTime)) + "    得分：" + itemInfo.childInfoList.get(i).examNum;
                        } else {
                            timeText += "\n完成时间：" +
                                    TimeUtil.getTimeByMMEDDNOyhms(Long.valueOf(itemInfo.childInfoList.get(i).createdTime));
                        }
                    } else if (!TextUtils.isEmpty(itemInfo.childInfoList.get(i).dtCreat) && !TextUtils.isEmpty(itemInfo.childInfoList.get(i).useTime)) {
                        // Falls back to dtCreat plus the preformatted userStudyTimeFormat; useTime
                        // is only checked for presence and is not printed.
                        timeText += "\n于" + TimeUtil.getTimeByMMEDDNOyhms(Long.valueOf(itemInfo.childInfoList.get(i).dtCreat)) + "完成 用时"
                                + itemInfo.childInfoList.get(i).userStudyTimeFormat;
                    }
                }
            } else if (itemInfo.childInfoList.size() > 0 && itemInfo.childInfoList.get(0) != null) {
                // Exactly one child that is not null: its date goes on the same line as the label.
                holder.tvFinishTime.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(itemInfo.childInfoList.get(0).createdTime)) {
                    if (!TextUtils.isEmpty(itemInfo.type) && itemInfo.type.equals("6")) {
                        timeText += TimeUtil.getTimeByMMEDDNOyhms(Long.valueOf(itemInfo.childInfoList.get(0).createdTime)) + "    得分：" + itemInfo.childInfoList.get(0).examNum;
                    } else {
                        timeText += TimeUtil.getTimeByMMEDDNOyhms(Long.valueOf(itemInfo.childInfoList.get(0).createdTime));
                    }
                } else if (!TextUtils.isEmpty(itemInfo.childInfoList.get(0).dtCreat) && !TextUtils.isEmpty(itemInfo.childInfoList.get(0).useTime)) {
                    // This assigns rather than appends, so the label is dropped and the text
                    // begins with a newline.
                    timeText = "\n于" + TimeUtil.getTimeByMMEDDNOyhms(Long.valueOf(itemInfo.childInfoList.get(0).dtCreat)) + "完成 用时"
                            + itemInfo.childInfoList.get(0).userStudyTimeFormat;
                }
            } else {
                // An empty list or a null first child hides the view, but the label text is still
                // set below.
                holder.tvFinishTime.setVisibility(View.GONE);
            }
            holder.tvFinishTime.setText(timeText);
        } else {
            holder.tvFinishTime.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * Looks up the three TextViews once per inflated row, so binding does not repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvStipulateTime;
        private TextView tvFinishTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvStipulateTime = itemView.findViewById(R.id.tv_stipulate_time);
            tvFinishTime = itemView.findViewById(R.id.tv_finish_time);
        }
    }

    public OnItemClickListener onItemClickListener;

    /**
     * Stores the listener in both fields; the click handler reads only mOnItemClickListener, and
     * the public field exposes the same instance.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }
}
