/*
 * Sets a view's background drawable. A null drawable removes the background.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewUtils {

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
