package c.k.a;

// Stand-in for RxPermissions (com.tbruyelle.rxpermissions, not served): p(...) names the
// permissions, w(...) asks the platform for them and reports one Permission for the set.

import androidx.fragment.app.FragmentActivity;

public class b_2 {

    public interface Consumer {
        void accept(Permission permission);
    }

    private final FragmentActivity activity;
    private String[] permissions;

    public b_2(FragmentActivity activity) {
        this.activity = activity;
    }

    public b_2 p(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void w(Consumer consumer) {
        PermissionFragment.request(activity, permissions, consumer::accept);
    }
}
