package com.landeno.rjyczj.hidden.ui

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.AppTest

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest : AppTest() {

    private fun open(): FeedbackActivity {
        // reached the way the "Mine" tab opens it
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The companion records a start on host; that intent is then built into the activity.
        FeedbackActivity.companion.openInfoActivity(host)
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
    }

    /** A finger's tap (down and up), which a disabled view does not take as a click. */
    private fun tap(view: View) {
        // performClick() ignores isEnabled, so a real down/up pair goes through touch dispatch; 10
        // ms apart keeps it a tap, not a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun emptyFeedbackIsRefused() {
        val activity = open()
        // Submit starts disabled while the content is empty.
        assertFalse(activity.binding.mustSubmitAny.isEnabled)
        tap(activity.binding.mustSubmitAny)
        // No toast means nothing was submitted.
        assertNull(ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun feedbackWithTypeAndTextIsSubmitted() {
        val activity = open()
        // Type 1 is selected by default, and selecting another type deselects it.
        assertTrue(activity.binding.mustType1Any.isSelected)
        activity.binding.mustType3Any.performClick()
        assertTrue(activity.binding.mustType3Any.isSelected)
        assertFalse(activity.binding.mustType1Any.isSelected)
        activity.binding.mustContentEt.setText("希望增加夜间模式")
        // Entering text is what enables submit.
        assertTrue(activity.binding.mustSubmitAny.isEnabled)
        tap(activity.binding.mustSubmitAny)
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
