package viewbinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The tree's name for ViewBindings.findChildViewById (thin forwarder, no logic of its own). */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View find(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
