package app.dialog2

import android.view.View
import app.widget.BottomDialog

/**
 * Kinds 6, 7 and 8 run the confirm callback and then dismiss; every other kind hands the view,
 * dialog and callback to a.t.
 */
class ViewClickAction(private val onConfirm: () -> Unit, private val dialog: BottomDialog, private val kind: Int) : (View) -> Unit {

    constructor(dialog: BottomDialog, onConfirm: () -> Unit, kind: Int) : this(onConfirm, dialog, kind)

    override fun invoke(view: View) {
        when (kind) {
            6, 7, 8 -> {
                onConfirm()
                dialog.dismiss()
            }
            else -> com.kwad.sdk.glide.framesequence.a_2.t(view, "it", dialog, onConfirm)
        }
    }
}
