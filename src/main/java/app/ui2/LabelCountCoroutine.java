/*
 * Fills in diary counts for a list of labels as a coroutine block. invokeSuspend asks the
 * LabelStatsViewModel for each label's usage count and writes it onto that Label object in place,
 * so whoever holds the list sees the counts afterwards. create builds a fresh block with the same
 * labels and repository for the given completion, and apply2 builds one and runs it at once.
 */
package app.ui2;

import app.diary.async.LabelStatsViewModel;
import com.mad.android.minimaldaily.model.Label;
import lang.UnitValue;
import runtime.RuntimeChecks;
import suspendable.SuspendBlock;
import util.functions.BiFunction;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class LabelCountCoroutine extends SuspendBlock implements BiFunction {
    public final List labels;
    public final LabelStatsViewModel repository;

    public LabelCountCoroutine(List labels, LabelStatsViewModel repository, Continuation continuation) {
        super(2, continuation);
        this.labels = labels;
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        com.bumptech.glide.u3d24_2.ホ(result);

        Iterable iterable = labels;
        // A null list fails here; an empty list sets nothing.
        RuntimeChecks.requireNonNull(iterable);
        Iterator iterator = iterable.iterator();

        while (iterator.hasNext()) {
            Label label = (Label) iterator.next();
            String id = label.getId();
            // countLabelUses is called once per label, in list order; a label listed twice is
            // counted twice and ends with the same value.
            label.setDiaryCount(repository.countLabelUses(id));
        }

        return UnitValue.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LabelCountCoroutine(this.labels, this.repository, completion);
    }

    @Override
    public final Object apply2(Object scope, Object continuation) {
        LabelCountCoroutine coroutine = (LabelCountCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
