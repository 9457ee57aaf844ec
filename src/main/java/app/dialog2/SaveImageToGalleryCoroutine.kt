/*
 * Copies a file, or creates a directory, in the shared Pictures folder under a generated name,
 * then asks the media scanner to index the result. The source is checked only after the name is
 * chosen. An existing target is deleted first. Any failure surfaces as a thrown file-system
 * exception.
 */
package app.dialog2

import android.media.MediaScannerConnection
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import java.io.File

class SaveImageToGalleryCoroutine(private val file: File, private val activity: FragmentActivity) {

    suspend fun save() {
        val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)

        // The name is "save_" plus the current millis plus a number from 1 to 100. If that file
        // exists, the number moves to 100..199 and the millis are read again, so 42 becomes 141.
        var i = (1..100).random()
        var targetFile = File(directory, "save_${System.currentTimeMillis()}$i.${file.extension}")
        if(targetFile.exists())
        {
            i += 99
            targetFile = File(directory, "save_${System.currentTimeMillis()}$i.${file.extension}")
        }
        if (!file.exists()) {
            throw NoSuchFileException(file, null, "The source file doesn't exist.")
        }
        if (targetFile.exists() && !targetFile.delete()) {
            throw FileAlreadyExistsException(file, targetFile, "Tried to overwrite the destination, but failed to delete it.")
        }

        // For a directory source, only an empty target directory is made and its contents are not
        // copied.
        if (file.isDirectory) {
            if (!targetFile.mkdirs())
                throw FileSystemException(file, targetFile, "Failed to create target directory.")
            MediaScannerConnection.scanFile(activity, arrayOf(targetFile.absolutePath),
                null, null)
        } else {
            targetFile.parentFile?.mkdirs()
            file.inputStream().use { fileIn ->
                targetFile.outputStream().use { fileOut ->
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    var bytesRead = fileIn.read(buffer)
                    // read returns -1 at end of stream, which ends the loop. use closes both
                    // streams even if a write throws.
                    while (bytesRead >= 0) {
                        fileOut.write(buffer, 0, bytesRead)
                        bytesRead = fileIn.read(buffer)
                    }
                }
            }
            MediaScannerConnection.scanFile(activity, arrayOf(targetFile.absolutePath),
                null, null)
        }
    }
}
