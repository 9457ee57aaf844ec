/*
 * Runs a CTSpaceFragment action chosen by number. Action 0 takes the AppItem at the given adapter
 * position and launches CTSpaceItemCoroutine in the fragment's lifecycle scope. Any other number
 * first shows a cancel-confirm dialog, whose callback is a new action 0 for the same position.
 */
package app.action

import androidx.lifecycle.lifecycleScope
import app.dialog2.showCancelConfirmDialog
import app.item.AppItem
import com.landeno.rjyczj.hidden.ui.main.CTSpaceFragment
import kotlinx.coroutines.launch

class CTSpaceFragmentAction(
    private val fragment: CTSpaceFragment,
    private val position: Int,
    private val action: Int
) : Function0<Unit> {
    override fun invoke() = invokeAction()

    private fun invokeAction() {
        when (action) {
            0 -> {
                val item = fragment.addApplicationAdapter.data[position] as AppItem
                fragment.lifecycleScope.launch(block = CTSpaceItemCoroutine(item, fragment))
            }
            else -> showCancelConfirmDialog(fragment.requireActivity(), CTSpaceFragmentAction(fragment, position, 0))
        }
    }
}
