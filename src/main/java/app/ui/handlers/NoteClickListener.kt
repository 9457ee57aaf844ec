/*
 * Handles the note screen's two buttons. Kind 0 closes the activity, and any other kind opens
 * AddNoteActivity on top of it.
 */
package app.ui.handlers

import android.content.Intent
import android.view.View
import com.landeno.rjyczj.hidden.ui.AddNoteActivity
import com.landeno.rjyczj.hidden.ui.NoteActivity

class NoteClickListener(
    private val activity: NoteActivity,
    private val kind: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> activity.finish()
            else -> activity.startActivity(Intent(activity, AddNoteActivity::class.java))
        }
    }
}
