/*
 * Moves the video folder scan onto the IO dispatcher, passing the option position and last query
 * time unchanged to videoScanTask.
 */
package app.action

import com.landeno.rjyczj.hidden.ui.main.VideoBackupFragment

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("BlockingMethodInNonBlockingContext")
suspend fun videoScanLauncher(file: File, fragment: VideoBackupFragment, selectedOptionPosition: Long, lastQueryTime: Long) {
    // 在IO线程读取文件列表
    withContext(Dispatchers.IO){
        videoScanTask(file,fragment,selectedOptionPosition,lastQueryTime)
    }

}
