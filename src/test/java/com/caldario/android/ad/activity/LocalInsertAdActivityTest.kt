package com.caldario.android.ad.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ads.AdLoader
import com.caldario.android.ad.repository.localcache.AdLoopPlayCache
import com.landeno.rjyczj.hidden.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class LocalInsertAdActivityTest : AppTest() {
    companion object {
        /** The server's rules before the app starts: the first interstitial turn is the server's own ad. */
        @BeforeClass
        @JvmStatic
        fun insertRules() {
            // Set in @BeforeClass so the rules are on the server before the ad layer loads them at
            // start.
            server.ads.loopRules["insertLoopPlay"] = "1"
            server.ads.insertAds.add(mapOf("title" to "本地广告", "intro" to "简介", "button_text" to "去看看", "jump_type" to "wap", "jump_url" to server.url + "h5/service"))
        }
    }

    @Test
    fun loopRuleTurnShowsTheServersOwnInterstitialUntilClosed() {
        // the ad layer loads the rules at start
        waitFor { AdLoopPlayCache.insertLoopPlay == "1" }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var closed = false

        // The last lambda is the close callback; it must not fire until the ad activity is closed.
        AdLoader.showInterstitialAd(14, host, null) { closed = true }
        var next: Intent? = null
        // The interstitial is started as an activity, and not at once, so poll until a start is
        // recorded.
        waitFor { shadowOf(host).nextStartedActivity?.also { next = it } != null }
        assertEquals(LocalInsertAdActivity::class.java.name, next!!.component?.className)
        // Robolectric only records started activities, so the ad activity is built from the
        // recorded intent.
        val ad = Robolectric.buildActivity(LocalInsertAdActivity::class.java, next).setup().get()
        assertEquals("本地广告", ad.findViewById<TextView>(R.id.title_view)!!.text.toString())
        assertTrue(!closed)
        // Closing must both finish the ad activity and fire the close callback.
        ad.findViewById<ImageView>(R.id.image_close)!!.performClick()
        assertTrue(ad.isFinishing)
        assertTrue(closed)
    }
}
