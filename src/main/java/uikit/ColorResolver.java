/*
 * Resolves a color resource to an ARGB int through ContextCompat, which reads it with the
 * context's theme where the platform supports that.
 */
package uikit;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * The tree's name for ContextCompat.getColor.
 */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }
}
