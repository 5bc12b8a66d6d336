package app.util;

import kotlin.text.StringsKt;

/**
 * The tree's name for kotlin's String.toLongOrNull().
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static Long parse(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
