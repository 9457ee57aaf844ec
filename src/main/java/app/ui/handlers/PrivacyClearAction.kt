/*
 * A nonzero mode deletes each file selected in the activity's adapter and then refreshes storage
 * info; mode 0 only refreshes it and dismisses the dialog if one exists.
 */
package app.ui.handlers

import com.landeno.rjyczj.hidden.ui.PrivacyActivity

internal class PrivacyClearAction(
    private val activity: PrivacyActivity,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        if (mode != 0) {
            for (file in activity.adapter.getSelectedFiles()) {
                file.delete()
            }
            activity.refreshStorageInfo()
        } else {
            activity.refreshStorageInfo()
            activity.dialogController?.dismiss()
        }
    }
}
