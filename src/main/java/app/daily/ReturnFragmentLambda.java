/*
 * Supplier and Function0 that ignores its mode and returns, from both invoke and get, the
 * OnThisDayFragment it was built with.
 */
package app.daily;

import app.runtime.LambdaBase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import util.functions.Supplier;

public final class ReturnFragmentLambda extends Lambda<Object> implements Supplier, Function0<Object> {
    public final int mode;
    public final OnThisDayFragment fragment;

    public ReturnFragmentLambda(OnThisDayFragment onThisDayFragment, int i) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.mode = i;
        this.fragment = onThisDayFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return get();
    }

    @Override // util.functions.Supplier
    public final Object get() {
        // Case 0 and default share one return, so every mode gives the same fragment.
        switch (this.mode) {
            case 0:
            default:
                return this.fragment;
        }
    }
}
