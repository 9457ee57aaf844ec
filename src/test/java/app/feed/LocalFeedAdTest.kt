package app.feed

import android.widget.FrameLayout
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
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LocalFeedAdTest {
    private val server = AppServer().start()

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun loopRuleTurnPutsTheServersFeedAdIntoTheRow() {
        server.ads.loopRules["feedLoopPlay"] = "1"
        server.ads.feedAds.add(mapOf("title" to "本地信息流", "button_text" to "下载", "template_id" to "3"))
        GlobalContext.get().setProperty("host", server.url)
        runBlocking { ApiServiceProvider.get().loadAdLoopConfig() }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val row = FrameLayout(activity)
        activity.setContentView(row)
        var shown = false

        AdLoader.loadAd(activity, row, null, { _, _, _ -> shown = true }, null)
        repeat(100) {
            if (!shown) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
            }
        }
        assertTrue(shown)
        assertEquals("本地信息流", row.findViewById<TextView>(R.id.title_view)!!.text.toString())
    }
}
