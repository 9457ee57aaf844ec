/*
 * Gathers image and video files from the app's private files directory and hands them to
 * FileScanCoroutine on the main dispatcher, along with the start and end times. Each matching file
 * goes into a combined list and into its own image or video list. collect is an extension on
 * CoroutineScope, so it can only be called inside a scope.
 */
package app.ui.handlers

import com.landeno.rjyczj.hidden.ui.PrivacyActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaFileCollector(
    private val activity: PrivacyActivity,
    private val startTime: Long,
    private val endTime: Long
) {
    suspend fun CoroutineScope.collect() {
        val files = mutableListOf<File>()
        val imageFiles = mutableListOf<File>()
        val videoFiles = mutableListOf<File>()
        
        // Only image and video files are collected; everything else is skipped.
        activity.filesDir.listFiles()?.forEach { file ->
            when (file.extension.lowercase()) {
                "gif", "jpg", "png", "jpeg" -> {
                    files.add(file)
                    imageFiles.add(file)
                }
                "avi", "mkv", "mp4" -> {
                    files.add(file)
                    videoFiles.add(file)
                }
            }
        }
        
        // The scan is started on the main dispatcher regardless of where the listing ran.
        withContext(Dispatchers.Main) {
            FileScanCoroutine(
                activity, startTime, endTime,
                files, imageFiles, videoFiles
            ).scan()
        }
    }
}
