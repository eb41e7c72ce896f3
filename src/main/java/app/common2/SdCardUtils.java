/*
 * Reports whether primary external storage is mounted writable, by comparing its state string with
 * MEDIA_MOUNTED.
 */
package app.common2;

import android.os.Environment;

/**
 * 外部存储状态
 */
public class SdCardUtils {

    /**
     * True only when external storage is mounted for reading and writing; read-only counts as
     * not mounted.
     */
    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
