package app.ads

import kotlin.jvm.functions.Function0

/** Runs an action when posted (kind 11: the login screen's delayed continue after the terms box is ticked). */
class DelayedRunnable(private val action: Function0<*>, private val kind: Int) : Runnable {
    /**
     * kind is not read here; every kind just runs action.
     */
    override fun run() {
        action.invoke()
    }
}
