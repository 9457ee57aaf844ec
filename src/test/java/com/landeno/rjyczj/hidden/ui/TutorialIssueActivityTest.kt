package com.landeno.rjyczj.hidden.ui

import android.view.View
import android.widget.TextView
import com.landeno.rjyczj.hidden.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import testsupport.AppTest

@RunWith(RobolectricTestRunner::class)
class TutorialIssueActivityTest : AppTest() {

    @Test
    fun questionsExpandAndCollapse() {
        val activity = Robolectric.buildActivity(TutorialIssueActivity::class.java).setup().get()
        val list = activity.mDataBinding.recyclerIssue
        fun relayout() {
            shadowOf(Looper.getMainLooper()).idle()
            // measure(0, 0) is an UNSPECIFIED spec; the 4000 px layout then binds the rows whose
            // answers are checked.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
        }
        relayout()
        // The eleven questions are fixed, with no server call.
        assertEquals(11, activity.issueAdapter.itemCount)

        fun answer(pos: Int): View = list.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById(R.id.tvDesc)!!
        // the first answer opens with the screen, the others are closed
        assertEquals(View.VISIBLE, answer(0).visibility)
        assertEquals(View.GONE, answer(1).visibility)

        // Tapping a closed question opens its answer.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        relayout()
        assertEquals(View.VISIBLE, answer(1).visibility)
        assertTrue((answer(1) as TextView).text.startsWith("需先导入微信"))

        // Tapping an open question closes it again.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        relayout()
        assertEquals(View.GONE, answer(0).visibility)

        // The tutorial tab shows its own layout and hides the question list.
        activity.mDataBinding.tvTutorial.performClick()
        assertEquals(View.VISIBLE, activity.mDataBinding.llTutorial.visibility)
        assertEquals(View.GONE, list.visibility)
    }
}
