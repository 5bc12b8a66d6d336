package files;

import java.io.File;

/** The tree's name for kotlin.io.FilesKt.readText (thin forwarder, UTF-8). */
public final class FileUtils {
    public static String readText(File file) {
        return kotlin.io.FilesKt.readText(file, kotlin.text.Charsets.UTF_8);
    }
}
