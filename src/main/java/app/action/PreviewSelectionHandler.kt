/*
 * Handles a file event from the privacy fragment's list, and kind picks the behaviour. With 0 it
 * opens a preview of every adapter file, starting at the given index. Any other value turns on
 * selection at that position, marks the list for refresh, and updates the select-all label and the
 * bottom bar.
 */
package app.action

import app.dialog2.PrivacyImageEngine
import app.util.show
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.landeno.rjyczj.hidden.ui.main.PrivacyFragment
import java.io.File
import java.util.ArrayList

class PreviewSelectionHandler(
    @JvmField val fragment: PrivacyFragment,
    @JvmField val kind: Int
) : (File, Int) -> Unit {
    override fun invoke(file: File, index: Int) {
        when (kind) {
            0 -> {
                val medias = ArrayList<LocalMedia>()
                val adapter = fragment.mAdapter
                // Every adapter file is converted, not just the touched one, so index still points
                // at the same item in the preview list.
                adapter.files
                    .forEach {
                        medias.add(
                            LocalMedia.generateLocalMedia(
                                fragment.requireContext(),
                                ("${it.path}")
                            )
                        )
                    }
                PictureSelector.create(fragment).openPreview()
                    .setImageEngine(PrivacyImageEngine).startActivityPreview(index, false, medias)
            }
            else -> {
                fragment.isRefreshPrivacyFileList = true
                val adapter = fragment.mAdapter
                adapter.updateSelection(
                    true,
                    position = index
                )
                fragment.mDataBinding.mustSelectAllTv.text = "取消选择"
                fragment.mDataBinding.mustBottomAny.show()
            }
        }
    }
}
