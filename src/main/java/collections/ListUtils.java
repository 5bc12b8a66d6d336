package collections;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/**
 * The tree's name for kotlin.collections.CollectionsKt (thin forwarder, no logic of its own).
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static int[] toIntArray(Collection<Integer> values) {
        return CollectionsKt.toIntArray(values);
    }

    /** The tree's other names (thin). */
    public static java.util.ArrayList copyList(Collection values) {
        return new java.util.ArrayList(values);
    }

    public static Object getOrNull(java.util.List values, int index) {
        return kotlin.collections.CollectionsKt.getOrNull(values, index);
    }

    public static <T extends java.util.List> T immutableCopy(T values) {
        return values;
    }
}
