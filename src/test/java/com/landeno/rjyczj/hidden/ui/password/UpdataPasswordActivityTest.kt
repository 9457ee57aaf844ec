package com.landeno.rjyczj.hidden.ui.password

import android.app.Application
import android.content.Intent
import android.os.Looper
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
import org.robolectric.shadows.ShadowToast
import testsupport.AppTest

@RunWith(RobolectricTestRunner::class)
class UpdataPasswordActivityTest : AppTest() {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Known old password for both modes.
        EntryPassword.savePassword("1111")
        AppUtils.lastResult = ""
    }

    private fun start(isUpdata: Boolean): UpdataPasswordActivity {
        val intent = Intent(app, UpdataPasswordActivity::class.java).putExtra("isUpdata", isUpdata)
        val activity = Robolectric.buildActivity(UpdataPasswordActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun changeNeedsTheOldPasswordFirst() {
        // true is change mode: the old password first, then the new one.
        val activity = start(true)
        val input = activity.fragment.mDataBinding.etPassword
        // A wrong old password keeps the stored one and stays on the old-password step.
        input.setText("2222")
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        assertEquals("1111", EntryPassword.entryPassword)
        input.setText("1111")
        assertEquals("输入新密码", activity.binding.titleText.text.toString())
        // The new password is saved on one entry with no confirm step, and the activity finishes.
        input.setText("3333")
        assertEquals("3333", PreferenceStore.get("", "KEY_ENTRY_PASSWORD"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun removeClearsPasswordAndRestoresNormalIcon() {
        // false is remove mode: one correct entry clears the password.
        val activity = start(false)
        activity.fragment.mDataBinding.etPassword.setText("1111")
        assertFalse(EntryPassword.hasEntryPassword())
        // Default "x", so the assertion proves the key holds an empty string rather than being
        // absent.
        assertEquals("", PreferenceStore.get("x", "KEY_ENTRY_PASSWORD"))
        // "normal" is the icon result for the default launcher entry.
        assertEquals("normal", AppUtils.lastResult)
        assertTrue(activity.isFinishing)
    }
}
