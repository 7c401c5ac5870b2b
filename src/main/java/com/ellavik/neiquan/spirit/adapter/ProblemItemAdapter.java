/*
 * Renders one question's options as a list, each row showing the option title and a check icon
 * that is green when the option is selected. ProblemAdapter creates it with groupPosition set to
 * the outer row, and clicks are reported as that group position plus the 0-based option index.
 * refresh and setDatas both replace the list reference and redraw every row.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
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

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.info.SaleItemInfo;

import java.util.ArrayList;
import java.util.List;

public class ProblemItemAdapter extends BaseRecycleViewAdapter {
    private Context context;
    /**
     * Fixed at construction; ProblemAdapter builds a new instance on each bind, so this stays
     * matched to the row.
     */
    private int groupPosition;

    public ProblemItemAdapter(Context context, int groupPosition) {
        this.context = context;
        this.groupPosition = groupPosition;
    }

    private List<SaleItemInfo> itemInfos = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_problem_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;
        // The click listener is replaced on each bind, and position is the bind-time index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(groupPosition, position);
                }
            }
        });

        // Rows are filled only when the list is non-null.
        if (itemInfos != null) {
            vh.textView.setText(itemInfos.get(position).getTitle());
            if (itemInfos.get(position).isSelected()) {
                vh.ivCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_green_homepage));
            } else {
                vh.ivCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_default_homepage));
            }
        }

    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * Set by ProblemAdapter to itself, so clicks flow back to the outer adapter.
     */
    public ProblemItemAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(ProblemItemAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static interface OnItemClickListener {
        void onItemClick(int position, int postion1);
    }

    public OnItemViewClickListener onItemViewClickListener;

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public static interface OnItemViewClickListener {
        void onViewClick(int p, int type);
    }

    /**
     * Forwards a click with a fixed position and view type; the listener passed in must be
     * non-null, because it is called without a check.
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

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll1)
        LinearLayout ll1;
        @BindView(R.id.iv_check1)
        ImageView ivCheck;
        @BindView(R.id.one)
        TextView textView;


        ViewHolder(View view) {
            super(view);
            // Fills ll1, ivCheck and textView through the matching ViewBinding class.
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Stores the given list itself, so the check icons reflect the selection flags on the caller's
     * SaleItemInfo objects.
     */
    public void refresh(List<SaleItemInfo> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * The raw list is passed to the base class and also kept here as the option list, unchecked.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }
}
