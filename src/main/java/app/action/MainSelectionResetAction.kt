package app.action

import com.landeno.rjyczj.hidden.ui.main.MainActivity

/**
 * Every mode marks the tab at position as shown in shownTabs, so its insert ad is not requested
 * again.
 */
class MainSelectionResetAction(private val activity: MainActivity, private val position: Int, private val mode: Int) :
    () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                activity.insertAdViewModel.shownTabs.put(position, false)
            }

            1 -> {
                activity.insertAdViewModel.shownTabs.put(position, false)
            }

            else -> {
                activity.insertAdViewModel.shownTabs.put(position, false)
            }
        }
    }
}
