/*
 * Copies a file into the app's private files directory under a generated name, optionally copies
 * its modification time, and then runs onFinished on the main dispatcher. Exceptions during the
 * copy are held until both streams are closed. They are then rethrown into an outer handler that
 * logs them, clears the result and still runs onFinished, so the callback signals completion
 * rather than success.
 */
package app.dialog2

import android.util.Log
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

class SavePrivateStorageCoroutine(private val activity: FragmentActivity, private val file: File, private val preserveLastModified: Boolean, private val onFinished: () -> Unit) {
    private var thrown: Throwable? = null
    private var toReturn: File? = null

    suspend fun save(){
        // Uses the same naming as the gallery copy: millis plus 1..100, or 100..199 with fresh
        // millis if the first name exists.
        var i = (1..100).random()
        var targetFile = File(activity.filesDir, "save_${System.currentTimeMillis()}$i.${file.extension}")
        if(targetFile.exists()){
            i += 99
            targetFile = File(activity.filesDir, "save_${System.currentTimeMillis()}$i.${file.extension}")
        }
        try {
            val buffer = ByteArray(8192)
            var bytesRead: Int

            // This is opened outside the inner try, so a missing or unreadable source goes
            // straight to the outer catch and no output file is created.
            val inputStream = file.inputStream()
            var outputStream: FileOutputStream? = null
            var copyFailure: Exception? = null

            try {
                outputStream = targetFile.outputStream()
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream?.write(buffer, 0, bytesRead)
                }
                outputStream?.flush()
            } catch (e: Exception) {
                e.printStackTrace()
                copyFailure = e
            } catch (t: Throwable){
                thrown = t
            }

            try {
                outputStream?.close()
                inputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Rethrown only after both streams are closed. For example, an IOException on write
            // ends in onFinished with toReturn null and no timestamp copied.
            copyFailure?.let { throw it }
            if(preserveLastModified){
                targetFile.setLastModified(file.lastModified())
            }
            Log.e("xgx-PrivacySpace", "saveFileToPrivateStorage -> ${targetFile.name}")
            toReturn = targetFile

            // On a successful copy, the callback runs here on the main thread.
            withContext(Dispatchers.Main) {
                onFinished()
            }

            // A non-Exception throwable from the copy is rethrown once the cleanup has run
            thrown?.let { throw it }
        } catch (e: Exception) {
            // Only Exceptions reach here. A non-Exception Throwable rethrown above leaves save
            // after onFinished has already run once.
            e.printStackTrace()
            Log.e("xgx-PrivacySpace", "saveFileToPrivateStorage -> Exception ${targetFile.name}")
            thrown = null
            toReturn = null
            withContext(Dispatchers.Main) {
                onFinished()
            }
        }
    }
}
