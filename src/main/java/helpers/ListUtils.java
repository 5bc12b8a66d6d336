package helpers;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The tree's name for kotlin's Collection.toMutableList().
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static ArrayList toMutableList(Collection elements) {
        return new ArrayList(elements);
    }
}
