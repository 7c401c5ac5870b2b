package com.ellavik.neiquan.spirit.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.ellavik.neiquan.spirit.info.AlbumInfo;
import com.ellavik.neiquan.spirit.info.ImgInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the phone's pictures from the media store, grouped by folder.
 */
public class AlbumUtil {
    private static AlbumUtil albumUtil;
    private Context context;
    private List<AlbumInfo> albums;

    public static synchronized AlbumUtil getInstance() {
        if (albumUtil == null) {
            albumUtil = new AlbumUtil();
        }
        return albumUtil;
    }

    /**
     * Each screen that shows the albums calls this first: the albums are read again for it.
     */
    public void init(Context context) {
        this.context = context;
        albums = null;
    }

    /**
     * The albums, read once since init and kept; refresh reads them again.
     */
    public List<AlbumInfo> getImagesBucketList(boolean refresh) {
        if (albums != null && !refresh) {
            return albums;
        }
        Map<String, AlbumInfo> byBucket = new LinkedHashMap<>();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_ADDED);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String bucket = cursor.getString(1);
                AlbumInfo album = byBucket.get(bucket);
                if (album == null) {
                    album = new AlbumInfo();
                    album.bucketName = bucket;
                    byBucket.put(bucket, album);
                }
                ImgInfo img = new ImgInfo();
                img.imagePath = cursor.getString(0);
                album.imageList.add(img);
            }
            cursor.close();
        }
        albums = new ArrayList<>(byBucket.values());
        return albums;
    }
}
