/*
 * Bundles the views of a detail screen into final fields, with the outer ConstraintLayout as root.
 * There is no bind method here, so the caller must find every view and pass it to the constructor
 * in declaration order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import core.BindingRoot;

public final class DetailBinding implements BindingRoot {
    public final ConstraintLayout root;
    public final ConstraintLayout contentLayout;
    public final View separator;
    public final RecyclerView recyclerView;
    public final LinearLayout bottomBar;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Parameters are stored one-to-one with no checks; a null argument stays null in its field.
     */
    public DetailBinding(ConstraintLayout root, ConstraintLayout contentLayout, View separator, RecyclerView recyclerView, LinearLayout bottomBar, TextView titleText, TextView subtitleText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.separator = separator;
        this.recyclerView = recyclerView;
        this.bottomBar = bottomBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
