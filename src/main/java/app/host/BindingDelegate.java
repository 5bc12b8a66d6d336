package app.host;

import kotlin.reflect.KProperty;

/**
 * The tree's name for the view-binding delegate type (app.binding.ViewBindingProperty).
 */
public interface BindingDelegate {
    Object getValue(Object thisRef, KProperty property);
}
