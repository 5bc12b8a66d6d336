package gif;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.gif.GifOptions;

/** The tree's name for Glide's GifOptions (thin). */
public final class GifDecodeOptions {
    public static final Option<DecodeFormat> DECODE_FORMAT = GifOptions.DECODE_FORMAT;
}
