package app.daily;

import androidx.lifecycle.u3f8d_2;

import util.functions.Supplier;
import jvm.Lambda;
import runtime.Lazy;

/**
 * Supplier that reads the lazy reference and falls back to the fragment when it yields nothing
 * usable.
 */
public final class LabelLazyOwner extends Lambda implements Supplier {

    public final int index;
    public final OnThisDayFragment fragment;
    public final Object lazyRef;

    public LabelLazyOwner(OnThisDayFragment fragment, Lazy lazyRef, int index) {
        super(0);
        this.index = index;
        this.fragment = fragment;
        this.lazyRef = lazyRef;
    }

    @Override
    public final Object get() {
        Object result;
        // Every index takes the same branch.
        switch (this.index) {
            case 0:
            default:
                result = ((Lazy) this.lazyRef).getValue();
                androidx.lifecycle.u4283_2 e = null;
                // Only a result of type u4283_2 is asked for a value. Any other type, or a null
                // from it, returns the fragment's ⶃ() instead.
                if (((u3f8d_2) result) instanceof androidx.lifecycle.u4283_2) {
                    e = (androidx.lifecycle.u4283_2) ((u3f8d_2) result);
                }
                if (e != null) {
                    result = e.ⶃ();
                    return (result != null) ?
                            result : this.fragment.ⶃ();
                } else {
                    return this.fragment.ⶃ();
                }
        }
    }
}
