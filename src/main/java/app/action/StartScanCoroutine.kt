/*
 * Runs scanImages on the IO dispatcher to keep the directory listing off the main thread.
 */
package app.action

import com.landeno.rjyczj.hidden.ui.main.PictureBackupFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun startScan(dir: File, fragment: PictureBackupFragment, currentTimeMillis: Long, currentTimeMillis1: Long) {
    withContext(Dispatchers.IO) {
        scanImages(dir, fragment, currentTimeMillis, currentTimeMillis1)
    }
}
