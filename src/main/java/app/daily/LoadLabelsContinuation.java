package app.daily;

import java.util.List;

import app.base.Unit;
import app.collections.CollectionUtils;
import app.continuation.Continuation;
import app.coroutines.SuspendBlock;
import app.flow.ValueFlow;
import app.scope.TaskScope;
import app.sorting.OrderComparator;

import util.functions.BiFunction;

/**
 * Block that sorts the view model's labels and publishes them; it never suspends, so one call runs
 * it to the end.
 */
public final class LoadLabelsContinuation extends SuspendBlock implements BiFunction {
    public final LabelSelectViewModel viewModel;

    public LoadLabelsContinuation(LabelSelectViewModel labelSelectViewModel, Continuation continuation) {
        this.viewModel = labelSelectViewModel;
        super(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.u3d24_2.ホ(obj);
        LabelSelectViewModel labelSelectViewModel = this.viewModel;
        // Example: labels [c, a, b] are passed on in the order OrderComparator(5) gives.
        List listSortedWith = CollectionUtils.sortedWith(labelSelectViewModel.labelList, new OrderComparator(5));
        ValueFlow pendingLabels = labelSelectViewModel.pendingLabels;
        pendingLabels.getClass();
        pendingLabels.update(null, listSortedWith);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadLabelsContinuation(this.viewModel, continuation);
    }

    @Override // util.functions.BiFunction
    public final Object apply2(Object obj, Object obj2) {
        // Passing anything other than a TaskScope and a Continuation throws ClassCastException
        // here.
        return ((LoadLabelsContinuation) create((TaskScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
