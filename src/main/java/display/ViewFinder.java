package display;

/** The tree's name for the dp -> px helper (thin): dpToPx = util.ViewFinder.dpToPx. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static int dpToPx(float dp) {
        return util.ViewFinder.dpToPx(dp);
    }
}
