/*
 * Pairs a constraint layout with a Flow helper from the constraint layout library; getRoot returns
 * the layout, and the Flow is a helper inside it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingRoot;

public final class FlowBinding implements BindingRoot {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Flow flow;

    public FlowBinding(@NonNull ConstraintLayout rootLayout, @NonNull Flow flow) {
        this.rootLayout = rootLayout;
        this.flow = flow;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
