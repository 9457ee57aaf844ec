package com.landeno.rjyczj.hidden.ui

import android.app.Application
import android.content.Intent
import android.view.View
import com.landeno.rjyczj.hidden.R
import android.os.Looper
import app.dialog2.PrivacyImageEngine
import com.landeno.rjyczj.hidden.wxapi.WXPayEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit
import testsupport.AppTest
import testsupport.waitFor

/** The VIP page against the server stand-in: plans, an unpaid order, and the order once paid. */
@RunWith(RobolectricTestRunner::class)
class VipActivityTest : AppTest() {
    private val application: Application = RuntimeEnvironment.getApplication()

    private fun start(): VipActivity {
        // the tourist that the app registered at start
        signedIn()
        val activity = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        // Plans load asynchronously; a known plan title shows they have arrived.
        waitFor { activity.adapter.data.any { it.title == "月度会员" } }
        // Clicks are debounced since start-up; the clock is moved past that.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        return activity
    }

    @Test
    fun plansComeFromTheServer() {
        val activity = start()
        // Entries with id -10001 are not server plans and are left out of the comparison.
        val titles = activity.adapter.data.filter { it.id != -10001 }.map { it.title }
        assertEquals(server.plans.map { it.title }, titles)
        // the first plan from the server is the one selected
        assertEquals(1, activity.adapter.getSelectedItem()!!.id)
    }

    @Test
    fun uncheckedAgreementAsksBeforeAnyOrder() {
        val activity = start()
        activity.mDataBinding.mustOkAny.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        // Nothing starts while the agreement is unchecked.
        assertNull(shadowOf(application).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // agreeing in the dialog ticks the box and goes on to pay
        dialog.findViewById<View>(R.id.mustAgreementAny)!!.performClick()
        assertTrue(activity.mDataBinding.mustCheckBoxAny.isChecked)
        var started: Intent? = null
        // The order request is asynchronous; nextStartedActivity hands out each intent once, so it
        // is kept here.
        waitFor { shadowOf(application).nextStartedActivity?.also { started = it } != null }
        assertEquals(WXPayEntryActivity::class.java.name, started!!.component!!.className)
    }

    @Test
    fun orderLeftUnpaidGrantsNothingAndPaidMakesVip() {
        val activity = start()
        activity.mDataBinding.mustCheckBoxAny.isChecked = true
        activity.mDataBinding.mustOkAny.performClick()
        // WeChat Pay gets the order; its answer comes back to WXPayEntryActivity
        var started: Intent? = null
        waitFor { shadowOf(application).nextStartedActivity?.also { started = it } != null }
        val answer = started!!
        assertEquals(WXPayEntryActivity::class.java.name, answer.component!!.className)
        // The pay answer is read in onCreate; left unpaid, it is reported as cancelled.
        Robolectric.buildActivity(WXPayEntryActivity::class.java, answer).setup()
        waitFor { ShadowToast.getTextOfLatestToast() == "支付已取消" }
        // A cancelled payment grants no VIP.
        assertFalse(PrivacyImageEngine.isVip())

        // the payment reaches the server; back on the page the user is fetched again
        server.markPaid(answer.getStringExtra("_wxapi_payresp_extdata")!!)
        // A new VIP page fetches the user again and picks up the paid order.
        Robolectric.buildActivity(VipActivity::class.java).setup()
        waitFor { PrivacyImageEngine.isVip() }
        assertTrue(app.dialog2.UserSession.userInfo!!.is_vip == true)
    }
}
