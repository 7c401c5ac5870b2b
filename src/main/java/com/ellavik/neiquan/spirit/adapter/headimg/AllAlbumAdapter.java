/*
 * Backs a ListView of the phone's albums: each row shows the album's bucket name, its image count
 * and its first image as cover, loaded through GlideUtil.
 */
package com.ellavik.neiquan.spirit.adapter.headimg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.info.AlbumInfo;
import com.ellavik.neiquan.spirit.util.GlideUtil;

import java.util.List;

/**
 * List of the phone's albums: first image, name and number of images. A null list shows none.
 */
public class AllAlbumAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Held by reference, not copied; a null list counts as empty in getCount, so the ListView asks
     * getItem and getView for no position.
     */
    private final List<AlbumInfo> dataList;

    public AllAlbumAdapter(Context context, List<AlbumInfo> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and its name and count are overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_all_album, parent, false);
        }
        AlbumInfo info = dataList.get(position);
        TextView name = convertView.findViewById(R.id.tv_name);
        TextView count = convertView.findViewById(R.id.tv_count);
        ImageView cover = convertView.findViewById(R.id.iv_cover);
        name.setText(info.bucketName);
        count.setText(String.valueOf(info.imageList.size()));
        // An album with no images shows a count of 0 and starts no cover load.
        if (!info.imageList.isEmpty()) {
            GlideUtil.glideImg(context, info.imageList.get(0).imagePath, cover);
        }
        return convertView;
    }
}
