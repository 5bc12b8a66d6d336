/*
 * A single shared one-argument function that returns its argument unchanged, cast to ItemInfo.
 */
package app.ui;

import item.ItemInfo;

import kotlin.jvm.internal.Lambda;

import util.functions.UnaryFunction;

public final class IdentityFunction extends Lambda implements UnaryFunction {
    public static final IdentityFunction INSTANCE = new IdentityFunction(1);

    @Override
    public final Object invoke(Object t) {
        // The cast throws ClassCastException for a non-null argument that is not an ItemInfo; null
        // passes through.
        return (ItemInfo) t;
    }

    public IdentityFunction(int arity) {
        super(arity);
    }
}
