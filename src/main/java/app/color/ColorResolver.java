package app.color;

import kotlin.jvm.functions.Function0;

/**
 * The tree's name for kotlin's lazy(initializer).
 */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static kotlin.Lazy lazy(Function0 initializer) {
        return new lang.LazyValue(initializer);
    }
}
