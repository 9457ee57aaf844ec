package app.action

import android.app.Dialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.koin.androidx.scope.createFragmentScope
import com.landeno.rjyczj.hidden.ui.main.PrivacyFragment

class FragmentScopeAction(
    @JvmField val kind: Int,
    @JvmField val fragment: Fragment,
    @JvmField val linkToActivity: Boolean
) : () -> Any {
    /**
     * Kind 0 clears the privacy fragment's selection and closes its dialog; every other kind
     * resolves the fragment's scope.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                val privacyFragment = fragment as PrivacyFragment
                privacyFragment.resetSelectionState()
                val dialog: Dialog? = privacyFragment.privacyDialog
                dialog?.dismiss()
                Unit
            }
            else -> {
                // An existing scope is reused under the fragment's scope id; a new one tied to the
                // fragment's lifecycle is created only if none is found, linked to the activity's
                // scope when linkToActivity is set.
                fragment.createFragmentScope(linkToActivity)
            }
        }
}
