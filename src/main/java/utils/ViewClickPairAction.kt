package utils

import android.view.View
import app.ui.BottomDialog
import guide.FirstUseHelper

/** Confirm button of the first-use dialog (kind 6): closes the dialog, then starts the guide. */
class ViewClickPairAction(
    private val helper: FirstUseHelper,
    private val dialog: BottomDialog,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (kind == 6) {
            // Dismissed first, so the dialog is closed before the password screen starts.
            dialog.dismiss()
            helper.start()
        }
    }
}
