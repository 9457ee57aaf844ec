package ui.help

import com.landeno.rjyczj.hidden.ui.help.TutorialFragment

import app.ui.handlers.UserFetchCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.network.ApiError
import app.network.ApiSuccess

suspend fun TutorialLoadCoroutine(fragment: TutorialFragment) {

    val viewModel = fragment.userViewModel

    // The category chosen on the fragment decides which list is fetched, on IO.
    val result = withContext(Dispatchers.IO) {
        UserFetchCoroutine(viewModel, fragment.category)
    }

    // Handlers run on Main; results other than success or error are dropped.
    when (result) {
        is ApiSuccess -> {
            withContext(Dispatchers.Main) {
                TutorialSuccessHandler(fragment, result)
            }
        }

        is ApiError -> {
            withContext(Dispatchers.Main) {
                TutorialErrorHandler(fragment)
            }
        }

        else -> Unit
    }
}
