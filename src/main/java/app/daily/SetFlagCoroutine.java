package app.daily;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body of the "On this day" menu toggle that shows or hides the time: stores the new flag in
 * DisplayOptionsViewModel.showTime, whose observers refresh the list.
 */
public final class SetFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DisplayOptionsViewModel displayOptions;
    public final boolean flag;

    public SetFlagCoroutine(DisplayOptionsViewModel displayOptions, boolean flag, Continuation continuation) {
        super(2, continuation);
        this.displayOptions = displayOptions;
        this.flag = flag;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.displayOptions.showTime.setValue(Boolean.valueOf(this.flag));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SetFlagCoroutine(this.displayOptions, this.flag, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SetFlagCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
