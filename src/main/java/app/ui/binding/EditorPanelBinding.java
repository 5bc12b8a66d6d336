/*
 * Holds the views of an editor panel: a text input, two images and a title, all inside a
 * ConstraintLayout root that getRoot returns. Only the constructor fills it, storing each argument
 * unchecked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import core.BindingRoot;

public final class EditorPanelBinding implements BindingRoot {

    public final ConstraintLayout root;
    public final AppCompatEditText input;
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final TextView titleText;

    /**
     * The two ImageView parameters are positional, so imageLeft and imageRight can be swapped
     * without a compile error.
     */
    public EditorPanelBinding(ConstraintLayout root, AppCompatEditText input, ImageView imageLeft, ImageView imageRight, TextView titleText) {
        this.root = root;
        this.input = input;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
