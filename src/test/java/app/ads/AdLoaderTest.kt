package app.ads

import android.app.Application
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import app.manager.AdManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import views.SplashAdView

@RunWith(org.robolectric.RobolectricTestRunner::class)
@Config(application = Application::class)
class AdLoaderTest {
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        // As App.onCreate starts the ad layer.
        AdSdkInitializer.init(
            RuntimeEnvironment.getApplication(),
            AdConfig("appId", "", AdManager(), SplashAdView(), "", SplashConfig(30_000L)),
        )
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        AdSdkInitializer.sdkInitialized = false
    }

    @Test
    fun rewardIsGrantedWhenTheWatchedVideoIsClosed() {
        val results = mutableListOf<Any>()
        AdLoader.show(activity, { results.add("reward") }, { code -> results.add(code) })
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(listOf<Any>(), results)
        // the user closes the video
        dialog.dismiss()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<Any>("reward"), results)
    }

    @Test
    fun vipUserGetsNoInterstitialAndTheFlowGoesOn() {
        // PrivacyImageEngine.setVip(true) sets this flag
        AdSdkInitializer.sdkInitialized = true
        var closed = false
        AdLoader.showInterstitialAd(14, activity, null) { closed = true }
        ShadowLooper.idleMainLooper()
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(closed)
    }
}
