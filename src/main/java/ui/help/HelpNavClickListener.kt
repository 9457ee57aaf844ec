/*
 * Click handler for help navigation: mode 0 finishes the activity, mode 1 shows pager page 0, and
 * every other mode shows page 1.
 */
package ui.help

import android.view.View

import com.landeno.rjyczj.hidden.ui.help.HelpActivity

class HelpNavClickListener(private val activity: HelpActivity, private val mode: Int) : (View) -> Unit{
    override fun invoke(it:View) {
        when(mode) {
            0->{
                activity.finish()
            }
            1->{
                // The check skips a jump to the page already shown, and false switches off the
                // smooth scroll.
                if (activity.binding.viewPager.currentItem != 0) {
                    activity.binding.viewPager.setCurrentItem(0, false)
                }
            }
            else->{
                if (activity.binding.viewPager.currentItem != 1) {
                    activity.binding.viewPager.setCurrentItem(1, false)
                }
            }
        }
    }
}
