/*
 * Prefix, suffix and replace helpers forwarding to kotlin.text.StringsKt; only startsWith lets the
 * caller choose case handling.
 */
package text;

import kotlin.text.StringsKt;

/** The tree's name for kotlin.text startsWith/endsWith (thin forwarder). */
public final class StringPrefixUtils {
    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }

    public static boolean endsWith(String s, String suffix) {
        return StringsKt.endsWith(s, suffix, false);
    }

    /**
     * Replaces every occurrence of oldValue, matching case exactly.
     */
    public static String replace(String s, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(s, oldValue, newValue, false);
    }
}
