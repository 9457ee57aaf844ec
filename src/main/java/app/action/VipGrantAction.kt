package app.action

import app.dialog2.PrivacyImageEngine
import com.landeno.rjyczj.hidden.ui.main.PrivacyFragment

/**
 * The privacy prompt's confirm once the VIP gate is passed: action (closing the prompt) runs, then
 * all-files access is asked for and the list loads once it is granted.
 */
class VipGrantAction(private val fragment: PrivacyFragment, private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
        // The reset is passed as the permission request's callback rather than run here.
        PrivacyImageEngine.requestStoragePermission(fragment.requireActivity()) { fragment.resetSelectionState() }
    }
}
