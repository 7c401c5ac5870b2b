package com.ellavik.neiquan.spirit.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.ellavik.neiquan.spirit.info.Song;

import java.util.ArrayList;

public class AudioUtils {

    /**
     * Every audio file the media store knows, by title.
     */
    public static ArrayList<Song> getAllSongs(Context context) {
        ArrayList<Song> songs = new ArrayList<>();
        String[] columns = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION};
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                songs.add(new Song(cursor.getString(0), cursor.getString(1), cursor.getLong(2)));
            }
            cursor.close();
        }
        return songs;
    }
}
