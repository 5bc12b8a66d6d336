package common;

import java.util.Collection;

/** The tree's name for kotlin's Collection<Int>.toIntArray() (thin). */
public final class ListUtils {
    private ListUtils() {
    }

    public static int[] toIntArray(Collection<Integer> values) {
        return kotlin.collections.CollectionsKt.toIntArray(values);
    }
}
