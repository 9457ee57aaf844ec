package app.dialog

import android.app.Dialog
import android.view.View
import kotlin.jvm.functions.Function0

/**
 * The two buttons of the create dialog, told apart by argument order: (dialog, view, action) is
 * cancel and only closes; (dialog, action, view) is confirm, which runs the action and closes.
 */
class DialogButtonListener private constructor(
    private val dialog: Dialog,
    private val action: Function0<*>,
    private val confirm: Boolean,
) : View.OnClickListener {

    /**
     * The view argument only selects this constructor by its position.
     */
    constructor(dialog: Dialog, content: View, action: Function0<*>) : this(dialog, action, false)

    constructor(dialog: Dialog, action: Function0<*>, content: View) : this(dialog, action, true)

    override fun onClick(v: View) {
        // Runs the action before dismissing, so the action still sees the dialog open.
        if (confirm) action.invoke()
        dialog.dismiss()
    }
}
