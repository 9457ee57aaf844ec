/*
 * Holds one static lazy value built from a KoinServiceProvider with tag 3, owned by a private
 * AppSettings instance, and assigned from c.s in SYNCHRONIZED mode. getKoin returns the container
 * that ToastUtils.INSTANCE exposes.
 */
package app.dialog2;

import app.util2.ToastUtils;
import app.dralalix.util.KoinServiceProvider;
import com.bumptech.glide.c;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class AppSettings implements KoinComponent {
   public static final Lazy instance$delegate;

   @Override
   public final Koin getKoin() {
      return ToastUtils.INSTANCE.getKoin();
   }

   static {
      // The instance exists only to be passed as the provider's owner.
      AppSettings settings = new AppSettings();
      instance$delegate = c.s(LazyThreadSafetyMode.SYNCHRONIZED, new KoinServiceProvider(settings, 3));
   }
}
