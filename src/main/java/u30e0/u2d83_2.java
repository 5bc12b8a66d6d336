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
}
