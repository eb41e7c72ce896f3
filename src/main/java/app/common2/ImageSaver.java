/*
 * Encodes a bitmap to a JPEG file at quality 90 and reports the outcome to an optional callback.
 */
package app.common2;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;

import java.io.File;

/**
 * Writes bitmaps as JPEG files.
 */
public class ImageSaver {

    public interface SaveCallback {
        void onSaved(boolean success);
    }

    /**
     * Runs on the caller's thread, so callers hand it to a worker. The callback is told whether
     * the whole JPEG was written; the bitmap is not recycled here.
     */
    public static void save(Bitmap bitmap, File file, SaveCallback callback) {
        // ImageUtils.save returns false instead of throwing when the file cannot be written.
        boolean success = ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG, 90);
        // With a null callback the result is simply dropped.
        if (callback != null) {
            callback.onSaved(success);
        }
    }
}
