/*
 * Handles a tap on a backup list entry, with type choosing the behaviour. Type 0 opens a preview
 * of the adapter's files starting at the tapped position. Any other type puts the list into
 * selection at that position and shows the bottom bar.
 */
package app.action

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.landeno.rjyczj.hidden.ui.main.PictureBackupFragment
import events.RefreshVideoEvent
import app.util.show
import java.io.File
import org.greenrobot.eventbus.EventBus
import app.dialog2.PrivacyImageEngine

class PictureBackupPreviewAction(
    private val fragment: PictureBackupFragment,
    private val type: Int
): (File, Int) -> Unit {

    override fun invoke(file: File, index: Int) {
        handleItem(file, index)
    }
    
    private fun handleItem(file: File, index: Int) {
        when (type) {
            0 -> {
                val selectList = ArrayList<LocalMedia>()
                // Each adapter file becomes a LocalMedia in adapter order, so index points at the
                // same entry in selectList; the tapped file argument itself is not read.
                fragment.adapter.files.forEach {
                    selectList.add(LocalMedia.generateLocalMedia(fragment.requireContext(), it.path))
                }
                PictureSelector.create(fragment)
                    .openPreview()
                    .setImageEngine(PrivacyImageEngine)
                    .startActivityPreview(index, false, selectList)
            }
            else -> {
                fragment.adapter.updateSelection(true, position = index)
                fragment.binding.mustBottomAny.show()
                EventBus.getDefault().post(RefreshVideoEvent(true))
            }
        }
    }
}
