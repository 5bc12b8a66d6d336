package app.text;

import android.text.TextUtils;

/** The tree's name for the empty-text check (thin forwarder to TextUtils.isEmpty). */
public final class StringListUtils {
    private StringListUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static boolean containsText(CharSequence text, CharSequence other) {
        return kotlin.text.StringsKt.contains(text, other, false);
    }
}
