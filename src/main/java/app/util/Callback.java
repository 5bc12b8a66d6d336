package app.util;

import app.image.AppUtils;
import app.ui2.ShareImageFragment;
import app.ui2.UriCallbackAdapter;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

import util.functions.UnaryFunction;

/**
 * Storage permission result of the share-image screen (kind 6): once granted, the share view is
 * saved as an image and its Uri handed to action.
 */
public final class Callback implements RequestCallback {
    public final int kind;
    public final ShareImageFragment fragment;
    public final UnaryFunction action;

    public Callback(int kind, ShareImageFragment fragment, UnaryFunction action) {
        this.kind = kind;
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            AppUtils.saveViewAsBitmap(fragment, fragment.getBinding().scrollView, fragment.fileName, false,
                    new UriCallbackAdapter(0, action));
        }
    }
}
