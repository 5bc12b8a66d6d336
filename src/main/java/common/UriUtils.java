package common;

import kotlin.collections.CollectionsKt;

/**
 * The tree's name for kotlin's throwIndexOverflow.
 */
public final class UriUtils {
    private UriUtils() {
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
