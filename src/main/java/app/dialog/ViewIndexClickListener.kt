package app.dialog

import android.view.View

/** An option row of a list dialog: its index is kept on the dialog's option view. */
class ViewIndexClickListener(private val optionView: View, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Overwrites any earlier tag, so the last click wins.
        optionView.tag = index
    }
}
