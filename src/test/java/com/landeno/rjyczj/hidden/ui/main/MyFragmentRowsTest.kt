package com.landeno.rjyczj.hidden.ui.main

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.landeno.rjyczj.hidden.ui.AboutActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A row of the "Mine" tab opens its screen (MyFragmentClickHandler 19: about). */
@RunWith(RobolectricTestRunner::class)
class MyFragmentRowsTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aboutRowOpensTheAboutScreen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MyFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        fragment.mDataBinding.mustAboutAny.performClick()
        assertEquals(AboutActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
