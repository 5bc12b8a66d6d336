/*
 * Wraps the API 31 ContentInfo.Builder so callers build a ContentInfo step by step: create a
 * builder with newBuilder, then set flags, extras and link uri on it.
 */
package contentinfo;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/** The tree's name for ContentInfo.Builder calls (API 31; thin forwarders, no logic of their own). */
public final class ContentInfoApi31 {
    private ContentInfoApi31() {
    }

    /**
     * The clip and source go straight to the builder's constructor, so the ContentInfo's own rules
     * for them apply.
     */
    public static ContentInfo.Builder newBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    /**
     * Each setter changes the given builder in place and returns nothing.
     */
    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }
}
