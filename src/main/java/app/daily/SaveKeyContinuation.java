/*
 * Suspend lambda that computes a key from a MainActivity with MainActivity.computeKey and stores
 * it through SpUtils under the name "key". invoke makes a new instance through create and runs
 * invokeSuspend with Unit, so each call does the work once.
 */
package app.daily;

import com.mad.android.minimaldaily.MainActivity;
import com.mad.android.minimaldaily.util.SpUtils;

import app.coroutines.SuspendBlock;
import app.scope.TaskScope;

import util.functions.BiFunction;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveKeyContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public SaveKeyContinuation(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, and nothing is saved.
        ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = this.activity;
        // The same activity is passed for both computeKey arguments.
        SpUtils.save("key", MainActivity.computeKey(mainActivity, mainActivity));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the same activity.
        return new SaveKeyContinuation(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveKeyContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
