package app.ui.handlers

import app.coroutine.DispatcherProvider
import app.util.CoroutineUtils
import com.landeno.rjyczj.hidden.ui.PrivacyActivity

/**
 * Runs the save task on the background dispatcher and suspends until it finishes.
 */
suspend fun privacySaveCoroutine(activity: PrivacyActivity, first: Long, second: Long) {
    CoroutineUtils.withContext(DispatcherProvider.background, PrivacyBackgroundTask(activity, first, second, null))
}
