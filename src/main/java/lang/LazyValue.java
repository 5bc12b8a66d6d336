/*
 * Adapts one kotlin Lazy, built from a Function0 or a Supplier, to the tree's several lazy
 * interfaces; getValue and isInitialized read through to it, so the initializer runs on first
 * read.
 */
package lang;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import util.functions.Supplier;

/**
 * The tree's name for kotlin's lazy { }: forwards to LazyKt.lazy(initializer).
 */
public class LazyValue implements LazyRef, LazyProperty, core.ProducerFn, u1a08.u3d24_2, app.lazy.LazyValue, lazy.Lazy {
    public final Lazy lazy;

    public LazyValue(Function0 initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    public LazyValue(Supplier initializer) {
        // The Supplier becomes a Function0 through a method reference.
        this.lazy = LazyKt.lazy(initializer::get);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
