package app.ad.gdt

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException

/**
 * Stand-in for a Runnable the recovery merged from library lambdas (kind picks the body):
 * 27 = Retrofit's suspendAndThrow (resume the continuation with the exception on its dispatcher);
 * 9 = the Alipay security SDK's background copy of a saved token, which this build has no SDK for:
 * the token is already in the local store, so nothing more is done.
 */
class DispatchRunnable private constructor(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {

    constructor(kind: Int, encoded: String?, context: Any?) : this(kind, encoded as Any?, context)

    constructor(continuation: Continuation<*>, exception: Exception, kind: Int) : this(kind, continuation, exception)

    override fun run() {
        when (kind) {
            27 -> (first as Continuation<*>).intercepted().resumeWithException(second as Exception)
            else -> Unit
        }
    }
}
