package app.crash

import android.app.Application
import android.util.Log
import app.channel.ChannelProvider
import app.manager.AdManager
import app.store.AdCacheService
import app.store.ContextService
import app.store.SplashAdView
import app.store.StorageService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File

/**
 * Koin single that App starts first: writes an uncaught exception's stack trace to
 * files/crash/<time>.txt, then hands it to the handler that was installed before. It also hands
 * App the ad layer's Koin singles for AdConfig.
 */
class CrashHandler : Thread.UncaughtExceptionHandler, KoinComponent {
    val adLoaderFactory: ContextService by inject()
    val adSdkProvider: AdCacheService by inject()
    val adManager: AdManager by inject()
    val splashAdView: SplashAdView by inject()
    val adEventFactory: StorageService by inject()
    val adConfigOption: ChannelProvider by inject()

    private var application: Application? = null
    private var previous: Thread.UncaughtExceptionHandler? = null

    fun initialize(application: Application) {
        this.application = application
        previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        runCatching {
            val dir = File(application!!.filesDir, "crash").apply { mkdirs() }
            File(dir, "${System.currentTimeMillis()}.txt").writeText(Log.getStackTraceString(e))
        }
        previous?.uncaughtException(t, e)
    }
}
