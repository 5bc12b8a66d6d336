/*
 * Declares no methods of its own; it only extends runtime Function.
 */
package util.functions;

import runtime.Function;

public interface MarkerTwelve extends Function {
}
