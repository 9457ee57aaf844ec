package logoff

/** The do-nothing callback the dialogs start with. */
object LogoffCallbacks {
    /**
     * One shared instance; invoking it has no effect, so callers need no null check.
     */
    @JvmField
    val callback: () -> Unit = {}
}
