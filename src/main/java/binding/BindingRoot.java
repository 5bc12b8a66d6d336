package binding;

/**
 * The tree's name for androidx.viewbinding.ViewBinding (thin alias, no members of its own). It
 * extends the tree's other names for the same class, so a binding is each of them.
 */
public interface BindingRoot extends bindings.BindingRoot, viewbinding.BindingRoot {
}
