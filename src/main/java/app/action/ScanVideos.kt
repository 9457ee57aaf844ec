/*
 * Finds the avi, mkv and mp4 files in one folder and hands the list to a fragment's adapter. Only
 * that hand-off switches to the main thread, so the file listing itself runs on whatever
 * dispatcher the calling coroutine uses.
 */
package app.action

import com.landeno.rjyczj.hidden.ui.main.CTVideoFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Continuation-style wrapper. Scans a directory for video files
 * and passes them to AddVideosCoroutine on the main thread.
 *
 * @param root the root directory to scan
 * @param fragment the CTVideoFragment to receive the results
 */
suspend fun CoroutineScope.scanVideos(root: File, fragment: CTVideoFragment) {
    // The scan covers only the direct children of root, not subfolders, and extensions are matched
    // without regard to case.
    val videos = ArrayList<File>()
    // listFiles returns null when root is not a readable directory, and then an empty list is
    // delivered.
    root.listFiles()?.forEach { file ->
        when(file.extension.lowercase()) {
            "avi","mkv","mp4"-> videos.add(file)
        }
    }
    // withContext suspends until setData returns, so scanVideos completes only after the adapter
    // holds the list.
    withContext(Dispatchers.Main) { fragment.adapter.setData(videos) }
}
