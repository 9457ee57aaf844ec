package app.di2

import app.ads.AdConfig
import app.ads.AdSdkInitializer
import app.crash.CrashHandler
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment

/**
 * Starts the crash handler and the ad layer as App.onCreate does right after Koin: every signed
 * request reads the oaid from the ad layer's AdLocalCache, which needs it.
 */
fun startAdLayer() {
    val app = RuntimeEnvironment.getApplication()
    val crashHandler = GlobalContext.get().get<CrashHandler>()
    crashHandler.initialize(app)
    AdSdkInitializer.init(app, AdConfig(crashHandler.adLoaderFactory, crashHandler.adSdkProvider, crashHandler.adManager,
        crashHandler.splashAdView, crashHandler.adEventFactory, crashHandler.adConfigOption))
}
