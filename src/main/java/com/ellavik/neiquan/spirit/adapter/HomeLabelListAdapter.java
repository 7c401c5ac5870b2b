/*
 * Shows home-page groups in a RecyclerView, where each row has a group title and its children
 * drawn twice. The children appear as a four-column staggered grid through LabelPositionAdapter
 * and as tags through TagLabelPositionAdapter in a FlowTagLayout. Data arrives through refresh or
 * setDatas, which both store the list and call notifyDataSetChanged. onBindViewHolder then builds
 * fresh nested adapters for the bound row and gives both of them the same children list.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.customview.FlowTagLayout;
import com.ellavik.neiquan.spirit.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class HomeLabelListAdapter extends BaseRecycleViewAdapter {
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private TagLabelPositionAdapter tagLabelPositionAdapter;
    private LabelPositionAdapter labelPositionAdapter;
    /**
     * Starts as an empty list, so getItemCount returns 0 before any data is set.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private int size;
    private int posi = 0;
    private Context context;



    public HomeLabelListAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_labellist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        if (itemInfos != null) {
            TeamListInfo.ResponseInfoBean info = itemInfos.get(position);
            // With a twoTitle, the title and divider are shown. Without one, the title is GONE
            // while the divider turns INVISIBLE and keeps its space in the layout.
            if (!TextUtils.isEmpty(info.twoTitle)) {
                viewHolder.tvTitle.setText(info.twoTitle);
                viewHolder.tvTitle.setVisibility(View.VISIBLE);
                viewHolder.view.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvTitle.setVisibility(View.GONE);
                viewHolder.view.setVisibility(View.INVISIBLE);
            }
            viewHolder.tvLabel.setText(info.title);
            // A new layout manager with four vertical spans is set on every bind.
            viewHolder.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
            // With null children the nested adapters are replaced with empty ones, so a recycled
            // row shows no children. These fields hold only the adapters of the most recently
            // bound row.
            List<TeamListInfo.ResponseInfoBean> children = info.children != null ? info.children : new ArrayList<>();
            labelPositionAdapter = new LabelPositionAdapter(context);
            viewHolder.recyclerView.setAdapter(labelPositionAdapter);
            labelPositionAdapter.setDatas(children);
            // The two strings are passed through as given. The tag adapter is filled with refush,
            // not setDatas.
            tagLabelPositionAdapter = new TagLabelPositionAdapter(context, "group", "home");
            viewHolder.flowTagLayout.setAdapter(tagLabelPositionAdapter);
            tagLabelPositionAdapter.refush(children);
        }

    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int type);
    }

    /**
     * Reports a position together with an id string.
     */
    public interface OnItemClickListener {
        void onItemClick1(int position, String id);
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Stores the caller's list and rebinds all rows.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * The raw list goes to the base adapter and is stored unchecked. Its elements must be
     * TeamListInfo.ResponseInfoBean for the read in onBindViewHolder to succeed.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills these fields through the HomeLabelListAdapter$ViewHolder_ViewBinding
     * class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.recycleview_g2)
        FlowTagLayout flowTagLayout;
        @BindView(R.id.view)
        View view;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Forwards a click with the position and view type fixed at construction. onClick calls the
     * listener without a null check, so it must be given a non-null listener.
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

}
