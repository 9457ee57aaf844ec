/*
 * Completion callback for one saved file. It optionally deletes the file and asks the media
 * scanner to rescan its path, then bumps the shared counter and runs onAllDone once the count
 * equals total.
 */
package app.dialog2

import android.media.MediaScannerConnection
import android.util.Log
import androidx.fragment.app.FragmentActivity
import java.io.File
import kotlin.jvm.internal.Ref

class ScanAndDeleteAction(
    private val deleteFile: Boolean,
    private val file: File,
    private val activity: FragmentActivity,
    private val counter: Ref.IntRef,
    private val total: Int,
    private val onAllDone: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        if (deleteFile) {
            MediaScannerConnection.scanFile(
                activity,
                arrayOf(file.apply { delete() }.absolutePath),
                null,
                null
            )
        }
        counter.element++
        Log.e("app-PrivacySpace", "saveSomeFileToPrivateStorage -> ${counter.element}/$total")
        if (counter.element == total) {
            onAllDone()
        }
    }
}
