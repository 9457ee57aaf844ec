/*
 * Robolectric test that drives SetIconActivity through a recreate, an icon tap and the OK button.
 * It then checks the chosen icon name in AppUtils.lastResult and that the calculator is started
 * with the same password extra. The static state in EntryPassword and AppUtils is set before the
 * activity is built.
 */
package com.landeno.rjyczj.hidden.ui.password

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import app.dialog2.AppUtils
import app.dialog2.EntryPassword
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest

@RunWith(RobolectricTestRunner::class)
class SetIconActivityTest : AppTest() {

    @Test
    fun okKeepsTheTappedIconAndReturnsToTheCalculator() {
        val app: Application = RuntimeEnvironment.getApplication()
        EntryPassword.savePassword("4321")
        EntryPassword.setCurInputEntry(false)
        AppUtils.lastResult = ""
        val intent = Intent(app, SetIconActivity::class.java).putExtra("password", "4321")
        val controller = Robolectric.buildActivity(SetIconActivity::class.java, intent).setup()
        // turning the phone recreates the screen: the icon setup stays open, no calculator yet
        controller.recreate()
        // Run posted main-looper work so any start request would already be recorded before
        // asserting that none was made.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
        val activity = controller.get()
        assertTrue(activity.binding.passwordTip.text.contains("4321"))
        val icons = activity.binding.iconList
        // Off screen the list has no size, so it is measured and laid out at 1080 by 1920 to
        // create view holders for the visible positions.
        icons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        icons.layout(0, 0, 1080, 1920)
        // Adapter position 4 is the fifth icon, matching the icon_5 suffix expected below.
        icons.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        activity.binding.mustOkAny.performClick()
        assertEquals("com.landeno.rjyczj.hidden.icon_5", AppUtils.lastResult)
        assertTrue(activity.isFinishing)
        // The calculator launch is checked on the activity's shadow only after destroy and an
        // idle, so the started intent is read after teardown.
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("com.landeno.rjyczj.hidden.ui.CalculatorActivity", next.component!!.className)
        assertEquals("4321", next.getStringExtra("password"))
    }
}
