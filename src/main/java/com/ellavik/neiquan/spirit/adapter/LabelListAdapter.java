/*
 * Lists label groups, one row per TeamListInfo.ResponseInfoBean. Each row shows its title, an add
 * icon and its child labels twice: in a four-column vertical staggered grid and in a
 * FlowTagLayout. A group's restrictType picks the choice text and whether the select-type view
 * shows. Data arrives through setDatas or refresh, each bind builds fresh child adapters for its
 * row, and taps on the add icon reach OnItemViewClickListener as view type 0.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class LabelListAdapter extends BaseRecycleViewAdapter {
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;

    /**
     * Starts empty, so getItemCount returns 0 before any data is set. refresh and setDatas replace
     * it.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();


    public LabelListAdapter(Context context) {
        this.context = context;

    }

    private LabelPositionAdapter labelPositionAdapter;
    private TagLabelPositionAdapter tagLabelPositionAdapter;
    private int size;

    private int posi = 0;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_labellist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder hodler, final int position) {
        ViewHolder holder = (ViewHolder) hodler;
        // The row itself gets an empty click handler, so a tap on the row does nothing here.
        hodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }

        });
        if (itemInfos != null) {
            TeamListInfo.ResponseInfoBean info = itemInfos.get(position);


            holder.tvLabel.setText(info.title);
            // A new layout manager is set on every bind, including rows that end up with no
            // adapter.
            holder.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
            holder.ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null) {
                        // View type 0 is the only one this adapter sends. The position is the one
                        // captured when the row was bound.
                        onItemViewClickListener.onViewClick(position, 0);
                    }
                }
            });

            // The type text and the tag layout are filled only for rows that have at least one
            // child. A row without children is cleared to its layout's empty look.
            if (info.children != null && info.children.size() > 0) {
                // labelPositionAdapter and tagLabelPositionAdapter hold only the adapters of the most
                // recently bound row. Each row gets new instances.
                labelPositionAdapter = new LabelPositionAdapter(context);
                holder.recyclerView.setAdapter(labelPositionAdapter);
                labelPositionAdapter.setDatas(info.children);

                // restrictType: 1/3 single choice, 2/4 multiple choice; 1 and 2 also show the select type
                if (info.restrictType == 1) {
                    holder.tvLabelType.setText("单选");
                    holder.tvLabelSelectType.setVisibility(View.VISIBLE);
                } else if (info.restrictType == 2) {
                    holder.tvLabelType.setText("多选");
                    holder.tvLabelSelectType.setVisibility(View.VISIBLE);
                } else if (info.restrictType == 3) {
                    holder.tvLabelType.setText("单选");
                    holder.tvLabelSelectType.setVisibility(View.GONE);
                } else if (info.restrictType == 4) {
                    holder.tvLabelType.setText("多选");
                    holder.tvLabelSelectType.setVisibility(View.GONE);
                } else {
                    holder.tvLabelType.setText("多选");
                    holder.tvLabelSelectType.setVisibility(View.GONE);
                }

                // The mode is passed as text, so restrictType 2 becomes "2", together with "home".
                tagLabelPositionAdapter = new TagLabelPositionAdapter(context, info.restrictType + "", "home");
                holder.flowTagLayout.setAdapter(tagLabelPositionAdapter);
                tagLabelPositionAdapter.refush(info.children);
            } else {
                // Clearing both adapters keeps a recycled row from showing the tags of the row it
                // displayed before.
                holder.recyclerView.setAdapter(null);
                holder.flowTagLayout.setAdapter(null);
                holder.tvLabelType.setText("");
                // Unlike the branches above, this case shows the select-type view with empty type
                // text.
                holder.tvLabelSelectType.setVisibility(View.VISIBLE);
            }


        }

    }


    /**
     * Click handler that forwards a fixed position and view type. It calls the listener without a
     * null check, so it needs a non-null listener.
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

    @Override
    public int getItemCount() {
        // The list must be non-null here, so refresh and setDatas must not be given null.
        return itemInfos.size();
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields through
     * LabelListAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.recycleview_g2)
        FlowTagLayout flowTagLayout;
        @BindView(R.id.tv_labeltype)
        TextView tvLabelType;
        @BindView(R.id.tv_labelSelectType)
        TextView tvLabelSelectType;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Replaces the rows and redraws them all. The count follows this list, because getItemCount
     * reads itemInfos.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }


    public interface OnItemClickListener {
        void onItemClick1(int pos, String type);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int pos, int viewType);
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        // Elements must be TeamListInfo.ResponseInfoBean, or the typed get in onBindViewHolder
        // throws a ClassCastException.
        itemInfos = datas;
        notifyDataSetChanged();

    }
}
