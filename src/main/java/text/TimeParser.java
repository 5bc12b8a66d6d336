package text;

import kotlin.text.StringsKt;

/**
 * The tree's name for kotlin's String.toLongOrNull().
 */
public final class TimeParser {
    private TimeParser() {
    }

    public static Long parseTime(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
