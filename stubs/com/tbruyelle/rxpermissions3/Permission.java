/*
 * Unlike RxPermissions' Permission, it carries no permission name, so a combined answer here is
 * only the two flags.
 */
package com.tbruyelle.rxpermissions3;

// Stand-in for RxPermissions' Permission (com.github.tbruyelle:rxpermissions, not served).

public class Permission {
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
