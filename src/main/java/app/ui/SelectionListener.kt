package app.ui

/**
 * Told by LetterIndexView which letter the finger is on.
 */
interface SelectionListener {
    fun onLetterSelected(letter: String)
}
