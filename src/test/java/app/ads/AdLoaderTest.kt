package app.ads

import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import appserver.AppServer
import com.caldario.android.ad.repository.localcache.AdConfigCache
import com.caldario.android.ad.repository.localcache.AdLocalCache
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdLoaderTest {
    private lateinit var controller: ActivityController<FragmentActivity>

    @Before
    fun setUp() {
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        AdSdkInitializer.sdkInitialized = false
        controller.pause().stop().destroy()
        stopKoin()
    }

    @Test
    fun rewardIsGrantedWhenTheWatchedVideoIsClosedAndItsEcpmReported() {
        val server = AppServer().start()
        GlobalContext.get().setProperty("host", server.url)
        val results = mutableListOf<Any>()
        AdLoader.show(controller.get(), { results.add("reward") }, { code -> results.add(code) })
        ShadowLooper.idleMainLooper()
        val video = ShadowDialog.getLatestDialog()
        assertTrue(video.isShowing)
        assertEquals(listOf<Any>(), results)
        video.dismiss() // the user closes the watched video
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<Any>("reward"), results)
        val cpmReported = { synchronized(server) { server.ads.reports.any { it.first == "/ad/report/cpm" } } }
        repeat(100) { if (!cpmReported()) Thread.sleep(20) }
        assertTrue(cpmReported())
        // the first shown ad also sends the one-time activation event
        repeat(100) { if (!AdLocalCache.activeReported) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        assertTrue(synchronized(server) { server.ads.reports.any { it.first == "/ad/report/event" } })
        server.stop()
    }

    @Test
    fun vipUserGetsNoInterstitialAndTheFlowGoesOn() {
        AdSdkInitializer.sdkInitialized = true // what PrivacyImageEngine.setVip(true) writes
        var closed = false
        AdLoader.showInterstitialAd(14, controller.get(), null) { closed = true }
        ShadowLooper.idleMainLooper()
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(closed)
    }

    @Test
    fun blacklistedDeviceGetsNoAds() {
        val server = AppServer().start()
        try {
            server.ads.blacklisted.add(AdLocalCache.oaid)
            GlobalContext.get().setProperty("host", server.url)
            runBlocking { AdSdkInitializer.initAdConfig(controller.get()) }
            assertTrue(AdConfigCache.isBlack)
            var closed = false
            AdLoader.showInterstitialAd(14, controller.get(), null) { closed = true }
            ShadowLooper.idleMainLooper()
            assertNull(ShadowDialog.getLatestDialog())
            assertTrue(closed)
        } finally {
            server.stop()
        }
    }
}
