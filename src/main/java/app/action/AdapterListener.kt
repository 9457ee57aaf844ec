/*
 * Handles a click on a file in the video list; it is built with the CTVideoFragment and an action
 * code. Code 0 opens a full-screen preview of all the adapter's files, starting at the tapped one.
 * Any other code puts the list into selection mode and shows the bottom action bar.
 */
package app.action

import android.widget.LinearLayout
import app.dialog2.PrivacyImageEngine
import org.greenrobot.eventbus.EventBus
import events.RefreshVideoEvent
import app.util.ViewUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.landeno.rjyczj.hidden.ui.adapter.PrivacyAdapter
import com.landeno.rjyczj.hidden.ui.main.CTVideoFragment
import java.io.File

class AdapterListener(
    private val fragment: CTVideoFragment,
    private val action: Int
) : (File, Int) -> kotlin.Unit {

    override fun invoke(file: File, position: Int) {
        onFileSelected(file, position)
    }

    fun onFileSelected(file: File, position: Int) {
        when (action) {
            // 查看
            0 -> {
                // Each adapter file becomes a LocalMedia in adapter order, so the tapped row's
                // position points at the same item in the preview list.
                val selectList = ArrayList<LocalMedia>()
                for (ivp in fragment.adapter.files) {
                    selectList.add(LocalMedia.generateLocalMedia(fragment.requireContext(), ivp.path))
                }
                PictureSelector.create(fragment)
                    .openPreview()
                    .setImageEngine(PrivacyImageEngine)
                    .startActivityPreview(position, false, selectList)
            }

            // 选择
            else -> {
                val adapter = fragment.adapter
                // Marks the tapped position as selected, shows the bottom bar and posts
                // RefreshVideoEvent(true) on EventBus so other listeners can react to selection
                // mode.
                adapter.updateSelection(true, false, position)
                val layout: LinearLayout = fragment.binding.mustBottomAny
                ViewUtils.setVisible(layout)
                EventBus.getDefault().post(RefreshVideoEvent(true))
            }
        }
    }
}
