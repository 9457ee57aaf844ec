package com.landeno.rjyczj.hidden.ui.help

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.di2.appModules
import app.di2.startAdLayer
import appserver.AppServer
import com.landeno.rjyczj.hidden.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProblemFragmentTest {
    private val server = AppServer().start()

    @Before
    fun setUp() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            androidFileProperties()
            properties(mapOf("host" to server.url, "timeHost" to server.url))
            modules(appModules)
        }
        startAdLayer()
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
