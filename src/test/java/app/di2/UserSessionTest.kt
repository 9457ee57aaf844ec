package app.di2

import android.app.Application
import android.os.Looper
import app.dialog2.PrivacyImageEngine
import app.store.UserDataStore
import app.store.WxAppHolder
import appserver.AppServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** First start: no token stored, so the session registers a tourist and keeps it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserSessionTest {
    private val server = AppServer().start()

    @Before
    fun setUp() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            androidFileProperties()
            properties(mapOf("host" to server.url, "timeHost" to server.url))
            modules(appModules)
        }
        startAdLayer()
        runBlocking { GlobalContext.get().get<WxAppHolder>().clear() }
        app.dialog2.UserSession.userInfo = null
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    @Test
    fun firstStartRegistersATouristAndKeepsIt() {
        GlobalContext.get().get<UserSession>()
        waitFor { app.dialog2.UserSession.userInfo?.token?.isNotEmpty() == true }
        val user = app.dialog2.UserSession.userInfo!!
        assertTrue(user.isTouristLogin())
        val stored = runBlocking { (GlobalContext.get().get<WxAppHolder>() as UserDataStore).dataStore.data.first() }
        assertEquals(user.token, stored[UserDataStore.tokenKey])
        // a tourist is not VIP
        assertFalse(PrivacyImageEngine.isVip())
    }
}
