package app.common2;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showResToast(Context context, int resCode, int ditance) {
        // The last argument is the Toast duration, LENGTH_SHORT or LENGTH_LONG.
        Toast.makeText(context, resCode, ditance).show();
    }

    public static void showShortToast(Context contnet, String msg) {
        showToast(contnet, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String msg, int distance) {
        Toast.makeText(context, msg, distance).show();
    }
}
