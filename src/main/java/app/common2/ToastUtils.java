/*
 * Shows Android toasts from a string or a string resource id, using the given duration or a short
 * one, and each call creates and shows a new Toast.
 */
package app.common2;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showResToast(Context context, int resCode, int duration) {
        Toast.makeText(context, resCode, duration).show();
    }

    public static void showShortToast(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }
}
