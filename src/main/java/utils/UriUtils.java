package utils;

import kotlin.collections.CollectionsKt;

/**
 * The tree's name for kotlin.collections.CollectionsKt.throwIndexOverflow (thin forwarder).
 */
public final class UriUtils {
    private UriUtils() {
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
