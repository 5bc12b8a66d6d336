/*
 * Forwards Java-side null and equality checks to Kotlin's Intrinsics, so a failed check throws the
 * same exceptions Kotlin-compiled code would.
 */
package runtime;

import kotlin.jvm.internal.Intrinsics;

/** The tree's name for kotlin.jvm.internal.Intrinsics checks (thin forwarder). */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static void requireParam(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void requireValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void requireNonNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * Always throws; it never returns normally.
     */
    public static void throwUninitialized(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    /**
     * Null-safe: two nulls are equal, otherwise first.equals(second) decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
