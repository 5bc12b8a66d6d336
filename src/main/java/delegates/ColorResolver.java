package delegates;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** The tree's name for kotlin.LazyKt.lazy (thin forwarder, no logic of its own). */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static lang.LazyValue lazy(Function0 initializer) {
        return new lang.LazyValue(initializer);
    }
}
