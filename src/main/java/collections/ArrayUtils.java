package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The tree's name for kotlin's listOf(vararg).
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
