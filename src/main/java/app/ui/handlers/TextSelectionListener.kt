package app.ui.handlers

import app.ui.SelectionListener
import bean.AddApplicationBean
import com.landeno.rjyczj.hidden.ui.AddApplicationActivity

/**
 * The add screen's side-bar listener: a chosen letter scrolls the list to that letter's section.
 */
class TextSelectionListener(
    private val activity: AddApplicationActivity,
    private val letters: Array<String>,
    private val items: List<Any>,
) : SelectionListener {
    override fun onLetterSelected(letter: String) {
        val position = items.indexOfFirst { it is AddApplicationBean && it.title == letter }
        // A letter with no matching section does nothing, so -1 is never scrolled to.
        if (position >= 0) {
            ScrollToLetterAction(activity, letters, letter).invoke(position)
        }
    }
}
