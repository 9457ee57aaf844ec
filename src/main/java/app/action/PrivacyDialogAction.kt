package app.action

import com.landeno.rjyczj.hidden.ui.main.PrivacyFragment

/**
 * The privacy prompt's confirm after a reward ad (SwitchLambda kind 7): once all-files access is
 * granted, callback (closing the prompt) runs and the list loads.
 */
class PrivacyDialogAction(private val callback: () -> Unit, private val fragment: PrivacyFragment) : () -> Unit {
    override fun invoke() {
        // The prompt closes before the selection state is reset.
        callback()
        fragment.resetSelectionState()
    }
}
