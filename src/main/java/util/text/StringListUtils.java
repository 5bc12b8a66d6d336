package util.text;

/* The tree's name for library helpers (thin forwarders, no logic of its own). */
public final class StringListUtils {
    private StringListUtils() {
    }

    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }
}
