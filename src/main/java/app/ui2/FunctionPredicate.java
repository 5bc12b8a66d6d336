/*
 * Adapts a Kotlin one-argument function to java.util.function.Predicate, unboxing its result,
 * which must be a non-null Boolean.
 */
package app.ui2;


import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicate implements Predicate {
    public final Function1 function;
    public FunctionPredicate(Function1 function) { this.function = function; }
    @Override
    public final boolean test(Object value) {
        return (boolean) function.invoke(value);
    }
}
