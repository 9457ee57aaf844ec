package app.dialog2

import android.view.View
import app.ui.BottomDialog

/**
 * Kinds 6, 7 and 8 run the confirm callback and then dismiss; every other kind dismisses and
 * then runs the callback.
 */
class ViewClickAction(private val onConfirm: () -> Any?, private val dialog: BottomDialog, private val kind: Int) : (View) -> Unit {

    constructor(dialog: BottomDialog, onConfirm: () -> Any?, kind: Int) : this(onConfirm, dialog, kind)

    constructor(dialog: BottomDialog, kind: Int) : this({}, dialog, kind)

    override fun invoke(view: View) {
        when (kind) {
            6, 7, 8 -> {
                onConfirm()
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
                onConfirm()
            }
        }
    }
}
