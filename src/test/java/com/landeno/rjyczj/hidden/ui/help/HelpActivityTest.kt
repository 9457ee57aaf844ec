package com.landeno.rjyczj.hidden.ui.help

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.landeno.rjyczj.hidden.R
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.AppTest
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class HelpActivityTest : AppTest() {
    private fun tutorial(activity: HelpActivity): TutorialFragment {
        // The pager adds its fragments after setup, so the test waits for the tutorial page.
        waitFor { activity.supportFragmentManager.fragments.any { it is TutorialFragment } }
        return activity.supportFragmentManager.fragments.first { it is TutorialFragment } as TutorialFragment
    }

    /**
     * The height decides how many items fit on a page; at 1600 px the two articles take two pages.
     */
    private fun RecyclerView.relayout(height: Int) {
        shadowOf(Looper.getMainLooper()).idle()
        measure(0, 0)
        layout(0, 0, 1080, height)
    }

    @Test
    fun tutorialPagerShowsTheServersArticlesAndPagesForward() {
        val activity = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        val fragment = tutorial(activity)
        // The articles come from the server, so their count is only right after the load.
        waitFor { fragment.adapter.data.size == 2 }
        assertEquals("开始使用", fragment.adapter.data[0].title)

        val list: RecyclerView = fragment.mDataBinding.recyclerView
        val manager = list.layoutManager as PagerGridLayoutManager
        list.relayout(1600)
        assertEquals(2, manager.pagerCount)
        assertEquals(0, manager.currentPagerIndex)
        fragment.mDataBinding.root.findViewById<View>(R.id.pagerRight)!!.performClick()
        list.relayout(1600)
        assertEquals(1, manager.currentPagerIndex)
        // already on the last page: the arrow does nothing more
        fragment.mDataBinding.root.findViewById<View>(R.id.pagerRight)!!.performClick()
        list.relayout(1600)
        assertEquals(1, manager.currentPagerIndex)
    }

    @Test
    fun problemTabShowsTheServersQuestionsAndATapOpensTheAnswer() {
        val activity = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        tutorial(activity)
        activity.binding.mustTutorialAny.performClick()
        // This button moves the pager to the question page at index 1.
        assertEquals(1, activity.binding.viewPager.currentItem)
        waitFor { activity.supportFragmentManager.fragments.any { it is ProblemFragment && it.adapter.data.isNotEmpty() } }
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ProblemFragment>().single()
        assertEquals("如何隐藏应用？", fragment.adapter.data[0].title)

        val list = fragment.binding.recyclerView
        list.relayout(4000)
        // The view holder is looked up again on each call, since a relayout may rebind the row.
        val answer = { list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvContent)!! }
        assertEquals(View.GONE, answer().visibility)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        list.relayout(4000)
        assertEquals(View.VISIBLE, answer().visibility)
    }

    @Test
    fun failedLoadShowsTheError() {
        signedIn() // the start's registration is done before the server goes away
        // With the server down, every request from the help screen fails.
        server.stop()
        try {
            val activity = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
            tutorial(activity)
            // The error toast comes after the failed request returns, not during setup.
            waitFor { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("网络加载失败，请重试", ShadowToast.getTextOfLatestToast())
        } finally {
            server.start() // the port's lock is still held: no other test JVM took it meanwhile
        }
    }

    @Test
    fun courseOpensTheTutorialOfItsCategory() {
        val courses = Robolectric.buildActivity(HelpActivity2::class.java).setup().get()
        // channel "003" has no icon course
        assertEquals(View.GONE, courses.binding.btnIcon.visibility)
        courses.binding.btnApp.performClick()
        val next = shadowOf(courses).nextStartedActivity
        assertEquals(HelpActivity::class.java.name, next.component!!.className)
        // The course's title goes along in the intent.
        assertEquals("添加应用", next.getStringExtra("title"))
        val help = Robolectric.buildActivity(HelpActivity::class.java, next).setup().get()
        // The tutorial fragment gets the category that belongs to the app course.
        assertEquals("CEAPP", tutorial(help).category)
    }
}
