/*
 * Converts a drawable to a bitmap by delegating to the ImageUtils helper, so callers need not size
 * a canvas themselves.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.ImageUtils;

public class DrawableUtils {

    /**
     * Draws the drawable at its intrinsic size. A drawable without one, such as a ColorDrawable,
     * gives a 1x1 bitmap of its colour.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        return ImageUtils.drawable2Bitmap(drawable);
    }
}
