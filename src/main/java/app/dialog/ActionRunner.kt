/*
 * Wraps a callback: kinds 0 and 1 run it and return Unit, while any other kind returns its result
 * cast to ViewModelStoreOwner.
 */
package app.dialog

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class ActionRunner(val action: Function0<*>, val kind: Int) : Function0<Any> {
        override fun invoke(): Any {
            return when (kind) {
                0, 1 -> { action.invoke(); Unit }
                else -> action.invoke() as ViewModelStoreOwner
            }
        }
    }
