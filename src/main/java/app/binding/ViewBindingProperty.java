package app.binding;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.reflect.KProperty;
import util.functions.UnaryFunction;

/**
 * Read-only delegate that builds a view binding with factory. Kind 0 binds an activity once; any
 * other kind binds a fragment's view and builds a new binding when the fragment's view changes.
 */
public class ViewBindingProperty implements ui.insets.ViewBindingDelegate, ui.insets.ViewBindingProperty,
        ui.insets.FragmentViewBinding, app.ui.binding.ViewBindingProperty, u885.u1113_2,
        app.host.BindingDelegate, base.PropertyDelegate {
    public final int kind;
    public final UnaryFunction factory;
    public Object binding;
    public View boundView;

    public ViewBindingProperty(int kind, UnaryFunction factory) {
        this.kind = kind;
        this.factory = factory;
    }

    @Override
    public Object Ỉ(Object thisRef, KProperty property) {
        return getValue(thisRef, property);
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        if (kind == 0) {
            if (binding == null) {
                binding = factory.invoke(thisRef);
            }
            return binding;
        }
        View view = ((Fragment) thisRef).getView();
        if (binding == null || view != boundView) {
            binding = factory.invoke(thisRef);
            boundView = view;
        }
        return binding;
    }
}
