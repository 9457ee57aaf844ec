package app.ui;

/** LetterIndexView's side-bar callback: the letter under the finger. */
public interface SelectionListener {
    /**
     * letter is one of the side bar's letters; TextSelectionListener matches it against the
     * section titles.
     */
    void onLetterSelected(String letter);
}
