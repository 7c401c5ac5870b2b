/*
 * Shows one row per DataProduct with its title, start time and score, and gives each row a
 * vertical nested list whose VerificationAndImprovementDetailsAdapter receives that product's
 * skillList. Data arrives only through refresh, which swaps the backing list and redraws every
 * row. Row taps are forwarded with their bound position to an optional OnItemClickListener.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.info.UserFindInfo;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;

import java.util.ArrayList;
import java.util.List;

public class VerificationAndImprovementAdapter extends RecyclerView.Adapter{

    private Context context;
    /**
     * Starts empty so getItemCount returns 0 before the first refresh; getItemCount dereferences
     * it, so refresh must be given a non-null list.
     */
    private List<UserFindInfo.DataProduct> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Holds only the nested adapter made for the most recently bound row, because each bind
     * replaces it.
     */
    private VerificationAndImprovementDetailsAdapter verificationAndImprovementDetailsAdapter;

    public VerificationAndImprovementAdapter(Context c) {
        context = c;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_verificationandimprovement, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The position is captured at bind time, while the listener field is read at click time,
        // so a listener set later still receives taps; with none set, taps are ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null){
            Log.e("tag","item==null"+itemInfos.size());
            // RecyclerView asks only for positions from 0 to getItemCount() - 1, so this index is
            // within the list last passed to refresh.
            final UserFindInfo.DataProduct itemInfo = itemInfos.get(position);
            ((ViewHolder) holder).tvTime.setText("起始时间："+itemInfo.time);
            ((ViewHolder) holder).tvTitle.setText(itemInfo.title);
            ((ViewHolder) holder).tvGrade.setText(itemInfo.number+"分");
            // Layout manager and nested adapter are set on every bind because holders are
            // recycled; a fresh adapter keeps a reused row from showing the skills of the item it
            // showed before.
            XRecyclerUtil.initRecyclerViewLinear(context,((ViewHolder) holder).recyclerView,LinearLayoutManager.VERTICAL);
            verificationAndImprovementDetailsAdapter=new VerificationAndImprovementDetailsAdapter(context);
            ((ViewHolder) holder).recyclerView.setAdapter(verificationAndImprovementDetailsAdapter);
            verificationAndImprovementDetailsAdapter.refresh(itemInfo.skillList);
        } else {
            Log.d("tag","item==null");
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.xrecyclerview)
        RecyclerView recyclerView;
        @BindView(R.id.tv_grade)
        TextView tvGrade;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Forwards a click with the position and viewtype fixed at construction; it calls the listener
     * without a null check, so it must be built with a non-null one.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;
        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position,
            int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }
        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(
            OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Keeps the caller's list reference rather than a copy, and notifyDataSetChanged rebinds every
     * visible row, which recreates each nested adapter.
     */
    public void refresh(List<UserFindInfo.DataProduct> item) {
        itemInfos = item;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

}
