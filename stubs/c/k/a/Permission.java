package c.k.a;

// Stand-in for RxPermissions' Permission (com.tbruyelle.rxpermissions, not served), under the field
// names the code reads: b granted, c should show the request rationale.

public class Permission {
    public final boolean b;
    public final boolean c;

    public Permission(boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.b = granted;
        this.c = shouldShowRequestPermissionRationale;
    }
}
