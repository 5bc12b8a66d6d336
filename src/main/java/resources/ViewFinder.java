package resources;

/**
 * The tree's name for the app's string lookup (thin forwarder to ui.ViewFinder).
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static String getString(int resId) {
        return ui.ViewFinder.getString(resId);
    }

    public static String string(int resId) {
        return ui.ViewFinder.getString(resId);
    }

    public static int dpToPx(int dp) {
        return views.ViewFinder.dp(dp);
    }
}
