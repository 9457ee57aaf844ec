package testsupport

import app.ads.AdConfig
import app.ads.AdSdkInitializer
import app.crash.CrashHandler
import app.di2.appModules
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.robolectric.RuntimeEnvironment

/** What App.onCreate sets up (Koin, crash handler, ad SDK), with the server at [url]. */
fun startApp(url: String) {
    val app = RuntimeEnvironment.getApplication()
    startKoin {
        androidContext(app)
        androidFileProperties()
        properties(mapOf("host" to url, "timeHost" to url))
        modules(appModules)
    }
    val crashHandler = GlobalContext.get().get<CrashHandler>()
    crashHandler.initialize(app)
    AdSdkInitializer.init(app, AdConfig(crashHandler.adLoaderFactory, crashHandler.adSdkProvider, crashHandler.adManager,
        crashHandler.splashAdView, crashHandler.adEventFactory, crashHandler.adConfigOption))
}
