/*
 * Loads the note list through the activity's view model and sends the outcome to the screen. The
 * request runs on the IO dispatcher. A success then fills the note adapter and an error shows a
 * retry toast, and both of these run on the main thread.
 */
package app.ui.handlers

import com.landeno.rjyczj.hidden.ui.NoteActivity
import com.landeno.rjyczj.hidden.ui.UserViewModel
import app.network.ApiError
import app.network.ApiSuccess
import app.util.showToast
import com.landeno.android.repository.network.api.model.NoteListResponse
import com.landeno.rjyczj.hidden.ui.adapter.NoteAdapter
import com.landeno.rjyczj.hidden.ui.userModelLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun noteLoadLambda(activity: NoteActivity) {
    val noteViewModel = activity.lazyPageHolder.value as UserViewModel

    // A result that is neither ApiSuccess nor ApiError matches no branch and leaves the list
    // unchanged.
    when (val dd = withContext(Dispatchers.IO) {
        noteViewModel.userModelLoader()
    }) {
        is ApiSuccess -> withContext(Dispatchers.Main) {
            activity.noteResultLambda(dd)
        }
        is ApiError -> withContext(Dispatchers.Main) {
            activity.noteErrorLambda()
        }
    }
}

/** The notes go into the list, in the server's order (newest first). */
fun NoteActivity.noteResultLambda(result: ApiSuccess<*>) {
    (adapter.value as NoteAdapter).setList((result.data as NoteListResponse).list)
}

fun NoteActivity.noteErrorLambda() {
    showToast("网络加载失败，请重试")
}
