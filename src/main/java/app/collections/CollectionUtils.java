package app.collections;

import java.util.Comparator;
import java.util.List;

/* The tree's name for library helpers (thin forwarders, no logic of its own). */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(items, comparator);
    }
}
