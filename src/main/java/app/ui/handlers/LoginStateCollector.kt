/*
 * Passes each profile event to a fresh LoginEventHandler; collectLatest cancels a still-running
 * handler when a newer event arrives.
 */
package app.ui.handlers

import com.landeno.rjyczj.hidden.ui.LoginActivity
import kotlinx.coroutines.flow.collectLatest

class LoginStateCollector(
    private val activity: LoginActivity
) {
    suspend fun collectState() {
        activity.getUserViewModel().profile.collectLatest { event ->
            LoginEventHandler(activity).handle(event)
        }
    }
}
