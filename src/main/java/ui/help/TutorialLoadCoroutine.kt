/*
 * Fetches tutorials for the fragment's category through its UserViewModel on the IO dispatcher,
 * then switches to the main dispatcher to hand the outcome to the list or the error handler.
 */
package ui.help

import com.landeno.rjyczj.hidden.ui.help.TutorialFragment

import app.ui.handlers.userFetchCoroutine
import com.landeno.rjyczj.hidden.ui.UserViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.network.ApiError
import app.network.ApiSuccess

suspend fun TutorialLoadCoroutine(fragment: TutorialFragment) {

    // The cast throws if the fragment's view model is not a UserViewModel.
    val viewModel = fragment.viewModel.value as UserViewModel

    val result = withContext(Dispatchers.IO) {
        userFetchCoroutine(viewModel, fragment.category)
    }

    // A result that is neither ApiSuccess nor ApiError is ignored.
    when (result) {
        is ApiSuccess -> {
            withContext(Dispatchers.Main) {
                TutorialListLoadCoroutine(fragment, result).invokeSuspend()
            }
        }

        is ApiError -> {
            withContext(Dispatchers.Main) {
                TutorialLoadErrorCoroutine(fragment).invokeSuspend()
            }
        }

        else -> Unit
    }
}
