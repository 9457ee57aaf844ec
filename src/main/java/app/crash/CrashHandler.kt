package app.crash

import android.app.Application
import android.util.Log
import app.manager.AdManager
import app.ads.SplashConfig
import org.koin.core.component.KoinComponent
import app.store.SplashAdView

/**
 * Logs uncaught crashes before the default handler ends the process, and holds what the ad
 * layer is started with (App builds its AdConfig from these): ad app id, user id, ad settings,
 * splash view, Umeng key and splash options. The ids are Koin properties ("adAppId", "adUserId",
 * "umengAppKey"), empty when not set.
 */
class CrashHandler : KoinComponent {
    /**
     * These getters read Koin on every access, so they give "" until the property is set.
     */
    val adLoaderFactory: String get() = getKoin().getProperty("adAppId", "")
    val adSdkProvider: String get() = getKoin().getProperty("adUserId", "")
    val adManager: AdManager get() = getKoin().get()
    val splashAdView: SplashAdView get() = getKoin().get()
    val adEventFactory: String get() = getKoin().getProperty("umengAppKey", "")
    val adConfigOption = SplashConfig(number = 30_000L)

    fun initialize(application: Application) {
        // Captured before it is replaced, so a crash still reaches the earlier handler after
        // logging. If there was none, only the log happens.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            Log.e("CrashHandler", "uncaught in ${thread.name}", e)
            previous?.uncaughtException(thread, e)
        }
    }
}
