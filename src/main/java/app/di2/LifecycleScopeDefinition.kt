/*
 * Supplies the process-wide lifecycle coroutine scope, which is bound as the CoroutineScope
 * singleton. Coroutines launched in it follow the process lifecycle, not any one screen.
 */
package app.di2

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class LifecycleScopeDefinition(arity: Int) : Lambda<Any>(arity),
    (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        ProcessLifecycleOwner.get().lifecycleScope

    companion object {
        val scopeDef = LifecycleScopeDefinition(2)
    }
}
