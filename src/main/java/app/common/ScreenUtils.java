/*
 * Returns the default display's width in pixels from WindowManager, or -1 when the window service
 * is unavailable.
 */
package app.common;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * Description : 屏幕尺寸辅助类
 */
public final class ScreenUtils {

    public static int getScreenWidth() {
        WindowManager windowManager = (WindowManager) AppContext.getApp().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return -1;
        }
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        return size.x;
    }
}
