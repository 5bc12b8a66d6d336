package u3fa6;

import kotlin.jvm.functions.Function0;

/**
 * The tree's name for kotlin's lazy(initializer): ს.
 */
public final class u2d83_2 {
    private u2d83_2() {
    }

    public static u1a08.u3d24_2 ს(Function0 initializer) {
        return new lang.LazyValue(initializer);
    }
}
