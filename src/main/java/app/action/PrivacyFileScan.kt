/*
 * Counts image and video files in one directory by lowercase extension and collects them into a
 * list. It then passes the counts, space figures and list to privacyStorageUpdate on the main
 * thread.
 */
package app.action

import com.landeno.rjyczj.hidden.ui.main.PrivacyFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref

suspend fun privacyFileScan(
    it: File,
    imageCount: Ref.IntRef,
    fragment: PrivacyFragment,
    videoCount: Ref.IntRef,
    totalSpace: Long,
    freeSpace: Long
) {
    val files = ArrayList<File>()
    // listFiles gives null for a non-directory or unreadable path, which leaves both counts
    // unchanged and the list empty. Subdirectories are not walked.
    it.listFiles()?.forEach { fileItem ->
        when (fileItem.extension.lowercase(Locale.ROOT)) {
            "gif", "jpg", "png", "jpeg" -> {
                // Counts are added to the caller's refs, so they build on whatever values the refs
                // already held.
                imageCount.element++
                files.add(fileItem)
            }
            "avi", "mkv", "mp4" -> {
                videoCount.element++
                files.add(fileItem)
            }
        }
    }

    withContext(Dispatchers.Main) {
        privacyStorageUpdate(fragment, imageCount, videoCount, totalSpace, freeSpace, files)
    }
}
