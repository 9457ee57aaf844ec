package app.ads

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

class LifecycleScopeFactory : Function0<LifecycleCoroutineScope> {
    /**
     * This scope is tied to the process lifecycle, so it outlives every single activity.
     */
    override fun invoke(): LifecycleCoroutineScope = ProcessLifecycleOwner.get().lifecycleScope
}
