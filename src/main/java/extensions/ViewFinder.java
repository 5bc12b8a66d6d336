package extensions;

/** The tree's name for the dp -> px helper (thin): dpToPx = views.ViewFinder.dp. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static int dpToPx(int dp) {
        return views.ViewFinder.dp(dp);
    }

    public static int dpToPx(Integer dp) {
        return views.ViewFinder.dp(dp.intValue());
    }
}
