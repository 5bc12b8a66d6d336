/*
 * Resolves a ViewModel provider factory on demand. It reads the given Lazy, whose value must be a
 * ViewModelStoreOwner, and prefers that owner's default factory; otherwise it falls back to the
 * fragment's own. The same lookup answers both Supplier.get and Kotlin Function0.invoke.
 */
package app.daily;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import util.functions.Supplier;

public final class LabelLazyOwner extends Lambda<Object> implements Supplier, Function0<Object> {

    public final int index;
    public final OnThisDayFragment fragment;
    public final Object lazyRef;

    public LabelLazyOwner(OnThisDayFragment fragment, Lazy lazyRef, int index) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.index = index;
        this.fragment = fragment;
        this.lazyRef = lazyRef;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return get();
    }

    @Override
    public final Object get() {
        Object result;
        // Case 0 and default share one body, so index does not change the result.
        switch (this.index) {
            case 0:
            default:
                // Reading the Lazy initializes it on the first call. The cast below runs before
                // the instanceof test, so a non-null value that is not a ViewModelStoreOwner
                // throws ClassCastException, while null falls through to the fragment's factory.
                result = ((Lazy) this.lazyRef).getValue();
                HasDefaultViewModelProviderFactory e = null;
                // Only a result of type HasDefaultViewModelProviderFactory is asked for a value. Any other type, or a null
                // from it, returns the fragment's getDefaultViewModelProviderFactory() instead.
                if (((ViewModelStoreOwner) result) instanceof HasDefaultViewModelProviderFactory) {
                    e = (HasDefaultViewModelProviderFactory) ((ViewModelStoreOwner) result);
                }
                if (e != null) {
                    result = e.getDefaultViewModelProviderFactory();
                    return (result != null) ?
                            result : this.fragment.getDefaultViewModelProviderFactory();
                } else {
                    return this.fragment.getDefaultViewModelProviderFactory();
                }
        }
    }
}
