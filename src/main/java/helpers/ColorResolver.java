/*
 * Gives names for a lazy value built from an initializer and for reading a colour resource.
 */
package helpers;

import kotlin.jvm.functions.Function0;

/**
 * The tree's name for kotlin's lazy(initializer).
 */
public final class ColorResolver {
    private ColorResolver() {
    }

    /**
     * Returned as core.ProducerFn, so callers see it as a kotlin.Lazy.
     */
    public static core.ProducerFn wrapProducer(Function0 initializer) {
        return new lang.LazyValue(initializer);
    }

    /** resolveColor = ContextCompat.getColor (thin). */
    public static int resolveColor(android.content.Context context, int colorRes) {
        // ContextCompat also reads the colour on API levels below 23.
        return androidx.core.content.ContextCompat.getColor(context, colorRes);
    }
}
