package app.action

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.landeno.rjyczj.hidden.ui.main.PictureBackupFragment
import events.RefreshVideoEvent
import extensions.show
import java.io.File
import messaging.EventBusSource
import app.dialog2.PrivacyImageEngine

class PictureBackupPreviewAction(
    private val fragment: PictureBackupFragment,
    private val type: Int
): (File, Int) -> Unit {

    override fun invoke(file: File, index: Int) {
        handleItem(file, index)
    }
    
    /**
     * Type 0 opens a full-screen preview at the tapped index; any other type enters edit mode with
     * that item selected.
     */
    private fun handleItem(file: File, index: Int) {
        when (type) {
            0 -> {
                val selectList = ArrayList<LocalMedia>()
                // Builds preview media from every adapter item in order, so the index lines up
                // with the tapped position.
                fragment.mAdapter.items.forEach {
                    selectList.add(LocalMedia.generateLocalMedia(fragment.requireContext(), it.path))
                }
                PictureSelector.create(fragment)
                    .openPreview()
                    .setImageEngine(PrivacyImageEngine.instance)
                    .startActivityPreview(index, false, selectList)
            }
            else -> {
                fragment.mAdapter.setEditMode(true, position = index)
                fragment.mDataBinding.mustBottomAny.show()
                // Tells listeners that edit mode has started, after the bottom bar is shown.
                EventBusSource.get().post(RefreshVideoEvent(true))
            }
        }
    }
}
