package app.dialog2

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest

/** The reward-ad day is judged on the clock synced from the server, which then runs on by itself. */
@RunWith(RobolectricTestRunner::class)
class RewardDayClockTest : AppTest() {
    /**
     * Dispatchers.IO, so the clock's work runs off the main looper and keeps going during the
     * Thread.sleep calls below.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before
    fun setUp() {
        // Each test starts from a zero offset and no VIP due time, so isVip() is false until
        // extendVipOneDay() runs.
        AppStateHolder.offsetMillis = 0L
        PreferenceStore.put(0L, "KEY_VIP_DUE_TIME")
    }

    @After
    fun tearDown() {
        // Cancelling an already cancelled scope does nothing, so this is harmless after the test's
        // own cancel.
        scope.cancel()
    }

    @Test
    fun rewardDayLastsOneDayOnTheSyncedClock() {
        // as MainActivity starts it: sync with the server, then the clock counts on
        AppStateHolder.scope = scope
        server.clock = { 1_700_000_000_000L }
        // Runs the sync to completion before offsetMillis is read, so the value read is the
        // server's 1,700,000,000,000 ms.
        runBlocking { TimeSyncLauncher(VipAdCallbacks.CANCEL_SCOPE).run() }
        val synced = AppStateHolder.offsetMillis
        // the server's time, not the device's
        assertEquals(1_700_000_000_000L, synced)
        // 2.2 s of wall time lets the clock count on by more than the 1 s the next check demands.
        Thread.sleep(2_200)
        assertTrue(AppStateHolder.now() >= synced + 1_000L)
        assertFalse(PrivacyImageEngine.isVip())

        PrivacyImageEngine.extendVipOneDay()
        // Runs whatever the extension posted to the main looper before isVip() is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(PrivacyImageEngine.isVip())

        // a day later on the synced clock the day is over, whatever the device clock says
        AppStateHolder.offsetMillis += 86_400_000L + 5_000L
        assertFalse(PrivacyImageEngine.isVip())

        // the clock stops with its scope (MainActivity's): the next activity's sync starts one new clock
        scope.cancel()
        // Waits 1.2 s so anything already in flight at cancel has landed before the reading taken
        // as stopped.
        Thread.sleep(1_200)
        val stopped = AppStateHolder.offsetMillis
        Thread.sleep(1_200)
        assertEquals(stopped, AppStateHolder.offsetMillis)
    }
}
