/*
 * Wraps a Glide DecodeFormat value so code can pass it under this type.
 */
package decoding;

/** The tree's name for com.bumptech.glide.load.DecodeFormat (thin holder). */
public final class DecodeFormat {
    /**
     * Wraps Glide's own PREFER_RGB_565 once at class init.
     */
    public static final DecodeFormat PREFER_RGB_565 = new DecodeFormat(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565);

    /**
     * The Glide value that callers unwrap.
     */
    public final com.bumptech.glide.load.DecodeFormat format;

    public DecodeFormat(com.bumptech.glide.load.DecodeFormat format) {
        this.format = format;
    }
}
