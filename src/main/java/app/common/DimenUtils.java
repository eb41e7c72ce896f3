/*
 * Converts dp to whole pixels using the system density; adding 0.5 before truncating rounds
 * positive values.
 */
package app.common;

import android.content.res.Resources;

/**
 * Description : 尺寸单位转换辅助类
 */
public final class DimenUtils {

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
