/*
 * Feeds a RecyclerView with follow-up items, each a title row plus three check boxes that take
 * their labels and checked state from the item's sub-list. The data comes in through refresh or
 * setDatas, which both replace the list and redraw every row. onBindViewHolder disables, greys and
 * collapses to zero height any item whose isEnble is false, and restores the saved height and
 * colors for the rest. When a view-click listener is set, clicking a box unchecks the other two
 * and reports the row position with the box index 0 to 2; taps on the row itself go to
 * OnItemClickListener.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.info.NewFollowUpInfo;

import java.util.ArrayList;
import java.util.List;

public class NewFollowUpAdapter extends BaseRecycleViewAdapter {
    /**
     * Replaced by reference, not copied, in refresh and setDatas; getItemCount reads its size with
     * no null check.
     */
    private List<NewFollowUpInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private Context context;
    public OnItemClickListener onItemClickListener;//基础点击
    public OnItemViewClickListener onItemViewClickListener;//为item中View点击

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public NewFollowUpAdapter(Context context) {
        this.context = context;

    }

    /**
     * Receives the adapter position of the tapped row, as captured when that row was last bound.
     */
    public interface OnItemClickListener {
        void onItemClick1(int postion);
    }

    /**
     * The second argument is the clicked box's index: 0 for mTvHeight, 1 for radioCenter, 2 for
     * radioLow.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int postion, int position1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_newfollow_up, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        // Each bind installs a new listener that holds this bind's position, so the position stays
        // current only as long as the row is rebound when items move.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener)
                    onItemClickListener.onItemClick1(position);
            }
        });
        if (itemInfos != null) {
            vh.mTvName.setText(itemInfos.get(position).title);
            if (!itemInfos.get(position).isEnble) {
                vh.mTvHeight.setEnabled(false);
                vh.radioCenter.setEnabled(false);
                vh.radioLow.setEnabled(false);
                // Setting height to 0 on the existing layout params collapses the row. The else
                // branch must restore defaultHeight because holders are recycled between enabled
                // and disabled items, and a reused holder would otherwise stay hidden.
                vh.itemView.getLayoutParams().height = 0;
                vh.mTvHeight.setTextColor(context.getResources().getColor(R.color.text_hui));
                vh.radioCenter.setTextColor(context.getResources().getColor(R.color.text_hui));
                vh.radioLow.setTextColor(context.getResources().getColor(R.color.text_hui));
            } else {
                vh.mTvHeight.setEnabled(true);
                vh.radioCenter.setEnabled(true);
                vh.radioLow.setEnabled(true);
                vh.itemView.getLayoutParams().height = vh.defaultHeight;
                // These are the ColorStateLists saved in the ViewHolder constructor, which undo
                // the grey set for disabled items on a recycled holder.
                vh.mTvHeight.setTextColor(vh.heightColor);
                vh.radioCenter.setTextColor(vh.centerColor);
                vh.radioLow.setTextColor(vh.lowColor);
            }

            // For a checked item, each box copies isCheck from the list entry at the same index.
            // The i < list.size() bound skips any entries past the third. Unchecked items have all
            // three boxes cleared, as do items with no list.
            if (itemInfos.get(position).isCheck && itemInfos.get(position).list != null) {
                List<CheckBox> list = new ArrayList<>();
                list.add(vh.mTvHeight);
                list.add(vh.radioCenter);
                list.add(vh.radioLow);
                for (int i = 0; i < itemInfos.get(position).list.size(); i++) {
                    if (itemInfos.get(position).list.get(i).isCheck && i < list.size()) {
                        list.get(i).setChecked(true);
                    } else if (i < list.size()) {
                        list.get(i).setChecked(false);
                    }
                }
            } else {
                vh.mTvHeight.setChecked(false);
                vh.radioCenter.setChecked(false);
                vh.radioLow.setChecked(false);
            }
        }


        // This loop runs for every item that has a sub-list, including unchecked ones. It sets
        // each box's label from the entry title and checks any box whose entry has isCheck, so a
        // box cleared above can be checked again here. Example: item isCheck false with list
        // [false, true] gives all boxes cleared, then radioCenter checked. Labels are set for the
        // first two boxes only, and radioLow keeps whatever text it had before.
        if (itemInfos.get(position).list != null)
            for (int i = 0; i < itemInfos.get(position).list.size(); i++) {
                if (itemInfos.get(position).list.get(i).isCheck) {
                    if (i == 0) {
                        vh.mTvHeight.setChecked(true);
                    } else if (i == 1) {
                        vh.radioCenter.setChecked(true);
                    } else if (i == 2) {
                        vh.radioLow.setChecked(true);
                    }
                }

                if (i == 0) {
                    vh.mTvHeight.setText(itemInfos.get(position).list.get(i).title);
                } else if (i == 1) {
                    vh.radioCenter.setText(itemInfos.get(position).list.get(i).title);
                } else if (i == 2) {
                    vh.radioLow.setText(itemInfos.get(position).list.get(i).title);
                }
            }

        // CheckBox toggles itself before this listener runs, so clicking a box that is already
        // checked leaves all three unchecked. With no view-click listener set, the click only
        // toggles the box and the other two keep their state.
        vh.radioLow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemViewClickListener) {
                    vh.mTvHeight.setChecked(false);
                    vh.radioCenter.setChecked(false);
                    onItemViewClickListener.onViewClick(position, 2);
                }
            }
        });

        vh.radioCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemViewClickListener) {
                    vh.mTvHeight.setChecked(false);
                    vh.radioLow.setChecked(false);
                    onItemViewClickListener.onViewClick(position, 1);
                }
            }
        });

        vh.mTvHeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemViewClickListener) {
                    vh.radioCenter.setChecked(false);
                    vh.radioLow.setChecked(false);
                    onItemViewClickListener.onViewClick(position, 0);
                }
            }
        });

    }


    /**
     * Every row in itemInfos is shown, disabled ones included; those are hidden by their zero
     * height, not removed.
     */
    @Override
    public int getItemCount() {
        return itemInfos.size();
    }


    /**
     * 设置点击监听
     * OnItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Takes the caller's list as is; passing null makes the next getItemCount call throw.
     */
    public void refresh(List<NewFollowUpInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * The raw list is stored as the typed list without a check, so its elements must be
     * NewFollowUpInfo.ResponseInfoBean or binding throws ClassCastException when it reads them.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * The constructor reads the inflated height and the three text color lists right after
     * binding, before any bind changes them, so they are the layout's own values that the enabled
     * branch restores.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_leiji)
        TextView mTvName;
        @BindView(R.id.tv_hight)
        CheckBox mTvHeight;
        @BindView(R.id.tv_center)
        CheckBox radioCenter;
        @BindView(R.id.tv_low)
        CheckBox radioLow;
        int defaultHeight;
        ColorStateList heightColor;
        ColorStateList centerColor;
        ColorStateList lowColor;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            defaultHeight = view.getLayoutParams().height;
            heightColor = mTvHeight.getTextColors();
            centerColor = radioCenter.getTextColors();
            lowColor = radioLow.getTextColors();
        }
    }

    /**
     * Forwards a fixed row position and view index to the listener given to it; onClick calls that
     * listener directly, so it must be non-null.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int position1) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = position1;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

}
