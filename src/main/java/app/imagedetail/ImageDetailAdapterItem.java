/*
 * List item for an image viewer page. It inflates a layout with a GIF ImageView and a
 * SubsamplingScaleImageView. On each bind it launches an ImageLoadTask in the item's own coroutine
 * scope to load imageUrl into that binding. computeScale supplies the initial zoom, which the load
 * task requests through calculateInitialScale.
 */
package app.imagedetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.mad.android.minimaldaily.R;

import java.util.List;

import binding.BindingRoot;

import app.ui.binding.ImageViewerBinding;

import jvm.Intrinsics;

import items.ItemInfo;

import views.ViewFinder;

public final class ImageDetailAdapterItem extends ItemInfo {
    public final String imageUrl;
    public final LifecycleCoroutineScope scope;

    public ImageDetailAdapterItem(String imageUrl, LifecycleCoroutineScope scope) {
        super(0);
        this.imageUrl = imageUrl;
        this.scope = scope;
    }

    /** The name ImageLoadTask uses for computeScale. */
    public final float calculateInitialScale(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
        return computeScale(this, sourceWidth, sourceHeight, targetWidth, targetHeight);
    }

    /**
     * Takes the larger of the two target/source ratios, so the image covers the target on both
     * axes. For example, a 100x200 source in a 300x300 target gives ratios 3 and 1.5, so the scale
     * is 3. If either target dimension is zero or negative, the scale stays at 1.
     */
    public static final float computeScale(ImageDetailAdapterItem item, int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
        float scale = 1.0F;
        if (targetWidth > 0 && targetHeight > 0) {
            float widthScale = targetWidth * 1.0F / sourceWidth;
            float heightScale = targetHeight * 1.0F / sourceHeight;
            scale = Math.max(widthScale, heightScale);
            // Same ratio on both axes: use twice the fitting scale
            if (Math.abs(widthScale - heightScale) < 1.1754944e-38F) {
                scale = 2 * widthScale;
            }
        }
        return scale;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_image_detail;
    }

    @Override
    public final void onBindViewHolder(BindingRoot bindingRoot, List list) {
        ImageViewerBinding imageViewerBinding = (ImageViewerBinding) bindingRoot;
        Intrinsics.checkNotNullParameter(imageViewerBinding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        super.onBindViewHolder((BindingRoot) imageViewerBinding, list);
        String str = this.imageUrl;
        // With a null URL, no load task is started.
        if (str != null) {
            ImageLoadTask imageLoadTask = new ImageLoadTask(imageViewerBinding, str, this, null);
            // Every bind starts a separate task in the item's scope rather than in one owned by
            // the view.
            coroutines.CoroutineBuilders.launch(this.scope, null, 0, imageLoadTask, 3);
        }
    }

    @Override
    public final BindingRoot onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_image_detail, viewGroup, false);
        // i records which view ID is being checked, so the exception below names the first
        // required child that is missing.
        int i = R.id.gifView;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.gifView);
        if (imageView != null) {
            i = R.id.image;
            SubsamplingScaleImageView subsamplingScaleImageView = (SubsamplingScaleImageView) ViewFinder.findChildViewById(inflate, R.id.image);
            if (subsamplingScaleImageView != null) {
                return new ImageViewerBinding((ConstraintLayout) inflate, imageView, subsamplingScaleImageView);
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
