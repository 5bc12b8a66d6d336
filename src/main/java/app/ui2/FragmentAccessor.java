/*
 * Supplies the hosting activity's ViewModel store, creation extras or factory to whoever invokes
 * it, so that view models are scoped to the activity instead of this fragment.
 */
package app.ui2;

import com.mad.android.minimaldaily.ui.MainFragment;

import util.functions.Supplier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentAccessor extends Lambda<Object> implements Supplier, Function0<Object> {
    public final int index;
    public final MainFragment viewModel;

    public FragmentAccessor(MainFragment fragment, int i) {
        super(0);
        this.index = i;
        this.viewModel = fragment;
    }

    @Override
    public final Object invoke() {
        return get();
    }

    @Override
    public final Object get() {
        // Index 0 yields the store, index 1 the extras, and any other index the factory.
        // requireActivity throws when the fragment is detached.
        switch (this.index) {
            case 0:
                return this.viewModel.requireActivity().getViewModelStore();
            case 1:
                return this.viewModel.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.viewModel.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
