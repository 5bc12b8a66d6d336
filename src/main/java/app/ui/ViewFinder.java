package app.ui;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The tree's name for view lookups: findView = ViewBindings.findChildViewById, dp = dp to px.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findView(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static int dp(int dp) {
        return views.ViewFinder.dp(dp);
    }

    public static int dpFromNumber(Number dp) {
        return views.ViewFinder.dp(dp.doubleValue());
    }
}
