package app.ui2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory producer of TagDiariesFragment's viewModels(): the owner's default factory when the
 * owner has one, else the fragment's.
 */
public final class FactoryProducer extends Lambda implements Function0 {
    public final TagDiariesFragment fragment;
    public final Lazy owner;
    public final int kind;

    public FactoryProducer(TagDiariesFragment fragment, Lazy owner, int kind) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
        this.kind = kind;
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
