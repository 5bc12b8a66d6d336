package u30e0;

import kotlin.text.StringsKt;

/**
 * The tree's name for kotlin.text.StringsKt: 㴓 = isBlank, 䋰 = trim.
 */
public final class u2d83_2 {
    private u2d83_2() {
    }

    public static boolean 㴓(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence 䋰(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** 㙽 = kotlin's split(delimiters) (thin). */
    public static java.util.List<String> 㙽(CharSequence text, String[] delimiters) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }
}
