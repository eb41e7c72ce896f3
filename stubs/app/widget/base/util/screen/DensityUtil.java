package app.widget.base.util.screen;

// Stand-in for the maker's UI kit (not public): dp to px with the display density.

import android.content.res.Resources;

public class DensityUtil {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
