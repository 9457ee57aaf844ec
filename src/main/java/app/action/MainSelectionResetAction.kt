package app.action

import com.landeno.rjyczj.hidden.ui.main.MainActivity

/**
 * Every mode clears the checked state at position; position must be a valid index or key in
 * checkedStates.
 */
private class MainSelectionResetAction(private val activity: MainActivity, private val position: Int, private val mode: Int) :
    () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                activity.insertAdViewModel.checkedStates[position] = false
            }

            1 -> {
                activity.insertAdViewModel.checkedStates[position] = false
            }

            else -> {
                activity.insertAdViewModel.checkedStates[position] = false
            }
        }
    }
}
