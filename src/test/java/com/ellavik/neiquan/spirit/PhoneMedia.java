/*
 * Answers media-store requests from a static list of rows, each holding id, title or bucket, file
 * path, duration and kind (audio or images). ready registers the provider under the media
 * authority once per application and empties the list; add and addPicture call it, so rows a test
 * adds always belong to that test's application. query filters rows by the kind in the URI and,
 * for URIs ending in an id, by that id; insert appends a picture row whose id is its index, and
 * openFile and pathOf map an entry's id back to its file.
 */
package com.ellavik.neiquan.spirit;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's media store: the audio files and pictures a test puts there (other apps, the
 * recorder, the album), and the entries the camera asks for.
 */
public class PhoneMedia extends ContentProvider {
    /**
     * Each row is Object[5]: id, title or bucket, path, duration (boxed to Long), kind. Static, so
     * provider instances and the static helpers read the same rows.
     */
    private static final List<Object[]> ROWS = new ArrayList<>();
    /**
     * The application the rows belong to, compared by identity.
     */
    private static Object phone;

    /** Makes the store ready, empty, for this test's phone. */
    public static void ready() {
        // Robolectric makes a new application object for each test, so the first call in a test
        // resets and re-registers; later calls in the same test do nothing.
        if (phone != RuntimeEnvironment.getApplication()) {
            phone = RuntimeEnvironment.getApplication();
            ROWS.clear();
            // media is the authority MediaStore content URIs use, so the app's content resolver
            // reaches this provider.
            Robolectric.setupContentProvider(PhoneMedia.class, "media");
        }
    }

    public static void add(String id, String title, String path, long duration) {
        ready();
        ROWS.add(new Object[]{id, title, path, duration, "audio"});
    }

    public static void addPicture(String id, String bucket, String path) {
        add(id, bucket, path, 0);
        // Reuses add, then retags the row just appended as images; its duration stays 0 and the
        // bucket sits in the title column.
        ROWS.get(ROWS.size() - 1)[4] = "images";
    }

    /** The file of the store's entry. */
    public static String pathOf(Uri uri) {
        // Linear search on the URI's last segment; when ids repeat, the first row added wins.
        for (Object[] row : ROWS) {
            if (row[0].equals(uri.getLastPathSegment())) {
                return (String) row[2];
            }
        }
        throw new AssertionError("no entry " + uri);
    }

    /**
     * For external/images/media the segments are external, images, media, so segment 1 is the
     * kind. A four-segment URI such as external/images/media/3 must also match id 3. Selection,
     * arguments and sort order are ignored; rows come back in insertion order.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        String id = uri.getLastPathSegment();
        for (Object[] row : ROWS) {
            // && binds tighter than ||: a row is skipped when its kind differs, or when the URI
            // carries an id that is not this row's.
            if (!uri.getPathSegments().get(1).equals(row[4]) || uri.getPathSegments().size() == 4 && !row[0].equals(id)) {
                continue;
            }
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // TITLE and BUCKET_DISPLAY_NAME take the title, DATA the path, and any other
                // column the duration; for projection {_ID, DATA} a row gives {duration, path}.
                values[i] = projection[i].equals(MediaStore.MediaColumns.TITLE) || projection[i].equals(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME) ? row[1]
                        : projection[i].equals(MediaStore.MediaColumns.DATA) ? row[2] : row[3];
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The id is the row count before adding, e.g. 2 when two rows exist, so the new row lands
        // at index 2.
        String id = String.valueOf(ROWS.size());
        addPicture(id, "Camera", values.getAsString(MediaStore.MediaColumns.DATA));
        return Uri.withAppendedPath(uri, id);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Opens read-only whatever mode was asked for; an unknown id raises AssertionError from
        // pathOf, not FileNotFoundException.
        return ParcelFileDescriptor.open(new File(pathOf(uri)), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public boolean onCreate() {
        // Nothing to prepare: the rows live in static state.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Only pictures report a MIME type; any other kind gets null.
        return "images".equals(uri.getPathSegments().get(1)) ? "image/png" : null;
    }

    /**
     * Deletes and updates change no rows and report zero affected.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
