package app.model

import android.view.View
import androidx.core.graphics.Insets

/** Applies window insets to a view as padding (ModeDispatcher modes 9-11 and the layout default). */
interface InsetsApplier {
    /**
     * Takes plain Insets, so whether the insets are consumed is left to the caller.
     */
    fun applyWindowInsets(view: View, insets: Insets)
}
