/*
 * Runs photoScanTask for one file on the IO dispatcher, suspending the caller until the scan
 * returns.
 */
package app.action

import com.landeno.rjyczj.hidden.ui.main.CTPhotoFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun CTPhotoFileTask(
    f: File, fragment: CTPhotoFragment
) {
    withContext(Dispatchers.IO) {
        photoScanTask(f, fragment)
    }
}
