package app.daily;

import app.runtime.LambdaBase;

import util.functions.Supplier;

/**
 * Supplier that returns the fragment it was built with, whatever the mode.
 */
public final class ReturnFragmentLambda extends LambdaBase implements Supplier {
    public final int mode;
    public final OnThisDayFragment fragment;

    public ReturnFragmentLambda(OnThisDayFragment onThisDayFragment, int i) {
        this.mode = i;
        this.fragment = onThisDayFragment;
        super(0);
    }

    @Override // util.functions.Supplier
    public final Object get() {
        switch (this.mode) {
            case 0:
            default:
                return this.fragment;
        }
    }
}
