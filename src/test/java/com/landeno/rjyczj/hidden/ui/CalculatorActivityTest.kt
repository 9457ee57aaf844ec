package com.landeno.rjyczj.hidden.ui

import android.app.Application
import android.content.Intent
import android.view.View
import app.dialog2.EntryPassword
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
import testsupport.AppTest

@RunWith(RobolectricTestRunner::class)
class CalculatorActivityTest : AppTest() {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Clears the typed-password flag so entryPasswordFromLauncherOpensMain sees it set only by
        // its own input.
        EntryPassword.setCurInputEntry(false)
        // Every test has "1234" as the password; the arithmetic tests never type it.
        EntryPassword.savePassword("1234")
    }

    private fun start(isFromLauncher: Boolean): CalculatorActivity {
        val intent = Intent(app, CalculatorActivity::class.java).putExtra("isFromLauncher", isFromLauncher)
        return Robolectric.buildActivity(CalculatorActivity::class.java, intent).setup().get()
    }

    // keys as labelled in activity_calculator (CalculatorKeyListener's codes)
    private fun CalculatorActivity.press(vararg labels: String) {
        // All nineteen keys; single() fails if a label is missing or appears on two keys.
        val keys = with(binding) { listOf(key0, key1, key2, key3, key4, key5, key6, key7, key8, key9, key10, key11, key12, key13, key14, key15, key16, key17, key18) }
        for (label in labels) keys.single { it.text.toString() == label }.performClick()
    }

    @Test
    fun keysCalculate() {
        val activity = start(false)
        // 9 ÷ 4 = 2.25.
        activity.press("9", "÷", "4", "=")
        assertEquals("2.25", activity.binding.mustResultTv.text.toString())
        // C clears, then 50 % gives 0.5.
        activity.press("C", "5", "0", "%", "=")
        assertEquals("0.5", activity.binding.mustResultTv.text.toString())
        // Division by zero shows the error text and leaves the activity open.
        activity.press("C", "7", "÷", "0", "=")
        assertEquals("错误", activity.binding.mustResultTv.text.toString())
        assertFalse(activity.isFinishing)
    }

    // × and ÷ go first: beside a + or - they take only their own numbers, and in a chain each reads the last result
    @Test
    fun timesAndDivideGoFirst() {
        val activity = start(false)
        // 12 + 7 × 3 = 12 + 21 = 33, not (12 + 7) × 3 = 57.
        activity.press("1", "2", "+", "7", "×", "3", "=")
        assertEquals("33.0", activity.binding.mustResultTv.text.toString())
        // 2 × 3 = 6, then 6 × 4 = 24.
        activity.press("C", "2", "×", "3", "×", "4", "=")
        assertEquals("24.0", activity.binding.mustResultTv.text.toString())
    }

    @Test
    fun negativeResultGoesOn() {
        val activity = start(false)
        // 3 − 8 = −5, and that result stays in place for the next key.
        activity.press("3", "-", "8", "=")
        assertEquals("-5.0", activity.binding.mustResultTv.text.toString())
        // An operator with no first number works on the last result: −5 × 3 = −15.
        activity.press("×", "3", "=")
        assertEquals("-15.0", activity.binding.mustResultTv.text.toString())
    }

    @Test
    fun entryPasswordFromLauncherOpensMain() {
        val activity = start(true)
        // first use: the password is shown as a tip
        assertEquals(View.VISIBLE, activity.binding.mustTipsAny.visibility)
        // Three of the four digits start nothing; the password counts only once complete.
        activity.press("1", "2", "3")
        assertNull(shadowOf(activity).nextStartedActivity)
        activity.press("4")
        assertEquals("com.landeno.rjyczj.hidden.ui.main.MainActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        // A correct entry records that the password was typed and ends first use.
        assertTrue(EntryPassword.isCurInputEntryPassword())
        assertFalse(EntryPassword.isFirstUse)
    }

    @Test
    fun entryPasswordElsewhereOpensSecondSplash() {
        val activity = start(false)
        // The same password off the launcher path opens OverrideLauncherActivity instead.
        activity.press("1", "2", "3", "4")
        assertEquals("com.landeno.rjyczj.hidden.ui.OverrideLauncherActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
