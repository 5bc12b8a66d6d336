package util.functions;

import runtime.Function;

/**
 * Function type that takes one argument through invoke.
 */
public interface UnaryFunction extends Function {
    Object invoke(Object p0);
}
