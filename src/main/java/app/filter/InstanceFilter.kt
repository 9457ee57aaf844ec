/*
 * Filter over coroutine context elements that returns the element when its type matches the mode,
 * or null otherwise.
 */
package app.filter

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher

class InstanceFilter : Function1<CoroutineContext.Element, Any?> {
    val mode: Int

    override fun invoke(it: CoroutineContext.Element): Any? {
        // Mode 0 keeps dispatchers, every other mode keeps executor dispatchers.
        val result = when (mode) {
            0 -> it as? CoroutineDispatcher
            else -> it as? ExecutorCoroutineDispatcher
        }
        return result
    }

    constructor(mode: Int) {
        this.mode = mode
    }

    companion object {
        /**
         * Shared mode-0 filter, typed as a plain function so it can be passed where a lambda is
         * expected.
         */
        val INSTANCE: (CoroutineContext.Element) -> Any? = InstanceFilter(0)
    }
}
