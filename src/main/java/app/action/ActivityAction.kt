package app.action

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.landeno.rjyczj.hidden.databinding.DialogPrivacyBinding
import com.landeno.rjyczj.hidden.dialog.FeedbackSuccessDialog
import com.landeno.rjyczj.hidden.ui.AddApplicationActivity
import com.landeno.rjyczj.hidden.ui.SimpleBrowserActivity
import com.landeno.rjyczj.hidden.ui.VipActivity
import com.landeno.rjyczj.hidden.ui.password.SetIconActivity
import app.dialog2.AppUtils

/**
 * Merged click/callback lambda: [kind] selects what it does with [owner] (the screen, binding or
 * dialog it was built for). Every kind that a started screen passes is handled here.
 */
class ActivityAction(private val owner: Any, private val kind: Int) : (View) -> Unit, () -> Unit {

    /**
     * The view form ignores the clicked view and runs the same action.
     */
    override fun invoke(view: View) = invoke()

    override fun invoke() {
        // An unknown kind does nothing. A kind paired with the wrong owner type throws
        // ClassCastException.
        when (kind) {
            // add-application screen: the back arrow closes it
            7 -> (owner as Activity).finish()
            // privacy dialog: the agreement row toggles its check mark
            15 -> {
                val binding = owner as DialogPrivacyBinding
                binding.ivCheck.isSelected = !binding.ivCheck.isSelected
            }
            // web page viewer: back closes it
            // feedback success dialog: confirm closes it and runs its callback
            6 -> (owner as FeedbackSuccessDialog).let {
                // The dialog is dismissed before its callback runs.
                it.dismiss()
                it.callback.invoke()
            }
            8 -> (owner as SimpleBrowserActivity).finish()
            // tutorial detail page: back goes back
            10 -> (owner as Fragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            // icon screen (SetIconActivity) OK: the chosen icon becomes the pending launcher entry
            14 -> {
                val activity = owner as SetIconActivity
                // Throws if no icon is selected when OK is pressed.
                AppUtils.lastResult = activity.adapter.selectedItem!!.label
                activity.finish()
            }
            // VIP dialog: "open VIP" goes to the VIP page
            16 -> VipActivity.LAUNCHER.start(owner as Activity)
            // home tab's VIP badge: the VIP page
            12 -> VipActivity.LAUNCHER.start((owner as Fragment).requireActivity())
            // space tab's add button (CTSpaceFragment tvAddSpace): the add-app screen, as other add entries open it
            11 -> AddApplicationActivity.launcher.openAdFlaggedActivity((owner as Fragment).requireActivity(), true)
        }
    }
}
