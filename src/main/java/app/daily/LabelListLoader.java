package app.daily;

import com.bumptech.glide.u3d24_2;

import java.util.List;

import collections.CollectionUtils;
import continuations.Continuation;
import lambdas.SuspendLambda;
import ordering.SortComparator;
import tasks.CoroutineScope;
import units.Unit;
import util.functions.BiFunction;

/**
 * Publishes the view model's label list, sorted with SortComparator(4), as the selected-labels
 * state.
 */
public final class LabelListLoader extends SuspendLambda implements BiFunction {
    public final LabelSelectViewModel viewModel;

    public LabelListLoader(LabelSelectViewModel labelSelectViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = labelSelectViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u3d24_2.ホ(obj);
        // The sorted result is what gets published, not labelList itself. An empty labelList
        // publishes an empty list.
        List list = CollectionUtils.sortedWith(this.viewModel.labelList, new SortComparator(4));
        this.viewModel.selectedLabels.updateState(null, list);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LabelListLoader(this.viewModel, continuation);
    }

    @Override // util.functions.BiFunction
    public final Object apply2(Object obj, Object obj2) {
        return ((LabelListLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
