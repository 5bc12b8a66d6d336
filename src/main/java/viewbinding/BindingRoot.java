package viewbinding;

import androidx.viewbinding.ViewBinding;

/**
 * The tree's name for androidx.viewbinding.ViewBinding (thin alias, no members of its own).
 */
public interface BindingRoot extends ViewBinding {
}
