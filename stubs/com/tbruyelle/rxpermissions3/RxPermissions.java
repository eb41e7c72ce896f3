package com.tbruyelle.rxpermissions3;

// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, not served):
// requestEachCombined(...) names the permissions, subscribe(...) asks the platform for them and
// reports one Permission for the set.

import androidx.fragment.app.FragmentActivity;

public class RxPermissions {

    public interface Consumer {
        void accept(Permission permission);
    }

    private final FragmentActivity activity;
    private String[] permissions;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public RxPermissions requestEachCombined(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void subscribe(Consumer consumer) {
        PermissionFragment.request(activity, permissions, consumer::accept);
    }
}
