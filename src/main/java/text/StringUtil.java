package text;

/** The tree's name for kotlin's CharSequence?.isNullOrEmpty() (thin). */
public final class StringUtil {
    public static boolean isNullOrEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
