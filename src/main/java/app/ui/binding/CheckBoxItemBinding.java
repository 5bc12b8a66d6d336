/*
 * Pairs a constraint layout with its check box so an item's check box can be read without a
 * lookup; getRoot returns the layout given at construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingRoot;

public final class CheckBoxItemBinding implements BindingRoot {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CheckBox checkBox;

    public CheckBoxItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull CheckBox checkBox) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
