/*
 * Keeps a dialog layout's button and two text views in final fields, filled once by the
 * constructor; getRoot returns the constraint layout passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingRoot;

public final class DialogBinding implements BindingRoot {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button button;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvSecond;

    /**
     * Callers supply views they have already found, and nothing here checks them; the NonNull
     * marks are annotations only.
     */
    public DialogBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button button,
            @NonNull TextView tvFirst, @NonNull TextView tvSecond) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
