package app.util;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

public class PopupCompat {
    /**
     * Shows the popup below the anchor; on android 7.0 it is placed on the activity's decor view instead.
     */
    public static void showCompat(PopupWindow window, View anchor, int xoff, int yoff) {
        // On API 24 only, the popup is placed at the anchor's bottom-left corner on the decor view.
        // Without an Activity context it falls through to showAsDropDown.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            if (anchor.getContext() instanceof Activity) {
                window.showAtLocation(((Activity) anchor.getContext()).getWindow().getDecorView(),
                        Gravity.NO_GRAVITY, location[0] + xoff, location[1] + anchor.getHeight() + yoff);
                return;
            }
        }
        window.showAsDropDown(anchor, xoff, yoff);
    }
}
