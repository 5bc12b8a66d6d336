package util.delegates;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/* The tree's name for library helpers (thin forwarders, no logic of its own). */
public final class FunctionUtils {
    private FunctionUtils() {
    }

    public static Lazy lazy(Function0 initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }
}
