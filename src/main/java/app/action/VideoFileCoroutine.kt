/*
 * Runs scanVideos for the given file and video fragment on Dispatchers.IO, keeping the file scan
 * off the caller's thread.
 */
package app.action

import com.landeno.rjyczj.hidden.ui.main.CTVideoFragment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoFileCoroutine(
    @JvmField val file: File,
    @JvmField val fragment: CTVideoFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            scanVideos(file, fragment)
        }
    }
}
