/*
 * Each request adds a new headless fragment that removes itself once answered, whereas
 * RxPermissions keeps a single headless fragment attached and reuses it for every request.
 */
package com.tbruyelle.rxpermissions3;

// Stand-in for RxPermissions' headless fragment (com.github.tbruyelle:rxpermissions, not served): asks the
// platform for runtime permissions and hands the answer on.

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

public class PermissionFragment extends Fragment {

    interface ResultCallback {
        void onResult(Permission permission);
    }

    private static final String TAG = "PermissionFragment";

    private final ActivityResultLauncher<String[]> launcher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
    private String[] permissions;
    private ResultCallback callback;

    static void request(FragmentActivity activity, String[] permissions, ResultCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launcher.launch(permissions);
    }

    // One answer for the whole set: granted when every permission is, rationale when any denied
    // one may still be asked for again.
    private void onResult(Map<String, Boolean> results) {
        FragmentActivity activity = requireActivity();
        boolean granted = true;
        boolean rationale = false;
        for (String permission : permissions) {
            if (!Boolean.TRUE.equals(results.get(permission))) {
                granted = false;
                rationale |= activity.shouldShowRequestPermissionRationale(permission);
            }
        }
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        callback.onResult(new Permission(granted, rationale));
    }
}
