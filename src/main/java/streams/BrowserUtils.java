package streams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Writes downloaded bytes to a file, creating its folders first.
 */
public final class BrowserUtils {

    public static void writeToFile(byte[] bytes, String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
    }

    /**
     * Like writeToFile, but a failure is thrown unchecked, as the Kotlin file helpers do.
     */
    public static void writeText(String path, String text) {
        try {
            writeToFile(text.getBytes("UTF-8"), path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Copies the stream (the tree's name for kotlin.io.ByteStreamsKt.copyTo). */
    public static long copy(java.io.InputStream in, java.io.OutputStream out, int bufferSize) throws IOException {
        return kotlin.io.ByteStreamsKt.copyTo(in, out, bufferSize);
    }

    /** Copies the stream (the tree's name for kotlin.io.ByteStreamsKt.copyTo). */
    public static long copyTo(java.io.InputStream in, java.io.OutputStream out, int bufferSize) throws IOException {
        return kotlin.io.ByteStreamsKt.copyTo(in, out, bufferSize);
    }
}
