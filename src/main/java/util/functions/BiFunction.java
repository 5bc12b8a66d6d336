/*
 * Adds apply2, which takes two arguments and returns one result.
 */
package util.functions;

import runtime.Function;

public interface BiFunction extends Function {
    Object apply2(Object p0, Object p1);
}
