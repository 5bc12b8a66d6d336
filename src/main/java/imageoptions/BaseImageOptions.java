package imageoptions;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.request.RequestOptions;

import decoding.DecodeFormat;

/** The tree's name for Glide RequestOptions (thin subclass; set keeps this type). */
public class BaseImageOptions extends RequestOptions {
    public BaseImageOptions set(Option<com.bumptech.glide.load.DecodeFormat> option, DecodeFormat format) {
        return (BaseImageOptions) super.set(option, format.format);
    }
}
