/*
 * Click handler for the course help screen that picks its action from a fixed mode: mode 0
 * finishes the activity, and modes 1, 2 and every other value open HelpActivity with a title and a
 * category code.
 */
package ui.help

import android.view.View

import com.landeno.rjyczj.hidden.ui.help.HelpActivity2

import com.landeno.rjyczj.hidden.ui.help.HelpActivity

class HelpCourseClickListener(
    private val activity: HelpActivity2,
    private val mode: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (mode) {

            0 -> {
                activity.finish()
            }

            1 -> {
                HelpActivity.start(
                    activity,
                    "密码设置",
                    "COURSE"
                )
            }

            2 -> {
                HelpActivity.start(
                    activity,
                    "图标替换",
                    "CICON"
                )
            }

            else -> {
                // Any mode other than 0, 1 or 2, negative values included, ends up here.
                HelpActivity.start(
                    activity,
                    "添加应用",
                    "CEAPP"
                )
            }
        }
    }
}
