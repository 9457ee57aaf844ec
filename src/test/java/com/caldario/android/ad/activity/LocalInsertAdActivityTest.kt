/*
 * Robolectric test checking that, once the server's loop rules are loaded, an interstitial request
 * opens LocalInsertAdActivity. It also checks that closing that activity, by the close image or by
 * the video's skip button, finishes it and calls the caller's onClose. The helper shows one
 * interstitial per call over a fresh host activity and builds the ad activity from the intent
 * AdLoader started.
 */
package com.caldario.android.ad.activity

import android.content.Intent
import android.view.View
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
            server.ads.loopRules["insertLoopPlay"] = "1"
            server.ads.insertAds.add(mapOf("title" to "本地广告", "intro" to "简介", "button_text" to "去看看", "jump_type" to "wap", "jump_url" to server.url + "h5/service"))
        }
    }

    /** The interstitial that the loop rule's turn opens over a host screen; [onClose] hears it closed. */
    private fun shownInterstitial(onClose: () -> Unit): LocalInsertAdActivity {
        // the ad layer loads the rules at start
        waitFor { AdLoopPlayCache.insertLoopPlay == "1" }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The trailing lambda is onClose and onShow is null; slot 14 matters only if the local
        // load fails.
        AdLoader.showInterstitialAd(14, host, null) { onClose() }
        var next: Intent? = null
        // The local load runs in a coroutine, so the test polls for the started activity instead
        // of reading it right after the call.
        waitFor { shadowOf(host).nextStartedActivity?.also { next = it } != null }
        assertEquals(LocalInsertAdActivity::class.java.name, next!!.component?.className)
        // Building from the captured intent gives the ad activity the same extras AdLoader sent.
        return Robolectric.buildActivity(LocalInsertAdActivity::class.java, next).setup().get()
    }

    @Test
    fun loopRuleTurnShowsTheServersOwnInterstitialUntilClosed() {
        var closed = false
        val ad = shownInterstitial { closed = true }
        assertEquals("本地广告", ad.findViewById<TextView>(R.id.title_view)!!.text.toString())
        // The flag is still false after the ad is shown, which ties onClose to the close click
        // rather than to the display.
        assertTrue(!closed)
        ad.findViewById<ImageView>(R.id.image_close)!!.performClick()
        assertTrue(ad.isFinishing)
        assertTrue(closed)

        // a video interstitial has no close button: skip leaves it
        server.ads.insertAds[0] = mapOf("title" to "视频广告", "video_url" to server.url + "ad.mp4")
        // Reset, so that the second check shows the skip button alone fired onClose.
        closed = false
        val video = shownInterstitial { closed = true }
        assertEquals(View.GONE, video.findViewById<View>(R.id.image_close)!!.visibility)
        video.findViewById<View>(R.id.skip_button)!!.performClick()
        assertTrue(video.isFinishing)
        assertTrue(closed)
    }
}
