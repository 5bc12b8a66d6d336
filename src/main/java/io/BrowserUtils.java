package io;

import java.io.IOException;
import java.io.InputStream;

/** The tree's name for kotlin.io.ByteStreamsKt.readBytes (thin forwarder). */
public final class BrowserUtils {
    private BrowserUtils() {
    }

    public static byte[] readBytes(InputStream in) throws IOException {
        return kotlin.io.ByteStreamsKt.readBytes(in);
    }
}
