package ui.insets;

import kotlin.reflect.KProperty;

/**
 * The tree's name for the view-binding delegate type (app.binding.ViewBindingProperty).
 */
public interface ViewBindingProperty {
    Object getValue(Object thisRef, KProperty property);
}
