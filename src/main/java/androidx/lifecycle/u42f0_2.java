package androidx.lifecycle;

/** The tree's name for the string-concatenation helpers (thin, no logic of its own). */
public final class u42f0_2 {
    public static String 㱄(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String 㩍(Object first, Object second) {
        return String.valueOf(first) + second;
    }
}
