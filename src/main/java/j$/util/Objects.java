package j$.util;

/** The tree's name for java.util.Objects (thin forwarder). */
public final class Objects {
    public static boolean equals(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    public static String toString(Object o) {
        return java.util.Objects.toString(o);
    }
}
