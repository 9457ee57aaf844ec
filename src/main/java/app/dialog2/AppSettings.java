package app.dialog2;

import app.util2.ToastUtils;
import app.dralalix.util.KoinServiceProvider;
import com.bumptech.glide.StdlibHelpers;
import component.AdHost;
import container.Store;
import runtime.Lazy;
import runtime.LazyMode;

public final class AppSettings implements AdHost {
   public static final Lazy instance$delegate;

   @Override
   public final Store getSettings() {
      return ToastUtils.getKoin();
   }

   static {
      AppSettings settings = new AppSettings();
      // SYNCHRONIZED mode runs the provider at most once, even when first read from several
      // threads.
      instance$delegate = StdlibHelpers.lazy(LazyMode.SYNCHRONIZED, new KoinServiceProvider(settings, 3));
   }
}
