package app.action

import app.ext.CommonExt
import app.util.MediaHelper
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
                // The preview gets every adapter item, so index must point into the full list and
                // not into a filtered one.
                val medias = ArrayList<LocalMedia>()
                val adapter = fragment.adapter
                adapter.items
                    .forEach {
                        medias.add(
                            LocalMedia.generateLocalMedia(
                                fragment.requireContext(),
                                ("${it.path}")
                            )
                        )
                    }
                PictureSelector.create(fragment).openPreview()
                    .setImageEngine(MediaHelper.imageEngine).startActivityPreview(index, false, medias)
            }
            else -> {
                // The long-press branch turns on select mode: it marks the item at index as
                // selected, flags the fragment for refresh and shows the bottom bar.
                fragment.needsRefresh = true
                val adapter = fragment.adapter
                adapter.updateSelection(
                    true,
                    position = index
                )
                fragment.binding.selectButton.text = "取消选择"
                fragment.binding.mustBottomAny.let {
                    CommonExt.show(it)
                }
            }
        }
    }
}
