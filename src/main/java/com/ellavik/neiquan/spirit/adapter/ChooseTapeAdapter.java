/*
 * Shows SaleItemInfo entries as selectable rows with a cover image, title, creation time and a
 * check icon that reflects isSelected. A tap on a row's linear layout reports that view and the
 * position to the shared OnItemClickListener. The adapter never changes isSelected itself, so
 * after a tap the caller must update the entry and call refresh or a notify method to redraw the
 * icon.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.customview.RoundImageView;
import com.ellavik.neiquan.spirit.info.SaleItemInfo;
import com.ellavik.neiquan.spirit.listener.OnItemClickListener;
import com.ellavik.neiquan.spirit.util.GlideUtil;
import com.ellavik.neiquan.spirit.util.ValidatorUtil;

import java.util.List;

public class ChooseTapeAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SaleItemInfo> saleItemInfos;
    private OnItemClickListener mOnItemClickListener;

    public ChooseTapeAdapter(Context context, List<SaleItemInfo> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_choosetape, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        SaleItemInfo info = saleItemInfos.get(position);

        // A null or blank title is shown as an empty string.
        vh.title.setText(ValidatorUtil.isEmptyIgnoreBlank(info.getTitle()) ? "" : info.getTitle());
        // The concatenation turns a null creation date into the text "null".
        vh.time.setText("" + info.getDtCreat());
        GlideUtil.glideImg(context, info.getCover(), vh.item_sale_icon);

        // Both branches set an image, so a recycled row never keeps the previous row's check
        // state.
        if (info.isSelected()) {
            vh.check.setImageResource(R.mipmap.check_green_homepage);
        } else {
            vh.check.setImageResource(R.mipmap.check_default_homepage);
        }
        vh.linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it can be set after the rows are bound.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(vh.linear, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private RoundImageView item_sale_icon;
        private LinearLayout linear;
        private ImageView check;
        private TextView title, time;

        public ViewHolder(View view) {
            super(view);
            item_sale_icon = (RoundImageView) view.findViewById(R.id.item_sale_icon);
            linear = (LinearLayout) view.findViewById(R.id.linear);
            title = (TextView) view.findViewById(R.id.title);
            time = (TextView) view.findViewById(R.id.time);
            check = (ImageView) view.findViewById(R.id.check);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void refresh(List<SaleItemInfo> saleItemInfos) {
        // Replaces the list reference without copying and redraws all rows; getItemCount reads the
        // new list, so it must not be null.
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }
}
