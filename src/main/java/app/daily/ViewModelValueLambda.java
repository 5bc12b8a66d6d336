/*
 * Supplies either the ViewModelStore or the default CreationExtras of a ViewModelStoreOwner held
 * in a Lazy, for use where view models are created. The mode chosen at construction picks what get
 * returns, and invoke forwards to get, so one object serves as both Function0 and Supplier. Each
 * call asks the Lazy for its value, so the owner is not touched until get runs.
 */
package app.daily;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.base.LazyValue;
import app.creation.DefaultExtras;
import app.runtime.LambdaBase;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import util.functions.Supplier;

public final class ViewModelValueLambda extends Lambda<Object> implements Supplier, Function0<Object> {
    public final int mode;
    /**
     * Typed Object, but the only constructor stores a Lazy, so the casts in get hold.
     */
    public final Object source;

    public ViewModelValueLambda(Lazy lazyValue, int i) {
        // Arity 0: get and invoke take no arguments.
        super(0);
        this.mode = i;
        this.source = lazyValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return get();
    }

    // Even modes read the resolved owner's store; odd modes its default extras, or empty ones.
    @Override // util.functions.Supplier
    public final Object get() {
        switch (this.mode) {
            case 0:
                // Mode 0 casts the Lazy's value to ViewModelStoreOwner and returns its store. A
                // value of another type throws ClassCastException.
                return ((ViewModelStoreOwner) ((Lazy) this.source).getValue()).getViewModelStore();
            case 1:
                // Only this cast is required; the test that follows checks separately for the
                // factory interface.
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((Lazy) this.source).getValue();
                // A value that is not also a HasDefaultViewModelProviderFactory gives CreationExtras.Empty.INSTANCE instead of
                // throwing.
                HasDefaultViewModelProviderFactory extrasOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                // For example, an androidx Fragment implements both interfaces and gives its own
                // default extras.
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // Modes 2 through 26 repeat the store read of mode 0 unchanged, so every even mode up
            // to 26 yields a store.
            case 2:
                return ((ViewModelStoreOwner) ((Lazy) this.source).getValue()).getViewModelStore();
            // Modes 3 through 25 repeat the extras lookup of mode 1.
            case 3:
                ViewModelStoreOwner storeOwner2 = (ViewModelStoreOwner) ((Lazy) this.source).getValue();
                HasDefaultViewModelProviderFactory extrasOwner2 = storeOwner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner2 : null;
                return extrasOwner2 != null ? extrasOwner2.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // Each instance holds one Lazy. Two instances over the same Lazy, one with an even
            // mode and one with an odd mode, give the store and the extras of the same owner.
            case 4:
                return ((ViewModelStoreOwner) ((Lazy) this.source).getValue()).getViewModelStore();
            case 5:
                ViewModelStoreOwner storeOwner3 = (ViewModelStoreOwner) ((Lazy) this.source).getValue();
                HasDefaultViewModelProviderFactory extrasOwner3 = storeOwner3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner3 : null;
                return extrasOwner3 != null ? extrasOwner3.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 6:
                return ((ViewModelStoreOwner) ((Lazy) this.source).getValue()).getViewModelStore();
            // The extras are fetched anew on each call rather than kept by this object; whether
            // they are cached depends on the owner.
            case 7:
                ViewModelStoreOwner storeOwner4 = (ViewModelStoreOwner) ((Lazy) this.source).getValue();
                HasDefaultViewModelProviderFactory extrasOwner4 = storeOwner4 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner4 : null;
                return extrasOwner4 != null ? extrasOwner4.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // getViewModelStore is called on each get, so the store reflects the owner at the time
            // of the call, not at construction.
            case 8:
                return ((ViewModelStoreOwner) ((Lazy) this.source).getValue()).getViewModelStore();
            case 9:
                ViewModelStoreOwner storeOwner5 = (ViewModelStoreOwner) ((Lazy) this.source).getValue();
                HasDefaultViewModelProviderFactory extrasOwner5 = storeOwner5 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner5 : null;
                return extrasOwner5 != null ? extrasOwner5.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // A null from the Lazy passes the cast and then throws NullPointerException at
            // getViewModelStore.
            case 10:
                return ((ViewModelStoreOwner) ((Lazy) this.source).getValue()).getViewModelStore();
            case 11:
                // instanceof is false for null, so a null owner in an odd mode gives
                // CreationExtras.Empty.INSTANCE rather than throwing.
                ViewModelStoreOwner storeOwner6 = (ViewModelStoreOwner) ((Lazy) this.source).getValue();
                HasDefaultViewModelProviderFactory extrasOwner6 = storeOwner6 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner6 : null;
                return extrasOwner6 != null ? extrasOwner6.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 12:
                return ((ViewModelStoreOwner) ((Lazy) this.source).getValue()).getViewModelStore();
            // The order of the branches has no effect, since the switch jumps straight to the
            // matching case.
            case 13:
                ViewModelStoreOwner storeOwner7 = (ViewModelStoreOwner) ((Lazy) this.source).getValue();
                HasDefaultViewModelProviderFactory extrasOwner7 = storeOwner7 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner7 : null;
                return extrasOwner7 != null ? extrasOwner7.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 14:
                return ((ViewModelStoreOwner) ((Lazy) this.source).getValue()).getViewModelStore();
            case 15:
                ViewModelStoreOwner storeOwner8 = (ViewModelStoreOwner) ((Lazy) this.source).getValue();
                HasDefaultViewModelProviderFactory extrasOwner8 = storeOwner8 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner8 : null;
                return extrasOwner8 != null ? extrasOwner8.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 16:
                return ((ViewModelStoreOwner) ((Lazy) this.source).getValue()).getViewModelStore();
            // CreationExtras.Empty.INSTANCE is one shared object, so every owner without the
            // factory interface gets the same extras instance.
            case 17:
                ViewModelStoreOwner storeOwner9 = (ViewModelStoreOwner) ((Lazy) this.source).getValue();
                HasDefaultViewModelProviderFactory extrasOwner9 = storeOwner9 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner9 : null;
                return extrasOwner9 != null ? extrasOwner9.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // get returns Object, so a caller casting the result to ViewModelStore must have built
            // the lambda with a store mode, or it gets ClassCastException.
            case 18:
                return ((ViewModelStoreOwner) ((Lazy) this.source).getValue()).getViewModelStore();
            case 19:
                ViewModelStoreOwner storeOwner10 = (ViewModelStoreOwner) ((Lazy) this.source).getValue();
                HasDefaultViewModelProviderFactory extrasOwner10 = storeOwner10 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner10 : null;
                return extrasOwner10 != null ? extrasOwner10.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // Each branch calls getValue once, so the Lazy is never read twice within one call.
            case 20:
                return ((ViewModelStoreOwner) ((Lazy) this.source).getValue()).getViewModelStore();
            case 21:
                ViewModelStoreOwner storeOwner11 = (ViewModelStoreOwner) ((Lazy) this.source).getValue();
                HasDefaultViewModelProviderFactory extrasOwner11 = storeOwner11 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner11 : null;
                return extrasOwner11 != null ? extrasOwner11.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 22:
                return ((ViewModelStoreOwner) ((Lazy) this.source).getValue()).getViewModelStore();
            case 23:
                ViewModelStoreOwner storeOwner12 = (ViewModelStoreOwner) ((Lazy) this.source).getValue();
                HasDefaultViewModelProviderFactory extrasOwner12 = storeOwner12 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner12 : null;
                return extrasOwner12 != null ? extrasOwner12.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // Exceptions thrown by the Lazy's initializer pass straight out of get.
            case 24:
                return ((ViewModelStoreOwner) ((Lazy) this.source).getValue()).getViewModelStore();
            case 25:
                ViewModelStoreOwner storeOwner13 = (ViewModelStoreOwner) ((Lazy) this.source).getValue();
                HasDefaultViewModelProviderFactory extrasOwner13 = storeOwner13 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner13 : null;
                return extrasOwner13 != null ? extrasOwner13.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // Mode 26 is the last explicit store case.
            case 26:
                return ((ViewModelStoreOwner) ((Lazy) this.source).getValue()).getViewModelStore();
            // Default covers 27 and every value not listed, including negative modes, and returns
            // extras: mode 27 and mode -1 both give the owner's default extras.
            default:
                ViewModelStoreOwner storeOwner14 = (ViewModelStoreOwner) ((Lazy) this.source).getValue();
                HasDefaultViewModelProviderFactory extrasOwner14 = storeOwner14 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner14 : null;
                return extrasOwner14 != null ? extrasOwner14.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
    }
}
