/*
 * Wraps one of two dialog button layouts, built either from material buttons or from an image
 * view, and records in layoutVariant which constructor ran. In both cases buttonView holds the
 * view to act on and getRoot returns the root layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import binding.BindingRoot;

public final class DialogButtonBinding implements BindingRoot {

    // 0 when built from two buttons, 1 when built from an image.
    public final int layoutVariant;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View buttonView;

    public DialogButtonBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialButton buttonView,
            @NonNull MaterialButton button) {
        this.layoutVariant = 0;
        this.rootLayout = rootLayout;
        this.buttonView = button;
    }

    /**
     * In the image form, the image view itself becomes buttonView and layoutVariant is set to 1.
     */
    public DialogButtonBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView buttonView) {
        this.layoutVariant = 1;
        this.rootLayout = rootLayout;
        this.buttonView = buttonView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        switch (layoutVariant) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }
}
