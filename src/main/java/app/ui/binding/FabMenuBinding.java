/*
 * Groups the views of a floating action button menu: an overlay view, a DraggableFab and five
 * DayItemBinding entries, each of which is itself a binding with its own root. getRoot returns
 * only the outer ConstraintLayout; the roots of the nested bindings are reached through their own
 * getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mad.android.minimaldaily.ui.view.DraggableFab;

import core.BindingRoot;

public final class FabMenuBinding implements BindingRoot {
    public final ConstraintLayout root;
    public final View overlay;
    public final DraggableFab fab;
    public final DayItemBinding firstItem;
    public final DayItemBinding secondItem;
    public final DayItemBinding thirdItem;
    public final DayItemBinding fourthItem;
    public final DayItemBinding fifthItem;

    /**
     * All five item bindings share one type, so their order in the call decides which field each
     * one lands in.
     */
    public FabMenuBinding(ConstraintLayout root, View overlay, DraggableFab fab, DayItemBinding firstItem, DayItemBinding secondItem, DayItemBinding thirdItem, DayItemBinding fourthItem, DayItemBinding fifthItem) {
        this.root = root;
        this.overlay = overlay;
        this.fab = fab;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
