package binding;

import util.functions.UnaryFunction;

/**
 * The tree's name for the view-binding delegate app.binding.ViewBindingProperty.
 */
public final class BindingDelegate extends app.binding.ViewBindingProperty {
    public BindingDelegate(int kind, UnaryFunction factory) {
        super(kind, factory);
    }
}
