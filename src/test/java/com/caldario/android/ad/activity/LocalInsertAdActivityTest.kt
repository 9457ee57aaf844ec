package com.caldario.android.ad.activity

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ads.AdLoader
import app.repository.ApiServiceProvider
import appserver.AppServer
import com.landeno.rjyczj.hidden.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LocalInsertAdActivityTest {
    private val server = AppServer().start()

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun loopRuleTurnShowsTheServersOwnInterstitialUntilClosed() {
        server.ads.loopRules["insertLoopPlay"] = "1"
        server.ads.insertAds.add(mapOf("title" to "本地广告", "intro" to "简介", "button_text" to "去看看", "jump_type" to "wap", "jump_url" to server.url + "h5/service"))
        GlobalContext.get().setProperty("host", server.url)
        runBlocking { ApiServiceProvider.get().loadAdLoopConfig() }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var closed = false

        AdLoader.showInterstitialAd(14, host, null) { closed = true }
        var next = shadowOf(host).nextStartedActivity
        repeat(200) {
            if (next == null) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper()
                next = shadowOf(host).nextStartedActivity
            }
        }
        assertEquals(LocalInsertAdActivity::class.java.name, next.component?.className)
        val ad = Robolectric.buildActivity(LocalInsertAdActivity::class.java, next).setup().get()
        assertEquals("本地广告", ad.findViewById<TextView>(R.id.title_view)!!.text.toString())
        assertTrue(!closed)
        ad.findViewById<ImageView>(R.id.image_close)!!.performClick()
        assertTrue(ad.isFinishing)
        assertTrue(closed)
    }
}
