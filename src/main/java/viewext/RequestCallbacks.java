package viewext;

import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.ui.ImageDetailActivity;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

import toast.ToastHelper;

/**
 * Permission result of the image viewer's save item (kind 4): once storage access is granted the
 * image at url is saved to the gallery and the outcome shown in a toast.
 */
public final class RequestCallbacks implements RequestCallback {
    public final int kind;
    public final ImageDetailActivity activity;
    public final String url;

    public RequestCallbacks(int kind, ImageDetailActivity activity, String url) {
        this.kind = kind;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (!allGranted) {
            return;
        }
        if (activity.saveImage(url)) {
            ToastHelper.showShort(activity.getString(R.string.save_image_succ));
        } else {
            ToastHelper.showShort(activity.getString(R.string.save_image_fail));
        }
    }
}
