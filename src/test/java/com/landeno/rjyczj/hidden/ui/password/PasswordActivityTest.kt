package com.landeno.rjyczj.hidden.ui.password

import android.app.Application
import android.os.Looper
import android.view.View
import app.dialog2.AppStateHolder
import app.dialog2.AppUtils
import app.dialog2.EntryPassword
import app.dialog2.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import testsupport.AppTest

@RunWith(RobolectricTestRunner::class)
class PasswordActivityTest : AppTest() {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // A stored password makes the hub offer change and remove instead of set.
        EntryPassword.savePassword("1111")
        // Cleared so a test sees only the icon result its own steps produce.
        AppUtils.lastResult = ""
        // a reward-ad day of VIP, so the hub's VIP dialog lets the user through
        PreferenceStore.put(AppStateHolder.now() + 3_600_000L, "KEY_VIP_DUE_TIME")
        // the hub's buttons take a click once the debounce interval has passed since start-up
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
    }

    @Test
    fun hubOffersSetOnlyWithoutPassword() {
        // An empty password counts as none set: the bottom block hides and "set" shows.
        EntryPassword.savePassword("")
        val hub = Robolectric.buildActivity(PasswordActivity::class.java).setup().get()
        assertEquals(View.GONE, hub.binding.mustBottomAny.visibility)
        hub.binding.mustSetAny.performClick()
        assertEquals(SetPasswordActivity::class.java.name, shadowOf(hub).nextStartedActivity.component!!.className)
    }

    @Test
    fun hubOpensChangeAndRemove() {
        val hub = Robolectric.buildActivity(PasswordActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, hub.binding.mustBottomAny.visibility)
        assertEquals(View.GONE, hub.binding.mustSetAny.visibility)
        hub.binding.mustUpdataAny.performClick()
        // Change and remove both open UpdataPasswordActivity, told apart by "isUpdata": true
        // changes, false removes.
        assertTrue(shadowOf(hub).nextStartedActivity.getBooleanExtra("isUpdata", false))
        hub.binding.mustRemoveAny.performClick()
        val remove = shadowOf(hub).nextStartedActivity
        assertEquals(UpdataPasswordActivity::class.java.name, remove.component!!.className)
        // Defaults to true, so an absent extra fails here instead of passing as a remove.
        assertFalse(remove.getBooleanExtra("isUpdata", true))
    }
}
