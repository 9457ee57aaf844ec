/*
 * Opens one of three screens when a view on the main fragment is clicked, chosen by the type code
 * fixed at construction. Because the class is a (View) -> Unit, it can be passed to any Kotlin
 * click setter, and the clicked view is never read.
 */
package app.action

import android.view.View
import com.landeno.rjyczj.hidden.ui.help.HelpActivity2
import com.landeno.rjyczj.hidden.ui.main.WhideMainFragment
import app.ui.handlers.ActivityLauncher

/**
 * Click handler picked by type. Types 1 and 2 both open the help screen; 0 opens the icon screen
 * and any other value opens the password screen.
 */
class WhideMainClickListener(
    private val fragment: WhideMainFragment,
    private val type: Int
): (View) -> Unit {

    /**
     * requireActivity throws IllegalStateException while the fragment is detached, so every branch
     * needs the fragment to be attached at click time.
     */
    override fun invoke(view: View) {
        when (type) {
            0 -> {
                ActivityLauncher.startIconActivity(fragment.requireActivity(), true)
            }
            1 -> {
                HelpActivity2.start(fragment.requireActivity())
            }
            2 -> {
                HelpActivity2.start(fragment.requireActivity())
            }
            else -> {
                // Every value other than 0, 1 or 2 ends up here.
                ActivityLauncher.startPasswordActivity(fragment.requireActivity(), true)
            }
        }
    }
}
