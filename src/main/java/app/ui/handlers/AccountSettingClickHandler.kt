/*
 * Click handler for the account settings screen whose kind picks the action. Kind 0 closes the
 * screen, 1 shows the log-off confirmation and any other value shows the logout confirmation. Each
 * dialog gets a FinishActivityAction for the same activity, with code 0 for log-off and 1 for
 * logout.
 */
package app.ui.handlers

import android.view.View
import com.landeno.rjyczj.hidden.dialog.BaseDialogFragment
import com.landeno.rjyczj.hidden.dialog.LogoffConfirmDialog
import com.landeno.rjyczj.hidden.dialog.LogoutConfirmDialog
import com.landeno.rjyczj.hidden.ui.AccountSettingActivity

class AccountSettingClickHandler(
    val activity: AccountSettingActivity,
    val kind: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> activity.finish()
            1 -> {
                val dialog = LogoffConfirmDialog()
                // The confirm action is attached before the dialog is shown.
                dialog.confirmAction = FinishActivityAction(activity, 0)
                BaseDialogFragment.showFragment(dialog, activity.supportFragmentManager)
            }
            else -> {
                val dialog = LogoutConfirmDialog()
                dialog.confirmAction = FinishActivityAction(activity, 1)
                BaseDialogFragment.showFragment(dialog, activity.supportFragmentManager)
            }
        }
    }
}
