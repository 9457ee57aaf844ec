package ui.spans

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Common look of the app's item lists (MyAppFragment's grid, TutorialDescriptionFragment's grid):
 * no over-scroll glow; the caller sets the layout manager and adapter afterwards.
 */
object RecyclerStyler {
    @JvmStatic
    fun style(recyclerView: RecyclerView) {
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
    }

    @JvmStatic
    fun setup(recyclerView: RecyclerView) = style(recyclerView)
}
