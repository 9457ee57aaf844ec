/*
 * Collects the process lifecycle state and passes each state to ClearAdOnResumeContinuation. A
 * StateFlow never completes, so load suspends until it is cancelled.
 */
package app.action

import androidx.lifecycle.ProcessLifecycleOwner
import com.landeno.rjyczj.hidden.ui.main.TabSwitchInsertAdViewModel

/**
 * 监听进程生命周期状态
 */
class ProcessStateCoroutine(
    private val model: TabSwitchInsertAdViewModel
) {
    suspend fun load() {
        ProcessLifecycleOwner.get().lifecycle.currentStateFlow.collect {
            ClearAdOnResumeContinuation(model, null).invoke(it, null)
        }
    }
}
