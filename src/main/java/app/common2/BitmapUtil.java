/*
 * Static helpers for image files and app information: decoding and capturing bitmaps, naming JPEG
 * files in the public Pictures album or the cache folder, checking location and storage state,
 * copying to the clipboard, writing the instructions text file, and reading the app label and
 * manifest meta-data. The no-context helpers reach the Application through AppContext, so
 * AppContext.init must have run before they are called. Album file names carry their creation time
 * in milliseconds.
 */
package app.common2;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.common.AppContext;

import com.mylhyl.circledialog.CircleDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 图片文件、存储与应用信息工具类
 */
public class BitmapUtil {

    /**
     * Null when the file is missing or is not an image.
     */
    public static Bitmap loadBitmap(String path) {
        // decodeFile decodes at full resolution with default options, so a large image takes its
        // whole pixel size in memory.
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Draws the view as it is shown into a new bitmap of the view's size. A view not laid out yet
     * is first laid out at the activity's screen size.
     */
    public static Bitmap captureView(View view, Activity activity) {
        // A view that is already laid out keeps its size. Only a zero width or height triggers the
        // pass below. That pass forces both sides to the screen size, e.g. 1080x2340 on such a
        // display.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            view.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // ARGB_8888 takes four bytes a pixel, so a 1080x2340 capture holds about 10 MB.
        // createBitmap throws IllegalArgumentException if width or height is still zero here.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The album folder, Pictures/&lt;app name&gt; on external storage, where downloads and saved
     * wallpapers go; it is created when missing.
     */
    private static File getGalleryDir(Context context) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                getAppName(context));
        // mkdirs also creates missing parent folders and does nothing when the folder exists. The
        // folder name follows the app label, so a change of label means a new folder.
        dir.mkdirs();
        return dir;
    }

    /**
     * A new JPEG file in the album folder for a downloaded wallpaper. The file itself is not
     * created.
     */
    public static File createImageFile(Context context) {
        // Names are unique only per millisecond: two calls within the same millisecond return the
        // same path.
        return new File(getGalleryDir(context), "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * A new JPEG file in the album folder for a captured full-screen preview. The
     * WIDTH_HEIGHT_IMG_ prefix makes the lists and the preview show it at full screen size.
     */
    public static File createGalleryImageFile(Context context) {
        return new File(getGalleryDir(context), "WIDTH_HEIGHT_IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * A new empty JPEG file in the app's cache folder.
     */
    public static File createTempImageFile(Context context) throws IOException {
        // createTempFile puts random digits between prefix and suffix and creates the empty file.
        // It throws IOException when the cache folder cannot be written.
        return File.createTempFile("IMG_", ".jpg", context.getCacheDir());
    }

    /**
     * True when location (GPS) is on. Otherwise the user is asked to turn it on in the system
     * settings, and false is returned.
     */
    public static boolean ensureLocationEnabled(FragmentActivity activity, FragmentManager fragmentManager) {
        if (DeviceUtils.isGpsEnabled(activity)) {
            return true;
        }
        // The dialog does not wait for an answer, so false is returned while it is still open. A
        // caller sees a change in settings only by checking again later.
        new CircleDialog.Builder()
                .setTitle("提示")
                .setText("WiFi传输需要开启定位服务，以便读取WiFi名称，是否前往开启？")
                .setNegative("取消", null)
                .setPositive("去开启", v -> {
                    activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    return true;
                })
                .show(fragmentManager);
        return false;
    }

    /**
     * Whether external storage, where the Wi-Fi import folder lives, can be written.
     */
    public static boolean isStorageReady(Context context) {
        return SdCardUtils.isSdCardMounted();
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text serves as both the clip's label and its content.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
        ToastUtils.showShortToast(context, "已复制");
    }

    /**
     * Writes the instructions file to target, replacing what is there. Its name is the
     * instruction, so that is also its text (without the extension).
     */
    public static void writeTextFile(Context context, String name, File target) throws IOException {
        try (OutputStream out = new FileOutputStream(target)) {
            // The pattern strips only a final .txt: for the name "a.txt.txt" the text is "a.txt",
            // and a name without .txt is written whole, as UTF-8.
            out.write(name.replaceFirst("\\.txt$", "").getBytes(StandardCharsets.UTF_8));
        }
    }

    public static String getAppName() {
        return getAppName(AppContext.getApp());
    }

    private static String getAppName(Context context) {
        // loadLabel gives the app's display label and falls back to the package name when no label
        // is set.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * The manifest meta-data value of key as text, or "" when there is none. Numeric values such
     * as a QQ number come back as their digits.
     */
    public static String getConfig(String key) {
        Context context = AppContext.getApp();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.get returns the stored object whatever its type, so String.valueOf turns
            // integers, booleans and strings alike into text. A key holding null counts as absent.
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The trace is printed, and "" is returned just as for a missing key.
            e.printStackTrace();
        }
        return "";
    }
}
