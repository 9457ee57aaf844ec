/*
 * Follows the user view model's userState flow and redraws the Mine tab's profile header through
 * ProfileRefreshContinuation each time it emits.
 */
package app.action

import com.landeno.rjyczj.hidden.ui.UserViewModel
import com.landeno.rjyczj.hidden.ui.main.MyFragment

import com.landeno.android.repository.network.api.model.UserInfo
import kotlinx.coroutines.flow.collectLatest

suspend fun MyFragment.userStateCollector()
{
    val userViewModel=lazyHelper.value as UserViewModel
    val flow = userViewModel.userState
    // collectLatest cancels a redraw still running when a newer state arrives, so only the newest
    // state's redraw finishes.
    flow.collectLatest{
        userStateChange()
    }
}

/** Redraws the profile header from the user state that has just arrived. */
suspend fun MyFragment.userStateChange()
{
    // Re-reads userState.value instead of taking the collected item, so the header shows the state
    // current at redraw time.
    val userInfo = (lazyHelper.value as UserViewModel).userState.value
    (ProfileRefreshContinuation(this, null) as suspend (UserInfo?) -> Unit)(userInfo)
}
