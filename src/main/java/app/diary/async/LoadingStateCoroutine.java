/*
 * Coroutine body that sets the isLoading LiveData of the captured LabelDiaryViewModel to true.
 * create rebuilds it with a new completion, and invoke runs a fresh copy synchronously.
 */
package app.diary.async;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoadingStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final LabelDiaryViewModel state;

   public LoadingStateCoroutine(LabelDiaryViewModel state, Continuation completion) {
      super(2, completion);
      this.state = state;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      // LiveData.setValue must be called on the main thread and notifies active observers
      // immediately, so this body must run on a main-thread dispatcher.
      this.state.isLoading.setValue(Boolean.TRUE);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new LoadingStateCoroutine(this.state, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      ((LoadingStateCoroutine)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }
}
