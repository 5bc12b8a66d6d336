package app.files;

import java.io.File;

/** The tree's name for kotlin's File.copyTo (thin): copy(from, to) overwrites, 8 KiB buffer. */
public final class FileCopyUtils {
    private FileCopyUtils() {
    }

    public static File copy(File from, File to) {
        return kotlin.io.FilesKt.copyTo(from, to, true, 8192);
    }
}
