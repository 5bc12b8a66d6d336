package constraints;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

/**
 * The tree's name for ConstraintSet (thin subclass): copyFrom is clone.
 */
public final class LayoutConstraints extends ConstraintSet {
    public final void copyFrom(ConstraintLayout layout) {
        clone(layout);
    }
}
