/*
 * Forwards view lookups to ViewBindings.findChildViewById and dp-to-pixel conversion to
 * util.ViewFinder and views.ViewFinder. The dp method goes through views.ViewFinder, which scales
 * by the system display density and truncates, so 3 dp at density 2.625 gives 7.
 */
package viewutil;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The tree's name for ViewBindings.findChildViewById (thin forwarder, no logic of its own). */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findView(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static <T extends View> T findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static int dpToPx(int dp) {
        return util.ViewFinder.dpToPx(dp);
    }

    public static int dpValueToPx(Integer dp) {
        return util.ViewFinder.dpToPx(dp);
    }

    public static int dp(int dp) {
        return views.ViewFinder.dp(dp);
    }
}
