/*
 * Static Android helpers that hide or toggle the soft keyboard, report whether the GPS location
 * provider is enabled, and fit a bitmap's size into a target box. The methods share no state and
 * can be called in any order. Each one gets the system service it needs from the Context or
 * Activity passed in.
 */
package app.common2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class DeviceUtils {
    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Activity activity) {
        // The window token comes from the focused view, so with nothing focused there is nothing
        // to hide and the method returns without doing anything.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 计算缩放
     */
    public static Float[] computeScaledSize(Context context, float width, float height, Bitmap bitmap) {
        Float[] scaleSize = new Float[2];
        //防止除0
        if (bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return scaleSize;
        }
        //按照宽要求截图的话
        if (bitmap.getWidth() > bitmap.getHeight()) {
            float widthRatio = width / bitmap.getWidth();
            scaleSize[0] = bitmap.getWidth() * widthRatio;
            scaleSize[1] = bitmap.getHeight() * widthRatio;
        } else {
            float heightRatio = height / bitmap.getHeight();
            scaleSize[0] = bitmap.getWidth() * heightRatio;
            scaleSize[1] = bitmap.getHeight() * heightRatio;
            // The height is fitted first and the width is used as a fallback. E.g. a 200x200
            // bitmap in a 100x300 box gets ratio 1.5 and becomes 300x300, which is too wide, so
            // ratio 0.5 gives 100x100.
            if (scaleSize[0] > width || scaleSize[1] > height) {
                float widthRatio = width / bitmap.getWidth();
                scaleSize[0] = bitmap.getWidth() * widthRatio;
                scaleSize[1] = bitmap.getHeight() * widthRatio;
            }
        }

        return scaleSize;
    }

    /**
     * gps是否开启
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager lm = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return false;
        }
        return true;
    }

    /**
     * 切换键盘显示/隐藏状态
     */
    public static void toggleKeyboard(Activity activity) {
        InputMethodManager inm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED flips the keyboard between shown and hidden whatever its current state, and
        // no focused view is needed.
        inm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
