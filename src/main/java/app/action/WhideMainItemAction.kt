/*
 * Handles an action on one row of the main list. Type 0 deletes that row's AppItem on the IO
 * dispatcher inside the fragment's lifecycleScope. Any other type first shows a confirmation
 * dialog, which runs the type 0 action.
 */
package app.action

import androidx.lifecycle.lifecycleScope
import com.landeno.rjyczj.hidden.ui.main.WhideMainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.item.AppItem
import app.dialog2.showCancelConfirmDialog

class WhideMainItemAction(
    private val fragment: WhideMainFragment,
    private val index: Int,
    private val type: Int
): () -> Unit {

    override fun invoke() {
        execute()
    }

    private fun execute() {
        when (type) {
            0 -> {
                // The row is looked up when the delete runs, not when the dialog was shown; a row
                // that is not an AppItem throws ClassCastException.
                val item = fragment.adapter.data[index] as AppItem
                fragment.lifecycleScope.launch {
                    withContext(Dispatchers.IO) { WhideMainDeleteItem(item, fragment, null).invoke(this, null) }
                }
            }
            else -> {
                showCancelConfirmDialog(fragment.requireActivity(), WhideMainItemAction(fragment, index, 0))
            }
        }
    }
}
