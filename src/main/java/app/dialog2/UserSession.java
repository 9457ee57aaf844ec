/*
 * Keeps app-wide user state: userInfo is a static, unsynchronized mutable field, and
 * instance$delegate lazily resolves a dependency through DependencyResolver with tag 1, built once
 * under a lock. Resolution goes through the global Koin context, which must be started before the
 * lazy is first read.
 */
package app.dialog2;

import app.network.DependencyResolver;
import com.landeno.android.repository.network.api.model.UserInfo;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class UserSession implements KoinComponent {
   public static final Lazy instance$delegate;
   public static UserInfo userInfo;

   @Override
   public final Koin getKoin() {
      return GlobalContext.INSTANCE.get();
   }

   static {
      UserSession session = new UserSession();
      instance$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyResolver(session, 1));
   }
}
