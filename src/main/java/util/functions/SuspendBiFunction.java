/*
 * Adds invoke, which takes two arguments plus a BaseContinuation as its third parameter.
 */
package util.functions;

import continuation.BaseContinuation;
import runtime.Function;

public interface SuspendBiFunction extends Function {
    Object invoke(Object p0, Object p1, BaseContinuation p2);
}
