package strings;

import kotlin.text.StringsKt;

/**
 * Thin forwarder to kotlin.text.StringsKt for the tree's StringListUtils calls.
 */
public final class StringListUtils {
    private StringListUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    // kotlin's CharSequence.isEmpty is inline-only, so Java gets it here.
    public static boolean isEmpty(CharSequence text) {
        return text.length() == 0;
    }
}
