/*
 * Lists search history strings, one text row each, and reports a tapped row's position to an
 * OnItemClickListener. The list comes from the constructor or from refresh and is kept by
 * reference. Because of this, clearAndAddAll empties the caller's own list before rebinding.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.spirit.R;

import java.util.List;

public class HistorySearchAdapter extends RecyclerView.Adapter {
    public OnItemClickListener onItemClickListener;
    private List<String> historyInfos;
    private Context context;

    public HistorySearchAdapter(Context context, List<String> historyInfos) {
        this.context = context;
        // Must be non-null, because getItemCount and onBindViewHolder read it without a check.
        this.historyInfos = historyInfos;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Inflates with the adapter's stored context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_hot, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The click reports the position from this bind and does nothing when no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        ((ViewHolder) holder).mType.setText(historyInfos.get(position));
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int type);
    }

    @Override
    public int getItemCount() {
        return historyInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Only clears the held list in place and rebinds, which leaves zero rows; nothing is added.
     */
    public void clearAndAddAll() {
        historyInfos.clear();
        notifyDataSetChanged();
    }
    /**
     * Swaps in a new list and rebinds all rows.
     */
    public void refresh(List<String> historyInfos) {
        this.historyInfos = historyInfos;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.type)
        TextView mType;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
