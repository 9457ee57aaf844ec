package app.di2

import android.app.Application
import app.dialog2.PrivacyImageEngine
import app.store.UserDataStore
import app.store.WxAppHolder
import appserver.AppServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.landeno.rjyczj.hidden.ui.startLikeApp
import com.landeno.rjyczj.hidden.ui.stopLikeApp
import com.landeno.rjyczj.hidden.ui.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** First start: no token stored, so the session registers a tourist and keeps it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserSessionTest {
    private val server = AppServer().start()

    @Before
    fun setUp() {
        startLikeApp(server)
    }

    @After
    fun tearDown() {
        stopLikeApp(server)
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
