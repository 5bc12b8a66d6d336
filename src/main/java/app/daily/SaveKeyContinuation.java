package app.daily;

import com.mad.android.minimaldaily.MainActivity;
import com.mad.android.minimaldaily.util.SpUtils;

import app.base.Unit;
import app.continuation.Continuation;
import app.coroutines.SuspendBlock;
import app.scope.TaskScope;

import util.functions.BiFunction;

/**
 * Block that stores the key computed for the activity under "key"; it never suspends.
 */
public final class SaveKeyContinuation extends SuspendBlock implements BiFunction {
    public final MainActivity activity;

    public SaveKeyContinuation(MainActivity mainActivity, Continuation continuation) {
        this.activity = mainActivity;
        super(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.u3d24_2.ホ(obj);
        MainActivity mainActivity = this.activity;
        // The activity is passed as both arguments to computeKey.
        SpUtils.save("key", MainActivity.computeKey(mainActivity, mainActivity));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept; every instance writes for the same activity.
        return new SaveKeyContinuation(this.activity, continuation);
    }

    @Override // util.functions.BiFunction
    public final Object apply2(Object obj, Object obj2) {
        return ((SaveKeyContinuation) create((TaskScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
