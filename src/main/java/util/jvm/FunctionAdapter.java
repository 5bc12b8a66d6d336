package util.jvm;

import kotlin.Function;

import util.functions.UnaryFunction;

/** The tree's name for kotlin.jvm.internal.FunctionAdapter (thin alias: getDelegate is its getFunctionDelegate). */
public interface FunctionAdapter extends kotlin.jvm.internal.FunctionAdapter {
    UnaryFunction getDelegate();

    @Override
    default Function<?> getFunctionDelegate() {
        return getDelegate();
    }
}
