package color;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

import kotlin.jvm.functions.Function0;

/**
 * The tree's name for kotlin's lazy(initializer), and for Material's theme colour lookup
 * (ElevationOverlayConfig).
 */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static lang.LazyRef lazyOf(Function0 initializer) {
        return new lang.LazyValue(initializer);
    }

    public static int resolveColor(Context context, int attr, int defaultColor) {
        return MaterialColors.getColor(context, attr, defaultColor);
    }
}
