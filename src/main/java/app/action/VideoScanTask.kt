/*
 * Collects the mp4, avi and mkv files directly inside one folder, case-insensitively, and hands
 * them with the option position and query time to BackupProgressContinuation on the main thread.
 */
package app.action

import com.landeno.rjyczj.hidden.ui.main.VideoBackupFragment

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun videoScanTask(file: File,fragment: VideoBackupFragment,selectedOptionPosition: Long,lastQueryTime: Long) {
    val files = mutableListOf<File>()

    // 获取路径下的所有文件
    file.listFiles()?.forEach { it2 ->
        when(it2.extension.lowercase()) {
            "mp4","avi","mkv" -> files.add(it2)
            else -> {}
        }
    }

    withContext(Dispatchers.Main){
        BackupProgressContinuation(fragment, selectedOptionPosition, lastQueryTime, ArrayList(files)).invokeSuspend(Unit)
    }



}
