/*
 * Click callback that dismisses the given dialog on every click, ignoring both the view and the
 * stored Int.
 */
package app.dialog2

import android.view.View
import app.ui.BottomDialog

class DismissClickListener(
    private val overlayDialog: BottomDialog,
    private val anInt: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        overlayDialog.dismiss()
    }
}
