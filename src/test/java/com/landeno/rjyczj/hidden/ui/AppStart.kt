package com.landeno.rjyczj.hidden.ui

import android.os.Looper
import app.ads.AdConfig
import app.ads.AdSdkInitializer
import app.crash.CrashHandler
import app.di2.appModules
import app.dialog2.UserSession
import app.store.WxAppHolder
import appserver.AppServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Koin and the ad layer as App.onCreate starts them, "host" on the server stand-in; signed out. */
fun startLikeApp(server: AppServer) {
    val application = RuntimeEnvironment.getApplication()
    startKoin {
        androidContext(application)
        androidFileProperties()
        properties(mapOf("host" to server.url, "timeHost" to server.url))
        modules(appModules)
    }
    val crashHandler = GlobalContext.get().get<CrashHandler>()
    crashHandler.initialize(application)
    AdSdkInitializer.init(application, AdConfig(crashHandler.adLoaderFactory, crashHandler.adSdkProvider, crashHandler.adManager,
        crashHandler.splashAdView, crashHandler.adEventFactory, crashHandler.adConfigOption))
    runBlocking { GlobalContext.get().get<WxAppHolder>().clear() }
    UserSession.userInfo = null
}

/** Lets pending user-store saves finish before Koin and the server stop. */
fun stopLikeApp(server: AppServer) {
    repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
    stopKoin()
    server.stop()
}

fun waitFor(check: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!check()) {
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
        assertTrue("timed out", System.currentTimeMillis() < end)
        Thread.sleep(20)
    }
}
