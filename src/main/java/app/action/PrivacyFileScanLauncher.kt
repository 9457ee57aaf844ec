/*
 * Runs privacyFileScan on the IO dispatcher. The scan itself switches back to Main for the UI
 * update.
 */
package app.action

import com.landeno.rjyczj.hidden.ui.main.PrivacyFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.jvm.internal.Ref

suspend fun privacyFileScanLauncher(
    it: File,
    imageCount: Ref.IntRef,
    fragment: PrivacyFragment,
    videoCount: Ref.IntRef,
    totalSpace: Long,
    freeSpace: Long
) {
    withContext(Dispatchers.IO) {
        privacyFileScan(it, imageCount, fragment, videoCount, totalSpace, freeSpace)
    }
}
