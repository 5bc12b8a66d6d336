package keys;

import com.bumptech.glide.signature.ObjectKey;

/** The tree's name for an ObjectKey on a file's modified time (thin holder). */
public final class TimestampKey {
    public final ObjectKey key;

    public TimestampKey(long lastModified) {
        this.key = new ObjectKey(lastModified);
    }
}
