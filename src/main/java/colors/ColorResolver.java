package colors;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * The tree's name for ContextCompat.getColor (thin forwarder, no logic of its own).
 */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static int resolveColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
