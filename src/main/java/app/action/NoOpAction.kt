package app.action

/**
 * Shared callback that does nothing, used where an action is required but none should run.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
