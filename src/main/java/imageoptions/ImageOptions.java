package imageoptions;

/** The tree's other name for Glide RequestOptions (thin subclass). */
public final class ImageOptions extends BaseImageOptions {
}
