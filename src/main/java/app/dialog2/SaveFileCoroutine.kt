/*
 * Suspends while SavePrivateStorageCoroutine.save runs on the IO dispatcher, then resumes in the
 * caller's context.
 */
package app.dialog2

import androidx.fragment.app.FragmentActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveFileCoroutine(
    activity: FragmentActivity,
    file: File,
    keepOriginal: Boolean,
    onDone: () -> Unit
) {
    withContext(Dispatchers.IO) {
        SavePrivateStorageCoroutine(activity, file, keepOriginal, onDone).save()
    }
}
