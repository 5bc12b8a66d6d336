package androidx.lifecycle;

/** The tree's name for the path-concatenation helpers (thin, no logic of its own). */
public final class ListViewModel {
    public static String buildPath(String first, String second, String third) {
        return first + second + third;
    }

    public static String joinPath(String first, String second) {
        return first + second;
    }
}
