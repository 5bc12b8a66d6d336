package utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** The tree's name for kotlin.io.ByteStreamsKt.copyTo (thin forwarder). */
public final class BrowserUtils {
    public static long copy(InputStream in, OutputStream out, int bufferSize) throws IOException {
        return kotlin.io.ByteStreamsKt.copyTo(in, out, bufferSize);
    }
}
