/*
 * Item callback for VideoBackupFragment's file list: id 0 opens a preview of every file starting
 * at the tapped position, and any other id enters selection mode at that position.
 */
package app.action

import app.dialog2.PrivacyImageEngine
import events.RefreshVideoEvent
import app.util.visible
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.landeno.rjyczj.hidden.ui.main.VideoBackupFragment
import org.greenrobot.eventbus.EventBus
import java.io.File

class VideoBackupPreviewCallback(private val fragment: VideoBackupFragment, private val actionId: Int) : (File, Int) -> Unit {
    override fun invoke(data: File, position: Int) {
        when (actionId) {
            0 -> {
                // Builds one LocalMedia per adapter file in adapter order, so position points to
                // the same item in the preview list.
                val selectListSelect: ArrayList<LocalMedia> = ArrayList()
                val adapter = fragment.adapter
                adapter.files.forEach { photo ->
                    selectListSelect.add(LocalMedia.generateLocalMedia(fragment.requireContext(), photo.path))
                }
                PictureSelector.create(fragment).openPreview()
                    .setImageEngine(PrivacyImageEngine)
                    .startActivityPreview(position, false, selectListSelect)
            }
            else -> {
                // After the item is marked, the bottom bar is shown and RefreshVideoEvent(true) is
                // posted on the default EventBus.
                fragment.adapter.updateSelection(true, position = position)
                fragment.binding.mustBottomAny.visible()
                EventBus.getDefault().post(RefreshVideoEvent(true))
            }
        }
    }
}
