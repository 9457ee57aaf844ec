package com.landeno.rjyczj.hidden.ui

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest

@RunWith(RobolectricTestRunner::class)
class SimpleBrowserActivityTest : AppTest() {

    @Test
    fun showsThePageWithItsTitleAndBackCloses() {
        // Robolectric's WebView only records the URL and fetches nothing, so an unreachable
        // address is enough.
        val url = "http://127.0.0.1:1/policy.html"
        val intent = Intent(RuntimeEnvironment.getApplication(), SimpleBrowserActivity::class.java)
            .putExtra("url", url).putExtra("title", "隐私政策")
        val activity = Robolectric.buildActivity(SimpleBrowserActivity::class.java, intent).setup().get()

        assertEquals("隐私政策", activity.binding.tvTitle.text.toString())
        assertEquals(url, shadowOf(activity.webView).lastLoadedUrl)
        assertTrue(activity.webView.settings.javaScriptEnabled)
        // The activity adds a "Viewer/" marker to the user agent.
        assertTrue(activity.webView.settings.userAgentString.contains("Viewer/"))

        activity.binding.mustBackAny.performClick()
        // Back finishes the activity directly, without going back through WebView history.
        assertTrue(activity.isFinishing)
    }
}
