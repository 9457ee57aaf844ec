package com.landeno.rjyczj.hidden.ui

import android.app.Application
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import app.dialog2.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.util.concurrent.TimeUnit
import testsupport.AppTest

@RunWith(RobolectricTestRunner::class)
class SwitchActivityTest : AppTest() {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // the rows take a click once the debounce interval has passed since start-up
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
    }

    /**
     * The "ad" extra picks the entry; each entry keeps its switch under its own key, as 2 uses
     * "isSwitch2".
     */
    private fun start(ad: Int) = Robolectric.buildActivity(
        SwitchActivity::class.java, Intent(app, SwitchActivity::class.java).putExtra("ad", ad)
    ).setup()

    @Test
    fun toggledSwitchIsKeptAndShownAgain() {
        val first = start(2).get()
        assertEquals("禁止通知", first.mDataBinding.tvTitle.text.toString())
        assertFalse(first.mDataBinding.firstSwitch.isChecked)
        first.mDataBinding.clAqfw.performClick()
        assertTrue(first.mDataBinding.firstSwitch.isChecked)
        // The default is false, so true here means the toggle was written to the store.
        assertEquals(true, PreferenceStore.get(false, "isSwitch2"))

        // A new activity reads the stored value, not the first one's view state.
        val again = start(2).get()
        assertTrue(again.mDataBinding.firstSwitch.isChecked)
        // the other entries keep their own keys
        assertFalse(start(1).get().mDataBinding.firstSwitch.isChecked)
    }

    @Test
    fun enhancedHidingTogglesSecondSwitch() {
        val activity = start(3).get()
        // This row toggles the second switch, and its value is stored like the first's.
        activity.mDataBinding.rlInform.performClick()
        assertTrue(activity.mDataBinding.secondSwitch.isChecked)
        assertTrue(start(3).get().mDataBinding.secondSwitch.isChecked)
        activity.mDataBinding.mustBackAny.performClick()
        assertTrue(activity.isFinishing)
    }
}
