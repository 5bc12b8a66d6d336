package suspendable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The tree's name for kotlin's SuspendLambda of arity 2 (thin base): invoke forwards to apply2
 * (util.functions.BiFunction's name). Subclasses keep invokeSuspend and create.
 */
public abstract class SuspendBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public SuspendBlock(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Object apply2(Object p1, Object p2);

    @Override
    public Object invoke(Object p1, Object p2) {
        return apply2(p1, p2);
    }
}
