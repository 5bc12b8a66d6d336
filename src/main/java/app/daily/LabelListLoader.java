/*
 * A suspend lambda whose one step sorts `viewModel.labelList` and writes the result to
 * `viewModel.selectedLabels`, with no suspension point in between. `invoke` goes through `create`,
 * which builds a fresh instance bound to the same view model, and then runs that step with `Unit`.
 */
package app.daily;

import com.mad.android.minimaldaily.model.Label;

import java.util.List;

import collections.CollectionUtils;
import ordering.SortComparator;
import tasks.CoroutineScope;
import util.functions.BiFunction;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Publishes the view model's label list, most used first (by diaryCount), as the selected-labels
 * state.
 */
public final class LabelListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LabelSelectViewModel viewModel;

    public LabelListLoader(LabelSelectViewModel labelSelectViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = labelSelectViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, so the sort never runs after an
        // error.
        ResultKt.throwOnFailure(obj);
        // The comparator compares b against a, giving descending `diaryCount`; e.g. counts 2, 7, 5
        // come out as 7, 5, 2. The sort is stable, so tied labels keep their source order, and a
        // new list is returned without touching `labelList`.
        List list = CollectionsKt.sortedWith(this.viewModel.labelList, (a, b) -> Integer.compare(((Label) b).getDiaryCount(), ((Label) a).getDiaryCount()));
        this.viewModel.selectedLabels.setValue(list);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LabelListLoader(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LabelListLoader) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
