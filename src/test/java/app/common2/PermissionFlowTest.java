/*
 * Drives PermissionUtils.requestPermissions through a real dialog and Robolectric's shadow
 * activity. The test registers itself on EventBus for RefreshPositionEvent, counts onGranted calls
 * and supplies the system's answer by hand. The main looper is idled after each step, so posted
 * dialog and callback work has run before the next assertion. tearDown unregisters, so the default
 * EventBus holds no reference to this test instance between tests.
 */
package app.common2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.welvirio.wallpaper.entity.RefreshPositionEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Storage is asked for only after the user agrees in the tips dialog; once the system grants it,
 * the action runs and RefreshPositionEvent is posted.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionFlowTest {

    /**
     * Filled by onRefreshPosition, which EventBus calls on the posting thread by default.
     */
    private final List<RefreshPositionEvent> events = new ArrayList<>();

    @Subscribe
    public void onRefreshPosition(RefreshPositionEvent event) {
        events.add(event);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void grantedStorageRunsTheAction() {
        // Registered before the flow starts, so the event posted after the grant is caught.
        EventBus.getDefault().register(this);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int[] granted = new int[1];
        PermissionUtils.requestPermissions(activity, "下载", "存储权限用于存储文件", PermissionUtils.storagePermissions,
                new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        granted[0]++;
                    }

                    @Override
                    public void onDenied() {
                    }
                });
        // Idling lets the tips dialog show.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog tips = ShadowDialog.getLatestDialog();
        assertNotNull(tips);
        assertTrue(tips.isShowing());
        ShadowActivity shadowActivity = shadowOf(activity);
        // No request yet: the system prompt must wait until the user agrees in the dialog.
        assertNull(shadowActivity.getLastRequestedPermission());

        // Clicks the view whose text is exactly 授权, wherever it sits in the dialog's view tree.
        findText(tips.getWindow().getDecorView(), "授权").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.PermissionsRequest request = shadowActivity.getLastRequestedPermission();
        assertNotNull(request);
        // Granting in the shadow application first lets the later hasAllPermissions check see the
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // The results follow the order of requestedPermissions, and both are granted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        // The action runs exactly once, and exactly one event is posted.
        assertEquals(1, granted[0]);
        assertEquals(1, events.size());
        assertTrue(PermissionUtils.hasAllPermissions(activity, PermissionUtils.storagePermissions));
    }

    /**
     * Depth-first search that returns the first TextView with exactly this text. Buttons match
     * too, since they are TextViews. It returns null if nothing matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
