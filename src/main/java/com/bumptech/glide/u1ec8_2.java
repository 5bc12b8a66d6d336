/*
 * Wraps a Glide RequestBuilder for drawables so it can be configured fluently. Each step stores
 * the builder Glide returns and hands back this wrapper, and calls chain until into starts the
 * load into an ImageView. A center crop takes the downsample step followed by the transform step.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

import keys.TimestampKey;

/** The tree's name for a RequestBuilder<Drawable> (thin forwarder). */
public final class u1ec8_2 {
    public RequestBuilder<Drawable> builder;

    public u1ec8_2(RequestManager requestManager, u1660_2 manager, Class<Drawable> resourceClass, Context context) {
        // The builder starts as requestManager.as(resourceClass); every later step replaces it.
        this.builder = requestManager.as(resourceClass);
    }

    /** load */
    public u1ec8_2 㳒(Object model) {
        // Reassigning keeps the wrapper pointing at whatever builder Glide returns, whether that
        // is the same object or a copy.
        builder = builder.load(model);
        return this;
    }

    /** signature */
    public u1ec8_2 ₑ(TimestampKey key) {
        builder = builder.signature(key.key);
        return this;
    }

    /** apply */
    public u1ec8_2 ᓴ(BaseRequestOptions<?> options) {
        builder = builder.apply(options);
        return this;
    }

    /** downsample(CENTER_OUTSIDE), the first half of centerCrop() */
    public u1ec8_2 㹒() {
        builder = builder.downsample(DownsampleStrategy.CENTER_OUTSIDE);
        return this;
    }

    /** transform, the second half of centerCrop() */
    public u1ec8_2 㱄(Transformation<android.graphics.Bitmap> transformation, boolean isRequired) {
        builder = builder.transform(transformation);
        return this;
    }

    /** into */
    public void ẁ(ImageView target) {
        // This is the terminal step: into starts the request and returns nothing to chain.
        builder.into(target);
    }
}
