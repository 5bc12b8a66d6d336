/*
 * Declares get, a call with no arguments; LabelLazyOwner implements it.
 */
package util.functions;

import runtime.Function;

public interface Supplier extends Function {
    Object get();
}
