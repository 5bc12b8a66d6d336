package viewtools;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.mad.android.minimaldaily.AppIns;

/** The tree's name for ViewBindings.findChildViewById and the app string lookup (thin forwarders). */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findView(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static String getString(int resId) {
        return AppIns.instance.getString(resId);
    }
}
