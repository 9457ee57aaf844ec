package app.ui.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.landeno.rjyczj.hidden.ui.LoginActivity

/**
 * Restarts the login-state collection each time the activity reaches CREATED and cancels it when
 * it falls below.
 */
suspend fun loginLifecycleCoroutine(activity: LoginActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) { LoginStateCollector(activity).collectState() }
}
