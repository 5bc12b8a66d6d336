/*
 * Suspend lambda that reorders a LabelSelectViewModel's labelList and publishes the result to its
 * pendingLabels flow. invoke builds a copy through create and runs invokeSuspend with Unit. The
 * view model is the only state, and the copy holds the same reference.
 */
package app.daily;

import com.mad.android.minimaldaily.model.Label;

import java.util.List;

import app.collections.CollectionUtils;
import app.coroutines.SuspendBlock;
import app.flow.ValueFlow;
import app.scope.TaskScope;
import app.sorting.OrderComparator;

import util.functions.BiFunction;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LoadLabelsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LabelSelectViewModel viewModel;

    public LoadLabelsContinuation(LabelSelectViewModel labelSelectViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = labelSelectViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LabelSelectViewModel labelSelectViewModel = this.viewModel;
        // Example: labels [c, a, b] are passed on most recently updated first.
        List listSortedWith = CollectionsKt.sortedWith(labelSelectViewModel.labelList, (a, b) -> Long.compare(((Label) b).getUpdateAt(), ((Label) a).getUpdateAt()));
        MutableStateFlow pendingLabels = labelSelectViewModel.pendingLabels;
        // getClass throws NullPointerException if the flow is null, before any value is set.
        pendingLabels.getClass();
        pendingLabels.setValue(listSortedWith);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadLabelsContinuation(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Passing anything other than a Continuation second throws ClassCastException here.
        return ((LoadLabelsContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
