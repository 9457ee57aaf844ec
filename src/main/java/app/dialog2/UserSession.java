package app.dialog2;

import app.util2.ToastUtils;
import app.dralalix.util.KoinServiceProvider;
import com.bumptech.glide.StdlibHelpers;
import com.landeno.android.repository.network.api.model.UserInfo;
import component.AdHost;
import container.Store;
import runtime.Lazy;
import runtime.LazyMode;

public final class UserSession implements AdHost {
   public static final Lazy instance$delegate;
   /**
    * Stays null until assigned, and any code can replace or clear it.
    */
   public static UserInfo userInfo;

   @Override
   public final Store getSettings() {
      return ToastUtils.getKoin();
   }

   static {
      UserSession session = new UserSession();
      // SYNCHRONIZED mode runs the provider at most once, even under concurrent first access.
      instance$delegate = StdlibHelpers.lazy(LazyMode.SYNCHRONIZED, new KoinServiceProvider(session, 7));
   }
}
