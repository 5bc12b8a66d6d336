/*
 * Three-argument coroutine body whose only effect is to set isLoading to false on a
 * LabelDiaryViewModel. invoke receives a FlowCollector, a Throwable and a Continuation, creates a
 * fresh instance with the same view model and runs it at once. classId chooses a branch in both
 * methods, and both branches do the same work.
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
 * isLoading Reset 逻辑
 */
public final class LoadingResetLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Any value other than 0 takes the default branch.
     */
    public final int classId;
    public final LabelDiaryViewModel viewModel;

    public LoadingResetLambda(LabelDiaryViewModel labelDiaryViewModel, Continuation continuation, int i) {
        super(3, continuation);
        this.classId = i;
        this.viewModel = labelDiaryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        LabelDiaryViewModel labelDiaryViewModel = this.viewModel;
        switch (this.classId) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // LiveData.setValue must run on the main thread.
                labelDiaryViewModel.isLoading.setValue(false);
                break;
            default:
                ResultKt.throwOnFailure(obj);
                labelDiaryViewModel.isLoading.setValue(false);
                break;
        }
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The collector and throwable are only cast; a wrong type throws ClassCastException, and a
        // null throwable passes.
        Continuation baseContinuation = (Continuation) obj3;
        FlowCollector collector = (FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        switch (this.classId) {
            case 0:
                LoadingResetLambda LoadingResetLambda = new LoadingResetLambda(this.viewModel, baseContinuation, 0);
                Unit unit = Unit.INSTANCE;
                LoadingResetLambda.invokeSuspend(unit);
                return unit;
            default:
                // Each new instance keeps the view model but takes 0 or 1 as its id, so any other
                // starting id becomes 1.
                LoadingResetLambda LoadingResetLambda2 = new LoadingResetLambda(this.viewModel, baseContinuation, 1);
                Unit unit2 = Unit.INSTANCE;
                LoadingResetLambda2.invokeSuspend(unit2);
                return unit2;
        }
    }
}
