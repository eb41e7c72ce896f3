/*
 * A CursorLoader over the external images table. It runs its query off the main thread and hands
 * the cursor to its callbacks. With no selection, every image row is returned, sorted by
 * DATE_ADDED descending.
 */
package com.welvirio.wallpaper.util.imageList;

import android.content.Context;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

/**
 * Queries every image on the device's external storage, newest first, with the columns that
 * FileLoaderCallbacks.parseImageCursor reads.
 */
public class ImageLoader extends CursorLoader {

    /**
     * Only these columns come back, so a reader asking for any other column will not find it.
     */
    public static final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.TITLE,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.ORIENTATION
    };

    public ImageLoader(Context context) {
        // The two nulls are the selection and its arguments, so no row is filtered out.
        super(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
    }
}
