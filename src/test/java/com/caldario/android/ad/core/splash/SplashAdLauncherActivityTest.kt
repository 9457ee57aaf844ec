package com.caldario.android.ad.core.splash

import android.app.Application
import android.content.Intent
import app.ads.ActionHandler
import app.ads.AdConfig
import app.ads.AdSdkInitializer
import app.ads.SplashConfig
import app.manager.AdManager
import com.caldario.android.ad.repository.localcache.AdLocalCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import views.SplashAdView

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
@Config(application = Application::class)
class SplashAdLauncherActivityTest {
    @Test
    fun splashAsksConsentShowsOneAdThenOpensTheNextScreen() {
        AdSdkInitializer.init(
            RuntimeEnvironment.getApplication(),
            AdConfig("appId", "", AdManager(), SplashAdView(), "", SplashConfig(30_000L)),
        )
        val activity = Robolectric.buildActivity(TestLauncher::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(1, activity.consentAsked)
        assertTrue(AdLocalCache.isPrivacyAgree)
        // the ad is on screen until it runs out
        assertEquals(1, activity.splashAdView.binding.splashAdContainer.childCount)
        assertFalse(activity.isFinishing)
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(activity.isFinishing)
        assertEquals(1, activity.viewModel.count)
        assertEquals(Application::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
