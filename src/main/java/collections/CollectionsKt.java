/*
 * Java-callable versions of Kotlin collection helpers with Kotlin's default arguments filled in;
 * all except toMutableList forward to kotlin.collections.
 */
package collections;

import java.util.ArrayList;
import java.util.Collection;

/** The tree's name for kotlin.collections.CollectionsKt with its default arguments (thin forwarder). */
public final class CollectionsKt {
    /**
     * This copies into a new ArrayList, so later edits to the result leave the source collection
     * unchanged.
     */
    public static ArrayList toMutableList(Collection collection) {
        return new ArrayList(collection);
    }

    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, CharSequence truncated, int mask) {
        return kotlin.collections.CollectionsKt.joinToString(iterable, separator, "", "", -1, "...", null);
    }

    /** throwIndexOverflow = kotlin's (thin). */
    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    /**
     * Gives null instead of throwing for an index outside 0..size-1, for example index 3 of a
     * three-element list.
     */
    public static Object getOrNull(java.util.List list, int index) {
        return kotlin.collections.CollectionsKt.getOrNull(list, index);
    }

    /**
     * Gives null for an empty iterable, and otherwise the greatest element by comparator.
     */
    public static Object maxWithOrNull(Iterable iterable, java.util.Comparator comparator) {
        return kotlin.collections.CollectionsKt.maxWithOrNull(iterable, comparator);
    }
}
