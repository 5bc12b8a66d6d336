/*
 * Picks the ViewModelProvider.Factory for a view model whose store owner is produced lazily. Both
 * kinds run the same steps: force the lazy, use that owner's default factory when it implements
 * HasDefaultViewModelProviderFactory, and otherwise fall back to the EditDiaryFragment's own
 * default factory.
 */
package app.ui2;

public final class ViewModelStoreSupplier extends u4360.u1ec8_2 implements u2c17.u14f4_2 {

    /**
     * Typed as Object, but it is always the kotlin.Lazy passed to the constructor, which is why ᓴ
     * can cast it back.
     */
    public final Object storeOwnerProducer;

    public final EditDiaryFragment owner;

    public final int kind;

    public ViewModelStoreSupplier(EditDiaryFragment owner, kotlin.Lazy storeOwnerProducer, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.storeOwnerProducer = storeOwnerProducer;
    }

    @Override
    public final Object ᓴ() {
        switch (this.kind) {
            case 0: {
                // getValue forces the lazy, so the store owner is created no later than the first
                // factory request.
                Object storeOwner =
                        ((kotlin.Lazy) this.storeOwnerProducer).getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner;
                if (storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                    factoryOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner;
                } else {
                    factoryOwner = null;
                }

                androidx.lifecycle.ViewModelProvider.Factory factory;
                if (factoryOwner != null) {
                    factory = factoryOwner.getDefaultViewModelProviderFactory();
                    // A null factory from the owner is treated like a missing owner, and the code
                    // falls through to the fragment's factory.
                    if (factory != null) {
                        return factory;
                    }
                }

                factory = this.owner.getDefaultViewModelProviderFactory();
                return factory;
            }
            default: {
                Object storeOwner =
                        ((kotlin.Lazy) this.storeOwnerProducer).getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner;
                if (storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                    factoryOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner;
                } else {
                    factoryOwner = null;
                }

                androidx.lifecycle.ViewModelProvider.Factory factory;
                if (factoryOwner != null) {
                    factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }

                factory = this.owner.getDefaultViewModelProviderFactory();
                return factory;
            }
        }
    }
}
