package app.action

import com.landeno.rjyczj.hidden.ui.UserViewModel
import com.landeno.rjyczj.hidden.ui.main.MyFragment

import kotlinx.coroutines.flow.collectLatest

/**
 * Each emitted user state triggers userStateChange; collectLatest cancels an unfinished handler
 * when a newer state arrives.
 */
suspend fun MyFragment.userStateCollector()
{
    val userViewModel=lazyHelper as UserViewModel
    val flow = userViewModel.userState
    flow.collectLatest{
        userStateChange()
    }
}
