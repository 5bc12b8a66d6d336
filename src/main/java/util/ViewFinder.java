package util;

import android.content.res.Resources;

/**
 * Converts dp values to pixels with the display density.
 */
public final class ViewFinder {

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
