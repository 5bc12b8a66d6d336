package units;

/** The tree's name for the dp-to-pixel helper (thin forwarder to util.ViewFinder). */
public final class ViewFinder {
    public static int dpToPx(int dp) {
        return util.ViewFinder.dpToPx(dp);
    }
}
