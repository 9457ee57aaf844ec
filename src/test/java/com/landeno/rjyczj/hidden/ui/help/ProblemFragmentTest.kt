package com.landeno.rjyczj.hidden.ui.help

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import appserver.AppServer
import com.landeno.rjyczj.hidden.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.startApp

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProblemFragmentTest {
    private val server = AppServer().start()

    @Before
    fun setUp() {
        startApp(server.url)
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun questionsComeFromTheServerAndExpand() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ProblemFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val end = System.currentTimeMillis() + 10_000
        while (fragment.adapter.data.isEmpty()) {
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("no articles", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
        assertEquals("如何隐藏应用？", fragment.adapter.data[0].title)

        val list = fragment.binding.recyclerView
        fun relayout() {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
        }
        relayout()
        val content = { list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvContent)!! }
        assertEquals(View.GONE, content().visibility)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        relayout()
        assertEquals(View.VISIBLE, content().visibility)
    }
}
