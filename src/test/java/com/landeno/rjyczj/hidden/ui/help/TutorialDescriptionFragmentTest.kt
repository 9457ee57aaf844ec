package com.landeno.rjyczj.hidden.ui.help

import android.content.Intent
import android.os.Looper
import com.landeno.rjyczj.hidden.ui.StubActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest

/** The tutorial cards, hosted the way the app hosts a fragment (StubActivity, extra "clazz"): a card opens its page. */
@RunWith(RobolectricTestRunner::class)
class TutorialDescriptionFragmentTest : AppTest() {

    @Test
    fun cardOpensItsTutorialPage() {
        // StubActivity hosts the fragment whose class name is in the "clazz" extra. The detail
        // page is opened the same way.
        val intent = Intent(RuntimeEnvironment.getApplication(), StubActivity::class.java)
            .putExtra("clazz", TutorialDescriptionFragment::class.java.name)
        val activity = Robolectric.buildActivity(StubActivity::class.java, intent).setup().get()
        // Runs the posted main-looper work, so the fragment is attached and its adapter is filled
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<TutorialDescriptionFragment>().single()
        val adapter = fragment.adapter.value as TutorialDescriptionAdapter
        // channel "003": no icon card
        assertEquals(listOf("密码设置", "添加应用"), adapter.data.map { it.title })

        val list = fragment.binding.recyclerView
        // The list needs a measure and a layout before it binds view holders. Without them
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1600)
        // Position 1 is the second card, "添加应用", and the detail page must show that title.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TutorialDetailFragment::class.java.name, next.getStringExtra("clazz"))
        // The intent the click started is built into a second activity, so the test checks the
        // page it really opens.
        val page = Robolectric.buildActivity(StubActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val detail = page.supportFragmentManager.fragments.filterIsInstance<TutorialDetailFragment>().single()
        assertEquals("添加应用", detail.mBinding.title.text.toString())
    }
}
