package app.feed

import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ads.AdLoader
import com.caldario.android.ad.repository.localcache.AdLoopPlayCache
import com.landeno.rjyczj.hidden.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.AppTest
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class LocalFeedAdTest : AppTest() {
    companion object {
        /** The server's rules before the app starts: the first feed turn is the server's own ad. */
        @BeforeClass
        @JvmStatic
        fun feedRules() {
            // Set in @BeforeClass so the rules are on the server before the app starts and the ad
            // layer loads them.
            server.ads.loopRules["feedLoopPlay"] = "1"
            server.ads.feedAds.add(mapOf("title" to "本地信息流", "button_text" to "下载", "template_id" to "3"))
        }
    }

    @Test
    fun loopRuleTurnPutsTheServersFeedAdIntoTheRow() {
        // the ad layer loads the rules at start
        waitFor { AdLoopPlayCache.feedLoopPlay == "1" }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val row = FrameLayout(activity)
        activity.setContentView(row)
        var shown = false

        // Only the shown callback is watched; the feed ad renders into row.
        AdLoader.loadAd(activity, row, null, { _, _, _ -> shown = true }, null)
        waitFor { shown }
        // The title is the one from the feed ad that feedRules added.
        assertEquals("本地信息流", row.findViewById<TextView>(R.id.title_view)!!.text.toString())
    }
}
