/*
 * Coroutine body that sets the isLoading LiveData of the captured LabelDiaryViewModel to true.
 * create copies the captured view model into a new instance, and invoke runs that copy at once,
 * ignoring its first argument.
 */
package app.diary.async;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoadingStateResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final LabelDiaryViewModel state;

   public LoadingStateResetCoroutine(LabelDiaryViewModel state, Continuation completion) {
      super(2, completion);
      this.state = state;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      // setValue is main-thread only, so the dispatcher that runs this body must be the main one.
      this.state.isLoading.setValue(Boolean.TRUE);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new LoadingStateResetCoroutine(this.state, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      ((LoadingStateResetCoroutine)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }
}
