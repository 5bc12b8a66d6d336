package u386e;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The tree's name for kotlin's SuspendLambda (thin base): the body is ₑ (= invokeSuspend).
 * Subclasses still override create(Object, Continuation) themselves.
 */
public abstract class u403c_2 extends SuspendLambda {
    public u403c_2(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Object ₑ(Object result);

    @Override
    protected Object invokeSuspend(Object result) {
        return ₑ(result);
    }
}
