package ui;

import com.mad.android.minimaldaily.AppIns;

/**
 * Reads app resources without a Context at hand.
 */
public final class ViewFinder {

    public static String getString(int resId) {
        return AppIns.instance.getString(resId);
    }

    /** dp to whole pixels at the app's display density. */
    public static int toPx(int dp) {
        return util.ViewFinder.dpToPx(dp);
    }
}
