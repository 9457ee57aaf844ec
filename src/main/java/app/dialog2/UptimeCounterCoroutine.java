package app.dialog2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Keeps offsetMillis advancing in real time once a stored time is set.
 */
public final class UptimeCounterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

   public UptimeCounterCoroutine(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Each launch gets a fresh instance; the value argument is not used.
      return new UptimeCounterCoroutine(2, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((UptimeCounterCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   // Advances the stored time by one second every second, until the scope it runs in is cancelled.
   @Override
   public final Object invokeSuspend(Object result) {
      try {
         ResultKt.throwOnFailure(result);

         while(true) {
            // Thread.sleep blocks rather than suspends, so the loop checks for cancellation itself:
            // it ends with the scope (MainActivity's), and the next activity's sync starts a new one.
            // It also adds to a zero offset, after which now() stops using the device clock.
            Thread.sleep(1000L);
            kotlinx.coroutines.JobKt.ensureActive(getContext());
            AppStateHolder.offsetMillis += 1000L;
         }
      } catch (Throwable error) {
         // Lets InterruptedException escape without a throws clause.
         throw sneakyThrow(error);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
