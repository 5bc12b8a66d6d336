package coroutines;

import kotlin.coroutines.Continuation;

/** The tree's name for kotlin's SuspendLambda of arity 2 (thin; = suspendable.SuspendBlock: invoke forwards to apply2). */
public abstract class SuspendLambda extends suspendable.SuspendBlock {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
