package app.daily;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Coroutine body of an "On this day" menu toggle: stores the new flag in one of
 * DisplayOptionsViewModel's flows (showLabels under this name, showTime under SetFlagCoroutine),
 * whose observers refresh the list.
 */
public class SetEnabledCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableStateFlow<Boolean> option;
    public final boolean flag;

    public SetEnabledCoroutine(DisplayOptionsViewModel displayOptions, boolean flag, Continuation continuation) {
        this(displayOptions.showLabels, flag, continuation);
    }

    protected SetEnabledCoroutine(MutableStateFlow<Boolean> option, boolean flag, Continuation continuation) {
        super(2, continuation);
        this.option = option;
        this.flag = flag;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.option.setValue(Boolean.valueOf(this.flag));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SetEnabledCoroutine(this.option, this.flag, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SetEnabledCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
