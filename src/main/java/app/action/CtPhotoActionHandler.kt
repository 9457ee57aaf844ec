/*
 * Handles a tap on a photo item, given its file and adapter position. Mode 0 opens a full-screen
 * preview of every file in the fragment's adapter, starting at the tapped position. Any other mode
 * selects the item, shows the bottom bar and posts RefreshVideoEvent(true) so other screens
 * update.
 */
package app.action

import app.dialog2.PrivacyImageEngine
import events.RefreshVideoEvent
import app.util.show
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.landeno.rjyczj.hidden.ui.main.CTPhotoFragment
import org.greenrobot.eventbus.EventBus
import java.io.File

internal class CtPhotoActionHandler(private val fragment: CTPhotoFragment, private val mode: Int) :
    (File, Int) -> Unit {
    override fun invoke(p1: File, p2: Int) {
        when (mode) {
            0 -> {
                // The list is built in adapter order, which is why p2 can be used directly as the
                // preview's starting index.
                val selectList = ArrayList<LocalMedia?>()
                for (file in fragment.adapter.files) {
                    val item = LocalMedia.generateLocalMedia(
                        fragment.requireContext(), file.path
                    )
                    selectList.add(item)
                }
                PictureSelector.create(fragment).openPreview().setImageEngine(PrivacyImageEngine)
                    .startActivityPreview(p2, false, selectList)
            }

            else -> {
                fragment.adapter.updateSelection(true, position = p2)
                fragment.binding.mustBottomAny.show()
                EventBus.getDefault().post(RefreshVideoEvent(true))
            }
        }
    }
}
