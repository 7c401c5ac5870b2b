/*
 * Draws the child labels of one group as titled rows, each with an icon showing its selected flag.
 * The constructor takes the group's position, so a title click can report both indices through the
 * listener set by setOnItemClickListener. The adapter changes no flag itself and leaves the toggle
 * and the redraw to that listener.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.info.SaleItemInfo;
import com.ellavik.neiquan.spirit.util.TextDrawableUtil;
import com.ellavik.neiquan.spirit.util.ValidatorUtil;

import java.util.List;

public class TempletTwoAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SaleItemInfo> saleItemInfos;
    /**
     * The only listener that title clicks reach; it is assigned by setOnItemClickListener.
     */
    private OnItemClickListener mOnItemClickListener;
    public OnItemClickListener onItemClickListener;
    /**
     * Index of the owning group in the parent list, fixed for this adapter's lifetime; the parent
     * builds a new adapter on each bind, so the index stays current.
     */
    private int groupPosition;

    public TempletTwoAdapter(Context context, List<SaleItemInfo> saleItemInfos, int groupPosition) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.groupPosition = groupPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_templettwo, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        SaleItemInfo saleItemInfo = saleItemInfos.get(position);
        // A null entry skips every update, so a reused row keeps the text, icon and click handler
        // of whatever it showed before.
        if (saleItemInfo != null) {
            vh.type.setText(ValidatorUtil.isEmptyIgnoreBlank(saleItemInfo.getTitle()) ? "" : saleItemInfo.getTitle());
            vh.type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // Reports (group, child), with the child position captured at bind time.
                        mOnItemClickListener.onItemClick(groupPosition, position);
                    }
                }
            });

            // The icon is chosen only from the child's own flag; the group's flag plays no part
            // here.
            if (saleItemInfo.isSelected()) {
                TextDrawableUtil.settingTextDrawable(context, vh.type, R.mipmap.icon_shanchu_blue, 3);
            } else {
                TextDrawableUtil.settingTextDrawable(context, vh.type, R.mipmap.check_no, 3);
            }
            vh.tvMoren.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return saleItemInfos == null ? 0 : saleItemInfos.size();
    }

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

    public interface OnItemClickListener {
        void onItemClick(int grouppositon, int position);
    }


    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
