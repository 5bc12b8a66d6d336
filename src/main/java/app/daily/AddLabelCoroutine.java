/*
 * Coroutine body that appends one label to the chosen-label flow. invoke builds a fresh instance
 * through create and runs it at once, so each launch works on its own copy of the captured view
 * model and label.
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
 * Adds one label to the chosen labels (filteredLabels).
 */
public final class AddLabelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LabelSelectViewModel viewModel;
    public final Label label;

    public AddLabelCoroutine(LabelSelectViewModel viewModel, Label label, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.label = label;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure handed in on resumption before any state is changed.
        ResultKt.throwOnFailure(obj);
        // A new list is published, so StateFlow observers see the change.
        ArrayList<Label> chosen = new ArrayList<>(this.viewModel.filteredLabels.getValue());
        // There is no duplicate check, so a label that is already chosen is appended again and
        // then appears twice.
        chosen.add(this.label);
        this.viewModel.filteredLabels.setValue(chosen);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new AddLabelCoroutine(this.viewModel, this.label, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AddLabelCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
