package app.ads

import androidx.fragment.app.FragmentActivity
import com.caldario.android.ad.repository.localcache.AdConfigCache
import com.caldario.android.ad.repository.localcache.AdLocalCache
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testsupport.AppTest
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class AdLoaderTest : AppTest() {
    private lateinit var controller: ActivityController<FragmentActivity>

    @Before
    fun setUp() {
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        // The flag is static; resetting it keeps a VIP state set here out of other tests.
        AdSdkInitializer.sdkInitialized = false
        // Runs the activity to the end of its lifecycle, so no window outlives the test.
        controller.pause().stop().destroy()
    }

    @Test
    fun vipUserGetsNoInterstitialAndTheFlowGoesOn() {
        AdSdkInitializer.sdkInitialized = true // what PrivacyImageEngine.setVip(true) writes
        var closed = false
        AdLoader.showInterstitialAd(14, controller.get(), null) { closed = true }
        // Runs posted main-thread work, so the close callback and any dialog have happened before
        // the asserts.
        ShadowLooper.idleMainLooper()
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(closed)
    }

    @Test
    fun blacklistedDeviceGetsNoAds() {
        // the ad config that the ad layer loads at start is in (its device reports follow it)
        waitFor { synchronized(server) { server.ads.reports.any { it.first == "/ad/report/black-list" } } }
        // Blacklists this device's oaid on the fake server; the reload below picks it up.
        server.ads.blacklisted.add(AdLocalCache.oaid)
        try {
            runBlocking { AdSdkInitializer.initAdConfig(controller.get()) }
            assertTrue(AdConfigCache.isBlack)
            var closed = false
            AdLoader.showInterstitialAd(14, controller.get(), null) { closed = true }
            ShadowLooper.idleMainLooper()
            assertNull(ShadowDialog.getLatestDialog())
            assertTrue(closed)
        } finally {
            // Undoes the blacklist and reloads the config, so later tests see a normal device.
            server.ads.blacklisted.clear()
            runBlocking { AdSdkInitializer.initAdConfig(controller.get()) }
        }
    }
}
