package com.landeno.rjyczj.hidden.ui.main

import android.os.Looper
import android.view.View
import com.landeno.rjyczj.hidden.dialog.LogoffConfirmDialog
import com.landeno.rjyczj.hidden.dialog.LogoutConfirmDialog
import com.landeno.rjyczj.hidden.ui.AboutActivity
import com.landeno.rjyczj.hidden.ui.FeedbackActivity
import com.landeno.rjyczj.hidden.ui.PersonalInformationActivity
import com.landeno.rjyczj.hidden.ui.SimpleBrowserActivity
import com.landeno.rjyczj.hidden.ui.SwitchActivity
import com.landeno.rjyczj.hidden.ui.VipActivity
import com.landeno.rjyczj.hidden.ui.help.HelpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.AppTest

/** Each row of the "Mine" tab opens its screen or does its action (MyFragmentClickHandler's codes). */
@RunWith(RobolectricTestRunner::class)
class MyFragmentRowsTest : AppTest() {

    @Test
    fun everyRowOpensItsScreenOrAnswers() {
        val fragment = showMineTab()
        val activity = fragment.requireActivity()
        val binding = fragment.mDataBinding
        // Clicks, runs the main looper, and returns null when no activity started. Otherwise it
        // returns the started class plus any of the extras "ad", "title" and "isOpenVip", e.g.
        // "…SwitchActivity ad=2".
        fun click(view: View): String? {
            view.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val started = shadowOf(activity).nextStartedActivity ?: return null
            // Extras are appended in the fixed order of the list, each as " key=value". Missing
            // extras add nothing.
            return started.component!!.className + started.extras?.let { extras ->
                listOf("ad", "title", "isOpenVip").filter { extras.containsKey(it) }.joinToString("") { " $it=" + extras.get(it) }
            }.orEmpty()
        }
        // The `!!` makes a missing row fail at lookup rather than on the click.
        fun row(id: Int) = binding.root.findViewById<View>(id)!!

        assertEquals(PersonalInformationActivity::class.java.name, click(row(2131296654)))
        assertEquals(SwitchActivity::class.java.name + " ad=1", click(row(2131297330)))
        assertEquals(SwitchActivity::class.java.name + " ad=2", click(row(2131297332)))
        assertEquals(SwitchActivity::class.java.name + " ad=3", click(row(2131297347)))
        assertEquals(VipActivity::class.java.name, click(row(2131297336)))
        assertEquals(HelpActivity::class.java.name, click(binding.mustHelpAny))
        assertEquals(FeedbackActivity::class.java.name, click(binding.mustFeedbackAny))
        assertEquals(SimpleBrowserActivity::class.java.name + " title=隐私政策", click(binding.mustPolicyAny))
        assertEquals(SimpleBrowserActivity::class.java.name + " title=用户协议", click(binding.mustProtocolAny))
        assertEquals(AboutActivity::class.java.name, click(binding.mustAboutAny))
        // Exit and logout start no activity. Each adds a confirm dialog to the child fragment
        // manager, checked below.
        assertEquals(null, click(binding.mustExitAny))
        assertEquals(null, click(binding.mustLogoutAny))
        // The dialogs are listed in click order: mustExitAny's LogoutConfirmDialog first, then
        // mustLogoutAny's LogoffConfirmDialog.
        val dialogs = fragment.childFragmentManager.fragments.map { it::class.java }
        assertEquals(listOf(LogoutConfirmDialog::class.java, LogoffConfirmDialog::class.java), dialogs)

        // Each toast is read right after its click, because getTextOfLatestToast returns only the
        // newest.
        assertEquals(null, click(binding.mustCheckAny))
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast())
        assertEquals(null, click(binding.mustClearAny))
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast())
        // Once cleaned, the size text is emptied rather than showing "0.00M".
        assertEquals("", binding.cleanSizeText.text.toString())
        assertEquals(null, click(binding.mustContactAny))
        // Contact opens a plain dialog, not an activity or a dialog fragment.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
