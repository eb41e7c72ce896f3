/*
 * Checks runtime permissions and asks for missing ones after showing an explanation dialog.
 * requestPermissions first calls hasAllPermissions, and if every permission is held it grants at
 * once. Otherwise a CircleDialog shows the tips text, and only its positive button starts the
 * RxPermissions request, whose single combined result decides which PermissionCallback method
 * runs. Below API 23 runtime permissions don't exist, so the callback is granted immediately.
 */
package app.common2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.mylhyl.circledialog.CircleDialog;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.welvirio.wallpaper.entity.RefreshPositionEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 权限相关工具类
 */
public class PermissionUtils {
    //存储权限
    public static String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * 是否能执行某个权限
     *
     * @param context    上下文
     * @param permission 权限类型
     * @return true允许，false禁止
     */
    public static boolean hasPermission(Context context, String permission) {
        // Only PERMISSION_GRANTED counts as allowed, and any other result is treated as denied.
        return ContextCompat.checkSelfPermission(context.getApplicationContext(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 是否能执行给定的权限列表
     * 当给定的权限列表中，存在一种权限未被允许时，返回false
     * 当给定的权限列表中，每一种权限都被允许时，返回true
     *
     * @param context     上下文
     * @param permissions 权限列表
     * @return true都允许，false存在未允许的权限
     */
    public static boolean hasAllPermissions(Context context, String[] permissions) {
        // Stops at the first missing permission. An empty array skips the loop and returns true.
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 权限申请
     *
     * @param context     上下文
     * @param funcName    功能名称
     * @param funcNeeds   功能需要
     * @param permissions 权限列表
     * @param callback    权限回调
     */
    public static void requestPermissions(FragmentActivity context, String funcName, String funcNeeds, String[] permissions, PermissionCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (hasAllPermissions(context, permissions)) {
                callback.onGranted();
            } else {
                // The prompt is built by placing funcName and funcNeeds into a fixed Chinese
                // sentence.
                String tips = funcName + "功能需要用到" + funcNeeds + "，请打开该权限，否则无法正常使用。";
                CircleDialog.Builder builder = new CircleDialog.Builder();
                builder.setTitle("权限请求");
                builder.configDialog(params -> params.canceledOnTouchOutside = true);
                builder.setWidth(0.8f);
                builder.setText(tips);
                // Cancel has no listener, so dismissing the dialog this way calls neither
                // callback.
                builder.setNegative("取消", null);
                builder.setPositive("授权", v -> {
                    // requestEachCombined emits one result for the whole array, and that result is
                    // granted only if every permission is granted.
                    new RxPermissions(context)
                            .requestEachCombined(permissions)
                            .subscribe(result -> {
                                if (result.granted) {
                                    callback.onGranted();
                                    // Only this dialog path posts the refresh event. The early
                                    // grant above and the pre-M grant don't post it.
                                    EventBus.getDefault().post(
                                            new RefreshPositionEvent()
                                    );
                                } else if (result.shouldShowRequestPermissionRationale) {
                                    // Reached only while the system would still show a rationale.
                                    // A denial with that flag false, as after "don't ask again",
                                    // calls neither callback.
                                    callback.onDenied();
                                }
                            });
                    return true;
                });
                builder.show(context.getSupportFragmentManager());
            }
        } else {
            // Before API 23 permissions are granted at install time, so no dialog is shown.
            callback.onGranted();
        }
    }

    /**
     * 权限接口
     */
    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }
}
