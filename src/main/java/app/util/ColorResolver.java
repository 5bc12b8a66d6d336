/*
 * Static helpers: lazy wraps an initializer in lang.LazyValue, and getColor resolves a color
 * resource for the given context through ContextCompat.
 */
package app.util;

import kotlin.jvm.functions.Function0;

/**
 * The tree's name for kotlin's lazy(initializer).
 */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static lang.LazyValue lazy(Function0 initializer) {
        return new lang.LazyValue(initializer);
    }

    public static int getColor(android.content.Context context, int resId) {
        return androidx.core.content.ContextCompat.getColor(context, resId);
    }
}
