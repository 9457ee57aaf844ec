/*
 * Starts the note load on the IO dispatcher; the results are still delivered on the main thread.
 */
package app.ui.handlers

import com.landeno.rjyczj.hidden.ui.NoteActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun noteInitLambda(activity: NoteActivity) {
    withContext(Dispatchers.IO) {
        noteLoadLambda(activity)
    }
}
