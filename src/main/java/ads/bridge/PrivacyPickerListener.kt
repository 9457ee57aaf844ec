package ads.bridge

import com.landeno.rjyczj.hidden.ui.PrivacyActivity

/**
 * Told by PrivacyAdapter how many rows are selected: with every file selected the select-all
 * button turns into "cancel selection" (refreshPending), as PrivacyClickHandler kind 1 reads it.
 */
class PrivacyPickerListener(private val activity: PrivacyActivity) {
    fun onSelectedCountChanged(count: Int) {
        // An empty list never counts as all selected, because count must be above zero.
        activity.refreshPending = count > 0 && count == activity.adapter.files.size
        activity.binding.mustSelectAllTv.text = if (activity.refreshPending) "取消选择" else "全选"
    }
}
