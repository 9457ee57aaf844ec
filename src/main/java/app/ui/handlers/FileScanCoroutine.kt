package app.ui.handlers

import app.util.gone
import app.util.visible
import com.landeno.rjyczj.hidden.ui.PrivacyActivity
import java.io.File

/**
 * Shows what MediaFileCollector found: the storage figures (whole GB; totalSpace and freeSpace
 * of the files folder) and the files of the current tab.
 */
class FileScanCoroutine(
    private val activity: PrivacyActivity,
    private val totalSpace: Long,
    private val freeSpace: Long,
    private val files: List<File>,
    private val imageFiles: List<File>,
    private val videoFiles: List<File>
) {
    fun scan() {
        activity.binding.apply {
            // Both figures are already whole GB. For example, 64 and 20 show "44GB" of "64GB".
            usedSpaceTv.text = "${totalSpace - freeSpace}GB"
            totalSpaceTv.text = "${totalSpace}GB"
            // The bar runs from 0 to totalSpace in GB, so toInt holds any real figure.
            memoryProgress.max = totalSpace.toInt()
            memoryProgress.progress = (totalSpace - freeSpace).toInt()
        }
        val shown = when (activity.currentTab) {
            activity.imageTab -> imageFiles
            activity.videoTab -> videoFiles
            else -> files
        }
        if (shown.isNotEmpty()) activity.binding.mustSelectAllTv.visible() else activity.binding.mustSelectAllTv.gone()
        activity.adapter.setData(shown)
    }
}
