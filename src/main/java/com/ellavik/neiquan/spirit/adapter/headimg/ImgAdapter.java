/*
 * Binds each ImgInfo to a grid cell, loading its image path and setting the check mark from its
 * selected flag; the mark shows only while HeadImgUtil reports type 2. Taps are not handled here:
 * the listener gets the tapped image, the cell's check mark and the current adapter position, and
 * decides what a tap does. A change to selection shows on the next bind.
 */
package com.ellavik.neiquan.spirit.adapter.headimg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.info.ImgInfo;
import com.ellavik.neiquan.spirit.util.GlideUtil;
import com.ellavik.neiquan.spirit.util.HeadImgUtil;

import java.util.List;

/**
 * Grid of an album's images. In multi-pick mode (HeadImgUtil type 2) each shows whether it is
 * picked; a tap on the image goes to the listener with the check mark view.
 */
public class ImgAdapter extends RecyclerView.Adapter<ImgAdapter.ViewHolder> {

    private final Context context;
    /**
     * Held by reference, so changes made to these objects show on the next bind.
     */
    private final List<ImgInfo> dataList;
    private OnItemClickListener onItemClickListener;

    public ImgAdapter(Context context, List<ImgInfo> dataList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.dataList = dataList;
        // May be null, in which case taps on images do nothing; setOnItemClickListener can swap it
        // later.
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_img, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ImgInfo info = dataList.get(position);
        GlideUtil.glideImg(context, info.imagePath, holder.image);
        // Read on every bind, so a cell picks up a change of HeadImgUtil type only once it is
        // bound again.
        holder.ivCheck.setVisibility(HeadImgUtil.getType() == 2 ? View.VISIBLE : View.GONE);
        holder.ivCheck.setImageResource(info.isSelected() ? R.mipmap.img_check : R.mipmap.check_no);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read at tap time, so it follows moves since binding;
                    // it is -1 (RecyclerView.NO_POSITION) when the cell no longer has a place in
                    // the data.
                    onItemClickListener.onRvItemClick(v, holder.ivCheck, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onRvItemClick(View view, ImageView ivCheck, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView ivCheck;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            ivCheck = view.findViewById(R.id.iv_check);
        }
    }
}
