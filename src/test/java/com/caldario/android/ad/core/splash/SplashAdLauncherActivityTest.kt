package com.caldario.android.ad.core.splash

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest

@RunWith(RobolectricTestRunner::class)
class SplashAdLauncherActivityTest : AppTest() {
    @Test
    fun returnFromBackgroundBringsTheHotSplash() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Stopping sends the activity to the background.
        controller.pause().stop()
        // The return from stopped, not the first start, is what must start
        // HotSplashAdLauncherActivity.
        controller.restart().start().resume()
        assertEquals(
            HotSplashAdLauncherActivity::class.java.name,
            shadowOf(controller.get()).nextStartedActivity.component?.className,
        )
    }
}
