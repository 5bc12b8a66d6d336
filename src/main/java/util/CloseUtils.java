package util;

import java.io.Closeable;

/** The tree's name for kotlin.io.CloseableKt.closeFinally (thin forwarder). */
public final class CloseUtils {
    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
