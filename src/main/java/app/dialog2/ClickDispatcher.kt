/*
 * Wraps a no-argument callback: kind 0 needs a View argument and returns Unit; other kinds return
 * the callback's result.
 */
package app.dialog2

import android.view.View

class ClickDispatcher(private val onClick: () -> Any?, private val kind: Int) : (Any) -> Any? {

    override fun invoke(view: Any): Any? = when (kind) {
        0 -> {
            view as View
            onClick()
            Unit
        }
        else -> onClick()
    }
}
