package app.dialog2

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun privacyStartCoroutine(activity: FragmentActivity, callback: Function1<Any, Unit>) {
    // Runs the block on the IO dispatcher. The caller suspends until it finishes, then resumes on
    // its own dispatcher.
    withContext(Dispatchers.IO) {
        // the block is the MediaStore query, QueryMediaFilesCoroutine
        @Suppress("UNCHECKED_CAST")
        (QueryMediaFilesCoroutine(activity, callback, null) as suspend CoroutineScope.() -> Any?)(this)
    }
}
