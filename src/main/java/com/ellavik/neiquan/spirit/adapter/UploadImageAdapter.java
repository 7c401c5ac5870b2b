package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.adapter.headimg.BaseAdapterWithHF;
import com.ellavik.neiquan.spirit.util.GlideUtil;

import java.util.List;

/**
 * Grid of the picked image paths, each with a delete button (img_delete), and an "add" cell at
 * the end while fewer than maxCount images are picked.
 */
public class UploadImageAdapter extends BaseAdapterWithHF<String> {

    private int maxCount;

    public UploadImageAdapter(Context context) {
        super(context);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * All picked image paths, in order (the ones to upload).
     */
    public List<String> getAllDatas() {
        return getDatas();
    }

    /**
     * Adds the paths not already in the grid, up to maxCount: the screen hands in the picker's
     * whole selection each time it comes back.
     */
    @Override
    public void addDatas(List<String> list) {
        List<String> datas = getDatas();
        for (String path : list) {
            if (!datas.contains(path) && datas.size() < maxCount) {
                datas.add(path);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getFooterCount() {
        return getItemRealCount() < maxCount ? 1 : 0;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_upload_image, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_upload_image_add, parent, false)) {
        };
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, int position, String path) {
        ViewHolder vh = (ViewHolder) holder;
        GlideUtil.glideImg(context, path, vh.ivImage);
        setClick(vh.imgDelete, position, path);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        ImageView imgDelete;

        ViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
            imgDelete = view.findViewById(R.id.img_delete);
        }
    }
}
