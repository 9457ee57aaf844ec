package screens

import androidx.lifecycle.lifecycleScope
import app.ui.handlers.uploadNoteImageCoroutine
import com.landeno.rjyczj.hidden.ui.AddNoteActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.launch
import java.io.File

/** The note picture picked in the gallery (kind 0) is uploaded for the note being written. */
class ImageResultListener(
    private val activity: AddNoteActivity,
    private val kind: Int
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        val media = result.firstOrNull() ?: return
        if (kind == 0) {
            activity.lifecycleScope.launch { uploadNoteImageCoroutine(activity, File(media.realPath)) }
        }
    }

    override fun onCancel() {
    }
}
