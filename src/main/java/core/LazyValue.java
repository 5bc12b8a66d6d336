package core;

import kotlin.jvm.functions.Function0;

/**
 * The tree's name for kotlin's lazy { } (see lang.LazyValue).
 */
public final class LazyValue extends lang.LazyValue {
    public LazyValue(Function0 initializer) {
        super(initializer);
    }
}
