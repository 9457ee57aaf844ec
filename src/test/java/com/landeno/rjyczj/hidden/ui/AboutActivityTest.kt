package com.landeno.rjyczj.hidden.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.AppTest

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest : AppTest() {

    @Test
    fun showsTheVersionAndBackCloses() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // Compared character for character, so any change to the version text or its format fails
        // here.
        assertEquals("V1.0.0 003 V6", activity.binding.versionText.text.toString())
        activity.binding.backButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
