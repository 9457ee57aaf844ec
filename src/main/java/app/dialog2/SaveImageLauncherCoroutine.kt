package app.dialog2

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Copies the file into the public Pictures folder on the IO dispatcher.
 */
class SaveImageLauncherCoroutine(private val file: File,
                                 private val activity: FragmentActivity) {

    /**
     * Runs the blocking copy on the IO dispatcher so the caller's thread is not blocked;
     * exceptions from save propagate to the caller.
     */
    suspend fun launch() {
        withContext(Dispatchers.IO) {
            SaveImageToGalleryCoroutine(file,activity).save()
        }
    }
}
