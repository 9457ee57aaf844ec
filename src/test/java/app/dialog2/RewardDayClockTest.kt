package app.dialog2

import android.app.Application
import android.os.Looper
import app.di2.appModules
import appserver.AppServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The reward-ad day is judged on the clock synced from the server, which then runs on by itself. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardDayClockTest {
    private val server = AppServer().start()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before
    fun setUp() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            androidFileProperties()
            properties(mapOf("host" to server.url, "timeHost" to server.url))
            modules(appModules)
        }
        AppStateHolder.offsetMillis = 0L
        PreferenceStore.put(0L, "KEY_VIP_DUE_TIME")
    }

    @After
    fun tearDown() {
        scope.cancel()
        stopKoin()
        server.stop()
    }

    @Test
    fun rewardDayLastsOneDayOnTheSyncedClock() {
        // as MainActivity starts it: sync with the server, then the clock counts on
        AppStateHolder.scope = scope
        runBlocking { TimeSyncLauncher(VipAdCallbacks.CANCEL_SCOPE).run() }
        val synced = AppStateHolder.offsetMillis
        assertTrue(synced > 0L)
        Thread.sleep(2_200)
        assertTrue(AppStateHolder.now() >= synced + 1_000L)
        assertFalse(PrivacyImageEngine.isVip())

        PrivacyImageEngine.extendVipOneDay()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(PrivacyImageEngine.isVip())

        // a day later on the synced clock the day is over, whatever the device clock says
        AppStateHolder.offsetMillis += 86_400_000L + 5_000L
        assertFalse(PrivacyImageEngine.isVip())
    }
}
