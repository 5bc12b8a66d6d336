package compat;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content uri, description and link of an input content before API 25.
 */
public final class FallbackContentInfo {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;
    public final int kind;

    public FallbackContentInfo(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
        this.kind = kind;
    }
}
