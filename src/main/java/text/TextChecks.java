package text;

/** The tree's name for kotlin StringsKt helpers (thin forwarder, no logic of its own). */
public final class TextChecks {
    private TextChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
