/*
 * Holds the four views of an avatar layout in final fields so callers can reach them without
 * repeated lookups; getRoot hands back the constraint layout passed first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.mad.android.minimaldaily.ui.view.RoundedImageView;

import binding.BindingRoot;

public final class AvatarBinding implements BindingRoot {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RoundedImageView avatar;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final CircularProgressIndicator progressIndicator;

    /**
     * Parameter order differs from field order: the progress indicator comes third and the image
     * view last, so positional callers must follow this signature.
     */
    public AvatarBinding(@NonNull ConstraintLayout rootLayout, @NonNull RoundedImageView avatar,
            @NonNull CircularProgressIndicator progressIndicator, @NonNull ImageView imageView) {
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.progressIndicator = progressIndicator;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
