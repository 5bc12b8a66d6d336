/*
 * Coroutine body that publishes the chosen labels without every entry that shares the given
 * label's id. create and invoke follow the same pattern as in AddLabelCoroutine, so each run works
 * on a fresh instance.
 */
package app.daily;

import com.mad.android.minimaldaily.model.Label;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Removes one label, by id, from the chosen labels (filteredLabels).
 */
public final class RemoveLabelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LabelSelectViewModel viewModel;
    public final Label label;

    public RemoveLabelCoroutine(LabelSelectViewModel viewModel, Label label, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.label = label;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure handed in on resumption before the list is read.
        ResultKt.throwOnFailure(obj);
        // Matching is by id, as in LabelToggleAction.
        ArrayList<Label> chosen = new ArrayList<>();
        // Every match is dropped, not only the first. For example, chosen [a, b, a] with a removed
        // gives [b]. When the id is absent, an equal copy is still published as a new list.
        for (Label item : this.viewModel.filteredLabels.getValue()) {
            if (!item.getId().equals(this.label.getId())) {
                chosen.add(item);
            }
        }
        this.viewModel.filteredLabels.setValue(chosen);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new RemoveLabelCoroutine(this.viewModel, this.label, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveLabelCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
