package app.ads

/**
 * Answer of a consent prompt (the privacy dialog at the splash and in the start-up workflow):
 * granted runs the given continuation, denied ends it.
 */
interface ActionHandler {
    /**
     * The caller's callback runs first, then the granted flow goes on.
     */
    fun onGranted(callback: () -> Any?)

    fun onDenied()
}
