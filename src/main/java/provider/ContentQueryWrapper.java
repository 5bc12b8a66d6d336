package provider;

import android.database.Cursor;
import android.net.Uri;

/**
 * Queries a content provider and releases it.
 */
public interface ContentQueryWrapper {
    Cursor queryProvider(Uri uri, String[] columnNames, String[] args);

    void close();
}
