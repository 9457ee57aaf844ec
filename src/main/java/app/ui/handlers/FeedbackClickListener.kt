/*
 * Click handler for FeedbackActivity, chosen by mode: 0 closes the screen, 1 shows a
 * submission-success toast and then closes, 2 and 3 select types 0 and 1, and any other mode
 * selects type 2.
 */
package app.ui.handlers

import android.view.View
import app.util2.ToastUtils
import com.landeno.rjyczj.hidden.ui.FeedbackActivity

internal class FeedbackClickListener(
    private val activity: FeedbackActivity,
    private val mode: Int
) : (View) -> Unit {

    override fun invoke(v: View) {
        when (mode) {
            0 -> activity.finish()
            1 -> {
                ToastUtils.show(activity, "提交成功")
                activity.finish()
            }
            2 -> {
                activity.selectType(0)
            }
            3 -> {
                activity.selectType(1)
            }
            else -> {
                activity.selectType(2)
            }
        }
    }
}
