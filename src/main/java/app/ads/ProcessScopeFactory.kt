package app.ads

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

class ProcessScopeFactory : Function0<LifecycleCoroutineScope> {
    /**
     * Same as LifecycleScopeFactory: both return the process lifecycle scope.
     */
    override fun invoke(): LifecycleCoroutineScope = ProcessLifecycleOwner.get().lifecycleScope
}
