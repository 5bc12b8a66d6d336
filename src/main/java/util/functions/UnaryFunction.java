/*
 * Extends Kotlin Function1 and redeclares invoke; LabelDialogObserver implements it.
 */
package util.functions;

import runtime.Function;
import kotlin.jvm.functions.Function1;

public interface UnaryFunction extends Function1 {
    Object invoke(Object p0);
}
