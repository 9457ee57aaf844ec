package app.coroutine

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext

/** How an undelivered-element handler's failure reaches the coroutine's exception handler. */
object CoroutineExceptions {
    /** Runs [block] on [element]; returns what it threw (added to [previous]), or [previous]. */
    fun callCatching(block: (Any?) -> Unit, element: Any?, previous: Throwable?): Throwable? {
        try {
            block(element)
        } catch (e: Throwable) {
            // An earlier failure keeps its place and carries this one as suppressed. With no
            // earlier failure, or one already caused by this exception, a new wrapper is returned.
            if (previous != null && previous.cause !== e) {
                previous.addSuppressed(e)
            } else {
                return RuntimeException("Exception in undelivered element handler for $element", e)
            }
        }
        return previous
    }

    /**
     * Hands the exception to the context's CoroutineExceptionHandler, or to the global handler
     * when the context has none.
     */
    @OptIn(InternalCoroutinesApi::class)
    fun handle(context: CoroutineContext, exception: Throwable) = handleCoroutineException(context, exception)
}
