/*
 * Every call hands the image to Glide, bound to the given context, and Glide loads it into the
 * view asynchronously. Only the blur is computed on the calling thread, before Glide is called.
 */
package app.common2;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Image loading through Glide: remote or local images, bitmaps with rounded corners, and
 * blurred bitmaps.
 */
public class BlurUtil {

    /**
     * url may be an http(s) address or an absolute file path.
     */
    public static void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    /**
     * Shows the bitmap with its corners rounded by radius dp.
     */
    public static void loadInto(Context context, Bitmap bitmap, ImageView view, int radius) {
        // For radius 8 at density 2.75 this gives 22 px. Math.round rounds a half up.
        int radiusPx = Math.round(radius * context.getResources().getDisplayMetrics().density);
        Glide.with(context).load(bitmap).transform(new RoundedCorners(radiusPx)).into(view);
    }

    /**
     * Shows the bitmap stack-blurred over radius pixels; the given bitmap is left unchanged. A null
     * bitmap clears the view.
     */
    public static void blur(Context context, Bitmap bitmap, ImageView view, int radius) {
        // stackBlur runs synchronously here, so a large bitmap or radius costs time on the calling
        // thread.
        Glide.with(context).load(bitmap == null ? null : ImageUtils.stackBlur(bitmap, radius)).into(view);
    }
}
