package theme;

import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

/** The tree's name for Material's theme attribute lookup (ElevationOverlayConfig). */
public final class BrowserUtils {
    private BrowserUtils() {
    }

    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        return MaterialAttributes.resolveBoolean(context, attr, defaultValue);
    }
}
