package com.landeno.rjyczj.hidden.ui.main

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.dialog2.PreferenceStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
/** The "Mine" tab as MainActivity hosts it, under the app's own App (Koin, ads). */
class MyFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun show(): MyFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MyFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun cacheSizeIsShownAndKeptUntilCleaned() {
        val fragment = show()
        val size = PreferenceStore.get(0, "CLEAN_SIZE") as Int
        assertTrue(size in 1..500)
        assertEquals(String.format("%.2f", size * 0.01) + "M", fragment.mDataBinding.cleanSizeText.text.toString())
        // the same size shows again until the cache is cleaned
        assertEquals(size, show().cleanSize)
    }

    @Test
    fun cleanedCacheShowsNothingForAnHour() {
        PreferenceStore.put(System.currentTimeMillis(), "CLEAN_TIME")
        PreferenceStore.put(0, "CLEAN_SIZE")
        assertEquals("", show().mDataBinding.cleanSizeText.text.toString())
    }
}
