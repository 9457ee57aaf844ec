/*
 * Click listener for the main fragment's navigation controls, where kind picks the screen: 0 opens
 * help, 1 the password screen, and any other value the icon screen, each launched from the
 * fragment's activity.
 */
package app.action

import android.view.View
import app.ui.handlers.ActivityLauncher
import com.landeno.rjyczj.hidden.ui.main.MainFragment

class MainNavClickHandler : Function1<View, Unit> {

    private val fragment: MainFragment
    private val kind: Int

    constructor(fragment: MainFragment, kind: Int) {
        this.fragment = fragment
        this.kind = kind

    }

    override fun invoke(view: View) {
        when (kind) {
            0 -> ActivityLauncher.startHelpActivity(fragment.requireActivity())
            1 -> ActivityLauncher.startPasswordActivity(fragment.requireActivity(), true)
            else -> ActivityLauncher.startIconActivity(fragment.requireActivity(), true)
        }
    }
}
