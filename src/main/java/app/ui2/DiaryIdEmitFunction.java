package app.ui2;

/**
 * Coroutine body that pushes diaryId into the day view model's diaryIdFlow.
 */
public final class DiaryIdEmitFunction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final OneDayFragment owner;
    public final long diaryId;

    public DiaryIdEmitFunction(OneDayFragment oneDayFragment, long diaryId, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = oneDayFragment;
        this.diaryId = diaryId;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        this.owner.getDayViewModel().timestamp.setValue(new Long(this.diaryId));
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The new instance copies owner and diaryId, so every run emits the same id.
        return new DiaryIdEmitFunction(this.owner, this.diaryId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The body runs directly and the unit value is returned whatever ₑ yields.
        DiaryIdEmitFunction function = (DiaryIdEmitFunction) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        function.invokeSuspend(unit);
        return unit;
    }
}
