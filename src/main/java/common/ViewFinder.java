package common;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The tree's name for the app's view helpers used by DiaryItem (thin forwarder).
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static int dp(int dp) {
        return views.ViewFinder.dp(dp);
    }

    public static <T extends View> T findView(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
