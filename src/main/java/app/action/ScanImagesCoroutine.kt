/*
 * Collects the files directly inside dir whose extension, compared case-insensitively, is jpg,
 * jpeg, png or gif. It then passes them with both timestamps to PictureBackupProgress on the main
 * thread. A missing or unreadable dir gives an empty list.
 */
package app.action

import com.landeno.rjyczj.hidden.ui.main.PictureBackupFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun scanImages(dir: File, fragment: PictureBackupFragment, currentTimeMillis: Long, currentTimeMillis1: Long) {
    val list = arrayListOf<File>()
    dir.listFiles()?.forEach { file ->
        when (file.extension.lowercase()) {
            "jpg", "jpeg", "png", "gif" -> {
                list.add(file)
            }

            else -> {
            }
        }
    }

    withContext(Dispatchers.Main) {
        PictureBackupProgress(fragment, currentTimeMillis, currentTimeMillis1, list).invokeSuspend(Unit)
    }
}
