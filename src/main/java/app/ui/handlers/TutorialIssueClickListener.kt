package app.ui.handlers

import android.view.View
import com.landeno.rjyczj.hidden.ui.TutorialIssueActivity

/** 0 shows the question tab, 1 the tutorial tab, 2 closes the screen. */
class TutorialIssueClickListener(
    private val activity: TutorialIssueActivity,
    private val mode: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (mode) {
            0, 1 -> {
                // adType takes the mode itself: 0 is the question tab and 1 the tutorial tab.
                activity.adType = mode
                activity.showTab()
            }
            else -> activity.finish()
        }
    }
}
