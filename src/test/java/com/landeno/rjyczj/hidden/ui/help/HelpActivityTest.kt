package com.landeno.rjyczj.hidden.ui.help

import android.app.Application
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import appserver.AppServer
import com.landeno.rjyczj.hidden.R
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testsupport.startApp

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpActivityTest {
    private val server = AppServer().start()

    private fun startKoinAt(url: String) = startApp(url)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    private fun tutorial(activity: HelpActivity): TutorialFragment {
        waitFor { activity.supportFragmentManager.fragments.any { it is TutorialFragment } }
        return activity.supportFragmentManager.fragments.first { it is TutorialFragment } as TutorialFragment
    }

    @Test
    fun tutorialPagerShowsTheServersArticlesAndPagesForward() {
        startKoinAt(server.url)
        val activity = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        val fragment = tutorial(activity)
        waitFor { fragment.adapter.data.size == 2 }
        assertEquals("开始使用", fragment.adapter.data[0].title)

        val list: RecyclerView = fragment.mDataBinding.recyclerView
        val manager = list.layoutManager as PagerGridLayoutManager
        fun relayout() {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1600)
        }
        relayout()
        assertEquals(2, manager.pagerCount)
        assertEquals(0, manager.currentPagerIndex)
        fragment.mDataBinding.root.findViewById<android.view.View>(R.id.pagerRight)!!.performClick()
        relayout()
        assertEquals(1, manager.currentPagerIndex)
        // already on the last page: the arrow does nothing more
        fragment.mDataBinding.root.findViewById<android.view.View>(R.id.pagerRight)!!.performClick()
        relayout()
        assertEquals(1, manager.currentPagerIndex)
    }

    @Test
    fun problemTabShowsTheServersQuestions() {
        startKoinAt(server.url)
        val activity = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        tutorial(activity)
        activity.binding.mustTutorialAny.performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is ProblemFragment && it.adapter.data.isNotEmpty() } }
        assertEquals(1, activity.binding.viewPager.currentItem)
    }

    @Test
    fun failedLoadShowsTheError() {
        server.stop()
        startKoinAt("http://127.0.0.1:9/")
        val activity = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        tutorial(activity)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("网络加载失败，请重试", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun courseOpensTheTutorialOfItsCategory() {
        startKoinAt(server.url)
        val courses = Robolectric.buildActivity(HelpActivity2::class.java).setup().get()
        // channel "003" has no icon course
        assertEquals(android.view.View.GONE, courses.binding.btnIcon.visibility)
        courses.binding.btnApp.performClick()
        val next = shadowOf(courses).nextStartedActivity
        assertEquals(HelpActivity::class.java.name, next.component!!.className)
        assertEquals("添加应用", next.getStringExtra("title"))
        val help = Robolectric.buildActivity(HelpActivity::class.java, next).setup().get()
        assertEquals("CEAPP", tutorial(help).category)
    }
}
