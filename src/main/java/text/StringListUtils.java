/*
 * Static CharSequence checks and splits that hand off to kotlin.text.StringsKt, always
 * case-sensitive; the two emptiness checks read length() themselves.
 */
package text;

import java.util.List;

import kotlin.text.StringsKt;

/** The tree's name for kotlin.text CharSequence helpers (thin forwarder). */
public final class StringListUtils {
    /**
     * A null argument throws NullPointerException here, unlike isNullOrEmpty.
     */
    public static boolean isEmpty(CharSequence s) {
        return s.length() == 0;
    }

    public static boolean isBlank(CharSequence s) {
        return StringsKt.isBlank(s);
    }

    public static boolean contains(CharSequence s, CharSequence other) {
        return StringsKt.contains(s, other, false);
    }

    public static List<String> split(CharSequence s, char[] delimiters) {
        // Limit 0 means kotlin splits at every delimiter with no cap on the number of parts.
        return StringsKt.split(s, delimiters, false, 0);
    }

    public static List<String> split(CharSequence s, String[] delimiters) {
        return kotlin.text.StringsKt.split(s, delimiters, false, 0);
    }

    /** isNullOrEmpty = kotlin's CharSequence?.isNullOrEmpty() (thin). */
    public static boolean isNullOrEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
