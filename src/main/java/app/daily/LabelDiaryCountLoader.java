/*
 * Coroutine body that sets each label's diary count from LabelStatsViewModel.countLabelUses,
 * called with that label's id. create copies labels and repository into a new instance, and invoke
 * builds one and runs its body straight away, so the counts are written into the given Label
 * objects in place and only Unit comes back.
 */
package app.daily;

import com.mad.android.minimaldaily.model.Label;

import java.util.Iterator;
import java.util.List;

import app.diary.async.LabelStatsViewModel;
import util.coroutines.scope.CoroutineScope;
import util.functions.BiFunction;
import util.jvm.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LabelDiaryCountLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final List labels;

    public final LabelStatsViewModel repository;

    public LabelDiaryCountLoader(List labels, LabelStatsViewModel repository, Continuation continuation) {
        super(2, continuation);
        this.labels = labels;
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown here before any label is touched.
        ResultKt.throwOnFailure(obj);
        Iterable iterable = labels;
        // A null labels list fails here, before any label is changed.
        Intrinsics.checkNotNull(iterable);
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Label label = (Label) it.next();
            String str = label.getId();
            // One lookup per label in list order; a label listed twice is looked up twice.
            label.setDiaryCount(repository.countLabelUses(str));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LabelDiaryCountLoader(labels, repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LabelDiaryCountLoader loader = (LabelDiaryCountLoader) create(
            obj,
            (Continuation) obj2
        );
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

}
