package u1a08;

import kotlin.jvm.functions.Function0;
import util.functions.Supplier;

/**
 * The tree's name for kotlin's SynchronizedLazyImpl (see lang.LazyValue).
 */
public final class u885_2 extends lang.LazyValue {
    public u885_2(Function0 initializer) {
        super(initializer);
    }

    public u885_2(Supplier initializer) {
        super(initializer);
    }
}
