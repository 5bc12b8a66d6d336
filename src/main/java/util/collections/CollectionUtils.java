package util.collections;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/**
 * The tree's name for kotlin.collections.CollectionsKt (thin forwarder, no logic of its own).
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int[] toIntArray(Collection<Integer> values) {
        return CollectionsKt.toIntArray(values);
    }
}
