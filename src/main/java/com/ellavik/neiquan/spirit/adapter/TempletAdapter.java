/*
 * Shows a two-level selection list in which each SaleItemInfo group gets a row with a check icon
 * and a nested list of its child labels, drawn by a TempletTwoAdapter. A click on a child reaches
 * onItemClick(group, child) here, which toggles that child and sets the group's flag true only
 * when every child is selected. It then tells the outer listener, passing a null view, and redraws
 * all rows. A click on a group title goes straight to the outer listener with the group's
 * position, and this adapter leaves the group's flag unchanged. The lists are used in place, so
 * selection flags are written onto the caller's SaleItemInfo objects.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.info.SaleItemInfo;
import com.ellavik.neiquan.spirit.listener.OnItemClickListener;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.TextDrawableUtil;
import com.ellavik.neiquan.spirit.util.ValidatorUtil;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;

import java.util.List;

public class TempletAdapter extends RecyclerView.Adapter implements TempletTwoAdapter.OnItemClickListener {
    private Context context;
    private List<SaleItemInfo> saleItemInfos;
    /**
     * Holds only the child adapter of the group bound most recently; each bind of a group with
     * children replaces it.
     */
    private TempletTwoAdapter templetTwoAdapter;
    private OnItemClickListener mOnItemClickListener;

    public TempletAdapter(Context context, List<SaleItemInfo> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_templet, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        SaleItemInfo saleItemInfo = saleItemInfos.get(position);
        if (saleItemInfo != null) {
            vh.type.setText(ValidatorUtil.isEmptyIgnoreBlank(saleItemInfo.getTitle()) ? "" : saleItemInfo.getTitle());
            vh.type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // Passes the title view and the group position; any selection change for a
                        // title click is left to the listener.
                        mOnItemClickListener.onItemClick(vh.type, position);
                    }
                }
            });
            // The icon first follows the group's own flag; the check below can still turn it green
            // when every child is selected, even while the flag is false.
            if (saleItemInfo.isSelected()) {
                TextDrawableUtil.settingTextDrawable(context, vh.type, R.mipmap.check_green_homepage, 3);
            } else {
                TextDrawableUtil.settingTextDrawable(context, vh.type, R.mipmap.check_default_homepage, 3);
            }
            vh.tvMoren.setVisibility(View.GONE);
            // A null or empty child list clears the nested list and skips the all-selected check, so the
            // row icon stays set from the group flag alone.
            if (saleItemInfo.getTwoLabelList() != null && saleItemInfo.getTwoLabelList().size() > 0) {
                XRecyclerUtil.initRecyclerViewLinearNor(context, vh.recyclerView, LinearLayoutManager.VERTICAL);
                // A new child adapter per bind carries the group position, so child clicks come
                // back with both indices; registering this adapter as its listener routes them to
                // onItemClick below.
                templetTwoAdapter = new TempletTwoAdapter(context, saleItemInfo.getTwoLabelList(), position);
                vh.recyclerView.setAdapter(templetTwoAdapter);
                templetTwoAdapter.notifyDataSetChanged();
                templetTwoAdapter.setOnItemClickListener(this);

                // Example: children selected true, true, false stops at the third and leaves the
                // icon as set from the group flag.
                boolean allSelected = true;
                for (int i = 0; i < saleItemInfo.getTwoLabelList().size(); i++) {
                    if (!saleItemInfo.getTwoLabelList().get(i).isSelected()) {
                        allSelected = false;
                        break;
                    }
                }
                if (allSelected) {
                    TextDrawableUtil.settingTextDrawable(context, vh.type, R.mipmap.check_green_homepage, 3);
                }
            } else {
                vh.recyclerView.setAdapter(null);
            }
        }

    }

    @Override
    public int getItemCount() {
        return saleItemInfos == null ? 0 : saleItemInfos.size();
    }

    /**
     * Looks up the title, the tv_moren label (always hidden on bind) and the nested list by id
     * once for each row view created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView type, tvMoren;
        private RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            type = (TextView) itemView.findViewById(R.id.title);
            tvMoren = (TextView) itemView.findViewById(R.id.tv_moren);

            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);

        }
    }


    /**
     * Reads the group's child list again for every access, so the group must still have a child at
     * this index when the click arrives.
     */
    @Override
    public void onItemClick(int grouppositon, int position) {
        LogUtil.i("grouppison===" + grouppositon + "position====" + position);

        //判断二级标签是否全选,如果是则一级标签点亮，否则灰色
        //这里二级标签有全选和为全选2种情况
        if (saleItemInfos.get(grouppositon).getTwoLabelList().get(position).isSelected()) {
            saleItemInfos.get(grouppositon).getTwoLabelList().get(position).setSelected(false);
        } else {
            saleItemInfos.get(grouppositon).getTwoLabelList().get(position).setSelected(true);
        }

        // Example: turning on the last unselected of three children makes all three true, so the
        // group flag becomes true; turning any one off makes it false.
        boolean allSelected = true;
        for (int i = 0; i < saleItemInfos.get(grouppositon).getTwoLabelList().size(); i++) {
            if (!saleItemInfos.get(grouppositon).getTwoLabelList().get(i).isSelected()) {
                allSelected = false;
                break;
            }
        }
        if (allSelected) {
            saleItemInfos.get(grouppositon).setSelected(true);
        } else {

            saleItemInfos.get(grouppositon).setSelected(false);
        }
        if (mOnItemClickListener != null) {
            // A null view marks a change that came from a child label, unlike a title click, which
            // passes the title view.
            mOnItemClickListener.onItemClick(null, grouppositon);
        }
        // A full redraw rebuilds every nested child adapter, so both the child icons and the group
        // icons pick up the new flags.
        notifyDataSetChanged();

    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
