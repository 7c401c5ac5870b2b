/*
 * Binds a list of Song objects into RecyclerView rows that each show a title, a formatted duration
 * and a green or default check icon chosen by the song's selected flag. A click on a row's inner
 * layout is passed, with the row position, to the listener registered through
 * setOnItemClickListener. A row whose isIsvib flag is false is collapsed to zero height and set
 * GONE rather than removed, so getItemCount still counts it. refresh swaps in a whole new list and
 * redraws every row.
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
import com.ellavik.neiquan.spirit.info.Song;
import com.ellavik.neiquan.spirit.listener.OnItemClickListener;
import com.ellavik.neiquan.spirit.util.ScreenUtil;
import com.ellavik.neiquan.spirit.util.TimeUtil;
import com.ellavik.neiquan.spirit.util.Util;
import com.ellavik.neiquan.spirit.util.ValidatorUtil;

import java.util.List;

public class ChooseTapeSongAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied, so changes the caller makes to the list show up at the next
     * notify; refresh replaces it.
     */
    private List<Song> saleItemInfos;
    private Context context;

    /**
     * Caches the five child views, looked up once per inflated row and reused whenever
     * RecyclerView recycles the row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private RoundImageView item_sale_icon;
        private LinearLayout linear;
        private TextView title;
        private TextView time;
        private ImageView check;

        public ViewHolder(View view) {
            super(view);
            item_sale_icon = (RoundImageView) view.findViewById(R.id.item_sale_icon);
            linear = (LinearLayout) view.findViewById(R.id.linear);
            title = (TextView) view.findViewById(R.id.title);
            time = (TextView) view.findViewById(R.id.time);
            check = (ImageView) view.findViewById(R.id.check);
        }
    }


    public ChooseTapeSongAdapter(Context context, List<Song> data) {
        this.context = context;
        this.saleItemInfos = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets RecyclerView attach the row itself while the parent
        // still supplies the layout params that onBindViewHolder edits later.
        View view = LayoutInflater.from(context).inflate(R.layout.me_item_choosetape, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        Song info = saleItemInfos.get(position);
        vh.title.setText(ValidatorUtil.isEmptyIgnoreBlank(info.getTitle()) ? "" : info.getTitle());
        vh.time.setText(TimeUtil.getTimeByMillSecond(info.getDuration())+"");
        // Both branches set an icon because holders are recycled; without the else a reused row
        // would keep the previous song's green check.
        if (info.isSelected()) {
            vh.check.setImageResource(R.mipmap.check_green_homepage);
        } else {
            vh.check.setImageResource(R.mipmap.check_default_homepage);
        }
        vh.linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until a listener is set; the position is the one captured at
                // bind time and stays current only until the list changes and rows are rebound.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(vh.linear,position);

                }
            }
        });
        // Both branches write the layout params because recycled rows carry the last song's size:
        // a visible row gets 50dp of height and the full screen width, and a hidden one keeps the
        // width but gets height 0 and GONE, so it takes no space yet stays in the adapter.
        if (saleItemInfos.get(position).isIsvib()){
            vh.itemView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.height = Util.dip2px(context,50);
            params.width = ScreenUtil.getScreenWidth(context);
            holder.itemView.setLayoutParams(params);
        }else {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.height = 0;
            params.width = ScreenUtil.getScreenWidth(context);
            vh.itemView.setVisibility(View.GONE);
            holder.itemView.setLayoutParams(params);
        }


    }

    @Override
    public int getItemCount() {

        // Counts hidden rows too; a null list from the constructor or from refresh makes this
        // throw.
        return saleItemInfos.size();
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the list reference and redraws every row, with no item-level change animations.
     */
    public void refresh(List<Song> list) {
        saleItemInfos = list;
        notifyDataSetChanged();
    }

}
