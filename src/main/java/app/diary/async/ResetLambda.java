/*
 * Three-argument coroutine body whose only work is to rethrow a failed result; on success it
 * returns Unit. invoke receives a FlowCollector, a Throwable and a Continuation. It builds a fresh
 * instance with arity 3 and classId 0 or 1, runs it and returns Unit. Both classId branches do the
 * same work in both methods.
 */
package app.diary.async;

import kotlin.Unit;
import coroutines.BaseContinuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.functions.SuspendBiFunction;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * 只检查结果、不做其他处理的回调
 */
public final class ResetLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int classId;

    /**
     * The first argument is the arity passed to SuspendLambda, and invoke always passes 3; the
     * last argument sets classId.
     */
    public ResetLambda(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.classId = i2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (classId) {
            case 0:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                ResultKt.throwOnFailure(obj);
                break;
        }
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first two arguments are only cast; a wrong type throws ClassCastException, and a
        // null throwable passes.
        Continuation baseContinuation = (Continuation) obj3;
        FlowCollector collector = (FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        switch (classId) {
            case 0:
                ResetLambda ResetLambda = new ResetLambda(3, baseContinuation, 0);
                Unit unit = Unit.INSTANCE;
                ResetLambda.invokeSuspend(unit);
                return unit;
            default:
                // Any classId other than 0 produces an instance with id 1.
                ResetLambda ResetLambda2 = new ResetLambda(3, baseContinuation, 1);
                Unit unit2 = Unit.INSTANCE;
                ResetLambda2.invokeSuspend(unit2);
                return unit2;
        }
    }
}
