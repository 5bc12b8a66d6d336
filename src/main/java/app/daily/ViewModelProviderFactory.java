package app.daily;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory producer of a fragment's viewModels(): the owner's default factory when the owner has
 * one, else the fragment's.
 */
public final class ViewModelProviderFactory extends Lambda implements Function0 {
    public final int kind;
    public final Fragment fragment;
    public final Lazy owner;

    public ViewModelProviderFactory(int kind, Fragment fragment, Lazy owner) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Object value = owner.getValue();
        if (value instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) value).getDefaultViewModelProviderFactory();
        }
        return fragment.getDefaultViewModelProviderFactory();
    }
}
