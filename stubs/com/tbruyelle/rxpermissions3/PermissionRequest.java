package com.tbruyelle.rxpermissions3;

// Stand-in for RxPermissions' request(...) (com.github.tbruyelle:rxpermissions, not served): asks the
// platform for the permissions and reports whether all of them were granted.

import androidx.fragment.app.FragmentActivity;

public class PermissionRequest {

    public interface Consumer {
        void accept(Boolean granted) throws Throwable;
    }

    private final FragmentActivity activity;
    private String[] permissions;

    public PermissionRequest(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionRequest permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(Consumer consumer) {
        PermissionFragment.request(activity, permissions, permission -> {
            try {
                consumer.accept(permission.granted);
            } catch (Throwable e) {
                throw new RuntimeException(e);
            }
        });
    }
}
