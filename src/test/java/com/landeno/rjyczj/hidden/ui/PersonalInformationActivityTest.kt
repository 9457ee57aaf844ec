package com.landeno.rjyczj.hidden.ui

import android.os.Looper
import app.store.UserDataStore
import com.landeno.rjyczj.hidden.R
import com.landeno.rjyczj.hidden.dialog.LogoutConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit
import testsupport.AppTest
import testsupport.waitFor

/** The personal-info screen of a phone user: sign out through its confirm dialog. */
@RunWith(RobolectricTestRunner::class)
class PersonalInformationActivityTest : AppTest() {

    @Test
    fun signOutClearsTheSessionOnTheServerAndHere() {
        signInByPhone()
        // The phone user's token is kept to check below that sign-out replaced it.
        val token = stored()[UserDataStore.tokenKey]

        val activity = Robolectric.buildActivity(PersonalInformationActivity::class.java).setup().get()
        waitFor { activity.binding.tvNickname.text.isNotEmpty() }
        // Clicks are debounced since start-up; moving the clock one second lets this click count.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        activity.binding.tvSignOut.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() also checks that the click opened exactly one confirm dialog.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<LogoutConfirmDialog>().single()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        dialog.requireView().findViewById<android.view.View>(R.id.btnConfirm)!!.performClick()

        waitFor { activity.isFinishing }
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast())
        // the phone user's session is gone here: the app registers its tourist again
        signedIn()
        assertTrue(app.dialog2.UserSession.userInfo!!.isTouristLogin())
        // The stored token changed: the tourist's token has replaced the phone user's.
        assertTrue(stored()[UserDataStore.tokenKey] != token)
    }
}
