package color;

import kotlin.jvm.functions.Function0;

/**
 * The tree's name for kotlin's lazy(initializer).
 */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static lang.LazyRef lazyOf(Function0 initializer) {
        return new lang.LazyValue(initializer);
    }
}
