package app.listener

import android.app.Dialog
import android.view.View
import kotlin.jvm.functions.Function0

/** A dialog button: closes the dialog, then runs its action (kind tells the buttons apart). */
class DialogClickListener(
    private val dialog: Dialog,
    private val action: Function0<*>,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Dismisses before the action for every kind, so the action always runs on a closed
        // dialog.
        dialog.dismiss()
        action.invoke()
    }
}
