package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * The tree's name for kotlin.jvm.internal.Intrinsics (thin forwarder, no logic of its own).
 */
public final class NullChecks extends checks.Intrinsics {
    private NullChecks() {
    }

    public static void requireParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
