/*
 * Coroutine body that filters labelList by searchKey and publishes the matches to allLabels.
 * invoke creates a fresh instance through create and runs it immediately.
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
 * Searches the view model's labels for searchKey: the labels whose text contains it go to
 * allLabels, in labelList order. A blank key lists every label.
 */
public final class SearchLabelsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String searchKey;
    public final LabelSelectViewModel viewModel;

    public SearchLabelsCoroutine(String searchKey, LabelSelectViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.searchKey = searchKey;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure handed in on resumption.
        ResultKt.throwOnFailure(obj);
        List<Label> found = new ArrayList<>();
        for (Label item : this.viewModel.labelList) {
            // trim is used only for the blank test. contains uses the key as typed and is
            // case-sensitive, so "Work" matches "Workout" but not "homework". A key with a leading
            // space matches only text that contains that space.
            if (this.searchKey.trim().isEmpty() || item.getText().contains(this.searchKey)) {
                found.add(item);
            }
        }
        // A new list is set on every run, even when nothing matched or labelList is empty, so
        // observers get an empty list rather than the previous result.
        this.viewModel.allLabels.setValue(found);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SearchLabelsCoroutine(this.searchKey, this.viewModel, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchLabelsCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
