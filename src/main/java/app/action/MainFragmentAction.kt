/*
 * Runs a deferred step on the main fragment's app list: kind 0 shows a confirm dialog whose
 * callback is a kind-1 copy of this action, and that copy refreshes the app at the stored index.
 */
package app.action

import androidx.lifecycle.lifecycleScope
import app.dialog2.showCancelConfirmDialog
import app.item.AppItem
import com.landeno.rjyczj.hidden.ui.main.MainFragment
import kotlinx.coroutines.launch

class MainFragmentAction : Function0<Unit> {

    private val fragment: MainFragment
    private val index: Int
    private val kind: Int

    constructor(fragment: MainFragment, index: Int, kind: Int) {
        this.fragment = fragment
        this.index = index
        this.kind = kind

    }

    override fun invoke() {
        when (kind) {
            0 -> {
                showCancelConfirmDialog(fragment.requireActivity(), MainFragmentAction(fragment, index, 1))
            }
            else -> {
                // The entry is looked up when the action runs, not when it was built.
                val app = fragment.appAdapter.data[index] as AppItem
                fragment.lifecycleScope.launch { MainRefreshCoroutine(app, fragment).load() }
            }
        }
    }
}
