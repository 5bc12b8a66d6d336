package app.daily;

import androidx.lifecycle.u3cb3_2;

import com.mad.android.minimaldaily.model.Label;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import util.collections.CollectionUtils;
import util.coroutines.base.SuspendLambda;
import util.coroutines.core.Continuation;
import util.coroutines.scope.CoroutineBuilders;
import util.coroutines.scope.CoroutineScope;
import util.flow.ObservableValue;
import util.functions.BiFunction;
import util.lang.Unit;

/**
 * Coroutine body that copies a label list into the view model, optionally narrows filteredLabels
 * to the given ids, and then starts two more loads.
 */
public final class LabelFilterContinuation extends SuspendLambda implements BiFunction {

    public final LabelSelectViewModel viewModel;

    public final List labels;

    public final ArrayList selectedIds;

    public LabelFilterContinuation(
        LabelSelectViewModel viewModel,
        List labels,
        ArrayList selectedIds,
        Continuation continuation
    ) {
        this.viewModel = viewModel;
        this.labels = labels;
        this.selectedIds = selectedIds;
        super(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ArrayList arrayList;
        com.bumptech.glide.u3d24_2.ホ(obj);
        LabelSelectViewModel model = viewModel;
        // labelList is refilled in place rather than replaced, so anything holding the same list
        // instance sees the new contents.
        arrayList = model.labelList;
        arrayList.clear();
        List list = labels;
        arrayList.addAll(list);
        model.allLabels.setValue(list);
        final ArrayList selected = selectedIds;
        // A null selectedIds leaves filteredLabels unchanged. An empty list produces an empty
        // filtered list.
        if (selected != null) {
            arrayList = new ArrayList();
            final Set set = CollectionUtils.toSet(selected);
            // The filtered result follows labelList order, not the order of selectedIds, and
            // repeated ids select a label only once.
            for (Object item : model.labelList) {
                if (set.contains(((Label) item).getId())) {
                    arrayList.add(item);
                }
            }
            ObservableValue filtered = model.filteredLabels;
            filtered.getClass();
            filtered.update(null, arrayList);
        }
        CoroutineScope viewModelScope = u3cb3_2.㹒(model);
        final int i = 0;
        // Both loads launch only after labelList and filteredLabels are set.
        CoroutineBuilders.launch$default(viewModelScope, null, i, new LoadLabelsContinuation(model, null), 3);
        CoroutineBuilders.launch$default(u3cb3_2.㹒(model), null, i, new LabelListLoader(model, null), 3);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LabelFilterContinuation(viewModel, labels, selectedIds, continuation);
    }

    @Override
    public final Object apply2(Object obj, Object obj2) {
        LabelFilterContinuation continuation = (LabelFilterContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

}
