package text;

import kotlin.text.StringsKt;

/** The tree's name for kotlin.text string checks (thin forwarder). */
public final class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        return s.length() == 0;
    }

    public static boolean containsAny(CharSequence s, CharSequence other) {
        return StringsKt.contains(s, other, false);
    }

    /** The tree's other names (thin kotlin.text forwarders). */
    public static boolean isBlank(CharSequence s) {
        return kotlin.text.StringsKt.isBlank(s);
    }

    public static java.util.List<String> split(CharSequence s, String[] delimiters) {
        return kotlin.text.StringsKt.split(s, delimiters, false, 0);
    }
}
