/*
 * Shows practice report rows, each with a title, a subtitle line, a badge shown when validType is
 * "1", and a status label. The type given at construction picks the subtitle format. auditStatus
 * together with systemScore decides the label's text, color and visibility. The list comes in
 * through the constructor and can be replaced with refresh.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.customview.SlidingButtonView;
import com.ellavik.neiquan.spirit.info.PracticeTemplateInfo;

import java.util.List;

public class SpeechPracticeReportAdapter extends RecyclerView.Adapter<SpeechPracticeReportAdapter.MyViewHolder> {
    private Context context;
    private List<PracticeTemplateInfo.Info> saleItemInfos;
    private SlidingButtonView mMenu = null;
    private boolean isDelete = false;
    private String type;
    private String userId;

    /**
     * type must be non-null because every bind calls type.equals on it; saleItemInfos must be
     * non-null because getItemCount reads its size.
     */
    public SpeechPracticeReportAdapter(Context context, List<PracticeTemplateInfo.Info> saleItemInfos, boolean isDelete, String type, String userId) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.isDelete = isDelete;
        this.type = type;
        this.userId = userId;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_speechpracticereport, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The size check never fails during normal binding, because getItemCount returns that same
        // size and a bound position is always below it.
        if (saleItemInfos != null && saleItemInfos.size() > 0) {
            PracticeTemplateInfo.Info info = saleItemInfos.get(position);
            holder.title.setText(info.title);
            // Types other than "3" and "4" show only dtCreat, or a blank line when it is empty.
            if (!type.equals("3") && !type.equals("4")) {
                if (!TextUtils.isEmpty(info.dtCreat))
                    holder.creat.setText(info.dtCreat);
                else
                    holder.creat.setText("");
            } else {
                // For types "3" and "4", a scored entry (auditStatus "3") shows the practice name
                // and five spaces without the date. Any other status appends dtCreat, so the name
                // "Demo" gives "Demo     " followed by the date. A missing name blanks the line in
                // both cases.
                if ("3".equals(saleItemInfos.get(position).auditStatus) && !TextUtils.isEmpty(info.practiceName)) {
                    holder.creat.setText(info.practiceName + "     ");
                } else {
                    if (!TextUtils.isEmpty(info.practiceName))
                        holder.creat.setText(info.practiceName + "     " + info.dtCreat);
                    else
                        holder.creat.setText("");
                }
            }
            // This bind shows isOk when validType is "1" and hides it otherwise.
            if (!TextUtils.isEmpty(info.validType) && info.validType.equals("1")) {
                holder.isOk.setVisibility(View.VISIBLE);
            } else {
                holder.isOk.setVisibility(View.GONE);
            }
            // This block is the only place that sets 审核中 and the yellow color for status "2"; the
            // block below only makes that label visible, so the two must stay in this order.
            // Status "1" skips this block entirely.
            if (!"1".equals(saleItemInfos.get(position).auditStatus)) {
                if ("2".equals(saleItemInfos.get(position).auditStatus)) {
                    holder.state.setText("审核中");
                    holder.state.setTextColor(context.getResources().getColor(R.color.barchart_yelow));
                } else if ("3".equals(saleItemInfos.get(position).auditStatus))
                    if (!TextUtils.isEmpty(info.systemScore)) {
                        holder.state.setText(info.systemScore + "分");
                        holder.state.setVisibility(View.VISIBLE);
                        holder.state.setTextColor(context.getResources().getColor(R.color.newred));
                    } else {
                        holder.state.setVisibility(View.GONE);
                    }
            }

            // Applies to every row not under review (status "2" keeps 审核中), and sets what the
            // label finally shows. For example, systemScore "85" gives "85分" in newred, and an
            // empty score hides the label.
            if ("2".equals(saleItemInfos.get(position).auditStatus)) {
                holder.state.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(info.systemScore)) {
                holder.state.setText(info.systemScore + "分");
                holder.state.setVisibility(View.VISIBLE);
                holder.state.setTextColor(context.getResources().getColor(R.color.newred));
            } else {
                holder.state.setVisibility(View.GONE);
            }
        }
        holder.layout_content.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Views are looked up once per inflated row and reused on every rebind, which is why each bind
     * resets the visibility of isOk and state.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView state;
        public TextView title;
        public TextView creat;
        public TextView content;
        public ViewGroup layout_content;
        public TextView isOk;

        public MyViewHolder(View view) {
            super(view);
            state = view.findViewById(R.id.state);
            title = view.findViewById(R.id.title);
            creat = view.findViewById(R.id.tv_creatime);
            content = view.findViewById(R.id.tv_content);
            layout_content = view.findViewById(R.id.layout_content);
            isOk = view.findViewById(R.id.isok);
        }
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    /**
     * Replaces the list reference and redraws every row; the new list must not be null.
     */
    public void refresh(List<PracticeTemplateInfo.Info> mdata) {
        this.saleItemInfos = mdata;
        notifyDataSetChanged();
    }

}
