/*
 * Coroutine body that sets a label's update time to the current clock in milliseconds and saves it
 * through the main view model's repository.
 */
package app.diary.async;

import com.mad.android.minimaldaily.model.Label;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.functions.BiFunction;
import scope.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class LabelTouchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Label label;
    public final MainViewModel viewModel;

    public LabelTouchLambda(Label label, MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.label = label;
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The caller's Label object itself is changed, so any holder of it sees the new time even
        // before the save finishes.
        this.label.setUpdateAt(System.currentTimeMillis());
        this.viewModel.repository.saveLabel(this.label);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LabelTouchLambda(this.label, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is built for each call, and the result is always Unit.
        LabelTouchLambda labelTouchLambda = (LabelTouchLambda) create(obj, (Continuation) obj2);
        Unit unit2 = Unit.INSTANCE;
        labelTouchLambda.invokeSuspend(unit2);
        return unit2;
    }
}
