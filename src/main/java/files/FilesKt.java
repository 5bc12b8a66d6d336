package files;

import java.io.File;

/** The tree's name for kotlin.io.FilesKt with its default arguments (thin forwarder). */
public final class FilesKt {
    public static String readText(File file) {
        return kotlin.io.FilesKt.readText(file, kotlin.text.Charsets.UTF_8);
    }

    public static File copyTo(File source, File target) {
        return kotlin.io.FilesKt.copyTo(source, target, false, 8192);
    }
}
