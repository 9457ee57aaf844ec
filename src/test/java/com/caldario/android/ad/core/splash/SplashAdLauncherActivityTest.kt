package com.caldario.android.ad.core.splash

import android.app.Application
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.ads.ActionHandler
import app.store.SplashAdView
import com.caldario.android.ad.repository.localcache.AdLocalCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A launcher as LauncherActivity is one: asks consent, then opens the next screen. */
internal class TestLauncher : SplashAdLauncherActivity() {
    var consentAsked = 0

    override fun onAdEvent(handler: ActionHandler, ad: Boolean) {
        consentAsked++
        handler.onGranted { }
    }

    override fun onAdDismissed() {
        startActivity(Intent(this, Application::class.java))
    }
}

@RunWith(RobolectricTestRunner::class)
class SplashAdLauncherActivityTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun splashAsksConsentShowsOneAdThenOpensTheNextScreen() {
        val controller = Robolectric.buildActivity(TestLauncher::class.java).setup()
        val activity = controller.get()
        ShadowLooper.idleMainLooper()
        assertEquals(1, activity.consentAsked)
        assertTrue(AdLocalCache.isPrivacyAgree)
        // the ad is on screen until it runs out
        assertEquals(1, activity.splashAdView.binding.splashAdContainer.childCount)
        // the splash look is Koin's single, handed on by CrashHandler
        assertSame(GlobalContext.get().get<SplashAdView>(), activity.splashAdView)
        assertFalse(activity.isFinishing)
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertTrue(activity.isFinishing)
        assertEquals(1, activity.viewModel.count)
        assertEquals(Application::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun returnFromBackgroundBringsTheHotSplash() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.pause().stop()
        controller.restart().start().resume()
        assertEquals(
            HotSplashAdLauncherActivity::class.java.name,
            shadowOf(controller.get()).nextStartedActivity.component?.className,
        )
    }
}
