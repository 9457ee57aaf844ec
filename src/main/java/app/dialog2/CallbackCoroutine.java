/*
 * Wraps a Function0 as a two-argument suspend lambda, so a plain callback can be launched in a
 * coroutine scope. invoke builds a fresh copy bound to the given continuation through create and
 * runs invokeSuspend at once. That call has no suspension point: it runs the callback once and
 * returns Unit.
 */
package app.dialog2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function0 callback;

   public CallbackCoroutine(Function0 callback, Continuation completion) {
      super(2, completion);
      this.callback = callback;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new CallbackCoroutine(this.callback, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((CallbackCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume result is rethrown here, before the callback runs.
      ResultKt.throwOnFailure(result);
      this.callback.invoke();
      return Unit.INSTANCE;
   }
}
