package app.ui2;

import app.diary.async.LabelStatsViewModel;
import com.mad.android.minimaldaily.model.Label;
import runtime.RuntimeChecks;
import util.functions.BiFunction;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend block that fills in each label's diary count. It mutates the Label objects in place, so
 * whoever holds the list sees the counts.
 */
public final class LabelCountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List labels;
    public final LabelStatsViewModel repository;

    public LabelCountCoroutine(List labels, LabelStatsViewModel repository, Continuation continuation) {
        super(2, continuation);
        this.labels = labels;
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        Iterable iterable = labels;
        RuntimeChecks.requireNonNull(iterable);
        Iterator iterator = iterable.iterator();

        while (iterator.hasNext()) {
            Label label = (Label) iterator.next();
            String id = label.getId();
            // One countLabelUses call per label. An empty list does nothing and still returns
            // Unit.
            label.setDiaryCount(repository.countLabelUses(id));
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LabelCountCoroutine(this.labels, this.repository, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh copy bound to the given continuation and runs it synchronously. The body
        // never suspends, so Unit is returned directly.
        LabelCountCoroutine coroutine = (LabelCountCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
