package app.common2;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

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
        boolean success = false;
        if (bitmap != null && file != null) {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
                success = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                e.printStackTrace();
                success = false;
            }
        }
        if (callback != null) {
            callback.onSaved(success);
        }
    }
}
