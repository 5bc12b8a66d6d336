package app.ui2;

/**
 * Both kinds run identical code, so kind only selects which branch runs.
 */
public final class ViewModelStoreSupplier extends u4360.u1ec8_2 implements u2c17.u14f4_2 {

    public final Object storeOwnerProducer;

    public final EditDiaryFragment owner;

    public final int kind;

    public ViewModelStoreSupplier(EditDiaryFragment owner, u1a08.u3d24_2 storeOwnerProducer, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.storeOwnerProducer = storeOwnerProducer;
    }

    @Override
    public final Object ᓴ() {
        switch (this.kind) {
            case 0: {
                androidx.lifecycle.u3f8d_2 storeOwner =
                        (androidx.lifecycle.u3f8d_2) ((u1a08.u3d24_2) this.storeOwnerProducer).getValue();
                androidx.lifecycle.u4283_2 factoryOwner;
                // The factory from the store owner is used when the owner implements u4283_2 and
                // returns a non-null factory.
                if (storeOwner instanceof androidx.lifecycle.u4283_2) {
                    factoryOwner = (androidx.lifecycle.u4283_2) storeOwner;
                } else {
                    factoryOwner = null;
                }

                androidx.lifecycle.u1b2c_2 factory;
                if (factoryOwner != null) {
                    factory = factoryOwner.ⶃ();
                    if (factory != null) {
                        return factory;
                    }
                }

                // Otherwise falls back to the owning fragment's ⶃ().
                factory = this.owner.ⶃ();
                return factory;
            }
            default: {
                androidx.lifecycle.u3f8d_2 storeOwner =
                        (androidx.lifecycle.u3f8d_2) ((u1a08.u3d24_2) this.storeOwnerProducer).getValue();
                androidx.lifecycle.u4283_2 factoryOwner;
                if (storeOwner instanceof androidx.lifecycle.u4283_2) {
                    factoryOwner = (androidx.lifecycle.u4283_2) storeOwner;
                } else {
                    factoryOwner = null;
                }

                androidx.lifecycle.u1b2c_2 factory;
                if (factoryOwner != null) {
                    factory = factoryOwner.ⶃ();
                    if (factory != null) {
                        return factory;
                    }
                }

                // Same fallback as kind 0.
                factory = this.owner.ⶃ();
                return factory;
            }
        }
    }
}
