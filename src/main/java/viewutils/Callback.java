package viewutils;

import android.view.View;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

import app.ui2.EditDiaryFragment;

/**
 * Result of a permission request. Kind 3 (the only one used): the editor's camera request; once
 * granted the camera is launched from the tapped view's context.
 */
public final class Callback implements RequestCallback {
    public final int kind;
    public final Object owner;
    public final Object target;

    public Callback(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            ((EditDiaryFragment) this.owner).launchCamera(((View) this.target).getContext());
        }
    }
}
