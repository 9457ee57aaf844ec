package app.action

import android.app.Dialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.di.component.ScopeHolder
import app.di.context.DiContext
import app.di.lifecycle.LifecycleScopes
import app.di.logger.ScopeLogger
import app.ext.CommonExt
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
                // fragment's lifecycle is created only if none is found.
                if (fragment is ScopeHolder) (DiContext.containerOf(fragment).findScope(CommonExt.scopeIdOf(fragment))
                    ?: LifecycleScopes.createForLifecycle(fragment, fragment)).apply {
                    if (linkToActivity) {
                        val activity: FragmentActivity = fragment.requireActivity()
                        DiContext.containerOf(activity).findScope(CommonExt.scopeIdOf(activity))?.let { scopeActivity ->
                            val scopes = arrayOf(scopeActivity)
                            // A root scope cannot take links, so this fails with an error instead
                            // of adding the activity scope.
                            if (isRoot) {
                                error("Can't add scope link to a root scope")
                            }
                            linkedScopes.addAll(scopes)
                        } ?: (container.logger as ScopeLogger).log("Fragment '$fragment' can't be linked to parent activity scope")
                    }
                } else {
                    // Fragments that are not ScopeHolder are rejected with an error.
                    error("Fragment should implement AndroidScopeComponent")
                }
            }
        }
}
