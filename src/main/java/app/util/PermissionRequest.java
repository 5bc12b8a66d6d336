/*
 * Builder-style holder of a PermissionX request: activity must be assigned and permission called
 * before listener, which starts the request; kind and flag are stored but not read here.
 */
package app.util;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

/**
 * The tree's name for a PermissionX request: activity, permission(...), listener(callback) =
 * PermissionX.init(activity).permissions(...).request(callback).
 */
public final class PermissionRequest {
    public final int kind;
    public final boolean flag;
    public FragmentActivity activity;
    public String[] permissions = new String[0];

    public PermissionRequest(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public PermissionRequest permission(String... permissions) {
        // Replaces any earlier list rather than appending, and returns this so listener can be
        // chained.
        this.permissions = permissions;
        return this;
    }

    public void listener(RequestCallback callback) {
        PermissionX.init(activity).permissions(permissions).request(callback);
    }
}
