package app.ui2;

import collections.PredicateFunction;

import java.util.function.Predicate;

public final class FunctionPredicate implements Predicate {
    public final PredicateFunction function;
    public FunctionPredicate(PredicateFunction function) { this.function = function; }
    @Override
    public final boolean test(Object value) {
        // The result is unboxed, so a null or non-Boolean return throws instead of counting as
        // false.
        return (boolean) function.invoke(value);
    }
}
