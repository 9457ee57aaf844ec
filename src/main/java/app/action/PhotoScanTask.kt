/*
 * Collects the image files directly inside one folder, matching jpg, png, jpeg and gif
 * case-insensitively (so "A.PNG" counts), and hands them to CTPhotoSetData on the main thread.
 */
package app.action

import com.landeno.rjyczj.hidden.ui.main.CTPhotoFragment

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun photoScanTask(file: File,fragment: CTPhotoFragment)
{
    val files = mutableListOf<File>()

    // 获取路径下的所有文件
    file.listFiles()?.forEach { it2 ->
        when(it2.extension.lowercase()) {
            "jpg","png","jpeg","gif" -> files.add(it2)
            else -> {}
        }
    }

    // When listFiles returns null, for a path that is not a readable directory, the empty list is
    // still delivered.
    withContext(Dispatchers.Main){
        CTPhotoSetData(fragment, ArrayList(files)).invokeSuspend(Unit)
    }
}
