package exif;

import java.io.IOException;
import java.io.InputStream;

/** The tree's name for the platform ExifInterface (thin subclass, no logic of its own). */
public class ExifInterface extends android.media.ExifInterface {
    public ExifInterface(String filename) throws IOException {
        super(filename);
    }

    public ExifInterface(InputStream inputStream) throws IOException {
        super(inputStream);
    }

    public int getOrientation() {
        return getAttributeInt(TAG_ORIENTATION, ORIENTATION_NORMAL);
    }
}
