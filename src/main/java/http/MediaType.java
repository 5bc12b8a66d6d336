/*
 * Wraps okhttp3.MediaType and keeps a pattern for type/subtype text.
 */
package http;

import java.util.regex.Pattern;

/** The tree's name for okhttp3.MediaType (thin holder). */
public final class MediaType {
    /**
     * The two groups capture type and subtype: "text/plain" gives "text" and "plain".
     */
    public static final Pattern PATTERN = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");

    public final okhttp3.MediaType mediaType;

    public MediaType(okhttp3.MediaType mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public String toString() {
        // The text is the wrapped media type's, parameters included.
        return mediaType.toString();
    }
}
