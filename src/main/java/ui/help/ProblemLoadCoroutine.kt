/*
 * Fetches the "ISSUE" list through the fragment's UserViewModel on the IO dispatcher, then
 * switches to the main dispatcher to hand the outcome to the list or the error handler.
 */
package ui.help

import com.landeno.rjyczj.hidden.ui.help.ProblemFragment

import app.ui.handlers.userFetchCoroutine
import com.landeno.rjyczj.hidden.ui.UserViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.network.ApiError
import app.network.ApiSuccess

suspend fun ProblemLoadCoroutine(fragment: ProblemFragment) {

    // The cast throws if the fragment's view model is not a UserViewModel.
    val viewModel = fragment.viewModel.value as UserViewModel

    val result = withContext(Dispatchers.IO) {
        userFetchCoroutine(viewModel, "ISSUE")
    }

    // A result that is neither ApiSuccess nor ApiError is ignored.
    when (result) {
        is ApiSuccess -> {
            withContext(Dispatchers.Main) {
                ProblemListLoadCoroutine(fragment, result).invokeSuspend()
            }
        }

        is ApiError -> {
            withContext(Dispatchers.Main) {
                ProblemLoadErrorCoroutine(fragment).invokeSuspend()
            }
        }

        else -> Unit
    }
}
