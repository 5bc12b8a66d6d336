/*
 * Static forwarders to kotlin.jvm.internal.Intrinsics null and equality checks; the checkNotNull
 * variants throw when the value is null, naming the parameter or expression given.
 */
package u4360;

/** The tree's obfuscated name for kotlin.jvm.internal.Intrinsics (thin forwarder). */
public final class u3a4d_2 {
    /** checkNotNullParameter */
    public static void ᗧ(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    /** areEqual */
    public static boolean ᓴ(Object first, Object second) {
        // Null-safe equality: two nulls are equal, one null is not, otherwise equals() decides.
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** checkNotNullExpressionValue */
    public static void ܣ(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNull */
    public static void 䅴(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }
}
