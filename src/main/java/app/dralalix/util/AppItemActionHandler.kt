/*
 * Runs a row action on MyAppFragment's list chosen by tag: tag 0 hides the item at position
 * through hideSelectedAppsJob, and any other tag first shows a cancel-confirm dialog whose
 * callback is a new handler with tag 0.
 */
package app.dralalix.util

import app.dialog2.showCancelConfirmDialog
import app.item.AppItem
import androidx.lifecycle.lifecycleScope
import com.landeno.rjyczj.hidden.ui.dralalix.MyAppFragment
import kotlinx.coroutines.launch

class AppItemActionHandler(
    private val fragment: MyAppFragment,
    private val position: Int,
    private val tag: Int
) : () -> Unit {
    override fun invoke() {
        val frag = fragment
        when (tag) {
            0 -> {
                // The cast throws if the adapter item at position is not an AppItem.
                val items = java.util.Collections.singletonList(frag.adapter.data[position] as AppItem)
                // The job is tied to the fragment's lifecycle and is cancelled when that lifecycle
                // is destroyed.
                frag.lifecycleScope.launch {
                    hideSelectedAppsJob(items, frag)
                }
            }
            else -> {
                // Ask first, then run the tag 0 action for the same position
                showCancelConfirmDialog(frag.requireActivity(), AppItemActionHandler(frag, position, 0))
            }
        }
    }
}
