package widget

import android.view.View

/** Posted work on a view: kind 3 redraws it. */
class ViewRunnable(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        // Only kind 3 redraws; other kinds do nothing.
        if (kind == 3) {
            view.invalidate()
        }
    }
}
