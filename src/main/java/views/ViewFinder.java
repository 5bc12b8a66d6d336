package views;

import android.content.res.Resources;
import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * View lookup and dp conversion helpers.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * Finds the view with id among the children of root, or null when there is none.
     */
    public static <T extends View> T findView(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    /**
     * Same as findView: androidx.viewbinding.ViewBindings.findChildViewById.
     */
    public static <T extends View> T findChildView(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    // The string with this id, from the application's resources.
    public static String getString(int resId) {
        return ui.ViewFinder.getString(resId);
    }

    public static <T extends View> T findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    /**
     * Converts dp to whole pixels with the system display density.
     */
    public static int dp(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dp(double dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static String getStringRes(int resId) {
        return getString(resId);
    }
}
