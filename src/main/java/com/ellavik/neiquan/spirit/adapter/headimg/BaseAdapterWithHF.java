/*
 * Lays out positions as all data items first, then getFooterCount footer cells, and routes
 * creation and binding to the subclass hooks by that split. Every bound cell gets a click handler
 * that reports its bind-time position and item, null for footers, to the single listener. The data
 * list is one final list that getDatas hands out live, so subclasses may change it directly and
 * then notify.
 */
package com.ellavik.neiquan.spirit.adapter.headimg;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter of a data list followed by footer cells (e.g. an "add" cell). Taps on an
 * item, on a view the subclass wires with setClick, or on a footer go to the OnItemClickListener
 * with the position and the item (null for a footer).
 */
public abstract class BaseAdapterWithHF<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    protected final Context context;
    private final List<T> datas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public BaseAdapterWithHF(Context context) {
        this.context = context;
    }

    protected abstract RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent);

    protected abstract RecyclerView.ViewHolder onCreateFooterHolder(ViewGroup parent);

    protected abstract void onBindItem(RecyclerView.ViewHolder holder, int position, T data);

    /**
     * Subclasses override this to show footers; it is read each time the item count is asked, so
     * it may depend on the data, as with an add cell that disappears once a maximum is reached.
     */
    public int getFooterCount() {
        return 0;
    }

    public int getItemRealCount() {
        return datas.size();
    }

    @Override
    public int getItemCount() {
        // For example 3 items and 1 footer give 4 positions: 0 to 2 are items and 3 is the footer.
        return datas.size() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position < datas.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_ITEM ? onCreateItemHolder(parent) : onCreateFooterHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < datas.size()) {
            T data = datas.get(position);
            setClick(holder.itemView, position, data);
            onBindItem(holder, position, data);
        } else {
            // Footers are bound with a null item, so a listener tells them apart from items by the
            // null data or by a position at or past getItemRealCount().
            setClick(holder.itemView, position, null);
        }
    }

    /**
     * The position and item are fixed when the cell is bound; the listener is looked up at tap
     * time, so one set after binding still gets the tap.
     */
    protected void setClick(View view, final int position, final T data) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position, data, BaseAdapterWithHF.this);
                }
            }
        });
    }

    public List<T> getDatas() {
        return datas;
    }

    public void addDatas(List<T> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Removes only the first element equal to data; if none is equal the list is unchanged, yet
     * the view is still redrawn.
     */
    public void deleteItemData(Object data) {
        datas.remove(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Object data, BaseAdapterWithHF adapter);
    }
}
