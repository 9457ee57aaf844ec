package app.ui.handlers

import android.view.View
import com.landeno.rjyczj.hidden.dialog.BaseDialogFragment
import com.landeno.rjyczj.hidden.dialog.LogoffConfirmDialog
import com.landeno.rjyczj.hidden.dialog.LogoutConfirmDialog
import com.landeno.rjyczj.hidden.ui.PersonalInformationActivity

/**
 * Kind 0 closes the screen; kind 1 (sign out) and kind 2 (log off) ask for confirmation, and the
 * confirmed dialog hands over to PersonalInfoLaunchLambda.
 */
class PersonalInfoClickListener(
    val activity: PersonalInformationActivity,
    val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Any kind other than 0 and 1 is treated as log off.
        when (kind) {
            0 -> activity.finish()
            1 -> {
                val dialog = LogoutConfirmDialog()
                // Launch kind 0 is the sign-out action and 1 the log-off, so each must stay paired
                // with its own dialog.
                dialog.confirmAction = PersonalInfoLaunchLambda(activity, 0)
                BaseDialogFragment.showFragment(dialog, activity.supportFragmentManager)
            }
            else -> {
                val dialog = LogoffConfirmDialog()
                dialog.confirmAction = PersonalInfoLaunchLambda(activity, 1)
                BaseDialogFragment.showFragment(dialog, activity.supportFragmentManager)
            }
        }
    }
}
