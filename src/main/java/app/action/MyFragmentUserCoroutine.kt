/*
 * Suspending step that takes MyFragment's UserViewModel from lazyHelper and calls refresh on it.
 */
package app.action

import com.landeno.rjyczj.hidden.ui.UserViewModel
import com.landeno.rjyczj.hidden.ui.main.MyFragment

class MyFragmentUserCoroutine(private val fragment: MyFragment) {
    suspend fun run() {
        val viewModel = fragment.lazyHelper.value as UserViewModel
        viewModel.refresh()
    }
}
