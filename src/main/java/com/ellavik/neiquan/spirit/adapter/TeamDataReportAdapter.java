/*
 * Fills each row of a team report table with a name cell and up to seven content cells. Which
 * fields fill the cells, and their colours and visibility, depend on the report type string and
 * column count passed to the constructor. Data arrives through refresh or setDatas, which replace
 * the list reference and redraw. onBindViewHolder then reads the ClassInfo.Info at the row's
 * position, picks a branch by type ("1" or "2") and size, and finally sizes or collapses the row
 * by its isvib flag. Row clicks go to the listener set with setOnItemClickListener, with the bound
 * position.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.info.ClassInfo;
import com.ellavik.neiquan.spirit.util.ScreenUtil;
import com.ellavik.neiquan.spirit.util.Util;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 团队报表适配器
 */
public class TeamDataReportAdapter extends BaseRecycleViewAdapter {

    /**
     * Used during binding for colour resources, Util.dip2px and the screen width.
     */
    private Context context;
    /**
     * "1" and "2" select the column layouts in onBindViewHolder, and any other value fills only
     * the name cell and background. It must be non-null, since equals is called on it for every
     * bound row.
     */
    private String type;
    /**
     * Within a type, 5 (type "1") or 3 and 5 (type "2") pick their own layouts, and every other
     * value falls to that type's last case.
     */
    private int size;
    /**
     * Holds whether the row being bound is on leave. It is recomputed at the start of each bind,
     * so its value never carries from one row to the next.
     */
    private boolean leveType = false;
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
    public interface OnItemViewClickListener {
        void onViewClick(int pos, int viewtype);
    }

    /**
     * Holds the list reference passed to refresh or setDatas, not a copy, so later changes to that
     * list show after the next notify.
     */
    private List<ClassInfo.Info> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public TeamDataReportAdapter(Context context, String type, int size) {
        this.context = context;
        this.type = type;
        this.size = size;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same row layout, and viewType is not read.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teamdata_report, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Binds one row in a fixed order: click handler, leave flag, striped background, name cell,
     * type- and size-specific columns, then row height. The holder is cast to ViewHolder
     * throughout, so it must come from onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // 设置item布局点击监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after binding still
                // gets clicks. The position passed is the one captured when this row was bound.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null && itemInfos.size() > 0) {
            // The pattern has no fraction digits, so a scaled ratio is rounded to a whole number.
            // For example "0.856" is scaled to 85.6, formatted as "86" and shown as "86%".
            DecimalFormat decimalFormat = new DecimalFormat("######0");
            // Only the exact string "1" marks leave, and null, empty or any other value clears the
            // flag.
            if (!TextUtils.isEmpty(itemInfos.get(position).leaveType)&&itemInfos.get(position).leaveType.equals("1")){
                leveType=true;
            }else{
                leveType=false;
            }
            // Stripes the rows: even positions (0, 2, 4…) get layout_bg and odd positions get
            // white.
            if (position % 2 == 0) {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.layout_bg));
            } else {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            // A row with a nickname shows it, with "\n(请假)" and red text when on leave. A row
            // without one falls back to teamName in the default colour, and the leave marker is
            // never added to it.
            if (!TextUtils.isEmpty(itemInfos.get(position).nickname)) {
                if (leveType){
                    ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).nickname+"\n(请假)");
                    ((ViewHolder) holder).mTvName.setTextColor(context.getResources().getColor(R.color.newred));

                }else{
                    ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).nickname);
                    ((ViewHolder) holder).mTvName.setTextColor(context.getResources().getColor(R.color.color2a2a2a));

                }
            } else {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).teamName);
                ((ViewHolder) holder).mTvName.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
            }


            if (type.equals("1")) {
                // Type "1" with size 5 shows six KPI cells that are all tinted red on leave. Every
                // other size shows five type strings and hides content6.
                if (size == 5) {
                    if (leveType){
                        ((ViewHolder) holder).mContent1.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent2.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent3.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent4.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent5.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent6.setTextColor(context.getResources().getColor(R.color.newred));
                    }else{
                        ((ViewHolder) holder).mTvName.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                        ((ViewHolder) holder).mContent1.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                        ((ViewHolder) holder).mContent2.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                        ((ViewHolder) holder).mContent3.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                        ((ViewHolder) holder).mContent4.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                        ((ViewHolder) holder).mContent5.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                        ((ViewHolder) holder).mContent6.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                    }
                    // The column order is kpi2, kpi1, kpi8, kpi9, kpi5, kpi6 for content1 to
                    // content6. An empty value clears the cell.
                    if (!TextUtils.isEmpty(itemInfos.get(position).kpi2)) {
                        ((ViewHolder) holder).mContent1.setText(itemInfos.get(position).kpi2);
                    } else {
                        ((ViewHolder) holder).mContent1.setText("");
                    }
                    if (!TextUtils.isEmpty(itemInfos.get(position).kpi1)) {
                        ((ViewHolder) holder).mContent2.setText(itemInfos.get(position).kpi1);
                    } else {
                        ((ViewHolder) holder).mContent2.setText("");
                    }
                    if (!TextUtils.isEmpty(itemInfos.get(position).kpi8)) {
                        ((ViewHolder) holder).mContent3.setText(itemInfos.get(position).kpi8);
                    } else {
                        ((ViewHolder) holder).mContent3.setText("");
                    }
                    if (!TextUtils.isEmpty(itemInfos.get(position).kpi9)) {
                        ((ViewHolder) holder).mContent4.setText(itemInfos.get(position).kpi9);
                    } else {
                        ((ViewHolder) holder).mContent4.setText("");
                    }
                    if (!TextUtils.isEmpty(itemInfos.get(position).kpi5)) {
                        ((ViewHolder) holder).mContent5.setText(itemInfos.get(position).kpi5);
                    } else {
                        ((ViewHolder) holder).mContent5.setText("");
                    }
                    if (!TextUtils.isEmpty(itemInfos.get(position).kpi6)) {
                        ((ViewHolder) holder).mContent6.setText(itemInfos.get(position).kpi6);
                    } else {
                        ((ViewHolder) holder).mContent6.setText("");
                    }

                } else {
                    // For other sizes, factSize and the kpi8, kpi9, kpi5 and kpi6 type strings
                    // fill content1 to content5 in that order. An empty value skips its setText
                    // call, and this branch sets no text colours.
                    if (!TextUtils.isEmpty(itemInfos.get(position).factSize)) {
                        ((ViewHolder) holder).mContent1.setText(itemInfos.get(position).factSize);
                    }
                    if (!TextUtils.isEmpty(itemInfos.get(position).kpi8Type)) {
                        ((ViewHolder) holder).mContent2.setText(itemInfos.get(position).kpi8Type);
                    }
                    if (!TextUtils.isEmpty(itemInfos.get(position).kpi9Type)) {
                        ((ViewHolder) holder).mContent3.setText(itemInfos.get(position).kpi9Type);
                    }
                    if (!TextUtils.isEmpty(itemInfos.get(position).kpi5Type)) {
                        ((ViewHolder) holder).mContent4.setText(itemInfos.get(position).kpi5Type);
                    }
                    if (!TextUtils.isEmpty(itemInfos.get(position).kpi6Type)) {
                        ((ViewHolder) holder).mContent5.setText(itemInfos.get(position).kpi6Type);
                    }
                    ((ViewHolder) holder).mContent6.setVisibility(View.GONE);

                }

            } else if (type.equals("2")) {
                ((ViewHolder) holder).mContent6.setVisibility(View.GONE);
                ((ViewHolder) holder).mContent7.setVisibility(View.GONE);
                ((ViewHolder) holder).mContent5.setVisibility(View.GONE);
                // content5, content6 and content7 are hidden for every type "2" row before the
                // size branches. Only the last branch makes content4 and content5 visible again.
                if (size == 3) {
                    // Only content1 to content5 are recoloured, because content6 is hidden for
                    // this type.
                    if (leveType) {
                        ((ViewHolder) holder).mContent1.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent2.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent3.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent4.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent5.setTextColor(context.getResources().getColor(R.color.newred));
                    }else{
                        ((ViewHolder) holder).mContent1.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                        ((ViewHolder) holder).mContent2.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                        ((ViewHolder) holder).mContent3.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                        ((ViewHolder) holder).mContent4.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                        ((ViewHolder) holder).mContent5.setTextColor(context.getResources().getColor(R.color.color2a2a2a));

                    }
                    // With size 3, the study ratio fills content2 and the train ratio fills
                    // content3. A fraction such as "0.45" becomes "45%". Text that has no "%" and
                    // is not a number makes Float.valueOf throw NumberFormatException.
                    if (!TextUtils.isEmpty(itemInfos.get(position).studyStatusRatio)) {
                        if (itemInfos.get(position).studyStatusRatio.contains("%")) {
                            ((ViewHolder) holder).mContent2.setText(itemInfos.get(position).studyStatusRatio);
                        } else {
                            ((ViewHolder) holder).mContent2.setText(decimalFormat.format(Float.valueOf(itemInfos.get(position).studyStatusRatio) * 100) + "%");
                        }
                    }
                    if (!TextUtils.isEmpty(itemInfos.get(position).trainStatusRatio)) {
                        if (itemInfos.get(position).trainStatusRatio.contains("%")) {
                            ((ViewHolder) holder).mContent3.setText(itemInfos.get(position).trainStatusRatio);
                        } else {
                            ((ViewHolder) holder).mContent3.setText(decimalFormat.format(Float.valueOf(itemInfos.get(position).trainStatusRatio) * 100) + "%");
                        }
                    }
                    ((ViewHolder) holder).mContent1.setVisibility(View.GONE);

                    // content1 is hidden first and then still given the wait-to-do ratio. The same
                    // hide-then-fill steps follow for content4 (target finish ratio) and content5
                    // (lastPaperNum).
                    if (!TextUtils.isEmpty(itemInfos.get(position).waitTodoStatusRatio)) {
                        if (itemInfos.get(position).waitTodoStatusRatio.contains("%")) {
                            ((ViewHolder) holder).mContent1.setText(itemInfos.get(position).waitTodoStatusRatio);
                        } else {
                            ((ViewHolder) holder).mContent1.setText(decimalFormat.format(Float.valueOf(itemInfos.get(position).waitTodoStatusRatio) * 100) + "%");
                        }
                    }
                    ((ViewHolder) holder).mContent4.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(itemInfos.get(position).targetFinishRatioFormat)) {
                        if (itemInfos.get(position).targetFinishRatioFormat.contains("%")) {
                            ((ViewHolder) holder).mContent4.setText(itemInfos.get(position).targetFinishRatioFormat);
                        } else {
                            ((ViewHolder) holder).mContent4.setText(decimalFormat.format(Float.valueOf(itemInfos.get(position).targetFinishRatioFormat) * 100) + "%");
                        }
                    }
                    ((ViewHolder) holder).mContent5.setVisibility(View.GONE);
                    // lastPaperNum is copied as is, with no percent handling.
                    if (!TextUtils.isEmpty(itemInfos.get(position).lastPaperNum)) {
                        ((ViewHolder) holder).mContent5.setText(itemInfos.get(position).lastPaperNum);
                    }

                } else if (size==5){
                    // With size 5, content1 shows teamName and a null teamName leaves it empty.
                    // content3 and content4 show the study and train ratios, and content2 is
                    // hidden and then given the wait-to-do ratio.
                    if (leveType) {
                        ((ViewHolder) holder).mContent1.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent2.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent3.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent4.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent5.setTextColor(context.getResources().getColor(R.color.newred));
                    }else{
                        ((ViewHolder) holder).mContent1.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                        ((ViewHolder) holder).mContent2.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                        ((ViewHolder) holder).mContent3.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                        ((ViewHolder) holder).mContent4.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                        ((ViewHolder) holder).mContent5.setTextColor(context.getResources().getColor(R.color.color2a2a2a));

                    }
                    ((ViewHolder) holder).mContent1.setText(itemInfos.get(position).teamName);
                    if (!TextUtils.isEmpty(itemInfos.get(position).studyStatusRatio)) {
                        if (itemInfos.get(position).studyStatusRatio.contains("%")) {
                            ((ViewHolder) holder).mContent3.setText(itemInfos.get(position).studyStatusRatio);
                        }else{
                            ((ViewHolder) holder).mContent3.setText(decimalFormat.format(Float.valueOf(itemInfos.get(position).studyStatusRatio) * 100) + "%");
                        }
                    }
                    if (!TextUtils.isEmpty(itemInfos.get(position).trainStatusRatio)) {
                        if (itemInfos.get(position).trainStatusRatio.contains("%")){
                            ((ViewHolder) holder).mContent4.setText(itemInfos.get(position).trainStatusRatio);
                        }else {
                            ((ViewHolder) holder).mContent4.setText(decimalFormat.format(Float.valueOf(itemInfos.get(position).trainStatusRatio) * 100) + "%");
                        }
                    }
                    ((ViewHolder) holder).mContent2.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(itemInfos.get(position).waitTodoStatusRatio)) {
                        if (itemInfos.get(position).waitTodoStatusRatio.contains("%")){
                            ((ViewHolder) holder).mContent2.setText(itemInfos.get(position).waitTodoStatusRatio);
                        }else{
                            ((ViewHolder) holder).mContent2.setText(decimalFormat.format(Float.valueOf(itemInfos.get(position).waitTodoStatusRatio) * 100) + "%");
                        }
                    }
                    // content5 was already hidden for all type "2" rows, so it stays hidden
                    // whether or not lastPaperNum is present.
                    if (!TextUtils.isEmpty(itemInfos.get(position).lastPaperNum)) {
                        ((ViewHolder) holder).mContent5.setVisibility(View.GONE);
                        ((ViewHolder) holder).mContent5.setText(itemInfos.get(position).lastPaperNum);
                    }
                }else {
                    ((ViewHolder) holder).mContent4.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).mContent5.setVisibility(View.VISIBLE);
                    // For any other size, content4 and content5 are made visible again just above.
                    // factSize, average study time, wait-to-do, study and train ratio then fill
                    // content1 to content5, while content3 is hidden. An empty factSize skips its
                    // setText call.
                    if (!TextUtils.isEmpty(itemInfos.get(position).factSize)) {
                        ((ViewHolder) holder).mContent1.setText(itemInfos.get(position).factSize);
                    }
                    // Study time is shown in minutes, and an empty value shows "0分钟" instead of a
                    // blank cell.
                    if (!TextUtils.isEmpty(itemInfos.get(position).avgStudyTime)) {
                        ((ViewHolder) holder).mContent2.setText(itemInfos.get(position).avgStudyTime + "分钟");
                    } else {
                        ((ViewHolder) holder).mContent2.setText("0分钟");
                    }
                    ((ViewHolder) holder).mContent3.setVisibility(View.GONE);
                    // A ratio that already contains "%" is shown as-is; otherwise it is scaled
                    // by 100.
                    if (!TextUtils.isEmpty(itemInfos.get(position).waitTodoStatusRatio)) {

                        if (itemInfos.get(position).waitTodoStatusRatio.contains("%")) {
                            ((ViewHolder) holder).mContent3.setText(itemInfos.get(position).waitTodoStatusRatio);
                        } else {
                            ((ViewHolder) holder).mContent3.setText(decimalFormat.format(Float.valueOf(itemInfos.get(position).waitTodoStatusRatio) * 100) + "%");
                        }

                    }
                    if (!TextUtils.isEmpty(itemInfos.get(position).studyStatusRatio)) {

                        if (itemInfos.get(position).studyStatusRatio.contains("%")) {
                            ((ViewHolder) holder).mContent4.setText(itemInfos.get(position).studyStatusRatio);
                        } else {
                            ((ViewHolder) holder).mContent4.setText(decimalFormat.format(Float.valueOf(itemInfos.get(position).studyStatusRatio) * 100) + "%");
                        }

                    }
                    if (!TextUtils.isEmpty(itemInfos.get(position).trainStatusRatio)) {

                        if (itemInfos.get(position).trainStatusRatio.contains("%")) {
                            ((ViewHolder) holder).mContent5.setText(itemInfos.get(position).trainStatusRatio);
                        } else {
                            ((ViewHolder) holder).mContent5.setText(decimalFormat.format(Float.valueOf(itemInfos.get(position).trainStatusRatio) * 100) + "%");
                        }

                    }
                }


            }
        } else {
            // Logged when the list is empty, in which case the row gets no column content.
            Log.d("tag", "item==null");
        }

        // isvib decides the row's size. A visible row gets the height Util.dip2px returns for 40
        // and the screen width from ScreenUtil. A hidden row gets height 0 and GONE, so it takes
        // no space. content7 is then hidden for every row whatever the type.
        if (itemInfos.get(position).isvib) {
            holder.itemView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            lp.height = Util.dip2px(context, 40);
            lp.width = ScreenUtil.getScreenWidth(context);
            holder.itemView.setLayoutParams(lp);
        } else {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            lp.height = 0;
            lp.width = ScreenUtil.getScreenWidth(context);
            holder.itemView.setVisibility(View.GONE);
            holder.itemView.setLayoutParams(lp);
        }
        ((ViewHolder) holder).mContent7.setVisibility(View.GONE);
    }


    @Override
    public int getItemCount() {
        // Counts every stored entry, including rows whose isvib is false, since those are
        // collapsed rather than removed.
        return itemInfos.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, through
     * TeamDataReportAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_content1)
        TextView mContent1;
        @BindView(R.id.tv_content2)
        TextView mContent2;
        @BindView(R.id.tv_content3)
        TextView mContent3;
        @BindView(R.id.tv_content4)
        TextView mContent4;
        @BindView(R.id.tv_content5)
        TextView mContent5;
        @BindView(R.id.tv_content6)
        TextView mContent6;
        @BindView(R.id.tv_content7)
        TextView mContent7;

        ViewHolder(View view) {
            super(view);
            // Binding runs once per holder, so each rebind of this holder reuses the same eight
            // TextViews.
            ButterKnife.bind(this, view);
        }
    }

    /*创建一个ViewClikListener,并重写onClick()方法，实现在触发onClick()方法的时候，回调onViewClick（）方法*/

    class ViewClikListener implements View.OnClickListener {
        /**
         * Carries a fixed position and view type to its listener at click time.
         */
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        /*创建一个有参的构造函数，*/
        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewType) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewType;
        }

        @Override
        public void onClick(View view) {
            // The listener is called without a null check, so this must be built with a non-null
            // one.
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    // 设置点击监听
    public void setOnItemClickListener(TeamDataReportAdapter.OnItemClickListener onItemClickListener) {
        // Stored in the public field that the row click handler reads when a click happens.
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Replaces the list reference and redraws every row, so later changes to the passed list are
     * read on the next bind.
     */
    public void refresh(List<ClassInfo.Info> products) {
        this.itemInfos = products;
        notifyDataSetChanged();
    }

    /**
     * Also hands the raw list to BaseRecycleViewAdapter.setDatas before keeping it here. Its
     * elements must be ClassInfo.Info, or reading their fields in onBindViewHolder throws
     * ClassCastException.
     */
    @Override
    public void setDatas(List products) {
        super.setDatas(products);
        this.itemInfos = products;
        notifyDataSetChanged();
    }
}
