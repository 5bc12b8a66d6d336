package app.daily;

import androidx.lifecycle.u3cb3_2;

import com.bumptech.glide.u3d24_2;
import com.mad.android.minimaldaily.model.Label;

import java.util.Iterator;

import checks.Intrinsics;
import continuations.Continuation;
import lambdas.SuspendLambda;
import tasks.CoroutineBuilders;
import tasks.CoroutineScope;
import units.Unit;
import util.functions.BiFunction;

/**
 * Toggles one label: removes it when a label with the same id is already in the view model's
 * filtered list, otherwise adds it.
 */
public final class LabelToggleAction extends SuspendLambda implements BiFunction {
    public final LabelSelectViewModel viewModel;
    public final Label label;

    public LabelToggleAction(LabelSelectViewModel labelSelectViewModel, Label label, Continuation continuation) {
        super(2, continuation);
        this.viewModel = labelSelectViewModel;
        this.label = label;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        u3d24_2.ホ(obj);
        // Presence is decided by id, not by object equality, so a copy of the label with other
        // fields changed still counts as present.
        Iterable<Label> iterable = (Iterable<Label>) this.viewModel.filteredLabels.getValue();
        Label label = this.label;
        Iterator<Label> it = iterable.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj2 = null;
                break;
            }
            obj2 = it.next();
            if (Intrinsics.areEqual(((Label) obj2).getId(), label.getId())) {
                break;
            }
        }
        boolean z = true;
        if (obj2 == null) {
            z = false;
        }
        if (z) {
            Intrinsics.checkNotNullParameter(label, "label");
            // The add or remove runs in its own launched coroutine; this body returns Unit without
            // waiting for it to finish.
            CoroutineBuilders.launch(u3cb3_2.㹒(this.viewModel), null, 0, new RemoveLabelCoroutine(this.viewModel, label, null), 3);
        } else {
            Intrinsics.checkNotNullParameter(label, "label");
            CoroutineBuilders.launch(u3cb3_2.㹒(this.viewModel), null, 0, new AddLabelCoroutine(this.viewModel, label, null), 3);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new LabelToggleAction(this.viewModel, this.label, completion);
    }

    @Override // util.functions.BiFunction
    public final Object apply2(Object obj, Object obj2) {
        return ((LabelToggleAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
