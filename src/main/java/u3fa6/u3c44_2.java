/*
 * Collects an activity and permission names, then asks PermissionX to request them and report to a
 * callback. Set 㩍 and call ᙠ before ᗧ; ᙠ returns this so the calls chain.
 */
package u3fa6;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

/**
 * The tree's name for a PermissionX request: field 㩍 = activity, ᙠ = permissions, ᗧ = request.
 */
public final class u3c44_2 {
    public final int kind;
    public final boolean flag;
    public FragmentActivity 㩍;
    /**
     * Empty until ᙠ sets it; ᗧ passes whatever array is held.
     */
    public String[] permissions = new String[0];

    public u3c44_2(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public u3c44_2 ᙠ(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void ᗧ(RequestCallback callback) {
        PermissionX.init(㩍).permissions(permissions).request(callback);
    }
}
