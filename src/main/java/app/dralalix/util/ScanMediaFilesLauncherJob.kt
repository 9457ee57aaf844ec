/*
 * Runs scanMediaFilesJob on the IO dispatcher so the directory listing happens off the caller's
 * thread; that job switches back to Main itself for the view update.
 */
package app.dralalix.util

import com.landeno.rjyczj.hidden.ui.dralalix.DralalixMainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun scanMediaFilesLauncherJob(rootDir: File, startTime: Long, endTime: Long, fragment: DralalixMainFragment) {
    withContext(Dispatchers.IO) {
        val root: File = rootDir
        scanMediaFilesJob(root, startTime, endTime, fragment)
    }
}
