package lazy;

import kotlin.jvm.functions.Function0;

/**
 * The tree's name for kotlin's lazy(initializer).
 */
public final class LazyUtils {
    private LazyUtils() {
    }

    public static lang.LazyProperty lazy(Function0 initializer) {
        return new lang.LazyValue(initializer);
    }
}
