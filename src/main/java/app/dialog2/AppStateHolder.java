package app.dialog2;

import app.network.DependencyResolver;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class AppStateHolder implements KoinComponent {
   public static final Lazy instance;
   public static CoroutineScope scope;
   /**
    * Milliseconds, advanced by one second per second by UptimeCounterCoroutine.
    */
   public static long offsetMillis;

   // Returns the stored time, or the device clock while none is set.
   public static long now() {
      long millis = offsetMillis;
      // Zero means unset, so a stored time of exactly 0 cannot be told apart from none.
      return millis == 0L ? System.currentTimeMillis() : millis;
   }

   @Override
   public final Koin getKoin() {
      return GlobalContext.INSTANCE.get();
   }

   static {
      AppStateHolder holder = new AppStateHolder();
      // DependencyResolver 9 resolves the ApiCallResult repository, as the provider's tag 6 did.
      instance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyResolver(holder, 9));
   }
}
