/*
 * Pairs a constraint layout with its rounded image view so an image item's picture can be set
 * without a lookup; getRoot returns the layout passed to the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mad.android.minimaldaily.ui.view.RoundedImageView;

import binding.BindingRoot;

public final class ImageItemBinding implements BindingRoot {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RoundedImageView image;

    public ImageItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull RoundedImageView image) {
        this.rootLayout = rootLayout;
        this.image = image;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
