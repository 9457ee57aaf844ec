/*
 * Kind 0 logs the code and, on 200, passes DISMISS_DIALOG_ALT to block; other kinds map a
 * Throwable through block.
 */
package app.dialog2

import android.util.Log

class ErrorRecoveryHandler(private val block: (Any?) -> Any?, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(param: Any?): Any? {
        if (kind == 0) {
            Log.e("xgx-vip-need", " -> onInvalid " + (param as Number).toInt())
            if ((param as Number).toInt() == 200) {
                block(VipAdCallbacks.DISMISS_DIALOG_ALT)
            }
            return Unit
        }
        val exception = param as Throwable
        // Keeps block's result only if its message equals the input's message or toString;
        // otherwise, or if block throws or returns a non-Throwable, gives null.
        return runCatching { block(exception) as Throwable }.map { result ->
            if (exception.message == result.message || result.message == exception.toString()) result else null
        }.getOrNull()
    }
}
