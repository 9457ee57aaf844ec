/*
 * Lists rootDir's direct children and collects those with a jpg, jpeg, png, gif, mp4, avi or mkv
 * extension. It then switches to the main thread to draw the storage bar. The two Long arguments
 * go straight through as the total and free figures.
 */
package app.dralalix.util

import com.landeno.rjyczj.hidden.ui.dralalix.DralalixMainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale

internal suspend fun scanMediaFilesJob(rootDir: File, startTime: Long, endTime: Long, fragment: DralalixMainFragment) {
    val files = ArrayList<File>()
    val list = rootDir.listFiles()
    // listFiles returns null when rootDir is not a readable directory; the scan is then skipped,
    // but the storage view is still updated.
    if (list != null) {
        for (file in list) {
            val ext = file.extension
            // Locale.ROOT keeps the match independent of the device language, so "JPG" and "Jpeg"
            // also match.
            val lower = ext.lowercase(Locale.ROOT)
            when (lower) {
                "jpg" -> {
                    files.add(file)
                }
                "png" -> {
                    files.add(file)
                }
                "gif" -> {
                    files.add(file)
                }
                "mp4" -> {
                    files.add(file)
                }
                "avi" -> {
                    files.add(file)
                }
                "mkv" -> {
                    files.add(file)
                }
                else -> {
                    if (lower == "jpeg") {
                        files.add(file)
                    }
                }
            }
        }
    }
    withContext(Dispatchers.Main) {
        processMediaFiles(startTime, endTime, fragment)
    }
}

/** The home page's storage figures in whole GiB, as updateViews sets them: used is total minus free. */
private fun processMediaFiles(totalSpace: Long, freeSpace: Long, fragment: DralalixMainFragment) {
    // With total 128 and free 48, used is 80, the bar shows 80 of 128, and the label reads
    // 80G/128G.
    val usedSpace = totalSpace - freeSpace
    fragment.mDataBinding.progressStorage.max = totalSpace.toInt()
    fragment.mDataBinding.progressStorage.progress = usedSpace.toInt()
    fragment.mDataBinding.tvStorage.text = "${usedSpace}G/${totalSpace}G"
}
