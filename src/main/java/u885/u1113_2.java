package u885;

import kotlin.reflect.KProperty;

/**
 * The tree's name for the view-binding delegate type: Ỉ = getValue (app.binding.ViewBindingProperty).
 */
public interface u1113_2 {
    Object Ỉ(Object thisRef, KProperty property);
}
