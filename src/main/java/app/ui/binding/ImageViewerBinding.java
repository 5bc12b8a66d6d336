/*
 * Holds the two image views of an image viewer, a plain ImageView and a SubsamplingScaleImageView,
 * under a ConstraintLayout root. The constructor stores them as given, and getRoot returns that
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import core.BindingRoot;

public final class ImageViewerBinding implements BindingRoot {

    public final ConstraintLayout root;
    public final ImageView imageView;
    public final SubsamplingScaleImageView scaleImageView;

    public ImageViewerBinding(ConstraintLayout root, ImageView imageView, SubsamplingScaleImageView scaleImageView) {
        this.root = root;
        this.imageView = imageView;
        this.scaleImageView = scaleImageView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
