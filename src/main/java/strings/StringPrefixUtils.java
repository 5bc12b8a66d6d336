package strings;

/** The tree's name for kotlin's String.replace(old, new) (thin). */
public final class StringPrefixUtils {
    private StringPrefixUtils() {
    }

    public static String replace(String text, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, false);
    }
}
