/*
 * Fills a table of TeamListInfo.ResponseInfoBean rows with seven text columns, striping rows with
 * alternating background colours. Row views are wired to ViewHolder fields by ButterKnife through
 * the generated binding class. Data arrives either through refresh or through setDatas, which also
 * hands the list to the BaseRecycleViewAdapter parent; both replace the list and redraw. Taps on
 * the name cell go to OnItemClickListener with the row position, while taps on columns two to five
 * go to OnItemViewClickListener with the position and the column's number.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class MyCounsellorAdapter extends BaseRecycleViewAdapter {

    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Starts as an empty list so getItemCount returns 0 before any data is set.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private Context context;

    public MyCounsellorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mycounsellor
                , viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Listeners are set again on every bind, capturing this bind's position; the holder's
        // previous listeners are replaced.
        holder.mTvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // The second argument tells the listener which column was tapped: 3 here, and 4, 2 and 5
        // in the blocks below, matching mContent3, mContent4, mContent2 and mContent5.
        holder.mContent3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 3);
                }

            }
        });
        holder.mContent4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 4);
                }
            }
        });

        holder.mContent2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 2);
                }
            }
        });
        holder.mContent5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 5);
                }
            }
        });
        if (itemInfos != null) {
            // Stripes by position: row 0 gets layout_bg, row 1 white, row 2 layout_bg again, and
            // so on.
            if (position % 2 == 0) {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.layout_bg));
            } else {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            }

            // name wins over nickname; if both are empty the text is left as it was, so a recycled
            // row keeps an earlier name.
            if (!TextUtils.isEmpty(itemInfos.get(position).name)) {
                holder.mTvName.setText(itemInfos.get(position).name);

            } else if (!TextUtils.isEmpty(itemInfos.get(position).nickname)) {
                holder.mTvName.setText(itemInfos.get(position).nickname);
            }
            // Columns four and five are recoloured on every bind; the other columns get no colour
            // here.
            holder.mContent4.setTextColor(context.getResources().getColor(R.color.colorfe4b41));
            holder.mContent5.setTextColor(context.getResources().getColor(R.color.colorfe4b41));
            // Empty values are cleared, so a recycled row does not keep its old numbers in
            // those columns.
            if (!TextUtils.isEmpty(itemInfos.get(position).targetNum)) {
                holder.mContent1.setText(itemInfos.get(position).targetNum);
            } else {
                holder.mContent1.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).prpNum)) {
                holder.mContent2.setText(itemInfos.get(position).prpNum);
            } else {
                holder.mContent2.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).metNum)) {
                holder.mContent3.setText(itemInfos.get(position).metNum);   //见面
            } else {
                holder.mContent3.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).reSize)) {
                holder.mContent4.setText(itemInfos.get(position).reSize);
            } else {
                holder.mContent4.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).queryTrainNum)) {
                holder.mContent5.setText(itemInfos.get(position).queryTrainNum);    //查看培训
            } else {
                holder.mContent5.setText("");
            }

            if (!TextUtils.isEmpty(itemInfos.get(position).totalStudyTime)) {
                holder.mContent6.setText(itemInfos.get(position).totalStudyTime);   //总时长
            } else {
                holder.mContent6.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).communitNum)) {
                holder.mContent7.setText(itemInfos.get(position).communitNum);  //社群
            } else {
                holder.mContent7.setText("");
            }


        } else {
            Log.d("tag", "item==null");
        }
        // Runs on every bind after all text is set, hiding the name cell and showing column five
        // regardless of the data.
        holder.mTvName.setVisibility(View.GONE);
        holder.mContent5.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null list passed to refresh or setDatas would make this size() call throw.
        return itemInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Fields stay package-private because ButterKnife's generated binding assigns them
         * directly.
         */
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_content1)
        TextView mContent1;
        @BindView(R.id.tv_content2)
        TextView mContent2;
        @BindView(R.id.tv_content3)
        TextView mContent3;
        @BindView(R.id.tv_content4)
        TextView mContent4;
        @BindView(R.id.tv_content5)
        TextView mContent5;
        @BindView(R.id.tv_content6)
        TextView mContent6;
        @BindView(R.id.tv_content7)
        TextView mContent7;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from this row view; a missing or mistyped view makes this
            // throw.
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
     * Takes the caller's list itself, not a copy, then redraws all rows.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();

    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        // The raw list is stored unchecked, so its elements must be ResponseInfoBean or binding
        // fails with a ClassCastException when a row reads them.
        itemInfos = datas;
        notifyDataSetChanged();

    }

    /**
     * ViewType here is the column number, 2 to 5, sent by the cell listeners in onBindViewHolder.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, int ViewType);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Fixes a position and column number at construction and reports them on each click; the
     * listener passed in must be non-null, since onClick calls it without a check.
     */
    class ViewClikListener implements View.OnClickListener {

        int position;
        OnItemViewClickListener onItemViewClickListener;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int ViewType) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = ViewType;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }
}
