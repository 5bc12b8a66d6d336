package bitmaps;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

/** The tree's name for Glide's Downsampler options (thin). */
public final class BitmapDecoder {
    public static final Option<DecodeFormat> DECODE_FORMAT = Downsampler.DECODE_FORMAT;
}
