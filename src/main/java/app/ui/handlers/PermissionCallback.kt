/*
 * Forwards a result to the ActionHandler by mode: 0 and 2 call onGranted with the Unit-yielding
 * providers, and any other mode calls onDenied.
 */
package app.ui.handlers

import app.ads.ActionHandler

class PermissionCallback(
    private val callback: ActionHandler,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> callback.onGranted(AdapterFactory.NULL_PROVIDER)
            1 -> callback.onDenied()
            2 -> callback.onGranted(AdapterFactory.UNIT_PROVIDER)
            else -> callback.onDenied()
        }
    }
}
