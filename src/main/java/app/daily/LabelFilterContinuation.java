/*
 * Coroutine body run by LabelSelectViewModel.init that reloads the view model's label state in one
 * pass: labelList is refilled, allLabels is set, filteredLabels is narrowed to the preselected ids
 * when some are given, and then two more jobs are launched in the view model's scope. create
 * copies the three inputs into a new instance, and invoke runs it at once.
 */
package app.daily;

import androidx.lifecycle.ViewModelKt;

import com.mad.android.minimaldaily.model.Label;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import util.collections.CollectionUtils;
import util.coroutines.scope.CoroutineBuilders;
import util.flow.ObservableValue;
import util.functions.BiFunction;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LabelFilterContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LabelSelectViewModel viewModel;

    public final List labels;

    public final ArrayList selectedIds;

    public LabelFilterContinuation(
        LabelSelectViewModel viewModel,
        List labels,
        ArrayList selectedIds,
        Continuation continuation
    ) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.labels = labels;
        this.selectedIds = selectedIds;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ArrayList arrayList;
        ResultKt.throwOnFailure(obj);
        LabelSelectViewModel model = viewModel;
        arrayList = model.labelList;
        // Clearing and refilling keeps the same ArrayList object in labelList, so anything holding
        // that reference sees the new contents.
        arrayList.clear();
        List list = labels;
        arrayList.addAll(list);
        // allLabels receives the passed list itself, not the copy kept in labelList.
        model.allLabels.setValue(list);
        final ArrayList selected = selectedIds;
        // A null selectedIds leaves filteredLabels as it was; an empty list sets it to an empty
        // list.
        if (selected != null) {
            arrayList = new ArrayList();
            final Set set = CollectionsKt.toSet(selected);
            // Order follows labelList, not selectedIds: labels A, B, C with selected ids C, A give
            // [A, C], and ids with no matching label are ignored.
            for (Object item : model.labelList) {
                if (set.contains(((Label) item).getId())) {
                    arrayList.add(item);
                }
            }
            MutableStateFlow filtered = model.filteredLabels;
            filtered.getClass();
            filtered.setValue(arrayList);
        }
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(model);
        final int i = 0;
        // Both jobs are launched only after the lists above are set, so they start from the new
        // labelList.
        BuildersKt.launch(viewModelScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadLabelsContinuation(model, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LabelListLoader(model, null));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LabelFilterContinuation(viewModel, labels, selectedIds, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        LabelFilterContinuation continuation = (LabelFilterContinuation) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

}
