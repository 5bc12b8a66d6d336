package helpers;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * The tree's name for kotlin's Array.toMutableList().
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static List toMutableList(Object[] elements) {
        return ArraysKt.toMutableList(elements);
    }
}
