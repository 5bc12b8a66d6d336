/*
 * Static forwarders to kotlin.collections for copying to a list, joining into text and reading a
 * size. The size helpers give the real size when the iterable is a Collection, and otherwise the
 * fallback, which is 10 for sizeOrDefault and sizeOf.
 */
package collections;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** The tree's names for kotlin.collections helpers (thin forwarders). */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    /** join(items, separator, null, null, null, 62): joinToString with only the separator given. */
    public static String join(Iterable items, CharSequence separator, Object prefix, Object postfix, Object transform, int mask) {
        // A limit of -1 means no truncation, so "..." never appears; for example, ["a","b"] with
        // ", " gives "a, b".
        return CollectionsKt.joinToString(items, separator, "", "", -1, "...", null);
    }

    public static int sizeOrDefault(Iterable items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }

    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    public static int sizeOf(Iterable items) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
