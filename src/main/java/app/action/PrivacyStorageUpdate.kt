/*
 * Writes scan results into the privacy fragment's views. It shows the image and video counts, used
 * and total space with a progress bar, and the select-all label only when files were found. It
 * then replaces the adapter data with the file list.
 */
package app.action

import app.util.gone
import app.util.visible
import com.landeno.rjyczj.hidden.ui.main.PrivacyFragment
import java.io.File
import kotlin.jvm.internal.Ref

suspend fun privacyStorageUpdate(
    fragment: PrivacyFragment,
    imageCount: Ref.IntRef,
    videoCount: Ref.IntRef,
    totalSpace: Long,
    freeSpace: Long,
    files: ArrayList<File>
) {
    // This touches views, so it must run on the main thread; privacyFileScan calls it inside
    // withContext(Dispatchers.Main).
    fragment.mDataBinding.apply {
        imageCountTv.text = "${imageCount.element}"
        videoCountTv.text = "${videoCount.element}"
        // Used space is total minus free. With total 128 and free 40, the label shows 88GB and the
        // bar reads 88 of 128.
        usedSpaceTv.text = "${totalSpace - freeSpace}GB"
        totalSpaceTv.text = "${totalSpace}GB"
        memoryProgress.max = totalSpace.toInt()
        memoryProgress.progress = (totalSpace - freeSpace).toInt()
    }
    if (files.isNotEmpty()) {
        fragment.mDataBinding.mustSelectAllTv.visible()
    } else {
        fragment.mDataBinding.mustSelectAllTv.gone()
    }
    fragment.mAdapter.setData(files)
}
