/*
 * Imports a backup from a content Uri: copies the stream into a uniquely named zip in the cache
 * folder, unzips it beside the zip, copies its Pictures files into the app's pictures directory,
 * and returns data.json's text decoded as UTF-8.
 */
package streams;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

import app.image.AppUtils;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * A backup file (.mdd, a zip) behind a content Uri. open() unpacks it: the entries under
 * "Pictures/" go to the app's pictures directory and the text of "data.json" is returned.
 */
public final class UriSource {
    public final ContentResolver resolver;
    public final Uri uri;

    public UriSource(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }

    public final String open() throws IOException {
        // The random UUID gives each call its own folder and zip, and the zip is named after the
        // folder plus .zip.
        File tempDir = new File(AppUtils.getCacheDirPath(), "import_" + UUID.randomUUID());
        File zip = new File(AppUtils.getCacheDirPath(), tempDir.getName() + ".zip");
        try {
            InputStream in = this.resolver.openInputStream(this.uri);
            // openInputStream may return null, which becomes an IOException here.
            if (in == null) {
                throw new IOException("cannot open " + this.uri);
            }
            FileOutputStream out;
            try {
                out = new FileOutputStream(zip);
            } catch (IOException e) {
                // The finally below covers only the copy, so in is closed here if the zip can't be
                // created.
                CloseableKt.closeFinally(in, e);
                throw e;
            }
            try {
                ByteStreamsKt.copyTo(in, out, 8192);
            } finally {
                // out closes before unzipFile runs, so the zip is complete on disk.
                CloseableKt.closeFinally(out, null);
                CloseableKt.closeFinally(in, null);
            }
            AppUtils.unzipFile(zip, tempDir.getAbsolutePath());
            File pictures = new File(tempDir, "Pictures");
            File[] images = pictures.listFiles();
            // listFiles gives null when Pictures is missing, so a backup without images still
            // imports.
            if (images != null) {
                File picturesDir = new File(AppUtils.getPicturesDirPath());
                picturesDir.mkdirs();
                for (File image : images) {
                    if (image.isFile()) {
                        // true overwrites a picture that already has that name.
                        FilesKt.copyTo(image, new File(picturesDir, image.getName()), true, 8192);
                    }
                }
            }
            File data = new File(tempDir, "data.json");
            if (!data.exists()) {
                throw new IOException("data.json not found");
            }
            FileInputStream dataIn = new FileInputStream(data);
            try {
                return new String(ByteStreamsKt.readBytes(dataIn), Charsets.UTF_8);
            } finally {
                CloseableKt.closeFinally(dataIn, null);
            }
        } finally {
            // Runs on success and on every failure, removing both temporary copies.
            zip.delete();
            FilesKt.deleteRecursively(tempDir);
        }
    }
}
