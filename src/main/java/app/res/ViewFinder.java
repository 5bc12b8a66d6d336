/*
 * Loads a drawable resource via ContextCompat, which also works on older Android versions; only
 * the static method is used.
 */
package app.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** The tree's name for ContextCompat.getDrawable (thin). */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return androidx.core.content.ContextCompat.getDrawable(context, resId);
    }
}
