/*
 * Holds the editor screen's views: a frame layout root; an inner constraint layout with an edit
 * text and a button; four image views, four flow layouts and three linear layouts; a scroll view;
 * and a title. All are set once in the constructor and read directly by callers. getRoot returns
 * the frame layout, not the inner constraint layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.mad.android.minimaldaily.ui.view.FlowLayout;

import binding.BindingRoot;

public final class EditorBinding implements BindingRoot {

    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final EditText text;
    @NonNull
    public final FlowLayout flowFirst;
    @NonNull
    public final FlowLayout flowFourth;
    @NonNull
    public final FlowLayout flowSecond;
    @NonNull
    public final FlowLayout flowThird;
    @NonNull
    public final ImageView ivFirst;
    @NonNull
    public final ImageView ivFourth;
    @NonNull
    public final ImageView ivSecond;
    @NonNull
    public final ImageView ivThird;
    @NonNull
    public final LinearLayout linearFirst;
    @NonNull
    public final LinearLayout linearSecond;
    @NonNull
    public final LinearLayout linearThird;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView tvTitle;

    /**
     * The parameter order mixes types (the images, then flowFirst, linearFirst, flowSecond,
     * scrollView and so on) and differs from field order. A caller passing views by position must
     * match this list exactly: swapping two same-typed arguments, such as flowSecond and
     * flowThird, still compiles but binds the wrong views.
     */
    public EditorBinding(@NonNull FrameLayout rootLayout, @NonNull MaterialButton button,
            @NonNull ConstraintLayout layout, @NonNull EditText text, @NonNull ImageView ivFirst,
            @NonNull ImageView ivSecond, @NonNull ImageView ivThird, @NonNull ImageView ivFourth,
            @NonNull FlowLayout flowFirst, @NonNull LinearLayout linearFirst, @NonNull FlowLayout flowSecond,
            @NonNull ScrollView scrollView, @NonNull FlowLayout flowThird, @NonNull FlowLayout flowFourth,
            @NonNull LinearLayout linearSecond, @NonNull LinearLayout linearThird, @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.layout = layout;
        this.text = text;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.ivThird = ivThird;
        this.ivFourth = ivFourth;
        this.flowFirst = flowFirst;
        this.linearFirst = linearFirst;
        this.flowSecond = flowSecond;
        this.scrollView = scrollView;
        this.flowThird = flowThird;
        this.flowFourth = flowFourth;
        this.linearSecond = linearSecond;
        this.linearThird = linearThird;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Because the frame layout is the root, attaching getRoot to a parent brings the whole
        // editor along, including the inner constraint layout.
        return rootLayout;
    }
}
