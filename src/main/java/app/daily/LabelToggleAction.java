/*
 * Toggles a label between selected and unselected. One coroutine step searches the view model's
 * `filteredLabels` for the label, then starts a separate coroutine in the view model scope:
 * `RemoveLabelCoroutine` if the label was found, `AddLabelCoroutine` if not. The step returns
 * without waiting for that child, so the change lands after this coroutine has finished. `create`
 * gives each start a fresh instance holding the same view model and label.
 */
package app.daily;

import androidx.lifecycle.ViewModelKt;

import com.mad.android.minimaldaily.model.Label;

import java.util.Iterator;

import checks.Intrinsics;
import tasks.CoroutineBuilders;
import tasks.CoroutineScope;
import util.functions.BiFunction;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LabelToggleAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LabelSelectViewModel viewModel;
    /**
     * The label to toggle; only its id is compared, but this exact object is what the child
     * coroutine receives.
     */
    public final Label label;

    public LabelToggleAction(LabelSelectViewModel labelSelectViewModel, Label label, Continuation continuation) {
        super(2, continuation);
        this.viewModel = labelSelectViewModel;
        this.label = label;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        ResultKt.throwOnFailure(obj);
        // A null value here would make the `iterator` call throw, so `filteredLabels` must already
        // hold a list.
        Iterable<Label> iterable = (Iterable<Label>) this.viewModel.filteredLabels.getValue();
        Label label = this.label;
        Iterator<Label> it = iterable.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj2 = null;
                break;
            }
            obj2 = it.next();
            // Matching is by id through `areEqual`, not by reference. A different `Label` object
            // with the same id counts as present, and two null ids also compare equal.
            if (Intrinsics.areEqual(((Label) obj2).getId(), label.getId())) {
                break;
            }
        }
        // z ends true only when the loop broke on a match; running off the end leaves `obj2` null
        // and z false.
        boolean z = true;
        if (obj2 == null) {
            z = false;
        }
        if (z) {
            Intrinsics.checkNotNullParameter(label, "label");
            // The stored label, not the element found in the list, is handed to the removal
            // coroutine.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveLabelCoroutine(this.viewModel, label, null));
        } else {
            Intrinsics.checkNotNullParameter(label, "label");
            // Launched in the view model scope rather than in this coroutine, so it outlives this
            // step and is cancelled with the view model.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddLabelCoroutine(this.viewModel, label, null));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new LabelToggleAction(this.viewModel, this.label, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LabelToggleAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
