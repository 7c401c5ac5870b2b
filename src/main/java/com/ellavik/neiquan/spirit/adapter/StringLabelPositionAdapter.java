/*
 * Supplies string labels to a list-style widget through the BaseAdapter contract, inflating one
 * item_labelposition view per string. Through OnInitSelectedPosition it reports that no position
 * starts out selected. refresh swaps the list reference and tells the widget to redraw.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hhl.library.OnInitSelectedPosition;
import com.ellavik.neiquan.spirit.R;

import java.util.ArrayList;
import java.util.List;

public class StringLabelPositionAdapter extends BaseAdapter implements OnInitSelectedPosition {

    private List<String> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;

    public StringLabelPositionAdapter(Context context) {
        this.context = context;
    }

    public interface OnItemClickListener {
        void onItemClick1(int position, String posation);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType);
    }


    @Override
    public int getCount() {
        return itemInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return itemInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an id follows the index, not the label, across
        // refreshes.
        return position;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new view with a null parent and ignores convertView. No view is
        // reused, and the item root's layout params are not resolved against the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_labelposition, null);
        TextView tvLabel = (TextView) view.findViewById(R.id.tv_name);
        if (itemInfos != null) {
            // A null element shows as empty text, because TextView treats a null CharSequence as
            // empty.
            tvLabel.setText(itemInfos.get(position));
        }
        return view;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Takes the caller's list without copying it, so later changes to that list show up at the
     * next redraw.
     */
    public void refresh(List<String> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * getView finds tv_name itself instead of going through this holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvLabel;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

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


}
