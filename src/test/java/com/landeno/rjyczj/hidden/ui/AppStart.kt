package com.landeno.rjyczj.hidden.ui

import android.os.Looper
import app.dialog2.UserSession
import app.store.WxAppHolder
import appserver.AppServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import testsupport.startApp
import java.util.concurrent.TimeUnit

/** Koin and the ad layer as App.onCreate starts them, "host" on the server stand-in; signed out. */
fun startLikeApp(server: AppServer) {
    startApp(server.url)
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
