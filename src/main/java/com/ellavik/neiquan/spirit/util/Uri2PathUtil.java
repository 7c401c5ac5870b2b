/*
 * Turns a Uri into a file path by trying four routes in order: the file scheme, the three known
 * document providers, and then a plain content query. Each route that reaches a provider reads the
 * MediaStore DATA column through the one query helper.
 */
package com.ellavik.neiquan.spirit.util;

import android.content.ContentUris;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class Uri2PathUtil {

    /**
     * The file path behind a file://, content:// or document Uri, or null when the provider gives
     * none.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // A document id is split at each colon, so "primary:DCIM/a.jpg" gives split[0]
            // "primary" and split[1] "DCIM/a.jpg".
            String[] split = docId.split(":");
            switch (uri.getAuthority()) {
                case "com.android.externalstorage.documents":
                    // Only the primary volume maps to a path. With "primary:DCIM/a.jpg" this gives
                    // the external storage directory plus "/DCIM/a.jpg", while other volumes, and
                    // ids with no colon, give null.
                    return "primary".equalsIgnoreCase(split[0]) && split.length > 1
                            ? Environment.getExternalStorageDirectory() + "/" + split[1] : null;
                case "com.android.providers.downloads.documents":
                    // A raw: id already holds the path after its four-character prefix.
                    if (docId.startsWith("raw:")) {
                        return docId.substring(4);
                    }
                    // Any other downloads id must parse as a number to be appended to the public
                    // downloads Uri; an id that does not parse gives null.
                    try {
                        return dataColumn(context, ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId)), null, null);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                case "com.android.providers.media.documents":
                    // The part before the colon picks the image or video table, and any other type
                    // falls to the audio table. split[1] is the row id matched against _id.
                    Uri contentUri = "image".equals(split[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            : "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    return dataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                default:
                    return null;
            }
        }
        // A content Uri that is not a document is queried directly, with no selection.
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return dataColumn(context, uri, null, null);
        }
        return null;
    }

    /**
     * Gives the DATA column of the first row, or null when the query returns no cursor or no rows.
     * A returned cursor is closed after it is read.
     */
    private static String dataColumn(Context context, Uri uri, String selection, String[] args) {
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, args, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }
}
