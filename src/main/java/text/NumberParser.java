package text;

/** The tree's name for kotlin.text.StringsKt.toLongOrNull (thin forwarder). */
public final class NumberParser {
    private NumberParser() {
    }

    public static Long toLongOrNull(String text) {
        return kotlin.text.StringsKt.toLongOrNull(text);
    }
}
