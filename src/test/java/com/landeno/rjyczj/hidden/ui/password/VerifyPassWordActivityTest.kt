package com.landeno.rjyczj.hidden.ui.password

import android.content.Intent
import android.os.Looper
import app.dialog2.EntryPassword
import events.LaunchTypeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest

@RunWith(RobolectricTestRunner::class)
class VerifyPassWordActivityTest : AppTest() {
    /**
     * Collects the codes of posted LaunchTypeEvents.
     */
    class Catcher {
        val codes = mutableListOf<Int>()

        @Subscribe
        fun onLaunchType(event: LaunchTypeEvent) {
            codes += event.code
        }
    }

    /**
     * JUnit makes a new instance per test, so each test has its own list. tearDown unregisters it,
     * so an old catcher sees no later test's events.
     */
    private val catcher = Catcher().also { EventBus.getDefault().register(it) }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(catcher)
    }

    private fun start(): VerifyPassWordActivity {
        val app = RuntimeEnvironment.getApplication()
        // The launch type passed in is the code posted on success.
        val intent = Intent(app, VerifyPassWordActivity::class.java).putExtra("launchType", 2)
        val activity = Robolectric.buildActivity(VerifyPassWordActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun rightPasswordPostsLaunchTypeAndCloses() {
        EntryPassword.savePassword("2580")
        val activity = start()
        activity.fragment.mDataBinding.etPassword.setText("2580")
        assertEquals(listOf(2), catcher.codes)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun wrongPasswordIsRefused() {
        EntryPassword.savePassword("2580")
        val activity = start()
        val input = activity.fragment.mDataBinding.etPassword
        input.setText("1111")
        assertTrue(catcher.codes.isEmpty())
        assertFalse(activity.isFinishing)
        // A wrong entry posts nothing, keeps the activity open and clears the input for a retry.
        assertEquals("", input.text.toString())
    }
}
