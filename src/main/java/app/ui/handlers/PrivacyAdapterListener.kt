package app.ui.handlers

import app.dialog2.PrivacyImageEngine
import app.util.hide
import app.util.show
import com.landeno.rjyczj.hidden.ui.PrivacyActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

/**
 * PrivacyActivity's row handlers: mode 0 previews every file full screen from the tapped one;
 * any other mode enters multi-select with the pressed file selected. index is the file's index
 * in the adapter's files.
 */
class PrivacyAdapterListener(private val activity: PrivacyActivity, private val mode: Int) : (File, Int) -> Unit {
    override fun invoke(file: File, index: Int) {
        when (mode) {
            0 -> {
                // Every file in the adapter goes into the preview, so index must be the adapter
                // position for the preview to open on the tapped file.
                val selectList = ArrayList<LocalMedia>()
                for (item in activity.adapter.files) {
                    selectList.add(LocalMedia.generateLocalMedia(activity, item.path))
                }
                PictureSelector.create(activity)
                    .openPreview()
                    .setImageEngine(PrivacyImageEngine)
                    .startActivityPreview(index, false, selectList)
            }
            else -> {
                // Selection mode is set before the adapter is updated. The bottom bar replaces the
                // add button while selection lasts.
                activity.selectionMode = true
                activity.adapter.updateSelection(true, position = index)
                activity.binding.mustBottomAny.show()
                activity.binding.mustAddAny.hide()
            }
        }
    }
}
