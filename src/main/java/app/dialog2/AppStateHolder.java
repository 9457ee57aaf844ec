package app.dialog2;

import app.filter.CoroutineScope;
import app.util2.ToastUtils;
import app.dralalix.util.KoinServiceProvider;
import com.bumptech.glide.StdlibHelpers;
import component.AdHost;
import container.Store;
import runtime.Lazy;
import runtime.LazyMode;

public final class AppStateHolder implements AdHost {
   public static final Lazy instance$delegate;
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
   public final Store getSettings() {
      return ToastUtils.getKoin();
   }

   static {
      AppStateHolder holder = new AppStateHolder();
      instance$delegate = StdlibHelpers.lazy(LazyMode.SYNCHRONIZED, new KoinServiceProvider(holder, 6));
   }
}
