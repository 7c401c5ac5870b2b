/*
 * Adapter for a RecyclerView that shows one image per entry of the string array given at
 * construction, so the row count is that array's length. Each bind first sets a bundled drawable
 * for positions 1 to 6, then asks GlideUtil to load the array entry at that position into the same
 * view. The list held in itemInfos only gates that load: while it is non-null the load runs, and
 * replacing it just triggers a full rebind.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.info.TeamListInfo;
import com.ellavik.neiquan.spirit.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ImagePositionAdapter extends BaseRecycleViewAdapter {

    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private Context context;
    private String[] stringList;

    public ImagePositionAdapter(Context context, String[] stringList) {
        this.context = context;
        this.stringList = stringList;
    }

    public ImagePositionAdapter.OnItemClickListener onItemClickListener;
    public ImagePositionAdapter.OnItemViewClickListener onItemViewClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder myHolder = (ViewHolder) holder;

        // Position 0 and positions above 6 keep whatever drawable the view already holds until the
        // load replaces it; e.g. position 3 shows pic4 first.
        if (position == 1) {
            myHolder.ivCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.pic2));
        } else if (position == 2) {
            myHolder.ivCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.pic3));
        } else if (position == 3) {
            myHolder.ivCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.pic4));
        } else if (position == 4) {
            myHolder.ivCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.pic5));
        } else if (position == 5) {
            myHolder.ivCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.pic6));
        } else if (position == 6) {
            myHolder.ivCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.pic7));
        }
        // itemInfos starts as an empty list, so loads run by default; only refresh(null) or
        // setDatas(null) would stop them.
        if (itemInfos != null) {
            GlideUtil.glideImgRoundInt(context, stringList[position], myHolder.ivCheck, 8);
        }
    }

    @Override
    public int getItemCount() {
        // stringList must be non-null; refresh and setDatas never change this count, they only
        // rebind the same rows.
        return stringList.length;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_check)
        ImageView ivCheck;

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
     * Holds the listener, position and view type fixed when created and forwards them on each
     * click; the listener must be non-null or onClick throws.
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

    public interface OnItemClickListener {
        void onItemClick1(int position, String s);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int resourceId);
    }

    /**
     * Unlike setDatas, this does not pass the list to the base class, so only itemInfos changes.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        // The raw List is stored unchecked, so its elements are not verified as ResponseInfoBean
        // here.
        itemInfos = datas;
        notifyDataSetChanged();
    }


}
