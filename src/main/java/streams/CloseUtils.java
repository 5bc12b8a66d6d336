package streams;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** The tree's name for kotlin.io.CloseableKt.closeFinally (thin forwarder). */
public final class CloseUtils {
    private CloseUtils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
