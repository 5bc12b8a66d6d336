package app.daily;

import androidx.lifecycle.u3f8d_2;
import androidx.lifecycle.u4283_2;

import app.base.LazyValue;
import app.creation.DefaultExtras;
import app.runtime.LambdaBase;

import util.functions.Supplier;

/**
 * Supplier that resolves the wrapped LazyValue on every call and reads from it according to mode.
 */
public final class ViewModelValueLambda extends LambdaBase implements Supplier {
    public final int mode;
    public final Object source;

    /**
     * Only the parity of mode matters; any value from 27 up and any negative value fall to the
     * default branch.
     */
    public ViewModelValueLambda(LazyValue lazyValue, int i) {
        this.mode = i;
        this.source = lazyValue;
        super(0);
    }

    // Even modes read the resolved owner's store; odd modes its default extras, or empty ones.
    @Override // util.functions.Supplier
    public final Object get() {
        // Example: mode 4 and mode 26 both return ܣ() on the resolved value, while mode 5 and mode
        // 27 both take the odd path. The value must be a u3f8d_2, or the cast throws
        // ClassCastException.
        switch (this.mode) {
            case 0:
                return ((u3f8d_2) ((LazyValue) this.source).getValue()).ܣ();
            case 1:
                u3f8d_2 storeOwner = (u3f8d_2) ((LazyValue) this.source).getValue();
                // A value that is not also a u4283_2 gives DefaultExtras.EMPTY instead of
                // throwing.
                u4283_2 extrasOwner = storeOwner instanceof u4283_2 ? (u4283_2) storeOwner : null;
                return extrasOwner != null ? extrasOwner.ᓴ() : DefaultExtras.EMPTY;
            case 2:
                return ((u3f8d_2) ((LazyValue) this.source).getValue()).ܣ();
            case 3:
                u3f8d_2 storeOwner2 = (u3f8d_2) ((LazyValue) this.source).getValue();
                u4283_2 extrasOwner2 = storeOwner2 instanceof u4283_2 ? (u4283_2) storeOwner2 : null;
                return extrasOwner2 != null ? extrasOwner2.ᓴ() : DefaultExtras.EMPTY;
            case 4:
                return ((u3f8d_2) ((LazyValue) this.source).getValue()).ܣ();
            case 5:
                u3f8d_2 storeOwner3 = (u3f8d_2) ((LazyValue) this.source).getValue();
                u4283_2 extrasOwner3 = storeOwner3 instanceof u4283_2 ? (u4283_2) storeOwner3 : null;
                return extrasOwner3 != null ? extrasOwner3.ᓴ() : DefaultExtras.EMPTY;
            case 6:
                return ((u3f8d_2) ((LazyValue) this.source).getValue()).ܣ();
            case 7:
                u3f8d_2 storeOwner4 = (u3f8d_2) ((LazyValue) this.source).getValue();
                u4283_2 extrasOwner4 = storeOwner4 instanceof u4283_2 ? (u4283_2) storeOwner4 : null;
                return extrasOwner4 != null ? extrasOwner4.ᓴ() : DefaultExtras.EMPTY;
            case 8:
                return ((u3f8d_2) ((LazyValue) this.source).getValue()).ܣ();
            case 9:
                u3f8d_2 storeOwner5 = (u3f8d_2) ((LazyValue) this.source).getValue();
                u4283_2 extrasOwner5 = storeOwner5 instanceof u4283_2 ? (u4283_2) storeOwner5 : null;
                return extrasOwner5 != null ? extrasOwner5.ᓴ() : DefaultExtras.EMPTY;
            case 10:
                return ((u3f8d_2) ((LazyValue) this.source).getValue()).ܣ();
            case 11:
                u3f8d_2 storeOwner6 = (u3f8d_2) ((LazyValue) this.source).getValue();
                u4283_2 extrasOwner6 = storeOwner6 instanceof u4283_2 ? (u4283_2) storeOwner6 : null;
                return extrasOwner6 != null ? extrasOwner6.ᓴ() : DefaultExtras.EMPTY;
            case 12:
                return ((u3f8d_2) ((LazyValue) this.source).getValue()).ܣ();
            case 13:
                u3f8d_2 storeOwner7 = (u3f8d_2) ((LazyValue) this.source).getValue();
                u4283_2 extrasOwner7 = storeOwner7 instanceof u4283_2 ? (u4283_2) storeOwner7 : null;
                return extrasOwner7 != null ? extrasOwner7.ᓴ() : DefaultExtras.EMPTY;
            case 14:
                return ((u3f8d_2) ((LazyValue) this.source).getValue()).ܣ();
            case 15:
                u3f8d_2 storeOwner8 = (u3f8d_2) ((LazyValue) this.source).getValue();
                u4283_2 extrasOwner8 = storeOwner8 instanceof u4283_2 ? (u4283_2) storeOwner8 : null;
                return extrasOwner8 != null ? extrasOwner8.ᓴ() : DefaultExtras.EMPTY;
            case 16:
                return ((u3f8d_2) ((LazyValue) this.source).getValue()).ܣ();
            case 17:
                u3f8d_2 storeOwner9 = (u3f8d_2) ((LazyValue) this.source).getValue();
                u4283_2 extrasOwner9 = storeOwner9 instanceof u4283_2 ? (u4283_2) storeOwner9 : null;
                return extrasOwner9 != null ? extrasOwner9.ᓴ() : DefaultExtras.EMPTY;
            case 18:
                return ((u3f8d_2) ((LazyValue) this.source).getValue()).ܣ();
            case 19:
                u3f8d_2 storeOwner10 = (u3f8d_2) ((LazyValue) this.source).getValue();
                u4283_2 extrasOwner10 = storeOwner10 instanceof u4283_2 ? (u4283_2) storeOwner10 : null;
                return extrasOwner10 != null ? extrasOwner10.ᓴ() : DefaultExtras.EMPTY;
            case 20:
                return ((u3f8d_2) ((LazyValue) this.source).getValue()).ܣ();
            case 21:
                u3f8d_2 storeOwner11 = (u3f8d_2) ((LazyValue) this.source).getValue();
                u4283_2 extrasOwner11 = storeOwner11 instanceof u4283_2 ? (u4283_2) storeOwner11 : null;
                return extrasOwner11 != null ? extrasOwner11.ᓴ() : DefaultExtras.EMPTY;
            case 22:
                return ((u3f8d_2) ((LazyValue) this.source).getValue()).ܣ();
            case 23:
                u3f8d_2 storeOwner12 = (u3f8d_2) ((LazyValue) this.source).getValue();
                u4283_2 extrasOwner12 = storeOwner12 instanceof u4283_2 ? (u4283_2) storeOwner12 : null;
                return extrasOwner12 != null ? extrasOwner12.ᓴ() : DefaultExtras.EMPTY;
            case 24:
                return ((u3f8d_2) ((LazyValue) this.source).getValue()).ܣ();
            case 25:
                u3f8d_2 storeOwner13 = (u3f8d_2) ((LazyValue) this.source).getValue();
                u4283_2 extrasOwner13 = storeOwner13 instanceof u4283_2 ? (u4283_2) storeOwner13 : null;
                return extrasOwner13 != null ? extrasOwner13.ᓴ() : DefaultExtras.EMPTY;
            case 26:
                return ((u3f8d_2) ((LazyValue) this.source).getValue()).ܣ();
            default:
                u3f8d_2 storeOwner14 = (u3f8d_2) ((LazyValue) this.source).getValue();
                u4283_2 extrasOwner14 = storeOwner14 instanceof u4283_2 ? (u4283_2) storeOwner14 : null;
                return extrasOwner14 != null ? extrasOwner14.ᓴ() : DefaultExtras.EMPTY;
        }
    }
}
