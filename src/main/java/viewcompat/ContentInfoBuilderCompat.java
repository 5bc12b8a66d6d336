/*
 * Declares a builder that takes flags, extras and a link Uri, then produces a ContentInfoCompat
 * from them.
 */
package viewcompat;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/**
 * Builder of a ContentInfoCompat.
 */
public interface ContentInfoBuilderCompat {
    ContentInfoCompat buildContentInfo();

    void setFlags(int flags);

    void setExtras(Bundle extras);

    void setLinkUri(Uri linkUri);
}
