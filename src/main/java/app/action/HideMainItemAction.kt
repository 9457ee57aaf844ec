/*
 * Handles an item at a position in HhideMainFragment. Ids other than 0 open a cancel/confirm
 * dialog holding a copy of this action with id 0, and id 0 runs HideMainDeleteItem for that item
 * on Dispatchers.IO.
 */
package app.action

import androidx.lifecycle.lifecycleScope
import app.dialog2.showCancelConfirmDialog
import com.landeno.rjyczj.hidden.ui.main.HhideMainFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HideMainItemAction(private val fragment: HhideMainFragment, private val position: Int, private val actionId: Int) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> {
                // The item is read when the action runs, so position must still index the adapter
                // data at that time.
                val appItem = fragment.addApplicationAdapter.data[position]
                fragment.lifecycleScope.launch {
                    withContext(Dispatchers.IO, HideMainDeleteItem(appItem, fragment, null) as suspend CoroutineScope.() -> Any)
                }
            }
            else -> showCancelConfirmDialog(fragment.requireActivity(), HideMainItemAction(fragment, position, 0))
        }
    }
}
