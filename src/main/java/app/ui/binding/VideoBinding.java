/*
 * Keeps a video layout's VideoView, a button, two text views and one plain view in final fields
 * set once by the constructor; getRoot returns the constraint layout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import binding.BindingRoot;

public final class VideoBinding implements BindingRoot {

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Typed only as View, so callers need a cast to use any subtype methods on it.
     */
    @NonNull
    public final View view;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvSecond;
    @NonNull
    public final VideoView videoView;

    public VideoBinding(@NonNull ConstraintLayout rootLayout, @NonNull View view,
            @NonNull MaterialButton button, @NonNull TextView tvFirst, @NonNull TextView tvSecond,
            @NonNull VideoView videoView) {
        this.rootLayout = rootLayout;
        this.view = view;
        this.button = button;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
