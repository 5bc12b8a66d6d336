package bitmaps;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/** The tree's name for Glide's CenterCrop (thin subclass). */
public final class ImageTransform extends CenterCrop {
}
