package delegate;

import util.functions.UnaryFunction;

/**
 * The tree's name for the view-binding delegate app.binding.ViewBindingProperty.
 */
public final class ViewBindingDelegate extends app.binding.ViewBindingProperty {
    public ViewBindingDelegate(int kind, UnaryFunction factory) {
        super(kind, factory);
    }
}
