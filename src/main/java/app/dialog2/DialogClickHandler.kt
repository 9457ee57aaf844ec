/*
 * Click callback that ignores the clicked view and passes a new DismissAction, built from the
 * stored dialog and determinant, to the listener.
 */
package app.dialog2

import android.view.View
import app.ui.BottomDialog

class DialogClickHandler(
    private val listener: (DismissAction) -> Unit,
    private val overlayDialog: BottomDialog,
    private val determinant: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        listener(
            DismissAction(
                overlayDialog,
                determinant
            )
        )
    }
}
