package com.landeno.rjyczj.hidden.ui.password

import android.app.Application
import android.content.Intent
import android.os.Looper
import app.dialog2.EntryPassword
import app.dialog2.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
class SetPasswordActivityTest : AppTest() {
    private val app: Application = RuntimeEnvironment.getApplication()


    @Before
    fun setUp() {
        // No password, so the pad runs in first-setup mode: enter, then confirm.
        EntryPassword.savePassword("")
    }

    private fun start(): SetPasswordActivity {
        val activity = Robolectric.buildActivity(SetPasswordActivity::class.java, Intent(app, SetPasswordActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * The digit pad is the activity's single PasswordFragment.
     */
    private fun SetPasswordActivity.pad() =
        supportFragmentManager.fragments.filterIsInstance<PasswordFragment>().single().mDataBinding

    @Test
    fun firstSetupSavesAndOpensIconPicker() {
        val activity = start()
        // setText alone completes an entry at four digits; there is no submit click.
        activity.pad().etPassword.setText("1357")
        assertEquals("请再次输入4位数字密码", activity.pad().tvTitle.text.toString())
        // A matching second entry saves both in memory and in PreferenceStore under
        // "KEY_ENTRY_PASSWORD".
        activity.pad().etPassword.setText("1357")
        assertEquals("1357", EntryPassword.entryPassword)
        assertEquals("1357", PreferenceStore.get("", "KEY_ENTRY_PASSWORD"))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(IconActivity::class.java.name, next.component!!.className)
        // The extra marks the first-setup path, on which IconActivity shows its picker.
        assertTrue(next.getBooleanExtra("isFromSetPassword", false))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun secondEntryMustMatch() {
        val activity = start()
        activity.pad().etPassword.setText("1357")
        // A mismatch saves nothing, toasts, and goes back to the first prompt, staying on this
        // screen.
        activity.pad().etPassword.setText("2468")
        assertFalse(EntryPassword.hasEntryPassword())
        assertEquals("两次输入不一致", ShadowToast.getTextOfLatestToast())
        assertEquals("请输入4位数字密码", activity.pad().tvTitle.text.toString())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }
}
