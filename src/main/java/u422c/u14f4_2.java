package u422c;

import util.functions.UnaryFunction;

/**
 * The tree's name for the view-binding delegate app.binding.ViewBindingProperty.
 */
public final class u14f4_2 extends app.binding.ViewBindingProperty {
    public u14f4_2(int kind, UnaryFunction factory) {
        super(kind, factory);
    }
}
